/*
 * Hosts a checkout page in a WebView, watches for the page to land on a callback URL, and turns
 * the decrypted callback value into a payment query whose answer decides the result. onCreate
 * validates the intent, sets up a Sonic session that serves page resources when it exists, and
 * loads the URL. onPageFinished decrypts the callback and calls startPayment, which sends a signed
 * request through the PayWebViewModel. handleQueryResult receives the reply through the observer
 * and maps it to a result string. Each outcome is written to the shared AppConstants.payResult and
 * then finishWithResult notifies any thread waiting on the shared lock.
 */
package com.braronia.testapp.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.braronia.testapp.R;
import com.braronia.testapp.model.BraroNiaPayResponse;
import com.braronia.testapp.model.WebPayRequestEntity;
import com.braronia.testapp.model.XmlPayResultResponse;
import com.braronia.testapp.util.CustomPopupWindow;
import com.braronia.testapp.util.LoadingDialog;
import com.braronia.testapp.util.Pay3DResponseXmlUtil;
import com.braronia.testapp.util.SignUtil;
import com.braronia.testapp.util.StringUtil;
import com.braronia.testapp.viewmodel.PayWebViewModel;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.zz.za.ActivityBrowserBinding;
import com.zz.za.AesEncryptor;
import com.zz.za.ApiConfig;
import com.zz.za.LockHolder;
import com.zz.za.SonicRuntimeInitializer;
import com.zz.za.SonicSessionClientImpl;

import unnamed.AppConstants;
import unnamed.SonicJsBridge;

public class GooglepayBrowserActivity extends BraroniaBaseActivity {
    public PayWebViewModel viewModel;
    public WebView webView;
    public LoadingDialog loadingDialog;
    public CustomPopupWindow confirmPopup;
    public Window window;
    public WindowManager.LayoutParams windowParams;
    /**
     * Shared monitor from LockHolder; finishWithResult and onDestroy call notify on it after
     * payResult is set, so the result must be written before the notify.
     */
    public Object lock = LockHolder.lock;
    public BraroNiaPayResponse payResponse;
    /**
     * Holds the decrypted callback value; it is only written (through setCallbackResult), and
     * startPayment receives the value as a parameter instead.
     */
    public String callbackResult;
    public ActivityBrowserBinding binding;

    /**
     * Cleared to null in onDestroy, so code that reaches selfActivity after destruction sees null.
     */
    public GooglepayBrowserActivity selfActivity = null;

    public SonicSession sonicSession;//sonic服务

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        selfActivity = this;

        viewModel = new ViewModelProvider(this).get(PayWebViewModel.class);

        Intent intent = getIntent();

        // Both extras are required: a missing or empty URL, or a mode left at the -1 default, ends
        // the activity at once.
        String url = intent.getStringExtra("param_url");

        int mode = intent.getIntExtra("param_mode", -1);

        // The error path logs the failure against the current order number, stores the pending
        // result, and returns before any observer, session or layout is created.
        if (TextUtils.isEmpty(url) || -1 == mode) {
            // some  error happened
            StringUtil.uploadCrashLog(AppConstants.orderNum,selfActivity.getString(R.string.braronia_googlepay_webviewurl_error));

            AppConstants.payResult = StringUtil.getResponseInfo("6600",
                    getString(R.string.braronia_buy_item_pending),
                    "10000",
                    getString(R.string.braronia_order_is_under_processing_str));
            finishWithResult();
            return;
        }
        // The observer is registered before any payment request can be made, so a reply from the
        // view model always reaches handleQueryResult.
        observeResultData();
        // May be null; startPayment checks for that and settles on the pending result instead of
        // sending a request.
        payResponse = (BraroNiaPayResponse) intent.getSerializableExtra("braroNiaPayResponse");

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        //启动 sonic 初始化
        if (!SonicEngine.isGetInstanceAllowed()) {
            // The engine is created once per process; later launches reuse it because
            // isGetInstanceAllowed then returns true.
            SonicEngine.createInstance(new SonicRuntimeInitializer(getApplication()), new SonicConfig.Builder().build());
        }
        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();

        //创建sonic session
        sonicSession = SonicEngine.getInstance().createSession(url, sessionConfigBuilder.build());
        // Stays null when createSession returns no session; the rest of onCreate then falls back
        // to a plain loadUrl and the JS bridge receives a null client.
        SonicSessionClientImpl sonicSessionClient = null;
        if (null != sonicSession) {
            sonicSessionClient = new SonicSessionClientImpl();
            sonicSession.bindClient(sonicSessionClient);
        }

        //加载web内容
        binding = ActivityBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        webView = binding.webView;
        ProgressBar progressBar = findViewById(R.id.googlepay_webview_progressbar);

        //重写shouldInterceptRequest
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //告知sonic 页面onPageFinished
                if (getSonicSession(GooglepayBrowserActivity.this) != null) {
                    // The session is fetched again instead of held in a local, so a session
                    // destroyed and nulled in onDestroy is not used.
                    getSonicSession(GooglepayBrowserActivity.this).getSessionClient().pageFinish(url);
                }
                // Only a finished page whose URL contains the callback flag ends the flow; every
                // other page is left alone.
                if (!TextUtils.isEmpty(url) && url.contains(AppConstants.callbackUrlFlag)) {
                    if (url.contains("&")) {
                        // The encrypted value is taken from the second '&' segment only, e.g.
                        // "...flag?a=1&XYZ&b=2" gives "XYZ", which is AES-decrypted with the
                        // shared key.
                        String[] urlParts = url.split("&");
                        String callbackResult = AesEncryptor.decrypt(AppConstants.aesKey, urlParts[1]);
                        setCallbackResult(GooglepayBrowserActivity.this, callbackResult);
                        requestPayment(GooglepayBrowserActivity.this, callbackResult);
                    } else {
                        // A callback URL without any '&' carries no value, so the result is set to
                        // pending.
                        AppConstants.payResult = StringUtil.getResponseInfo("6600", getString(R.string.braronia_buy_item_pending), "10000", getString(R.string.braronia_order_is_under_processing_str));
                        finishWithResult();
                    }


                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Newer API levels call this overload; it forwards the URL string so that both
                // paths go through the same Sonic lookup.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // 如果是重定向的链接，则不是用户点击触发，hitTestResult则为null。
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            /** 拦截H5请求 **/
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Without a session this returns null, which lets the WebView fetch the resource
                // over the network itself.
                SonicSession session = getSonicSession(GooglepayBrowserActivity.this);
                if (session != null) {
                    return (WebResourceResponse) session.getSessionClient().requestResource(url);

                }
                return null;
            }
        });

        WebSettings settings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden only at 100 and shown again for any lower value, so a new load
                // brings it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });


        settings.setJavaScriptEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // The load start time is put on the intent before the intent is given to the bridge, so
        // the bridge can read it.
        intent.putExtra("loadUrlTime",System.currentTimeMillis());
        webView.addJavascriptInterface(new SonicJsBridge(sonicSessionClient,intent), "sonic");
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // With a Sonic client the client drives the load after clientReady; otherwise the URL is
        // loaded directly.
        if (sonicSessionClient != null) {
            sonicSessionClient.bindWebView(webView); // bind web view
            sonicSessionClient.clientReady();
        } else { //default mode
            webView.loadUrl(url);
        }
    }

    /**
     * LiveData delivers results only while this activity is active and removes the observer on
     * destroy.
     */
    public final void observeResultData() {
        viewModel.resultData.observe(selfActivity, (queryData) -> {
            handleQueryResult(queryData);
        });
    }

    /**
     * Static entry point used by the WebViewClient to call into the activity.
     */
    public static void requestPayment(GooglepayBrowserActivity activity, String callbackResult) {
        activity.startPayment(callbackResult);
    }

    /**
     * Checks for a callback value and the intent's payment response, builds a signed request,
     * shows a dialog the user cannot dismiss, and hands the request to the view model.
     */
    public final void startPayment(String callbackResult) {

        if (TextUtils.isEmpty(callbackResult)) {
            AppConstants.payResult = StringUtil.getResponseInfo("6600", getString(R.string.braronia_buy_item_pending), "10000", getString(R.string.braronia_order_is_under_processing_str));
            finishWithResult();
            return;
        }
        if (payResponse == null) {
            AppConstants.payResult = StringUtil.getResponseInfo("6600", getString(R.string.braronia_buy_item_pending), "10000", getString(R.string.braronia_order_is_under_processing_str));
            finishWithResult();
            return;
        }
        WebPayRequestEntity entity = new WebPayRequestEntity();

        String gateWayNo = payResponse.getGatewayNo();
        String merNo = payResponse.getMerNo();
        // The decrypted callback value itself is used as the order number in the request.
        String orderNo = callbackResult;
        entity.setGatewayNo(gateWayNo);
        entity.setMerNo(merNo);
        entity.setOrderNo(orderNo);
        // The signature covers merchant number, gateway number and gateway key, joined in that
        // order with no separators.
        String signInfo =
                SignUtil.sign(merNo + gateWayNo + AppConstants.gatewayKey);
        entity.setSignInfo(signInfo);

        // The dialog is kept in a field so that handleQueryResult and onDestroy can hide it.
        loadingDialog = LoadingDialog.getInstance(selfActivity);
        if (null != loadingDialog) {
            loadingDialog.showDialog();
            loadingDialog.setCanceledOnTouchOutside(false);

            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back is consumed while the request runs, so the dialog stays up until a
                    // reply arrives.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;

                    }


                }
            });
        }
        // No result is returned here; the reply comes back through viewModel.resultData into
        // handleQueryResult.
        viewModel.webPaymentTest(entity, ApiConfig.webPaymentTestUrl);
    }

    /**
     * A null reply or an unparsable XML reply gives pending; a parsed query result of "1" gives
     * success, "0" gives fail, and any other value gives pending. Every path ends in
     * finishWithResult.
     */
    private void handleQueryResult(String queryData) {

        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }

        if (queryData != null) {
            XmlPayResultResponse response = Pay3DResponseXmlUtil.getXmlPayResultResponse(queryData);
            if (response == null) {
                AppConstants.payResult = StringUtil.getResponseInfo("6600", getString(R.string.braronia_buy_item_pending), "10000", getString(R.string.braronia_order_is_under_processing_str));
                finishWithResult();
            } else {
                String result = response.getQueryResult();
                if (result.equals("0")) {
                    // A fail result uses the order info from the reply as its detail text, or the
                    // default fail string when that info is null.
                    AppConstants.payResult = StringUtil.getResponseInfo("7700", getString(R.string.braronia_buy_item_fail), "0001",
                            response.getOrderInfo() == null ? getString(R.string.braronia_order_is_buy_fail_str) : response.getOrderInfo());
                } else if (result.equals("1")) {
                    AppConstants.payResult = StringUtil.getResponseInfo("9900", getString(R.string.braronia_buy_item_successs), "0000", getString(R.string.braronia_order_is_buy_success_str));
                } else {
                    AppConstants.payResult = StringUtil.getResponseInfo("6600", getString(R.string.braronia_buy_item_pending), "10000", getString(R.string.braronia_order_is_under_processing_str));

                }
                finishWithResult();
            }
        } else {
            AppConstants.payResult = StringUtil.getResponseInfo("6600", getString(R.string.braronia_buy_item_pending), "10000", getString(R.string.braronia_order_is_under_processing_str));
            finishWithResult();
        }

    }

    /**
     * Back does not close the page directly; it opens the confirm popup with the cancel button
     * shown.
     */
    @Override
    public void onBackPressed() {
        showConfirmDialog(this, true, getString(R.string.braronia_experience_payment_browserconfirmtitle));
    }

    public void showConfirmDialog(Context context, boolean cancelFlag, String title) {
        if (context == null) {
            return;
        }
        // The popup is built once and reused; the click listeners are set again on every call.
        if (confirmPopup == null) {
            confirmPopup = new CustomPopupWindow.Builder(context)
                    .setContentView(R.layout.googlepay_browser_confirmdialog)
                    .setwidth(WindowManager.LayoutParams.MATCH_PARENT)
                    .setheight(WindowManager.LayoutParams.WRAP_CONTENT)
                    .build();
        }

        // Dims the activity to 60% alpha behind the popup; each way of closing the popup restores
        // it to 1.
        setWindowAlpha(0.6f);


        int[] location = new int[2];
        binding.getRoot().getLocationOnScreen(location);
        // Centred on the root view and shifted 100 px up from the root's on-screen top.
        confirmPopup.showAtLocation(binding.getRoot(), Gravity.CENTER, location[0],
                location[1] - 100);

        TextView cancelButton = (TextView) confirmPopup.getItemView(R.id.googlepay_confirm_no_tv);//取消
        TextView textTitle = (TextView) confirmPopup.getItemView(R.id.googlepay_confirm_title_tv);
        View buttonDivider = confirmPopup.getItemView(R.id.googlepay_confirm_view2);
        textTitle.setText(title);
        // cancelFlag controls the cancel button and its divider together, so the layout never
        // shows one without the other.
        if (cancelFlag) {
            cancelButton.setVisibility(View.VISIBLE);
            buttonDivider.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.GONE);
        }

        confirmPopup.setOnClickListener(R.id.googlepay_browser_yes_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWindowAlpha(1);
                // Closes with finish rather than finishWithResult, so no result is written here;
                // onDestroy supplies pending if payResult is still empty.
                GooglepayBrowserActivity.this.finish();
            }
        });

        confirmPopup.setOnClickListener(R.id.googlepay_confirm_no_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWindowAlpha(1);
                confirmPopup.dismiss();
            }
        });

        // The dismiss listener restores alpha when the popup closes any other way, such as an
        // outside touch.
        if (confirmPopup.getPopupWindow() != null) {
            confirmPopup.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1);
                }
            });
        } else {
            setWindowAlpha(1);
        }
    }

    /**
     * 结束当前活动
     */
    public void finishWithResult() {
        // Under the lock, any payResult that contains none of the success, pending or fail strings
        // is replaced by pending, so a waiting thread never wakes to an unrecognised value.
        synchronized (lock) {
            if (!(AppConstants.payResult.contains(selfActivity.getString(R.string.braronia_buy_item_successs)) ||
                    AppConstants.payResult.contains(selfActivity.getString(R.string.braronia_buy_item_pending)) ||
                    AppConstants.payResult.contains(selfActivity.getString(R.string.braronia_buy_item_fail)))
            ) {
                AppConstants.payResult = StringUtil.getResponseInfo("6600", selfActivity.getString(R.string.braronia_buy_item_pending), "10000", getString(R.string.braronia_order_is_under_processing_str));
            }
            // notify wakes a single thread waiting on the lock, and only after payResult has been
            // settled.
            lock.notify();
        }
        finish();
    }


    @Override
    public void onDestroy() {
        //销毁 sonic session
        if (null != sonicSession) {
            // The session is destroyed first so that WebViewClient callbacks that read it
            // afterwards see null.
            sonicSession.destroy();
            sonicSession = null;
        }

        if (window != null) {
            window = null;
        }
        if (windowParams != null) {
            windowParams = null;
        }
        // Covers exits that never set a result, such as confirming the back dialog: pending is
        // stored and a waiter is woken.
        if (AppConstants.payResult == null || TextUtils.isEmpty(AppConstants.payResult)) {
            AppConstants.payResult = StringUtil.getResponseInfo("6600", getString(R.string.braronia_buy_item_pending), "10000", getString(R.string.braronia_order_is_under_processing_str));
            synchronized (lock) {
                lock.notify();
            }
        }

        if (selfActivity != null) {
            selfActivity = null;
        }

        if (confirmPopup != null) {
            confirmPopup.dismiss();
            confirmPopup.releaseCustompop();
            confirmPopup = null;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.onDetachedFromWindow();
            loadingDialog = null;
        }

        // The WebView is stopped, emptied and detached from its client before destroy, so no
        // callbacks reach this activity after teardown.
        if (webView != null) {
            webView.stopLoading();
            webView.clearHistory();
            webView.removeAllViewsInLayout();
            webView.removeAllViews();

            //销毁数据
            webView.setWebViewClient(null);
            webView.destroy();//释放webview占用的资源
            webView = null;
        }

        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        super.onDestroy();
    }

    /**
     * Static accessor used by the anonymous WebViewClient; it returns null once onDestroy has run.
     */
    public static SonicSession getSonicSession(GooglepayBrowserActivity activity) {
        return activity.sonicSession;

    }

    /**
     * Stores the value on the activity and returns the same value.
     */
    public static String setCallbackResult(GooglepayBrowserActivity activity, String callbackResult) {
        return activity.callbackResult = callbackResult;
    }

    public static CustomPopupWindow getConfirmPopup(GooglepayBrowserActivity activity) {
        return activity.confirmPopup;
    }

    /**
     * Window and attributes are fetched on first use and cached; onDestroy clears both fields.
     */
    public void setWindowAlpha(float alpha) {
        if (window == null) {
            window = getWindow();
        }
        if (windowParams == null) {
            windowParams = window.getAttributes();
        }
        // Values range from 0.0 (transparent) to 1.0 (opaque).
        windowParams.alpha = alpha; //0.0~1.0

        window.setAttributes(windowParams);
    }

}
