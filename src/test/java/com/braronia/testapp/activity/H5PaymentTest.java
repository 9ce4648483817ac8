/*
 * Runs BraroniaPay's H5 mode, which takes the order as a query string and starts WebActivity, and
 * follows the payment to the merchant callback. The tests post the activity's compressed body to
 * AppConstants.payUrl as the page load would. They take the sdklite return link from the page
 * GatewayStub answers with and hand it to the WebViewClient. Other tests drive the back
 * confirmation popup or an SSL error. awaitResult polls the main looper until a callback arrives
 * and reduces it to kind, code, detailCode and detailMessage.
 */
package com.braronia.testapp.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.braronia.testapp.BraroniaPay;
import com.braronia.testapp.R;
import com.braronia.testapp.util.PaymentResultNotify;
import com.zz.za.LockHolder;

import gateway.GatewayStub;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConstants;

/**
 * The H5 cashier from the SDK's start: WebActivity, the gateway stand-in's cashier page and order query.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PaymentTest {
    /**
     * Null until a callback runs; then its kind ("success", "error" or "unknown"), a space, and
     * the result JSON.
     */
    final AtomicReference<String> result = new AtomicReference<>();
    Activity host;
    WebActivity web;
    WebViewClient client;

    @Before
    public void setUp() {
        GatewayStub.start();
        // A fresh resumed host for each test, so intents recorded by one test are not read by the
        // next.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Wakes a waiter that a test left without a result. */
    @After
    public void releaseWaiter() {
        // payResult and the lock are static, so a waiter left by this test could otherwise take a
        // later test's result.
        synchronized (LockHolder.lock) {
            if (TextUtils.isEmpty(AppConstants.payResult)) {
                AppConstants.payResult = "{}";
            }
            LockHolder.lock.notifyAll();
        }
    }

    /** BraroniaPay's H5 mode with this order string; WebActivity is brought up with the intent it started. */
    Intent pay(String order) throws Exception {
        BraroniaPay.pay(host, order, new PaymentResultNotify<String>() {
            public void onError(String message) {
                result.set("error " + message);
            }

            public void onSuccess(String message) {
                result.set("success " + message);
            }

            public void onUnknow(String message) {
                result.set("unknown " + message);
            }
        });
        // Robolectric only records the started intent; WebActivity is built from it, and its
        // client is taken from the shadow because no page loads.
        Intent intent = shadowOf(host).getNextStartedActivity();
        web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        client = shadowOf(web.webView).getWebViewClient();
        return intent;
    }

    /** Posts the WebView's body to payUrl, as the page load does, and picks the page's sdklite link. */
    String cashierLink(String flag) throws Exception {
        // setDoOutput turns the connection into a POST with the body the activity built.
        HttpURLConnection c = (HttpURLConnection) new URL(AppConstants.payUrl).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(web.compressedBody);
        String page = new String(c.getInputStream().readAllBytes(), UTF_8);
        // Matches the first sdklite quit link whose returnFlag starts with flag. In these tests
        // "1" ends paid and "0" refused.
        Matcher m = Pattern.compile("href=\"(sdklite://h5quit\\?returnFlag=" + flag + "[^\"]*)\"").matcher(page);
        assertTrue(page, m.find());
        return m.group(1);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 10 s; the assertion after the loop fails the test if the
        // condition never held.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The callback's kind, then the result's code, detailCode and detailMessage. */
    String awaitResult() throws Exception {
        await(() -> result.get() != null);
        // The limit of 2 splits only at the first space, so spaces inside the JSON stay in r[1].
        String[] r = result.get().split(" ", 2);
        JSONObject o = new JSONObject(r[1]);
        JSONObject d = o.getJSONObject("optionl");
        // E.g. "success 9900 00000 H5 payment paid".
        return r[0] + " " + o.getString("code") + " " + d.getString("detailCode") + " " + d.getString("detailMessage");
    }

    /** Shows the confirmation with back; the view of the popup with this id. */
    View backThen(int id) {
        // Each call presses back once and checks that the confirmation popup is showing before
        // returning the view.
        web.onBackPressed();
        assertTrue(web.popupWindow.popupWindow.isShowing());
        return web.popupWindow.getItemView(id);
    }

    @Test
    public void cashierPageReturnReachesCallbackWithPageCode() throws Exception {
        Intent intent = pay("merNo=10001&gatewayNo=10001001&orderNo=H5-1&orderAmount=12.34&orderCurrency=USD&payType=1");
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // Extra "b" keeps merNo, gatewayNo, orderNo and payType and drops orderAmount and
        // orderCurrency.
        assertEquals("merNo=10001&gatewayNo=10001001&orderNo=H5-1&payType=1", intent.getStringExtra("b"));
        assertEquals("H5-1", AppConstants.orderNum);
        // true means the activity handles the sdklite link itself, not the WebView.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, cashierLink("1")));
        assertEquals("success 9900 00000 H5 payment paid", awaitResult());
        assertTrue(web.isFinishing());
        // The WebView is released once the activity finishes.
        assertNull(web.webView);
    }

    @Test
    public void cashierPageRefusalGivesFail() throws Exception {
        pay("merNo=10001&gatewayNo=10001001&orderNo=H5-2&orderAmount=5&orderCurrency=USD");
        client.shouldOverrideUrlLoading(web.webView, cashierLink("0"));
        assertEquals("error 7700 0001 H5 payment refused", awaitResult());
    }

    /** The stand-in answers the query, but only the real gateway's key reads it: pending, and a crash log. */
    @Test
    public void backYesQueriesOrderAndEndsPending() throws Exception {
        pay("merNo=10001&gatewayNo=10001001&orderNo=H5-3&orderAmount=5&orderCurrency=USD");
        TextView title = (TextView) backThen(R.id.googlepay_confirm_title_tv);
        assertEquals(web.getString(R.string.braronia_experience_payment_browserconfirmtitle), title.getText().toString());
        backThen(R.id.googlepay_browser_yes_tv).performClick();
        // Yes sets paying, which starts the order query.
        assertTrue(web.paying);
        web.onBackPressed();
        // A back press while paying leaves the popup hidden.
        assertFalse(web.popupWindow.popupWindow.isShowing());
        assertEquals("unknown 6600 10000 " + web.getString(R.string.braronia_order_is_under_processing_str), awaitResult());
        assertTrue(web.isFinishing());
        // The crash log is written after the query, so it is polled like the result.
        await(() -> GatewayStub.crashLogs().stream().anyMatch(l -> l.startsWith("H5-3: ") && l.contains("InvalidKey")));
    }

    @Test
    public void emptyOrderStringGivesPendingWithoutQuery() throws Exception {
        // An empty order string passes through as an empty "b".
        assertEquals("", pay("").getStringExtra("b"));
        backThen(R.id.googlepay_confirm_no_tv).performClick();
        assertFalse(web.popupWindow.popupWindow.isShowing());
        // No only closes the popup and does not start paying.
        assertFalse(web.paying);
        backThen(R.id.googlepay_browser_yes_tv).performClick();
        // Yes then ends pending at once, since there is no order to query.
        assertEquals("unknown 6600 10000 " + web.getString(R.string.braronia_order_is_under_processing_str), awaitResult());
    }

    @Test
    public void sslErrorShowsWarningWhoseButtonCancelsLoad() throws Exception {
        pay("merNo=10001&gatewayNo=10001001&orderNo=H5-5");
        AtomicBoolean cancelled = new AtomicBoolean();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled.set(true);
            }
        };
        // onReceivedSslError runs on its own thread and is joined, and the handler stays
        // uncancelled until the user answers.
        Thread page = new Thread(() -> client.onReceivedSslError(web.webView, handler, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, AppConstants.payUrl)));
        page.start();
        page.join();
        assertFalse(cancelled.get());
        // Idling runs the dialog's show posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup box = (ViewGroup) dialog.findViewById(android.R.id.content);
        // In the dialog layout, child 0 is the message and child 2 holds the button as its first
        // child.
        ViewGroup layout = (ViewGroup) box.getChildAt(0);
        assertEquals(web.getString(R.string.braronia_web_ssl_error_str), ((TextView) layout.getChildAt(0)).getText().toString());
        ((ViewGroup) layout.getChildAt(2)).getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(cancelled.get());
        // Cancelling the load does not reach the merchant callback.
        assertNull(result.get());
    }
}
