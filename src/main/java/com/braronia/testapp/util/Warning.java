/*
 * A Runnable that shows a non-cancelable SSL-error dialog for a WebActivity.PaymentWebViewClient.
 * The dialog is built on the first run and reused afterward, and its confirm action goes to a
 * WarningCallBack given this object, so the handler and dialog are reachable from it.
 */
package com.braronia.testapp.util;

import android.app.Dialog;
import android.webkit.SslErrorHandler;

import com.braronia.testapp.R;
import com.braronia.testapp.activity.WebActivity;

public class Warning implements Runnable {

    public final SslErrorHandler sslErrorHandler;
    public final WebActivity.PaymentWebViewClient host;

    public Dialog sslDialog;

    public Warning(WebActivity.PaymentWebViewClient host, SslErrorHandler sslErrorHandler) {
        this.host = host;
        this.sslErrorHandler = sslErrorHandler;
    }

    @Override
    public void run() {
        // The dialog is created once and later runs show the same instance; run must execute on
        // the UI thread because it creates and shows a Dialog.
        if (sslDialog == null) {
            sslDialog = QBCustomDialog.create(host.activity, host.activity.getString(R.string.braronia_web_ssl_error_str),
                    host.activity.getString(R.string.braronia_experience_payment_browserconfirmyes),
                    new WarningCallBack(this));
            // Do not let user to make any action other than answering Dialog.
            sslDialog.setCancelable(false);
        }
        sslDialog.show();
    }
}
