package com.braronia.testapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class SignHelpersTest {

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
        try {
            AppConstants.gatewayKey = "KeY1";
            assertEquals(SignUtils.sign("12.50o9ab<1>key1"), EncryptedUtil.getSigninfo(form()));
            AppConstants.gatewayKey = " ";
            assertNull(EncryptedUtil.getSigninfo(form()));
        } finally {
            AppConstants.gatewayKey = key;
        }
    }

    @Test
    public void signUtilStripsMarkupAndSignsWithItsKey() {
        Map<String, String> form = new HashMap<>();
        for (Map.Entry<String, Object> entry : form().entrySet()) {
            form.put(entry.getKey(), (String) entry.getValue());
        }
        Map<String, String> signed = SignUtil.formatSignInfo(form);
        assertEquals("12.50o9ab112345678", signed.get(SignUtil.ALG_VALUE));
        assertEquals("amount=12.50&orderNo=o9&zip=ab1&gatewayKey=12345678", signed.get(SignUtil.ALG_INDEX));
        assertEquals(SignUtil.getSHA256Encrypt("12.50o9ab112345678"), signed.get(SignUtil.ALG_RESULT));
        assertEquals("stale", signed.get(SignUtil.SIGNINFO));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", SignUtils.sign("abc"));
        assertEquals(SignUtils.sign("abc"), SignUtil.sign("abc"));
        assertEquals("a&amp;b&lt;c&gt;&quot;d&quot; (x) (:(1)",
                SignUtil.formatSignStr("a&b<c>\"d\" eval(x) javascript:alert(1)"));
    }
}
