package com.braronia.testapp.util;

/**
 * Cancel dismisses the warning's sslDialog and cancels the page load; confirm does nothing.
 */
public class WarningCallBack implements QBCustomDialog.DialogClickListener {

    public Warning warning;

    public WarningCallBack(Warning warning) {
        this.warning = warning;
    }

    @Override
    public void confirm() {

    }

    @Override
    public void cancel() {
        warning.sslDialog.dismiss();
        warning.sslErrorHandler.cancel();
    }
}
