/*
 * Drives the SDK's card payment under Robolectric: BraroniaPay.pay on a bare host activity records
 * a PaymentActivity intent, and each test builds that activity from the intent, fills in the form
 * and taps pay, then idles the main looper until the merchant's PaymentResultNotify records a
 * callback. Every callback is stored as its kind, a space and its JSON, and awaitCallback checks
 * that exactly one arrived and parses that JSON. Order outcomes come from GatewayStub, which a
 * test marks PAID before paying. Other tests check validation failures that send nothing, the card
 * rules in PaymentActivityUtil, the signed body of a raw payment caught by a local HttpServer, and
 * the response JSON format. SdkExample reuses bean, fillAndPay and idleUntil.
 */
package com.braronia.testapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.braronia.testapp.activity.PaymentActivity;
import com.braronia.testapp.activity.ResultActivity;
import com.braronia.testapp.model.BraroNiaPayResponse;
import com.braronia.testapp.model.GoodsDetail;
import com.braronia.testapp.model.PayInfoBean;
import com.braronia.testapp.util.ButtonUtil;
import com.braronia.testapp.util.PaymentActivityUtil;
import com.braronia.testapp.util.PaymentResultNotify;
import com.braronia.testapp.util.SignUtils;
import com.braronia.testapp.util.StringUtil;
import com.sun.net.httpserver.HttpServer;
import com.zz.za.AesEncryptor;

import gateway.GatewayStub;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;

/**
 * A card payment from the SDK's start (BraroniaPay.pay) to the merchant's callback, against the
 * gateway stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {
    /**
     * JUnit builds a new instance for each test, so this list starts empty in every test.
     */
    private final List<String> callbacks = new ArrayList<>();
    /**
     * Each method prepends its own kind and one space, which awaitCallback strips off with
     * kind.length() + 1.
     */
    private final PaymentResultNotify<String> notify = new PaymentResultNotify<String>() {
        public void onError(String message) {
            callbacks.add("onError " + message);
        }

        public void onSuccess(String message) {
            callbacks.add("onSuccess " + message);
        }

        public void onUnknow(String message) {
            callbacks.add("onUnknow " + message);
        }
    };
    private Activity host;

    /** A bean that passes StringUtil.checkValid, for card payment with Visa and Master card. */
    public static PayInfoBean bean(String orderNo) {
        // Every field is filled; beanWithAnEmptyFieldReachesOnErrorAndOpensNothing shows that
        // emptying one of them, the zip, is enough to fail validation.
        PayInfoBean bean = new PayInfoBean("Ada", "Lovelace", "ada@example.com", "5550100", "US", "TX", "Austin", "1 Main St", "73301");
        bean.setMerNo("10001");
        bean.setGatewayNo("10001001");
        bean.setOrderNo(orderNo);
        bean.setOrderCurrency("USD");
        bean.setOrderAmount("12.34");
        bean.setIsMobile("1");
        bean.setTokenPayType("1");
        bean.setPaymentMethod("Credit Card");
        // rawPaymentCarriesTheSignedOrderInTwoSegments finds this key as gatewayKey and at the end
        // of the signed string.
        bean.setSignkey("12345678");
        // checkCardType accepts only the prefixes of the types listed here, as
        // cardRulesLuhnExpiryAndTypePrefixes shows.
        bean.setCardType("Visa,Master card");
        return bean;
    }

    /** Types the card form as a user would and taps pay. */
    public static void fillAndPay(PaymentActivity page, String cardNumber) {
        // The fields are set directly through the binding, and performClick runs the pay button's
        // listener at once on the test thread.
        page.binding.firstNameEdit.setText("Ada");
        page.binding.lastNameEdit.setText("Lovelace");
        page.binding.cardNumberEdit.setText(cardNumber);
        page.binding.expiryDateEdit.setText("1299");
        page.binding.securityCodeEdit.setText("123");
        page.binding.payButton.performClick();
    }

    /** Idles the main looper while the worker, RxJava and the stand-in answer (10 s at most). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms give about 10 s, and the loop stops as soon as done is true; it does
        // not fail on timeout, so the caller's asserts report a missing result.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Runs the work that the worker and RxJava post back to the main looper, where the
            // callbacks are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Before
    public void setUp() {
        GatewayStub.start();
        // A static field that persists between tests, so it is reset to make every test start from
        // 0 whatever earlier tests clicked.
        ButtonUtil.lastViewId = 0;
        // A bare Activity plays the merchant's screen that calls the SDK.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private PaymentActivity pay(PayInfoBean bean) {
        BraroniaPay.pay(host, bean, notify);
        // Robolectric only records startActivity calls, so the PaymentActivity that pay asked for
        // is built here from the recorded intent.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    private JSONObject awaitCallback(String kind) throws Exception {
        idleUntil(() -> !callbacks.isEmpty());
        // Exactly one callback: a second one would mean the result was reported twice.
        assertEquals(1, callbacks.size());
        assertTrue(callbacks.get(0), callbacks.get(0).startsWith(kind + " "));
        // For "onError {...}" and kind onError, substring(8) leaves just the JSON.
        return new JSONObject(callbacks.get(0).substring(kind.length() + 1));
    }

    private static ResultActivity resultScreen(PaymentActivity page, String orderNo) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be read
        // only once.
        Intent shown = shadowOf(page).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(orderNo, shown.getStringExtra("aisabillpaymentresultorderno"));
        return Robolectric.buildActivity(ResultActivity.class, shown).setup().get();
    }

    @Test
    public void unpaidOrderReachesOnErrorAndTheResultScreen() throws Exception {
        // A fresh order number that was never set on GatewayStub, which this test expects to come
        // back unpaid.
        String orderNo = "U" + System.nanoTime();
        PaymentActivity page = pay(bean(orderNo));
        fillAndPay(page, "4111111111111111");

        JSONObject result = awaitCallback("onError");
        assertEquals("7700", result.getString("code"));
        assertEquals("0001", result.getJSONObject("optionl").getString("detailCode"));
        assertEquals("Order unpaid", result.getJSONObject("optionl").getString("detailMessage"));
        // The payment page finishes itself before the result screen is checked.
        assertTrue(page.isFinishing());
        ResultActivity screen = resultScreen(page, orderNo);
        assertEquals("orderStatus : Fail", screen.binding.orderStatusText.getText().toString());
        // Fail is shown in colorPrimary, while success in paidOrderReachesOnSuccess is shown in
        // blue.
        assertEquals(screen.getResources().getColor(R.color.colorPrimary), screen.binding.orderStatusText.getCurrentTextColor());
    }

    @Test
    public void paidOrderReachesOnSuccess() throws Exception {
        String orderNo = "P" + System.nanoTime();
        GatewayStub.setOrder(orderNo, GatewayStub.PAID);
        PaymentActivity page = pay(bean(orderNo));
        // The spaced card number is accepted, as checkCardNum also shows for the same digits.
        fillAndPay(page, "4111 1111 1111 1111");

        JSONObject result = awaitCallback("onSuccess");
        assertEquals("9900", result.getString("code"));
        ResultActivity screen = resultScreen(page, orderNo);
        // The trade number comes back as TR followed by the order number.
        assertEquals("tradeNo : TR" + orderNo, screen.binding.tradeNoText.getText().toString());
        assertEquals("orderStatus : Success", screen.binding.orderStatusText.getText().toString());
        assertEquals(screen.getResources().getColor(R.color.blue), screen.binding.orderStatusText.getCurrentTextColor());
    }

    @Test
    public void beanWithAnEmptyFieldReachesOnErrorAndOpensNothing() throws Exception {
        PayInfoBean bean = bean("E1");
        // The empty zip fails validation inside pay, so the callback arrives before any screen is
        // started.
        bean.setZip("");
        BraroniaPay.pay(host, bean, notify);

        JSONObject result = awaitCallback("onError");
        assertEquals("7700", result.getString("code"));
        assertEquals("The zip code is empty", result.getJSONObject("optionl").getString("detailMessage"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void screensStartedWithoutTheirOrderCloseOrStayEmpty() throws Exception {
        BraroniaPay.pay(host, bean("N1"), notify);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Without payInfoBean, PaymentActivity finishes during setup and reports onError with
        // detail code 0001.
        intent.removeExtra("payInfoBean");
        PaymentActivity page = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        assertTrue(page.isFinishing());
        JSONObject result = awaitCallback("onError");
        assertEquals("0001", result.getJSONObject("optionl").getString("detailCode"));

        Intent noOrder = new Intent(host, ResultActivity.class).putExtra("braroNiaPayResponse", new BraroNiaPayResponse());
        // Without the order number extra, ResultActivity never sets binding.
        assertNull(Robolectric.buildActivity(ResultActivity.class, noOrder).setup().get().binding);
    }

    @Test
    public void failureBuildingTheRequestReachesOnErrorAndSendsNothing() throws Exception {
        PaymentActivity page = pay(bean("B1"));
        // Its getGoodsDetail throws, so the form passes its checks and the failure comes only when
        // the request is built.
        PayInfoBean broken = new PayInfoBean() {
            @Override
            public List<GoodsDetail> getGoodsDetail() {
                throw new IllegalStateException("no goods");
            }
        };
        // checkCardType reads the bean's card type, so Visa lets the 4111 number get past the form
        // checks.
        broken.setCardType("Visa");
        // Replaces the bean the page was started with after setup, just before the tap.
        page.payInfo = broken;
        fillAndPay(page, "4111111111111111");

        JSONObject result = awaitCallback("onError");
        // Detail code 10000 marks the failure that the worker hit while building the request.
        assertEquals("10000", result.getJSONObject("optionl").getString("detailCode"));
        // Extra idling lets the posted cleanup run, which leaves loadingDialog null even on this
        // failure path.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.loadingDialog);
    }

    @Test
    public void invalidCardNumberShowsItsToastAndSendsNothing() throws Exception {
        PaymentActivity page = pay(bean("I1"));
        // Changing the last digit from 1 to 2 breaks the Luhn sum, so the form rejects the number
        // with a toast.
        fillAndPay(page, "4111111111111112");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("The card number is incorrect", ShadowToast.getTextOfLatestToast());
        // workThread stays null, which shows that no worker was started and nothing was sent.
        assertNull(page.workThread);
        assertFalse(page.isFinishing());
        assertTrue(callbacks.isEmpty());
    }

    @Test
    public void cardRulesLuhnExpiryAndTypePrefixes() {
        PaymentActivityUtil util = PaymentActivityUtil.getInstance();
        assertTrue(util.checkCardNum("4111 1111 1111 1111"));
        // Luhn example: from the right, every second digit of 79927398713 is doubled (1→2, 8→16→7,
        // 3→6, 2→4, 9→18→9), the digits sum to 70, and 70 mod 10 is 0, so it passes.
        assertTrue(util.checkCardNum("79927398713"));
        assertFalse(util.checkCardNum("4111111111111112"));
        assertFalse(util.checkCardNum(""));

        // The current month in MM/yy format has to count as valid, which shows expiry is compared
        // by month.
        String now = new java.text.SimpleDateFormat("MM/yy").format(new java.util.Date());
        assertTrue(util.cacluDate(now));
        assertTrue(util.cacluDate("01/99"));
        // 12/20 is in the past, 13 and 00 are not months, and 1299 has no slash, so all four fail.
        assertFalse(util.cacluDate("12/20"));
        assertFalse(util.cacluDate("13/99"));
        assertFalse(util.cacluDate("00/99"));
        assertFalse(util.cacluDate("1299"));

        PayInfoBean all = bean("C1");
        all.setCardType("Visa,Master card,American Express,JCB,Discover");
        // With all five types allowed, every prefix in this list must pass.
        for (String card : new String[] {"4111", "5500", "2221", "6304", "6700", "3400", "3700", "6011", "6400", "6500", "3600", "3528"}) {
            assertTrue(card, util.checkCardType(card, all));
        }
        PayInfoBean visaOnly = bean("C2");
        visaOnly.setCardType("Visa");
        // With Visa alone, every prefix that does not start with 4 fails, including 1234, which
        // matches no listed type.
        for (String card : new String[] {"5500", "3400", "6011", "3528", "1234"}) {
            assertFalse(card, util.checkCardType(card, visaOnly));
        }
    }

    @Test
    public void rawPaymentCarriesTheSignedOrderInTwoSegments() throws Exception {
        // Capacity 1 holds the single expected body; a second request before the poll would make
        // add throw inside the handler.
        BlockingQueue<String> bodies = new ArrayBlockingQueue<>(1);
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"code\":\"0000\",\"orderStatus\":\"0\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            PayInfoBean bean = bean("S1");
            Intent intent = new Intent(host, PaymentActivity.class).putExtra("payInfoBean", bean);
            PaymentActivity page = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
            // paymentRawTest posts to the local server instead of the gateway, with the request
            // built from the bean, CVV 123, the names, expiry 07/31 and the spaced card number.
            page.viewModel.paymentRawTest(page, "http://127.0.0.1:" + server.getAddress().getPort() + "/",
                    PaymentActivityUtil.getInstance().initPayRawRequestEntity(page, bean, "123", "Ada", "Lovelace", "07/31", "4111 1111 1111 1111"));
            // Waits up to 10 s; a null body would make the JSONObject constructor throw and fail
            // the test.
            String body = bodies.poll(10, TimeUnit.SECONDS);

            String reqData = new JSONObject(body).getJSONObject("data").getJSONObject("params").getString("reqData");
            // reqData holds two segments, each an 8-hex-digit length followed by that many
            // characters. For example, a header of 00000158 gives 344, so the second header starts
            // at 8 + 344 = 352.
            int keyLength = Integer.parseInt(reqData.substring(0, 8), 16);
            assertEquals(344, keyLength);
            int at = 8 + keyLength;
            int orderLength = Integer.parseInt(reqData.substring(at, at + 8), 16);
            // The order segment must run to the end of reqData, with nothing left after it.
            assertEquals(reqData.length(), at + 8 + orderLength);
            // The second segment AES-decrypts with AppConstants.randomKey to URL-encoded JSON.
            String order = URLDecoder.decode(AesEncryptor.decrypt(AppConstants.randomKey, reqData.substring(at + 8)), "utf-8");
            JSONObject orderInfo = new JSONObject(order);
            assertEquals("12345678", orderInfo.getString("gatewayKey"));
            Map<String, String> fields = new HashMap<>();
            // Each pair is split at its first '=', and values are left as they are, without
            // URL-decoding.
            for (String pair : orderInfo.getString("externalInfo").split("&")) {
                fields.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            // The card number is sent with its spaces removed.
            assertEquals("4111111111111111", fields.get("cardNo"));
            // An ip sent as the text "null" enters the signed string as empty.
            String ip = "null".equals(fields.get("ip")) ? "" : fields.get("ip");
            // The signed text joins the values in this fixed order, with expiry 07/31 split into
            // 07 and 2031 and the goods as [], then lowercases the whole string before
            // SignUtils.sign.
            String signed = ("1 Main St" + "07" + "2031" + "4111111111111111" + "123" + "Austin" + "US" + "ada@example.com" + "Ada"
                    + "10001001" + "[]" + ip + "1" + "Lovelace" + "10001" + "12.34" + "USD" + "S1" + "5550100" + AppConstants.RETURN_URL
                    + "TX" + "73301" + "12345678").toLowerCase();
            assertEquals(SignUtils.sign(signed), fields.get("signInfo"));
        } finally {
            // Stopping in finally frees the port even when an assert fails.
            server.stop(0);
        }
    }

    @Test
    public void responseInfoIsTheJsonTheMerchantReads() {
        // A null detail code comes out as an empty string; the key optionl is spelled this way in
        // the JSON the merchant reads.
        assertEquals("{\"code\":\"7700\",\"message\":\"Fail\",\"optionl\":{\"detailCode\":\"\",\"detailMessage\":\"no card\"}}",
                StringUtil.getResponseInfo("7700", "Fail", null, "no card"));
    }
}
