/*
 * Inflates the payment result layout and keeps its five order text views as fields for the result
 * screen to fill. getRoot gives the LinearLayout to show.
 */
package com.zz.za;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braronia.testapp.R;

/**
 * View binding of result_activity.xml.
 */
public final class ResultActivityBinding {
    private final LinearLayout rootView;
    public final TextView orderStatusText;
    public final TextView tradeNoText;
    public final TextView orderNoText;
    public final TextView orderAmountText;
    public final TextView orderCurrencyText;

    private ResultActivityBinding(final View root) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout. Lookups
        // for missing ids leave their field null.
        rootView = (LinearLayout) root;
        orderStatusText = root.findViewById(R.id.result_order_status_tv);
        tradeNoText = root.findViewById(R.id.result_trade_no_tv);
        orderNoText = root.findViewById(R.id.result_order_no_tv);
        orderAmountText = root.findViewById(R.id.result_order_amount_tv);
        orderCurrencyText = root.findViewById(R.id.result_order_currency_tv);
    }

    public static ResultActivityBinding inflate(final LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is returned unattached, and the
        // caller must add it.
        return new ResultActivityBinding(inflater.inflate(R.layout.result_activity, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
