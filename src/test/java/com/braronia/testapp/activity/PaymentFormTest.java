/*
 * Checks PaymentActivity's card form. Each test starts the activity through PaymentActivity.start
 * from a host activity and builds it from the recorded intent, with CardPaymentTest.bean supplying
 * a filled order. The tests cover which order fields show, card icon order, expiry checks on blur,
 * input formatting, the exit confirmation, the guard against quick repeat taps, the order of
 * validation and PaymentUiData styling. Taps go through tap, which moves Robolectric's clock
 * forward one second so the guard lets each tap through. ButtonUtil.lastViewId and
 * AppConstants.dialogLayoutRes are static and reset around each test.
 */
package com.braronia.testapp.activity;

import static com.braronia.testapp.CardPaymentTest.bean;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;

import com.braronia.testapp.CardPaymentTest;
import com.braronia.testapp.R;
import com.braronia.testapp.model.PayInfoBean;
import com.braronia.testapp.model.PaymentUiData;
import com.braronia.testapp.util.ButtonUtil;

import gateway.GatewayStub;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;

/**
 * The card form of PaymentActivity, started as the SDK starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentFormTest {

    @Before
    public void setUp() {
        // Cleared so a tap from an earlier test does not count against this test's first tap.
        ButtonUtil.lastViewId = 0;
    }

    @After
    public void tearDown() {
        // Static, so a dialog layout set by one test would otherwise carry into later tests.
        AppConstants.dialogLayoutRes = 0;
    }

    private static PaymentActivity open(PayInfoBean bean) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentActivity.start(host, bean);
        // Only the intent is recorded, so the activity is built from it by hand.
        return Robolectric.buildActivity(PaymentActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static int resOf(Drawable drawable) {
        // Backgrounds are compared by the drawable resource Robolectric records they were created
        // from.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static void tap(View view) {
        // One second is past the 800 ms window that the cvv test shows repeat taps are ignored in.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    @Test
    public void showsTheOrderAndOnlyTheSetParts() {
        PayInfoBean bean = bean("O1");
        // A blank first name shows as an empty field; the other fields come from bean("O1").
        bean.setFirstName(" ");
        PaymentActivity page = open(bean);
        assertEquals("", page.binding.firstNameEdit.getText().toString());
        assertEquals("Lovelace", page.binding.lastNameEdit.getText().toString());
        assertEquals("12.34", page.binding.orderAmountText.getText().toString());
        assertEquals("O1", page.binding.orderNoText.getText().toString());
        assertEquals("USD", page.binding.orderCurrencyText.getText().toString());
        // With no bill descriptor, its label and divider are gone, and the Google Pay layout is
        // gone for the bean's own token pay type.
        assertEquals(View.GONE, page.binding.billDescriptorLabel.getVisibility());
        assertEquals(View.GONE, page.binding.billDescriptorDivider.getVisibility());
        assertEquals(View.GONE, page.binding.googlePayLayout.getVisibility());

        // The second open uses an empty currency, a descriptor and TokenPayType "0".
        bean.setOrderCurrency("");
        bean.setBillDescriptor("SHOP*ONLINE");
        bean.setTokenPayType("0");
        page = open(bean);
        // An empty currency hides the text as INVISIBLE, not GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, page.binding.orderCurrencyText.getVisibility());
        assertEquals("SHOP*ONLINE", page.binding.billDescriptorText.getText().toString());
        assertEquals(View.VISIBLE, page.binding.billDescriptorLabel.getVisibility());
        assertEquals(View.VISIBLE, page.binding.billDescriptorDivider.getVisibility());
        assertEquals(View.VISIBLE, page.binding.googlePayLayout.getVisibility());
    }

    @Test
    public void cardIconsFollowTheFixedOrder() {
        PayInfoBean bean = bean("O2");
        bean.setCardType("Maestro,JCB,Visa");
        PaymentActivity page = open(bean);
        // Icons come in a fixed order whatever the input order: "Maestro,JCB,Visa" gives visa,
        // jcb, maestro.
        assertEquals(Arrays.asList(R.drawable.googlepay_card_visa, R.drawable.googlepay_card_jcb, R.drawable.googlepay_card_maestro),
                page.bannerAdapter.bannerResIds);
        // Only VISA and JCB become networks; Maestro gets an icon but no network entry.
        assertEquals(Arrays.asList("VISA", "JCB"), AppConstants.cardTypes);
        assertEquals(3, page.binding.cardTypeList.getChildCount());
        View icon = page.binding.cardTypeList.getChildAt(0).findViewById(R.id.googlepay_paymentadapter_item_banneritem_iv);
        assertEquals(R.drawable.googlepay_card_visa, resOf(icon.getBackground()));
    }

    @Test
    public void wrongExpiryOnBlurShowsTheErrorAndTheRedBorder() {
        PaymentActivity page = open(bean("O3"));
        page.binding.expiryDateEdit.requestFocus();
        page.binding.expiryDateEdit.setText("1320");
        // Moving focus to the security code is the blur that checks the expiry; "1320" is refused
        // and gets the error border.
        page.binding.securityCodeEdit.requestFocus();
        assertEquals(View.VISIBLE, page.binding.expiryDateError.getVisibility());
        assertEquals(R.drawable.googlepay_payment_bg_r8_e32c2b_3px, resOf(page.binding.expiryDateBox.getBackground()));

        page.binding.expiryDateEdit.requestFocus();
        // Focusing again hides the error and shows the focused border.
        assertEquals(View.GONE, page.binding.expiryDateError.getVisibility());
        assertEquals(R.drawable.googlepay_payment_bg_r8_d9d9d9_3px, resOf(page.binding.expiryDateBox.getBackground()));
        page.binding.expiryDateEdit.setText("1299");
        page.binding.securityCodeEdit.requestFocus();
        assertEquals(View.GONE, page.binding.expiryDateError.getVisibility());
        // After a valid "1299" loses focus, the plain border shows.
        assertEquals(R.drawable.googlepay_payment_bg_r8_d9d9d9, resOf(page.binding.expiryDateBox.getBackground()));
    }

    @Test
    public void watchersGroupTheCardNumberAndSlashTheExpiry() {
        PaymentActivity page = open(bean("O4"));
        page.binding.cardNumberEdit.setText("4111111111111111");
        assertEquals("4111 1111 1111 1111", page.binding.cardNumberEdit.getText().toString());
        // Appended digits past 16 start a fifth group, so 19 digits give "4111 1111 1111 1111
        // 222".
        page.binding.cardNumberEdit.getText().append("222");
        assertEquals("4111 1111 1111 1111 222", page.binding.cardNumberEdit.getText().toString());
        page.binding.expiryDateEdit.setText("1234");
        // Four digits get a slash after the first two.
        assertEquals("12/34", page.binding.expiryDateEdit.getText().toString());
    }

    @Test
    public void exitConfirmationNoStaysYesCloses() {
        PaymentActivity page = open(bean("O5"));
        page.onBackPressed();
        assertTrue(page.confirmPopup.getPopupWindow().isShowing());
        // The window is dimmed to 0.6 while the confirmation shows and restored to 1 when it
        // closes.
        assertEquals(0.6f, page.getWindow().getAttributes().alpha, 0.001f);
        page.confirmPopup.getItemView(R.id.googlepay_confirm_no_tv).performClick();
        assertFalse(page.confirmPopup.getPopupWindow().isShowing());
        assertEquals(1f, page.getWindow().getAttributes().alpha, 0.001f);
        assertFalse(page.isFinishing());

        // Emptied so the check below reads only what yes writes.
        AppConstants.payResult = "";
        // The cancel button opens the same confirmation as back.
        tap(page.binding.cancelButton);
        assertTrue(page.confirmPopup.getPopupWindow().isShowing());
        page.confirmPopup.getItemView(R.id.googlepay_browser_yes_tv).performClick();
        assertEquals(1f, page.getWindow().getAttributes().alpha, 0.001f);
        assertTrue(page.isFinishing());
        // Yes finishes the page with a result whose code is 6600.
        assertTrue(AppConstants.payResult, AppConstants.payResult.startsWith("{\"code\":\"6600\""));
    }

    @Test
    public void cvvHelpOpensItsPopupAndASecondTapWithin800msIsIgnored() {
        PaymentActivity page = open(bean("O6"));
        tap(page.binding.cvvHelpIcon);
        assertTrue(page.cvvPopup.getPopupWindow().isShowing());
        page.cvvPopup.dismiss();

        // 700 ms after the dismissed tap the click is dropped; at 800 ms it opens the popup again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(700));
        page.binding.cvvHelpIcon.performClick();
        assertFalse(page.cvvPopup.getPopupWindow().isShowing());
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        page.binding.cvvHelpIcon.performClick();
        assertTrue(page.cvvPopup.getPopupWindow().isShowing());
    }

    @Test
    public void validationToastsTheFirstFailingFieldInOrder() {
        PaymentActivity page = open(bean("O7"));
        page.binding.firstNameEdit.setText("");
        page.binding.lastNameEdit.setText("");
        // Each row gives the field to set (null for none), its value and the toast expected after
        // the next pay tap. The steps show the order of checks: names, card number, expiry
        // present, security code, expiry valid, card type. So "1399" is only refused once a
        // security code is there.
        String[][] steps = {
                {null, null, "Please enter the first name"},
                {"firstName", "Ada", "Please enter the last name"},
                {"lastName", "Lovelace", "The card number is incorrect"},
                {"cardNumber", "6011 1111 1111 1117", "Please enter the expiration date"},
                {"expiry", "1399", "The security code is incorrect"},
                {"cvv", "123", "The expiration date is incorrect"},
                {"expiry", "1299", "This card type is not supported"},
        };
        for (String[] step : steps) {
            if (step[0] != null) {
                switch (step[0]) {
                    case "firstName": page.binding.firstNameEdit.setText(step[1]); break;
                    case "lastName": page.binding.lastNameEdit.setText(step[1]); break;
                    case "cardNumber": page.binding.cardNumberEdit.setText(step[1]); break;
                    case "expiry": page.binding.expiryDateEdit.setText(step[1]); break;
                    // The default case covers "cvv".
                    default: page.binding.securityCodeEdit.setText(step[1]);
                }
            }
            tap(page.binding.payButton);
            // step[0] is the failure message, so a failing assertion names its step; it is null
            // for the first step.
            assertEquals(step[0], step[2], ShadowToast.getTextOfLatestToast());
        }
        // No failed check starts a payment or closes the page.
        assertTrue(page.workThread == null && !page.isFinishing());
    }

    @Test
    public void paymentUiDataStylesThePageAndItsLoadingDialog() throws Exception {
        // This test completes a payment, so the gateway must answer.
        GatewayStub.start();
        PaymentUiData ui = new PaymentUiData();
        ui.setBackResource(R.drawable.googlepay_card_visa);
        ui.setTextColor(0xFF112233);
        ui.setTextSize(22);
        ui.setToolbarBackgroundColor(0xFF445566);
        // The loading dialog is inflated from this layout, so it has the result_order_status_tv
        // view checked below.
        ui.setDialogLayoutResource(R.layout.result_activity);
        PayInfoBean bean = bean("O8");
        bean.setPaymentUiData(ui);
        PaymentActivity page = open(bean);
        assertEquals(R.drawable.googlepay_card_visa, resOf(page.binding.backButton.getBackground()));
        assertEquals(0xFF112233, page.binding.titleText.getCurrentTextColor());
        assertEquals(22f, page.binding.titleText.getTextSize(), 0.01f);
        assertEquals(0xFF445566, ((ColorDrawable) page.binding.toolbar.getBackground()).getColor());

        CardPaymentTest.fillAndPay(page, "4111111111111111");
        // Idles until the payment has finished the page; the loading dialog is then the latest one
        // shown.
        CardPaymentTest.idleUntil(page::isFinishing);
        assertSame(page.loadingDialog, ShadowDialog.getLatestDialog());
        assertTrue(page.loadingDialog.findViewById(R.id.result_order_status_tv) != null);
        // The dialog consumes the back key (returns true) and dismisses itself.
        assertTrue(page.loadingDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(page.loadingDialog.isShowing());
    }
}
