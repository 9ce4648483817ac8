/*
 * Drives the Google Pay path under Robolectric. BraroniaPay.pay starts PaymentActivity from a
 * plain host activity, and a queued sheet answer is fed in through the Google Pay button.
 * GatewayStub answers the payment, and the merchant callback writes its kind and message into an
 * AtomicReference that the tests poll while idling the main looper. 3DS orders go on to
 * GooglepayBrowserActivity, whose WebViewClient the tests call directly with the URLs the page
 * would reach. GatewayStub.start runs before each test. AppConstants.payResult and LockHolder.lock
 * are static and shared across tests, so releaseWaiter wakes any thread still waiting on the lock.
 */
package com.braronia.testapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import com.braronia.testapp.BraroniaPay;
import com.braronia.testapp.R;
import com.braronia.testapp.model.BraroNiaPayResponse;
import com.braronia.testapp.model.PayInfoBean;
import com.braronia.testapp.model.PayRequestEntity;
import com.braronia.testapp.util.ButtonUtil;
import com.braronia.testapp.util.PaymentActivityUtil;
import com.braronia.testapp.util.PaymentResultNotify;
import com.braronia.testapp.util.PaymentsUtil;
import com.google.android.gms.wallet.PaymentsClient;
import com.zz.za.AesEncryptor;
import com.zz.za.ApiConfig;
import com.zz.za.LockHolder;

import gateway.GatewayStub;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;

/**
 * Google Pay from the SDK's start: the payment sheet stand-in, the gateway stand-in's form payment and
 * the 3DS page of GooglepayBrowserActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePayFlowTest {
    /**
     * Sheet answer that the next approved PaymentsClient call returns. Its billing name and token
     * feed the payment request, and the billing-name test rewrites "Ann Lee" into a three-word
     * name.
     */
    static final String PAYMENT_DATA = "{\"apiVersion\":2,\"apiVersionMinor\":0,\"email\":\"ann@example.com\","
            + "\"paymentMethodData\":{\"type\":\"CARD\",\"info\":{\"cardNetwork\":\"VISA\",\"billingAddress\":{"
            + "\"name\":\"Ann Lee\",\"address1\":\"1 Main St\",\"countryCode\":\"US\",\"postalCode\":\"94043\","
            + "\"locality\":\"Mountain View\",\"phoneNumber\":\"6505550100\",\"administrativeArea\":\"CA\"}},"
            + "\"tokenizationData\":{\"type\":\"PAYMENT_GATEWAY\",\"token\":\"tok_4111\"}}}";

    /**
     * Null until a callback runs; then "success ", "error " or "unknown " followed by the
     * callback's message.
     */
    final AtomicReference<String> result = new AtomicReference<>();
    /**
     * Set by payApproved and read by tapGooglePay and the assertions.
     */
    PaymentActivity payment;

    @Before
    public void setUp() {
        // Runs before every test so the gateway answers each order the test sets up.
        GatewayStub.start();
    }

    @After
    public void releaseWaiter() {
        // Runs even when a test fails or times out before its callback.
        wakeWaiter();
    }

    /** Wakes a waiter that a test left without a result, so it cannot take a later test's notify. */
    static void wakeWaiter() {
        synchronized (LockHolder.lock) {
            // A result the flow already wrote is kept; only an empty one is replaced, so the
            // waiter finds something to return.
            if (TextUtils.isEmpty(AppConstants.payResult)) {
                AppConstants.payResult = "{}";
            }
            // notifyAll wakes every thread waiting on the lock, not just one.
            LockHolder.lock.notifyAll();
        }
    }

    /**
     * The first test shows how these fields reach the sheet request: "Visa,Master card" becomes
     * ["VISA","MASTERCARD"], googlepayMerchId becomes gatewayMerchantId, and paymentsEnvironment
     * reaches the PaymentsClient unchanged. TokenPayType "0" is the value the form test needs to
     * show the Google Pay layout.
     */
    static PayInfoBean order(String orderNo, String signKey) {
        PayInfoBean info = new PayInfoBean();
        info.merNo = "10001";
        info.gatewayNo = "10001001";
        info.orderNo = orderNo;
        info.orderCurrency = "USD";
        info.orderAmount = "12.34";
        info.isMobile = "1";
        info.TokenPayType = "0";
        info.paymentMethod = "Credit Card";
        info.CardType = "Visa,Master card";
        info.googlepayMerchId = "GPM-77";
        info.paymentsEnvironment = 3;
        info.firstName = "Ann";
        info.lastName = "Lee";
        info.email = "ann@example.com";
        info.phone = "6505550100";
        info.country = "US";
        info.state = "CA";
        info.city = "Mountain View";
        info.address = "1 Main St";
        info.zip = "94043";
        info.signkey = signKey;
        return info;
    }

    /**
     * Adapts the three callbacks to one string whose first word tells which callback ran.
     */
    static PaymentResultNotify<String> into(AtomicReference<String> result) {
        return new PaymentResultNotify<String>() {
            public void onError(String message) {
                result.set("error " + message);
            }

            public void onSuccess(String message) {
                result.set("success " + message);
            }

            public void onUnknow(String message) {
                result.set("unknown " + message);
            }
        };
    }

    /** Runs the main looper until the SDK's start has handed over a result (10 s at most). */
    static String awaitResult(AtomicReference<String> result) throws InterruptedException {
        // Idling runs the work posted to the main looper, and the 10 ms sleep gives background
        // threads time. The method returns null if no callback arrives within 10 s.
        for (long end = System.currentTimeMillis() + 10_000; result.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    /** Starts the payment as the merchant does; gives the merchant's activity. */
    static Activity startSdk(PayInfoBean info, AtomicReference<String> result) {
        // Going through setup brings the host to resumed, so the SDK can start an activity from
        // it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BraroniaPay.pay(host, info, into(result));
        return host;
    }

    /** Starts the payment and opens the PaymentActivity it starts. */
    static PaymentActivity pay(PayInfoBean info, AtomicReference<String> result) {
        // Robolectric only records the started intent, so PaymentActivity is built from that
        // intent by hand.
        Intent started = shadowOf(startSdk(info, result)).getNextStartedActivity();
        return Robolectric.buildActivity(PaymentActivity.class, started).setup().get();
    }

    /** The intent that PaymentActivity.openBrowser gives a browser page for a gateway answer. */
    static Intent browserIntent(Activity from, Class<? extends Activity> page, String url) {
        // Only merNo and gatewayNo are set on the response; the page gets mode 0 and the given
        // URL.
        BraroNiaPayResponse response = new BraroNiaPayResponse();
        response.merNo = "10001";
        response.gatewayNo = "10001001";
        return new Intent(from, page).putExtra("param_url", url).putExtra("param_mode", 0).putExtra("braroNiaPayResponse", response);
    }

    /** Opens the payment screen for a new order in the given gateway state, and pays it with an approved sheet. */
    private String payApproved(String status, String signKey) throws Exception {
        // nanoTime gives a fresh order number on each call, so a state set for another test's
        // order never applies here.
        String orderNo = "GP" + System.nanoTime();
        GatewayStub.setOrder(orderNo, status);
        payment = pay(order(orderNo, signKey), result);
        // Must be queued before the tap, because the tap opens the sheet that consumes it.
        PaymentsClient.approveNext(PAYMENT_DATA);
        tapGooglePay();
        return orderNo;
    }

    private String tapGooglePay() {
        // Cleared so an earlier tap does not count against this one.
        ButtonUtil.lastViewId = 0;
        payment.binding.googlePayButton.getRoot().performClick();
        // Idling runs the sheet's answer, so any toast it shows can be read at once.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the activity has started the next one (10 s at most). */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        // Same polling as awaitResult, but on the shadow's queue of started intents. The loop
        // stops at the first intent found and returns null after 10 s.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }
        return next;
    }

    /** The page that the browser's WebViewClient serves for the URL, from the Sonic session. */
    static String servedPage(WebViewClient client, String url) throws Exception {
        // Only the URL matters here; the WebView argument is null.
        WebResourceResponse page = client.shouldInterceptRequest(null, url);
        // try-with-resources closes the response stream after it is read as UTF-8.
        try (InputStream in = page.getData()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String link(String html, String text) {
        // text goes into the pattern unescaped, and the href is captured up to its closing quote.
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">" + text + "</a>").matcher(html);
        assertTrue(text + " link in " + html, m.find());
        // HTML-escaped ampersands are turned back, e.g. href "done?a=1&amp;b=2" gives
        // "done?a=1&b=2".
        return m.group(1).replace("&amp;", "&");
    }

    @Test
    public void paidOrderReachesOnSuccessWithTheSheetsRequest() throws Exception {
        payApproved(GatewayStub.PAID, AppConstants.DEFAULT_SIGN_KEY);

        // A paid order reaches onSuccess with a result whose code is 9900.
        assertTrue(awaitResult(result), result.get().startsWith("success {\"code\":\"9900\""));
        assertEquals(3, payment.paymentsClient.getEnvironment());
        JSONObject card = new JSONObject(PaymentsClient.lastRequest()).getJSONArray("allowedPaymentMethods").getJSONObject(0);
        assertEquals("GPM-77", card.getJSONObject("tokenizationSpecification").getJSONObject("parameters").getString("gatewayMerchantId"));
        // "Visa,Master card" from the order comes out in this fixed form.
        assertEquals("[\"VISA\",\"MASTERCARD\"]", card.getJSONObject("parameters").getJSONArray("allowedCardNetworks").toString());
        assertEquals("102.34", new JSONObject(PaymentsClient.lastRequest()).getJSONObject("transactionInfo").getString("totalPrice"));
    }

    @Test
    public void closedSheetAndSheetErrorShowTheirToasts() throws Exception {
        payment = pay(order("GP" + System.nanoTime(), AppConstants.DEFAULT_SIGN_KEY), result);
        // With no sheet answer queued, the sheet counts as closed and the tap shows the cancel
        // toast.
        assertEquals(payment.getString(R.string.braronia_buy_item_cancle), tapGooglePay());

        // Makes the next sheet call fail with status 8, which the activity shows as the load-data
        // error toast.
        PaymentsClient.failNext(8);
        assertEquals(payment.getString(R.string.braronia_experience_payment_loadpaymentdataerror), tapGooglePay());
        // Neither a closed nor a failed sheet reaches the merchant callback.
        assertNull(result.get());
    }

    @Test
    public void wrongSignKeyIsRefusedByTheGateway() throws Exception {
        // An order signed with a key the gateway refuses ends in onError, code 7700, with the
        // gateway's "signInfo error".
        payApproved(GatewayStub.PAID, "not-the-key");

        assertTrue(awaitResult(result), result.get().startsWith("error {\"code\":\"7700\""));
        assertTrue(result.get(), result.get().contains("signInfo error"));
    }

    /** WebView runs no page under Robolectric: the test follows the gateway's links and calls the WebViewClient as the page would. */
    @Test
    public void threeDsApprovedReturnPageDecryptsTheOrderAndQueryGivesSuccess() throws Exception {
        // THREE_DS makes the gateway ask for 3DS, so PaymentActivity starts
        // GooglepayBrowserActivity instead of ending the payment.
        String orderNo = payApproved(GatewayStub.THREE_DS, AppConstants.DEFAULT_SIGN_KEY);
        Intent started = awaitStarted(payment);
        assertEquals(GooglepayBrowserActivity.class.getName(), started.getComponent().getClassName());
        GooglepayBrowserActivity browser = Robolectric.buildActivity(GooglepayBrowserActivity.class, started).setup().get();
        String threeDsUrl = started.getStringExtra("param_url");
        assertEquals(threeDsUrl, shadowOf(browser.webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(browser.webView).getWebViewClient();
        // The Approve href is relative; URL(base, spec) resolves it against the 3DS page's
        // address.
        String approve = new URL(new URL(threeDsUrl), link(servedPage(client, threeDsUrl), "Approve")).toString();
        HttpURLConnection followed = (HttpURLConnection) new URL(approve).openConnection();
        // getResponseCode sends the request, and HttpURLConnection follows redirects by default.
        // getURL then gives the address the chain ended at, which is the return URL.
        followed.getResponseCode();
        String returnUrl = followed.getURL().toString();
        assertTrue(returnUrl, returnUrl.contains(AppConstants.callbackUrlFlag));
        // Stands in for the WebView reaching the return page. The client decrypts the order number
        // into callbackResult and queries the order.
        client.onPageFinished(browser.webView, returnUrl);

        assertEquals(orderNo, browser.callbackResult);
        assertTrue(awaitResult(result), result.get().startsWith("success {\"code\":\"9900\""));
    }

    @Test
    public void queryAnswerMapsToFailAndPending() throws Exception {
        String refused = "GP" + System.nanoTime();
        GatewayStub.setOrder(refused, GatewayStub.FAILED);
        // A FAILED order is queried as declined and reaches onError, code 7700, with "Payment
        // declined".
        String failed = browse(refused);
        assertTrue(failed, failed.startsWith("error {\"code\":\"7700\"") && failed.contains("Payment declined"));
        String unverified = "GP" + System.nanoTime();
        GatewayStub.setOrder(unverified, GatewayStub.THREE_DS);
        // An order still waiting for 3DS is neither paid nor failed and ends in onUnknow, code
        // 6600.
        assertTrue(browse(unverified).startsWith("unknown {\"code\":\"6600\""));
    }

    /** The result of GooglepayBrowserActivity once the return page of the order has finished. */
    private String browse(String orderNo) throws Exception {
        AtomicReference<String> outcome = new AtomicReference<>();
        Activity host = startSdk(order(orderNo, AppConstants.DEFAULT_SIGN_KEY), outcome);
        // Opens the browser page directly with the intent PaymentActivity would give it, skipping
        // the payment form.
        Intent intent = browserIntent(host, GooglepayBrowserActivity.class, ApiConfig.BASE_URL + "3ds?orderNo=" + orderNo);
        GooglepayBrowserActivity browser = Robolectric.buildActivity(GooglepayBrowserActivity.class, intent).setup().get();
        // The return URL is the prefix, "&", and the order number AES-encrypted with
        // AppConstants.aesKey, which the browser decrypts back.
        String returnUrl = AppConstants.RETURN_URL_PREFIX + "&" + AesEncryptor.encrypt(AppConstants.aesKey, orderNo);
        shadowOf(browser.webView).getWebViewClient().onPageFinished(browser.webView, returnUrl);
        return awaitResult(outcome);
    }

    @Test
    public void billingNameGivesTheLastWordAsFirstNameAndTheRestAsLastName() throws Exception {
        // Builds the activity straight from a payInfoBean extra, without the SDK's start.
        Intent intent = new Intent().putExtra("payInfoBean", order("GN1", AppConstants.DEFAULT_SIGN_KEY));
        PaymentActivity page = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        JSONObject card = new JSONObject(PAYMENT_DATA.replace("Ann Lee", "Mary Ann Lee")).getJSONObject("paymentMethodData");
        PayRequestEntity request = PaymentActivityUtil.getInstance().initPayRequestEntity(page, page.payInfo, card, "{}", "tok_4111", 12.34);
        // "Mary Ann Lee" splits at its last space: "Lee" becomes the first name and "Mary Ann" the
        // last name.
        assertEquals("Lee", request.getFirstName());
        assertEquals("Mary Ann", request.getLastName());
    }

    @Test
    public void networksFallBackToTheDefaultsOnlyWhenNoneAreSet() throws Exception {
        // cardTypes is static, so each case sets it before the call.
        AppConstants.cardTypes = null;
        // Spaces and quotes are stripped, so a list printed as "[A, B]" and a JSONArray printed as
        // ["A","B"] both become "[A,B]".
        assertEquals(AppConstants.defaultCardNetworks.toString().replace(" ", ""),
                PaymentsUtil.getAllowedCardNetworks().toString().replace("\"", ""));
        // An empty list is not treated as unset and gives no networks.
        AppConstants.cardTypes = new ArrayList<>();
        assertEquals(0, PaymentsUtil.getAllowedCardNetworks().length());
    }
}
