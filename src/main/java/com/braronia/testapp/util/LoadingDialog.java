package com.braronia.testapp.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.braronia.testapp.R;

import unnamed.AppConstants;

/**
 * The dialog shown while a payment is submitted. Its layout is AppConstants.dialogLayoutRes when a
 * PaymentUiData set one, else the SDK's own.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(final Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(AppConstants.dialogLayoutRes != 0 ? AppConstants.dialogLayoutRes : R.layout.braronia_loading_dialog);
    }

    /**
     * @return a dialog for this page's context
     */
    public static LoadingDialog getInstance(final Context context) {
        return new LoadingDialog(context);
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
