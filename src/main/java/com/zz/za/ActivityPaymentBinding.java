/*
 * Inflates the payment layout once and looks up each of its views by id in the constructor. The
 * views are kept in final fields, so the payment screen uses them without its own findViewById
 * calls. The included Google Pay button is wrapped in its own nested binding. The constructor is
 * private, so inflate is the only way in, and getRoot returns the tree for setContentView.
 */
package com.zz.za;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braronia.testapp.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of activity_payment.xml.
 */
public final class ActivityPaymentBinding {
    private final LinearLayout rootView;
    public final RelativeLayout toolbar;
    public final ImageView backButton;
    public final TextView titleText;
    public final LinearLayout contentLayout;
    public final TextView orderAmountText;
    public final TextView orderCurrencyText;
    public final TextView orderNoText;
    public final View billDescriptorDivider;
    public final TextView billDescriptorLabel;
    public final TextView billDescriptorText;
    public final LinearLayout googlePayLayout;
    /**
     * Wraps the included button layout rather than holding a plain view, so its root is reached
     * through getRoot().
     */
    public final GooglepayPaymentButtonBinding googlePayButton;
    public final RecyclerView cardTypeList;
    public final TextInputLayout firstNameLayout;
    public final EditText firstNameEdit;
    public final TextInputLayout lastNameLayout;
    public final EditText lastNameEdit;
    public final TextInputLayout cardNumberLayout;
    public final EditText cardNumberEdit;
    public final FrameLayout expiryDateBox;
    public final TextInputLayout expiryDateLayout;
    public final EditText expiryDateEdit;
    public final TextView expiryDateError;
    public final LinearLayout securityCodeRow;
    public final FrameLayout securityCodeBox;
    public final TextInputLayout securityCodeLayout;
    public final EditText securityCodeEdit;
    public final ImageView cvvHelpIcon;
    public final Button payButton;
    public final Button cancelButton;

    private ActivityPaymentBinding(final View root) {
        // The cast requires the layout's root element to be a LinearLayout; any other root type
        // throws ClassCastException here when inflate runs.
        rootView = (LinearLayout) root;
        // findViewById returns null for an id missing from this layout; the final field then holds
        // null instead of failing here, and a later use throws.
        toolbar = root.findViewById(R.id.payment_toolbar);
        backButton = root.findViewById(R.id.payment_back_iv);
        titleText = root.findViewById(R.id.payment_title_tv);
        contentLayout = root.findViewById(R.id.payment_content_layout);
        orderAmountText = root.findViewById(R.id.payment_order_amount_tv);
        orderCurrencyText = root.findViewById(R.id.payment_order_currency_tv);
        orderNoText = root.findViewById(R.id.payment_order_no_tv);
        billDescriptorDivider = root.findViewById(R.id.payment_bill_descriptor_line);
        billDescriptorLabel = root.findViewById(R.id.payment_bill_descriptor_label_tv);
        billDescriptorText = root.findViewById(R.id.payment_bill_descriptor_tv);
        googlePayLayout = root.findViewById(R.id.payment_googlepay_layout);
        // The include is looked up by its include id, and the nested constructor casts it to
        // FrameLayout, so the included layout's root must be a FrameLayout.
        googlePayButton = new GooglepayPaymentButtonBinding(root.findViewById(R.id.payment_googlepay_button));
        cardTypeList = root.findViewById(R.id.payment_card_type_rv);
        firstNameLayout = root.findViewById(R.id.payment_firstname_til);
        firstNameEdit = root.findViewById(R.id.payment_firstname_et);
        lastNameLayout = root.findViewById(R.id.payment_lastname_til);
        lastNameEdit = root.findViewById(R.id.payment_lastname_et);
        cardNumberLayout = root.findViewById(R.id.payment_cardnumber_til);
        cardNumberEdit = root.findViewById(R.id.payment_cardnumber_et);
        expiryDateBox = root.findViewById(R.id.payment_expirydate_box);
        expiryDateLayout = root.findViewById(R.id.payment_expirydate_til);
        expiryDateEdit = root.findViewById(R.id.payment_expirydate_et);
        expiryDateError = root.findViewById(R.id.payment_expirydate_error_tv);
        securityCodeRow = root.findViewById(R.id.payment_securitycode_row);
        securityCodeBox = root.findViewById(R.id.payment_securitycode_box);
        securityCodeLayout = root.findViewById(R.id.payment_securitycode_til);
        securityCodeEdit = root.findViewById(R.id.payment_securitycode_et);
        cvvHelpIcon = root.findViewById(R.id.payment_cvv_help_iv);
        payButton = root.findViewById(R.id.payment_pay_btn);
        cancelButton = root.findViewById(R.id.payment_cancel_btn);
    }

    public static ActivityPaymentBinding inflate(final LayoutInflater inflater) {
        // With no parent and attach false, the tree comes back unattached for the activity to set
        // as its content view.
        return new ActivityPaymentBinding(inflater.inflate(R.layout.activity_payment, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * View binding of the included googlepay_payment_button.xml.
     */
    public static final class GooglepayPaymentButtonBinding {
        private final FrameLayout rootView;

        /**
         * Keeps only the root; the button's own child views are not bound.
         */
        private GooglepayPaymentButtonBinding(final View root) {
            rootView = (FrameLayout) root;
        }

        public FrameLayout getRoot() {
            return rootView;
        }
    }
}
