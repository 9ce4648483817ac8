/*
 * Shows a payment page in a WebView, served through a Sonic session when one can be created, and
 * turns the page's outcome into a result string stored in AppConstants.payResult. The URL and mode
 * come from the launching intent. The result arrives either from a redirect URL carrying
 * returnFlag, which ResponseModel parses, or from XML posted to PayWebViewModel.resultData. Each
 * result path ends in finishAndNotify, which falls back to a pending result and wakes a thread
 * waiting on the shared LockHolder.lock. onDestroy repeats that fallback and notify when no result
 * was set, then tears down the session, popup, dialog and WebView.
 */
package com.braronia.testapp.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.braronia.testapp.model.ResponseModel;
import com.braronia.testapp.model.XmlPayResultResponse;
import com.braronia.testapp.util.CustomPopupWindow;
import com.braronia.testapp.util.LoadingDialog;
import com.braronia.testapp.util.Pay3DResponseXmlUtil;
import com.braronia.testapp.util.StringUtil;
import com.braronia.testapp.viewmodel.PayWebViewModel;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.zz.za.ActivityBrowserBinding;
import com.zz.za.LockHolder;
import com.zz.za.SonicRuntimeInitializer;
import com.zz.za.SonicSessionClientImpl;

import unnamed.AppConstants;
import unnamed.SonicJsBridge;


/**
 *
 * 三方跳转h5界面activity
 * H5 third-party jump screen
 *
 */

public class ApplepayBrowserActivity extends BraroniaBaseActivity {
    public ActivityBrowserBinding contentBinding;
    /**
     * Created lazily by applyResultUrl on the first returnFlag redirect and reused for later ones.
     */
    public ResponseModel responseModel;
    /**
     * Built on the first back press and reused afterwards, since showConfirmDialog only builds it
     * while null; onDestroy dismisses and releases it.
     */
    public CustomPopupWindow popupWindow;
    /**
     * Cached by setWindowAlpha on first use, together with layoutParams, so later alpha changes
     * write to the same attribute object.
     */
    public Window window;
    public WindowManager.LayoutParams layoutParams;
    public WebView webView;
    public LoadingDialog loadingDialog;
    public PayWebViewModel viewModel;
    public SonicSession sonicSession;
    /**
     * Shared monitor: finishAndNotify and onDestroy call notify on it after writing
     * AppConstants.payResult, so a thread waiting on it can then read the result.
     */
    public Object lock = LockHolder.lock;
    /**
     * Used to fetch strings and as the LiveData owner; set at the start of onCreate and cleared in
     * onDestroy.
     */
    public ApplepayBrowserActivity activityRef = null;

    @Override
    public void onBackPressed() {
        // Back never finishes directly: it shows the confirm popup with the cancel button visible,
        // and only the popup's confirm button calls finish.
        showConfirmDialog(this, true, getString(R.string.braronia_experience_payment_browserconfirmtitle));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before anything else because observeResultData and the failure branch's
        // finishAndNotify both dereference it.
        activityRef = this;
        viewModel = new ViewModelProvider(this).get(PayWebViewModel.class);
        Intent intent = getIntent();
        String url = intent.getStringExtra("param_url");
        // -1 is the default for a missing extra, so an absent mode, like an empty URL, takes the
        // failure branch below.
        int mode = intent.getIntExtra("param_mode", -1);
        if (!TextUtils.isEmpty(url) && -1 != mode) {
            // Every occurrence of safepay becomes pay, e.g. a path segment /safepay/ is loaded as
            // /pay/.
            if (url.contains("safepay")) {
                url = url.replace("safepay", "pay");
            }
            // Registered before the page loads, so an XML result posted to the view model is
            // handled as soon as it arrives.
            observeResultData();
            BraroNiaPayResponse braroNiaPayResponse = (BraroNiaPayResponse) intent.getSerializableExtra("braroNiaPayResponse");
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            // The Sonic engine is process-wide and created only once; later launches reuse the
            // existing instance.
            if (!SonicEngine.isGetInstanceAllowed()) {
                SonicEngine.createInstance(new SonicRuntimeInitializer(getApplication()), new SonicConfig.Builder().build());
            }
            // createSession can return null; the client then stays null, resources are not
            // intercepted, and the URL is loaded directly further down.
            sonicSession = SonicEngine.getInstance().createSession(url, new SonicSessionConfig.Builder().build());
            SonicSessionClientImpl sonicSessionClient = null;
            if (sonicSession != null) {
                sonicSessionClient = new SonicSessionClientImpl();
                sonicSession.bindClient(sonicSessionClient);
            }
            contentBinding = ActivityBrowserBinding.inflate(getLayoutInflater());
            setContentView(contentBinding.getRoot());
            webView = contentBinding.webView;
            ProgressBar progressBar = findViewById(R.id.googlepay_webview_progressbar);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Reports the finished URL to the session client while a session exists.
                    super.onPageFinished(view, url);
                    if (sonicSession != null) {
                        sonicSession.getSessionClient().pageFinish(url);
                    }
                }


		// Converts the request to its URL string and delegates to the string overload, so both
		// callback forms share one Sonic lookup.
		@Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    return this.shouldInterceptRequest(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // When the hit-test result is null and the URL is non-empty, the URL is loaded
                    // here and consumed before the result checks, so returnFlag URLs are only
                    // examined when a hit-test result exists.
                    WebView.HitTestResult hitTestResult = view.getHitTestResult();
                    if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                        view.loadUrl(url);
                        return true;
                    }

                    // Only URLs accepted by gainStrFromH5Quit are examined; returnFlag=1 resolves
                    // as success, returnFlag=0 as failure, and any other value falls through with
                    // no result.
                    if (StringUtil.gainStrFromH5Quit(url)) {
                        if (url.contains("returnFlag=1")) {
                            applyResultUrl(url, true);
                        } else if (url.contains("returnFlag=0")) {
                            applyResultUrl(url, false);
                        }
                    }
                    // The default decision is returned in every remaining case, including after a
                    // result was applied.
                    return super.shouldOverrideUrlLoading(view, url);
                }


                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    // Read into a local once so that onDestroy nulling the field cannot take
                    // effect between the null check and the call.
                    SonicSession session = sonicSession;
                    if (session != null) {
                        // Returns the session's response for the URL; null when there is no
                        // session lets the WebView fetch the resource itself.
                        return (WebResourceResponse) session.getSessionClient().requestResource(url);
                    }
                    return null;
                }
            });
            WebSettings webSettings = webView.getSettings();
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the bar hides; any lower value shows it at that percentage, e.g. 40
                    // shows the bar 40 percent full.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });
            webSettings.setJavaScriptEnabled(true);
            // Removes the searchBoxJavaBridge_ object that some older WebView versions inject by
            // default.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            // Written into the intent before the bridge is built, because SonicJsBridge receives
            // this same intent.
            intent.putExtra("loadUrlTime", System.currentTimeMillis());
            // Exposed to page scripts under the name sonic; the client passed in is null when no
            // session was created.
            webView.addJavascriptInterface(new SonicJsBridge(sonicSessionClient, intent), "sonic");
            webSettings.setAllowContentAccess(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setSavePassword(false);
            webSettings.setSaveFormData(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // With a session, the client binds the WebView and signals readiness, and Sonic drives
            // the load; without one, the raw URL is loaded directly.
            if (sonicSessionClient != null) {
                sonicSessionClient.bindWebView(webView);
                sonicSessionClient.clientReady();
            } else { // default mode
                webView.loadUrl(url);
            }
        } else {
            // Failure path for an empty URL or missing mode: logs against the current order
            // number, stores a pending result and closes through finishAndNotify so the waiting
            // side is still woken.
            StringUtil.uploadCrashLog(AppConstants.orderNum, activityRef.getString(R.string.braronia_applepay_webviewurl_error));
            AppConstants.payResult = StringUtil.getResponseInfo("6600", getString(R.string.braronia_buy_item_pending),
                    "10000", getString(R.string.braronia_order_is_under_processing_str));
            finishAndNotify();
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: Sonic session, cached window state, a fallback result, the popup, the
        // loading dialog, then the WebView.
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }

        if (null != window) {
            window = null;
        }

        if (null != layoutParams) {
            layoutParams = null;
        }

        // No result was set, as when the back-press popup's confirm button finished the activity;
        // a pending result is written and the lock notified so a waiter still gets a result.
        if (AppConstants.payResult == null || TextUtils.isEmpty(AppConstants.payResult)) {

            // Must run before activityRef is cleared below, because it reads strings through
            // activityRef.
            AppConstants.payResult = StringUtil.getResponseInfo("6600", activityRef.getString(R.string.braronia_buy_item_pending),
                    "10000", getString(R.string.braronia_order_is_under_processing_str));
            synchronized (lock) {
                lock.notify();
            }
        }

        if (null != activityRef) {
            activityRef = null;
        }

        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow.releaseCustompop();
            popupWindow = null;
        }
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog.onDetachedFromWindow();
            loadingDialog = null;
        }
        // Loading is stopped and the client cleared before destroy, so its callbacks, which read
        // the session and activity fields, are detached first.
        if (null != webView) {
            webView.stopLoading();
            webView.clearHistory();
            webView.removeAllViewsInLayout();
            webView.removeAllViews();
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        if (null != getWindow()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // The superclass teardown runs last, after all view and session resources are released.
        super.onDestroy();
    }

    public void finishAndNotify() {
        synchronized (lock) {
            // Keeps any result that already contains the success, pending or fail label; any other
            // string becomes pending, e.g. a result holding the fail label passes unchanged while
            // one holding none of the three is replaced.
            if (!AppConstants.payResult.contains(activityRef.getString(R.string.braronia_buy_item_successs)) && !AppConstants.payResult.contains(activityRef.getString(R.string.braronia_buy_item_pending)) && !AppConstants.payResult.contains(activityRef.getString(R.string.braronia_buy_item_fail))) {
                AppConstants.payResult = StringUtil.getResponseInfo("6600", activityRef.getString(R.string.braronia_buy_item_pending),
                        "10000", getString(R.string.braronia_order_is_under_processing_str));
            }
            // Called inside the synchronized block as Object.notify requires; it wakes one waiting
            // thread.
            lock.notify();
        }
        finish();
    }

    /**
     * Delegates parsing to ResponseModel.resolveUrl with the success flag taken from returnFlag;
     * an empty result falls back to pending before finishAndNotify closes the screen.
     */
    public final void applyResultUrl(String url, boolean isSuccess) {
        if (responseModel == null) {
            responseModel = new ResponseModel();
        }
        String result = responseModel.resolveUrl(activityRef, url, isSuccess);
        if (!TextUtils.isEmpty(result)) {
            AppConstants.payResult = result;
        } else {
            AppConstants.payResult = StringUtil.getResponseInfo("6600", activityRef.getString(R.string.braronia_buy_item_pending),
                    "10000", getString(R.string.braronia_order_is_under_processing_str));
        }
        finishAndNotify();
    }

    public final void observeResultData() {
        // Observed with this activity as lifecycle owner, so updates are delivered only while it
        // is active and the observer is removed when it is destroyed.
        this.viewModel.resultData.observe(activityRef, resultRealXml -> {
            handlePayResultXml(resultRealXml);
        });

    }

    /**
     * Maps the parsed query result: "0" means failure, with the order info as message when
     * present, "1" means success, and any other value pending; null XML or an unparsable response
     * is also pending, and every branch ends in finishAndNotify.
     */
    private void handlePayResultXml(String resultRealXml) {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
        if (resultRealXml != null) {
            XmlPayResultResponse payResultResponse = Pay3DResponseXmlUtil.getXmlPayResultResponse(resultRealXml);

            if (payResultResponse != null) {
                String queryResult = payResultResponse.getQueryResult();
                // E.g. "0" with null order info yields the fail label and the buy-fail string as
                // message.
                if (queryResult.equals("0")) {
                    AppConstants.payResult = StringUtil.getResponseInfo("7700", activityRef.getString(R.string.braronia_buy_item_fail),
                            "0001", payResultResponse.getOrderInfo() != null ? payResultResponse.getOrderInfo() : getString(R.string.braronia_order_is_buy_fail_str));
                    finishAndNotify();
                } else if (queryResult.equals("1")) {
                    AppConstants.payResult = StringUtil.getResponseInfo("9900", activityRef.getString(R.string.braronia_buy_item_successs),
                            "0000", getString(R.string.braronia_order_is_buy_success_str));
                    finishAndNotify();
                } else {
                    AppConstants.payResult = StringUtil.getResponseInfo("6600", activityRef.getString(R.string.braronia_buy_item_pending),
                            "10000", getString(R.string.braronia_order_is_under_processing_str));
                    finishAndNotify();
                }
            } else {
                AppConstants.payResult = StringUtil.getResponseInfo("6600", activityRef.getString(R.string.braronia_buy_item_pending),
                        "10000", getString(R.string.braronia_order_is_under_processing_str));
                finishAndNotify();
            }

        } else {
            AppConstants.payResult = StringUtil.getResponseInfo("6600", activityRef.getString(R.string.braronia_buy_item_pending),
                    "10000", getString(R.string.braronia_order_is_under_processing_str));
            finishAndNotify();
        }

    }

    /**
     * Returns without showing anything for a null context; otherwise dims the window, shows the
     * popup, sets the title and uses cancelFlag to toggle the cancel button and its divider
     * together.
     */
    public void showConfirmDialog(Context context, boolean cancelFlag, String title) {
        if (context == null) {
            return;
        }
        if (null == popupWindow) {
            popupWindow = new CustomPopupWindow.Builder(context).setContentView(R.layout.googlepay_browser_confirmdialog)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .build();

        }
        setWindowAlpha(0.6f);
        int[] location = new int[2];
        contentBinding.getRoot().getLocationOnScreen(location);
        // With CENTER gravity the x and y arguments are offsets from centre, so for a root at
        // screen (0, 0) the popup sits 100 px above centre.
        popupWindow.showAtLocation(contentBinding.getRoot(), Gravity.CENTER, location[0], location[1] - 100);
        TextView cancelTV = (TextView) popupWindow.getItemView(R.id.googlepay_confirm_no_tv);
        TextView confirmTitleTV = (TextView) popupWindow.getItemView(R.id.googlepay_confirm_title_tv);
        View buttonDivider = popupWindow.getItemView(R.id.googlepay_confirm_view2);
        confirmTitleTV.setText(title);
        if (cancelFlag) {
            cancelTV.setVisibility(View.VISIBLE);
            buttonDivider.setVisibility(View.VISIBLE);

        } else {
            cancelTV.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.GONE);
        }
        // Confirm restores full alpha and finishes without setting a result; onDestroy then
        // supplies the pending fallback.
        popupWindow.setOnClickListener(R.id.googlepay_browser_yes_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWindowAlpha(1f);
                finish();
            }
        });
        popupWindow.setOnClickListener(R.id.googlepay_confirm_no_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWindowAlpha(1f);
                popupWindow.dismiss();
            }
        });
        // The dismiss listener restores full alpha however the popup closes; with no underlying
        // PopupWindow, alpha is restored immediately so the screen is not left dimmed.
        if (null != popupWindow.getPopupWindow()) {
            popupWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                }
            });
        } else {
            setWindowAlpha(1F);

        }

    }

    /**
     * Caches the window and its attributes on first call, then applies the alpha; 0.6 is used
     * while the confirm popup shows and 1 restores the window.
     */
    public void setWindowAlpha(float alpha) {
        if (null == window) {
            window = getWindow();
        }
        if (null == layoutParams) {
            layoutParams = window.getAttributes();
        }
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }
}
