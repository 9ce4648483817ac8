/*
 * Covers the card 3DS page, ApplepayBrowserActivity, and the URL parsing in ResponseModel, using
 * helpers from GooglePayFlowTest. Orders set to THREE_DS on GatewayStub make PaymentActivity open
 * the browser page with param_url. The tests take the Pay or Refuse link from the page served for
 * that URL and hand it to the WebViewClient's shouldOverrideUrlLoading, as a tap would.
 * awaitResult then waits for the merchant callback that is stored in result as its kind and JSON.
 * Pressing back, and pages started without a URL, both end in the pending code 6600.
 */
package com.braronia.testapp.activity;

import static com.braronia.testapp.activity.GooglePayFlowTest.awaitResult;
import static com.braronia.testapp.activity.GooglePayFlowTest.awaitStarted;
import static com.braronia.testapp.activity.GooglePayFlowTest.browserIntent;
import static com.braronia.testapp.activity.GooglePayFlowTest.link;
import static com.braronia.testapp.activity.GooglePayFlowTest.order;
import static com.braronia.testapp.activity.GooglePayFlowTest.pay;
import static com.braronia.testapp.activity.GooglePayFlowTest.servedPage;
import static com.braronia.testapp.activity.GooglePayFlowTest.startSdk;
import static com.braronia.testapp.activity.GooglePayFlowTest.wakeWaiter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braronia.testapp.R;
import com.braronia.testapp.model.ResponseModel;
import com.zz.za.AesEncryptor;
import com.zz.za.ApiConfig;

import gateway.GatewayStub;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppConstants;

/**
 * The card payment's 3DS page, ApplepayBrowserActivity, through the Sonic stand-in and the gateway
 * stand-in's 3DS page. WebView runs no page under Robolectric: the tests take the links from the page
 * that the Sonic session serves and call the WebViewClient with them, as the page would.
 */
@RunWith(RobolectricTestRunner.class)
public class CardThreeDsTest {
    /**
     * Filled by the SDK callback; JUnit gives each test a new instance, so it starts empty.
     */
    final AtomicReference<String> result = new AtomicReference<>();

    @Before
    public void setUp() {
        GatewayStub.start();
    }

    @After
    public void releaseWaiter() {
        // Runs after every test, whether it passed or failed.
        wakeWaiter();
    }

    /** The 3DS page for an order set to need it, opened as PaymentActivity opens it, after the SDK's start. */
    private ActivityController<ApplepayBrowserActivity> threeDsPage(String orderNo, AtomicReference<String> result) {
        GatewayStub.setOrder(orderNo, GatewayStub.THREE_DS);
        Activity host = startSdk(order(orderNo, AppConstants.DEFAULT_SIGN_KEY), result);
        // Opens the browser page straight at BASE_URL plus 3ds?orderNo=…, skipping the card form.
        return Robolectric.buildActivity(ApplepayBrowserActivity.class,
                browserIntent(host, ApplepayBrowserActivity.class, ApiConfig.BASE_URL + "3ds?orderNo=" + orderNo)).setup();
    }

    @Test
    public void threeDsCardOrderEndsInOnSuccessAfterTheReturnUrl() throws Exception {
        String orderNo = "CD" + System.nanoTime();
        GatewayStub.setOrder(orderNo, GatewayStub.THREE_DS);
        PaymentActivity payment = pay(order(orderNo, AppConstants.DEFAULT_SIGN_KEY), result);
        // Only the card, expiry and CVV are typed here; the names are not set in this test.
        payment.binding.cardNumberEdit.setText("4111111111111111");
        payment.binding.expiryDateEdit.setText("12/39");
        payment.binding.securityCodeEdit.setText("123");
        payment.binding.payButton.performClick();
        // Waits until PaymentActivity, after the gateway's answer, starts its next screen.
        Intent started = awaitStarted(payment);
        assertEquals(ApplepayBrowserActivity.class.getName(), started.getComponent().getClassName());

        ApplepayBrowserActivity browser = Robolectric.buildActivity(ApplepayBrowserActivity.class, started).setup().get();
        String url = started.getStringExtra("param_url");
        // The page loads exactly the URL it was given in param_url.
        assertEquals(url, shadowOf(browser.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(browser.webView).getWebViewClient();
        // servedPage reads the HTML that the client serves for url and link picks the anchor
        // labelled Pay; passing it to shouldOverrideUrlLoading stands in for the user's tap.
        client.shouldOverrideUrlLoading(browser.webView, link(servedPage(client, url), "Pay"));

        assertTrue(awaitResult(result), result.get().startsWith("success {\"code\":\"9900\""));
        assertTrue(result.get(), result.get().contains("3DS order " + orderNo + " paid"));
    }

    @Test
    public void refusedReturnUrlEndsInOnErrorWithThePagesMessage() throws Exception {
        String orderNo = "CD" + System.nanoTime();
        ApplepayBrowserActivity browser = threeDsPage(orderNo, result).get();
        WebViewClient client = shadowOf(browser.webView).getWebViewClient();
        String url = shadowOf(browser.webView).getLastLoadedUrl();
        client.shouldOverrideUrlLoading(browser.webView, link(servedPage(client, url), "Refuse"));

        // Refuse reaches the merchant as an error with code 7700 and the page's message naming the
        // order.
        assertTrue(awaitResult(result), result.get().startsWith("error {\"code\":\"7700\""));
        assertTrue(result.get(), result.get().contains("3DS order " + orderNo + " refused"));
    }

    @Test
    public void resolveUrlGivesPendingWithoutQueryAndFailForAnotherCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ResponseModel model = new ResponseModel();
        // An h5quit link with no query yields pending, code 6600.
        assertTrue(model.resolveUrl(context, "sdklite://h5quit", true).startsWith("{\"code\":\"6600\""));

        // Builds the data parameter layer by layer: JSON with code 20001 and resData AES-encrypted
        // with aesKey, then gzip, Base64 without line breaks, and URL-encoding. resolveUrl undoes
        // these and answers 7700 with the decrypted message.
        String json = "{\"code\":\"20001\",\"params\":{\"resData\":\"" + AesEncryptor.encrypt(AppConstants.aesKey, "card declined") + "\"}}";
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Closing the stream writes the gzip trailer before toByteArray is called; without it the
        // data would be cut short and could not be unzipped.
        try (GZIPOutputStream out = new GZIPOutputStream(zip)) {
            out.write(json.getBytes("UTF-8"));
        }
        String data = URLEncoder.encode(Base64.encodeToString(zip.toByteArray(), Base64.NO_WRAP), "UTF-8");
        String result = model.resolveUrl(context, "sdklite://h5quit?returnFlag=1&data=" + data, true);
        assertTrue(result, result.startsWith("{\"code\":\"7700\"") && result.contains("card declined"));
    }

    @Test
    public void backAsksFirstAndLeavingWithoutResultGivesPending() throws Exception {
        ActivityController<ApplepayBrowserActivity> page = threeDsPage("CD" + System.nanoTime(), result);
        ApplepayBrowserActivity browser = page.get();
        // The first back press only opens the confirmation popup; it does not leave the page.
        browser.onBackPressed();
        PopupWindow popup = browser.popupWindow.getPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(browser.getString(R.string.braronia_experience_payment_browserconfirmtitle),
                ((TextView) browser.popupWindow.getItemView(R.id.googlepay_confirm_title_tv)).getText().toString());
        // Answering no closes the popup and keeps the page open.
        browser.popupWindow.getItemView(R.id.googlepay_confirm_no_tv).performClick();
        assertFalse(popup.isShowing());
        assertFalse(browser.isFinishing());

        browser.onBackPressed();
        browser.popupWindow.getItemView(R.id.googlepay_browser_yes_tv).performClick();
        assertTrue(browser.isFinishing());
        // The lifecycle is driven to destroy before the callback is awaited, which comes back as
        // unknown with 6600.
        page.pause().stop().destroy();
        assertTrue(awaitResult(result), result.get().startsWith("unknown {\"code\":\"6600\""));
    }

    @Test
    public void browserPagesWithoutUrlGivePending() throws Exception {
        // Each page gets its own host and outcome; with a null URL it finishes during setup and
        // reports unknown 6600.
        for (Class<? extends Activity> page : new Class[] {ApplepayBrowserActivity.class, GooglepayBrowserActivity.class}) {
            AtomicReference<String> outcome = new AtomicReference<>();
            Activity host = startSdk(order("CD" + System.nanoTime(), AppConstants.DEFAULT_SIGN_KEY), outcome);
            Activity browser = Robolectric.buildActivity(page, browserIntent(host, page, null)).setup().get();
            assertTrue(browser.isFinishing());
            assertTrue(page + ": " + awaitResult(outcome), outcome.get().startsWith("unknown {\"code\":\"6600\""));
        }
    }
}
