/*
 * Shows short toasts using CommonApp's context. The OnUiThread variants post through CommonApp's
 * handler instead of showing on the calling thread.
 */
package com.garvera.common.utils;

import com.garvera.common.CommonApp;
import android.widget.Toast;

public class ToastUtils {

    public static void showToastOnUiThread(int resId) {
        CommonApp.getHandler().post(() -> {
            Toast.makeText(CommonApp.getContext(), resId, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Must run on a thread with a Looper, as Toast requires.
     */
    public static void showToast(int resId) {
        Toast.makeText(CommonApp.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToastOnUiThread(CharSequence msg) {
        CommonApp.getHandler().post(() -> {
            Toast.makeText(CommonApp.getContext(), msg, Toast.LENGTH_SHORT).show();
        });
    }
}
