/*
 * Pins the request-signing rules of EncryptedUtil and SignUtil against one shared sample form. The
 * expected plain strings show what gets signed: non-empty values in key order, trimmed and
 * lower-cased, with signInfo left out and the lower-cased gateway key at the end. SignUtil also
 * drops angle brackets. Both tests swap the static AppConstants.gatewayKey, and one also swaps the
 * reported SDK level, restoring them in finally so later tests see the originals.
 */
package com.braronia.testapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class SignHelpersTest {

    /**
     * Each field covers one rule: padding and upper case in orderNo, an empty email that is
     * skipped, markup in zip, and a stale signInfo that stays out of the signed text.
     */
    private static Map<String, Object> form() {
        Map<String, Object> form = new HashMap<>();
        form.put("orderNo", " O9 ");
        form.put("amount", "12.50");
        form.put("email", "");
        form.put("zip", "AB<1>");
        form.put("signInfo", "stale");
        return form;
    }

    @Test
    public void signsSortedLowerCasedValuesWithTheKeyLast() {
        String key = AppConstants.gatewayKey;
        int sdk = Build.VERSION.SDK_INT;
        try {
            AppConstants.gatewayKey = "KeY1";
            // Trace: amount gives 12.50, " O9 " gives o9 and AB<1> gives ab<1>, while email and
            // signInfo add nothing; KeY1 then appends as key1, so the text is 12.50o9ab<1>key1.
            assertEquals(SignUtils.sign("12.50o9ab<1>key1"), EncryptedUtil.getSigninfo(form()));
            Map<String, Object> numeric = form();
            // A Double 12.5 is signed by its string form, 12.5, not as the text 12.50.
            numeric.put("amount", 12.5);
            assertEquals(SignUtils.sign("12.5o9ab<1>key1"), EncryptedUtil.getSigninfo(numeric));
            // Forcing SDK level 23 must produce the same signature as the default level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
            assertEquals(SignUtils.sign("12.50o9ab<1>key1"), EncryptedUtil.getSigninfo(form()));
            // The index string keeps the key's original case, and zip loses its brackets.
            assertEquals("amount=12.50&orderNo=o9&zip=ab1&gatewayKey=KeY1", SignUtil.formatSignInfo(form()).get(SignUtil.ALG_INDEX));
            // A blank key makes getSigninfo return null instead of signing without a key.
            AppConstants.gatewayKey = " ";
            assertNull(EncryptedUtil.getSigninfo(form()));
        } finally {
            AppConstants.gatewayKey = key;
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void signUtilStripsMarkupAndSignsWithTheMerchantsKey() {
        Map<String, String> form = new HashMap<>();
        // SignUtil takes a Map<String, String>, so the shared form is copied with each value cast;
        // every value in form() is a String.
        for (Map.Entry<String, Object> entry : form().entrySet()) {
            form.put(entry.getKey(), (String) entry.getValue());
        }
        String key = AppConstants.gatewayKey;
        Map<String, String> signed;
        try {
            AppConstants.gatewayKey = "KeY1";
            signed = SignUtil.formatSignInfo(form);
        } finally {
            AppConstants.gatewayKey = key;
        }
        assertEquals("12.50o9ab1key1", signed.get(SignUtil.ALG_VALUE));
        assertEquals("amount=12.50&orderNo=o9&zip=ab1&gatewayKey=KeY1", signed.get(SignUtil.ALG_INDEX));
        assertEquals(SignUtil.getSHA256Encrypt("12.50o9ab1key1"), signed.get(SignUtil.ALG_RESULT));
        assertEquals("stale", signed.get(SignUtil.SIGNINFO));
        // Pins SignUtils.sign to a fixed lower-case hex digest of abc, and SignUtil.sign to the
        // same result.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", SignUtils.sign("abc"));
        assertEquals(SignUtils.sign("abc"), SignUtil.sign("abc"));
        // formatSignStr turns &, <, > and double quotes into entities and removes the script
        // words, leaving their parentheses and colon as the expected string shows.
        assertEquals("a&amp;b&lt;c&gt;&quot;d&quot; (x) (:(1)",
                SignUtil.formatSignStr("a&b<c>\"d\" eval(x) javascript:alert(1)"));
        // stripXSS matches regardless of case, so the mixed-case words are removed as well.
        assertEquals(" :(1)", EncryptedUtil.stripXSS("JavaScript:Alert(1)"));
    }
}
