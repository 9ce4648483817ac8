package com.braronia.testapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.braronia.testapp.activity.PaymentActivity;
import com.braronia.testapp.activity.WebActivity;
import com.braronia.testapp.model.PayInfoBean;
import com.braronia.testapp.model.RequestModel;
import com.braronia.testapp.util.PaymentResultNotify;
import com.braronia.testapp.util.StringUtil;
import com.zz.za.LockHolder;
import com.zz.za.PayResult;

import org.json.JSONException;

import unnamed.AppConstants;

/**
 * The SDK's start: opens a payment, waits off the main thread until its screens leave a result on
 * LockHolder.lock, and hands that result to the merchant on the main thread.
 */
public class BraroniaPay {

    /** Card and Google Pay payment through PaymentActivity. */
    public static void pay(Activity activity, PayInfoBean payInfo, PaymentResultNotify<String> notify) {
        String tip = StringUtil.checkValid(activity, payInfo);
        if (!TextUtils.isEmpty(tip)) {
            notify.onError(StringUtil.getResponseInfo("7700", activity.getString(R.string.braronia_buy_item_fail), "0001", tip));
            return;
        }
        AppConstants.orderNum = payInfo.getOrderNo();
        AppConstants.gatewayKey = payInfo.getSignkey();
        AppConstants.paymentsEnvironment = payInfo.getPaymentsEnvironment();
        AppConstants.payResult = "";
        PaymentActivity.start(activity, payInfo);
        waitForResult(notify);
    }

    /** H5 cashier payment through WebActivity, for an order string "merNo=..&gatewayNo=..&orderNo=..&...". */
    public static void pay(Activity activity, String orderInfo, PaymentResultNotify<String> notify) throws JSONException {
        AppConstants.orderNum = StringUtil.getOrderNum(orderInfo);
        AppConstants.payResult = "";
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("a", new RequestModel(activity).getData(orderInfo));
        intent.putExtra("b", StringUtil.getSelectInfo(orderInfo));
        activity.startActivity(intent);
        waitForResult(notify);
    }

    /** The thread waiting for the current payment's result. */
    private static Thread waiter;

    private static void waitForResult(final PaymentResultNotify<String> notify) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A payment left without a result (its page closed on "yes") would otherwise take the
        // next payment's result, since the screens wake one waiter.
        if (waiter != null) {
            waiter.interrupt();
        }
        waiter = new Thread(() -> {
            final String result;
            synchronized (LockHolder.lock) {
                while (TextUtils.isEmpty(AppConstants.payResult)) {
                    try {
                        LockHolder.lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                result = AppConstants.payResult;
            }
            mainHandler.post(() -> {
                String code = new PayResult(result).getCode();
                if ("9900".equals(code)) {
                    notify.onSuccess(result);
                } else if ("7700".equals(code)) {
                    notify.onError(result);
                } else {
                    notify.onUnknow(result);
                }
            });
        });
        waiter.start();
    }
}
