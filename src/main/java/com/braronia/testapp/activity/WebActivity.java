/*
 * Hosts a payment web page and turns its outcome into a result string stored in
 * AppConstants.payResult. onCreate builds a progress bar above a WebView, prepareRequestBody gzips
 * the intent's pay body, and configureWebView posts that body to AppConstants.payUrl. The page
 * ends the flow through a return URL caught by PaymentWebViewClient. The back key instead offers a
 * confirm popup whose yes button runs requestPayment, which sends the RSA-encrypted order data to
 * AppConstants.requestUrl. These paths end in closeWithResult, which notifies the shared
 * LockHolder lock and finishes the activity.
 */
package com.braronia.testapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braronia.testapp.R;
import com.braronia.testapp.model.ResponseModel;
import com.braronia.testapp.util.CompressUtil;
import com.braronia.testapp.util.CustomPopupWindow;
import com.braronia.testapp.util.DensityUtil;
import com.braronia.testapp.util.QBCustomDialog;
import com.braronia.testapp.util.StringUtil;
import com.braronia.testapp.util.Warning;
import com.braronia.testapp.util.WebViewUtil;
import com.zz.za.LockHolder;
import com.android.volley.Response;
import com.zz.za.RsaEncryptor;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.DefaultRetryPolicy;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppConstants;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class WebActivity extends Activity implements QBCustomDialog.DialogClickListener {
	public WebView webView = null;
	public ProgressBar progressBar;
	/**
	 * Same monitor as LockHolder.lock; closeWithResult notifies it once payResult is settled,
	 * waking one thread waiting on it.
	 */
	public Object lock = LockHolder.lock;
	public ResponseModel responseModel;
	public ProgressDialog progressDialog;
	/**
	 * Set by requestPayment and never cleared here; while true, onBackPressed does nothing.
	 */
	public boolean paying;
	/**
	 * Gzipped bytes of "pay_body=" plus extra "a", posted as the body of the first page load.
	 */
	public byte[] compressedBody;
	public LinearLayout rootLayout;
	/**
	 * Cached by setWindowAlpha together with alphaParams, and nulled in onDestroy.
	 */
	public Window window;
	public WindowManager.LayoutParams alphaParams;
	public CustomPopupWindow popupWindow;
	public Dialog dialog;
	/**
	 * Extra "b"; requestPayment replaces it with its RSA-encrypted form.
	 */
	public String orderData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		WebViewUtil.setConfigCallback((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
		rootLayout = new LinearLayout(getApplicationContext());
		LinearLayout.LayoutParams advWebviewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		this.setContentView(rootLayout, advWebviewParams);
		webView = new WebView(this);
		// 7 dp converted to pixels, for example 14 px at density 2.0, used as the progress bar's
		// height.
		int height = DensityUtil.dip2px(this, 7.0f);
		progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		RelativeLayout layout=new RelativeLayout(getApplicationContext());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(progressBar,params);
		// The weight is set after these params were used for the content view; with weight 1 the
		// WebView, added with the same params, takes the height left under the progress bar row.
		advWebviewParams.weight = 1.0f;
		webView.setVisibility(View.VISIBLE);
		rootLayout.addView(layout);
		rootLayout.addView(webView, advWebviewParams);
		// prepareRequestBody may end in closeWithResult, which destroys and nulls webView, so the
		// WebView is configured only when it still exists.
		prepareRequestBody();
		if (webView != null) {
			configureWebView();
		}
	}

	@Override
	public void onDestroy() {
		if (null != window) {
			window = null;
		}
		if (null != alphaParams) {
			alphaParams = null;
		}
		if (null != popupWindow) {
			popupWindow.dismiss();
			popupWindow.releaseCustompop();
			popupWindow = null;
		}
		WebViewUtil.setConfigCallback(null);
		super.onDestroy();
		CookieSyncManager.createInstance(this);
		CookieSyncManager.getInstance().startSync();
		CookieManager.getInstance().removeSessionCookie();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never closes the screen directly: before payment it asks
		// for confirmation, and during payment it is ignored.
		if (!paying) {
			showConfirmDialog(WebActivity.this, true, getString(R.string.braronia_experience_payment_browserconfirmtitle));
		}
	}

	public void showConfirmDialog(Context context, boolean cancelFlag, String title) {
		if (context == null) {
			return;
		}
		if (rootLayout == null) {
			return;
		}
		// The popup is built once and reused on later back presses; its title, button visibility
		// and listeners are set again on each call.
		if (popupWindow == null) {
			popupWindow = new CustomPopupWindow.Builder(context)
					.setContentView(R.layout.googlepay_browser_confirmdialog)
					.setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
					.setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
					.build();
		}
		// Dims the activity window behind the popup; the buttons and the dismiss listener restore
		// alpha 1.0.
		setWindowAlpha(0.6f);
		int[] location = new int[2];
		rootLayout.getLocationOnScreen(location);
		// With Gravity.CENTER the x and y are offsets from the centre; if the root's top is at 75
		// px, y is -25, so the popup sits 25 px above centre.
		popupWindow.showAtLocation(rootLayout, Gravity.CENTER, location[0], location[1] - 100);
		TextView confirmNoTv = (TextView) popupWindow.getItemView(R.id.googlepay_confirm_no_tv);
		TextView titleTv = (TextView) popupWindow.getItemView(R.id.googlepay_confirm_title_tv);
		View buttonDivider = popupWindow.getItemView(R.id.googlepay_confirm_view2);
		titleTv.setText(title);
		// cancelFlag decides whether the "no" button and the divider before it are shown.
		if (cancelFlag) {
			confirmNoTv.setVisibility(View.VISIBLE);
			buttonDivider.setVisibility(View.VISIBLE);
		} else {
			confirmNoTv.setVisibility(View.GONE);
			buttonDivider.setVisibility(View.GONE);
		}
		// Confirming dismisses the popup and starts the order query; paying then blocks further
		// back presses.
		popupWindow.setOnClickListener(R.id.googlepay_browser_yes_tv, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setWindowAlpha(1.0f);
				popupWindow.dismiss();
				requestPayment();
			}
		});
		popupWindow.setOnClickListener(R.id.googlepay_confirm_no_tv, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setWindowAlpha(1.0f);
				popupWindow.dismiss();
			}
		});
		// The dismiss listener restores alpha for dismissals not made by the buttons; without a
		// wrapped PopupWindow the dim is undone at once.
		if (popupWindow.getPopupWindow() != null) {
			popupWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					setWindowAlpha(1.0f);
				}
			});
		} else {
			setWindowAlpha(1.0f);
		}
	}

	public final void prepareRequestBody() {
		responseModel = new ResponseModel();
		Bundle bundle = getIntent().getExtras();
		// Extra "a" is the body posted to the page, and extra "b" is the order data kept for
		// requestPayment.
		String payBody = bundle.getString("a");
		orderData = bundle.getString("b");
		try {
			compressedBody = CompressUtil.gzipCompress(("pay_body=" + payBody).getBytes("utf-8"));
		} catch (Exception e) {
			StringUtil.uploadCrashLog(AppConstants.orderNum, e);
			// A fail result contains the fail string, so closeWithResult keeps it rather than
			// replacing it with pending.
			AppConstants.payResult = StringUtil.getResponseInfo("7700", getString(R.string.braronia_buy_item_fail), "0001", getString(R.string.braronia_order_is_buy_fail_str));
			closeWithResult();
		}
	}

	public final void configureWebView() {
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setHorizontalScrollbarOverlay(true);
		webView.setHorizontalScrollBarEnabled(false);
		webView.requestFocus();
		webView.setVerticalScrollBarEnabled(false);
		WebSettings advWebSetting = webView.getSettings();
		advWebSetting.setDefaultTextEncodingName("utf-8");
		advWebSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
		advWebSetting.setSupportMultipleWindows(false);
		advWebSetting.setJavaScriptEnabled(true);
		advWebSetting.setSavePassword(false);
		advWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);
		advWebSetting.setAllowFileAccess(false);
		advWebSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		advWebSetting.setDomStorageEnabled(true);
		advWebSetting.setDatabaseEnabled(true);
		advWebSetting.setSupportZoom(false);
		advWebSetting.setBuiltInZoomControls(false);
		advWebSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		// Loads the payment page by POSTing compressedBody, so prepareRequestBody must have run
		// first.
		webView.postUrl(AppConstants.payUrl, compressedBody);
		webView.setWebChromeClient(new ProgressChromeClient());
		webView.setWebViewClient(new PaymentWebViewClient(this));
		// Created here and shown by requestPayment, which therefore depends on this method having
		// run.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getString(R.string.braronia_experience_payment_loading));
		progressDialog.setCancelable(false);
		webView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					try {
						// A scale of 0 returns the WebView to its default zoom each time it gains
						// focus.
						webView.setInitialScale(0);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public void closeWithResult() {
		synchronized (lock) {
			// Fall back to a pending result unless a final result has already been set
			if (!AppConstants.payResult.contains(getString(R.string.braronia_buy_item_successs)) && !AppConstants.payResult.contains(getString(R.string.braronia_buy_item_pending)) && !AppConstants.payResult.contains(getString(R.string.braronia_buy_item_fail)))
				AppConstants.payResult = StringUtil.getResponseInfo("6600", getString(R.string.braronia_buy_item_pending), "10000", getString(R.string.braronia_order_is_under_processing_str));
			// The notify call runs inside the synchronized block, as wait/notify require, and only
			// after payResult has its final value.
			lock.notify();
		}
		// webView is nulled after destroy, so a later call skips this block.
		if (webView != null) {
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
		this.finish();
	}

	public void setWindowAlpha(float alpha) {
		// The window and its attributes are fetched once and cached; each call only changes alpha
		// and re-applies the same params object.
		if (null == window) {
			window = this.getWindow();
		}
		if (null == alphaParams) {
			alphaParams = window.getAttributes();
		}
		alphaParams.alpha = alpha;
		window.setAttributes(alphaParams);
	}

	@Override
	public void cancel() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	public void confirm() {
		if (dialog != null) {
			dialog.dismiss();
		}
		requestPayment();
	}

	public final void requestPayment() {
		// Set first, so back presses are ignored from here on, including in the early-exit
		// branches below.
		paying = true;
		// Without order data there is nothing to query, so the result is pending and the screen
		// closes without a network call.
		if (TextUtils.isEmpty(orderData)) {
			AppConstants.payResult = StringUtil.getResponseInfo("6600", getString(R.string.braronia_buy_item_pending), "10000", getString(R.string.braronia_order_is_under_processing_str));
			closeWithResult();
			return;
		}
		try {
			// Encrypt the order query data with the server's RSA public key
			orderData = RsaEncryptor.encrypt("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgDsgG3hLC0aqUxZ4a8nbS8651ir8oPfVN2pumgOWwnFLnMXsWNVrPvxcXDYqP04VzrO1T/UiFGLfYlos9+1IhOVIGp9Bxn3Ga21JMWJkHair3XYW/PXHtDQoBWvUBw5vVdlq/VKyMY8ufKR9O8j8HqLGEAREcmc2t/GXm3K2A9vFdfi/NtKp3aOxBlU3C0D68NIEkbr5rsyn8Yojlkr6le+LbspJT4DSHsAfPyBUM2YcwYcQzmlQNWnc38PsOktRYntLax9gl1DtSTm0M7vL48H+dsGWsfRvOOUWGpcrwqI0sGwA6v+nLgkQ70W03jd8uNC/MGWDDr9r7axKbVefnQIDAQAB", orderData);
		} catch (Exception e) {
			StringUtil.uploadCrashLog(AppConstants.orderNum, e);
			AppConstants.payResult = StringUtil.getResponseInfo("6600", getString(R.string.braronia_buy_item_pending), "10000", getString(R.string.braronia_order_is_under_processing_str));
			closeWithResult();
			return;
		}
		// The spinner cannot be cancelled by the user and stays until the response or error
		// listener dismisses it.
		progressDialog.show();
		final String encryptedOrderData = orderData;
		// A final copy of the encrypted orderData, so the anonymous getParams() below can
		// capture it.
		Request<String> stringRequest = new StringRequest(Request.Method.POST, AppConstants.requestUrl, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				if (null != progressDialog && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				// A non-empty body is parsed by ResponseModel into the result; an empty one falls
				// back to pending.
				if (!TextUtils.isEmpty(response)) {
					AppConstants.payResult = responseModel.dealSeleteRes(WebActivity.this, response);
					closeWithResult();
				} else {
					AppConstants.payResult = StringUtil.getResponseInfo("6600", getString(R.string.braronia_buy_item_pending), "10000", getString(R.string.braronia_order_is_under_processing_str));
					closeWithResult();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (null != progressDialog && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				// Network errors and timeouts are not treated as failure; the order is reported as
				// still processing.
				AppConstants.payResult = StringUtil.getResponseInfo("6600", getString(R.string.braronia_buy_item_pending), "10000", getString(R.string.braronia_order_is_under_processing_str));
				closeWithResult();
			}
		}) {
			@Override
			public Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("query_body", encryptedOrderData);
				return map;
			}
		};
		// First timeout is 10000 ms with one retry and multiplier 1.0, so the retry's timeout is
		// 10000 + 10000 × 1.0 = 20000 ms, about 30 s in all before the error listener runs.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
		// The request goes on the shared Volley queue held by LockHolder.
		LockHolder.requestQueue.add(stringRequest);
	}

	public class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView webView, int newProgress) {
			progressBar.setProgress(newProgress);
			// At 100 the bar is hidden, and nothing here shows it again for later pages.
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);
			}
			super.onProgressChanged(webView, newProgress);
		}
	}

	public class PaymentWebViewClient extends WebViewClient {

		/**
		 * Kept so the SSL warning and return handling can reach the activity's runOnUiThread and
		 * string resources.
		 */
		public final WebActivity activity;

		public PaymentWebViewClient(WebActivity webActivity) {
			this.activity = webActivity;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every URL is consumed by returning true. Exit URLs recognised by
			// StringUtil.gainStrFromH5Quit end the flow: returnFlag=1 resolves with token
			// encryption, returnFlag=0 without it, and any other exit URL is swallowed with no
			// result. Other URLs are loaded into the activity's webView field, not the view
			// argument.
			if (!TextUtils.isEmpty(url)) {
				if (StringUtil.gainStrFromH5Quit(url)) {
					if (url.contains("returnFlag=1")) {
						handleReturnUrl(url, true);
					} else if (url.contains("returnFlag=0")) {
						handleReturnUrl(url, false);
					}
					return true;
				} else {
					webView.loadUrl(url);
					return true;
				}
			} else {
				return true;
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// The warning is shown on the UI thread; its button cancels the load.
			activity.runOnUiThread(new Warning(this, handler));
		}

		// Turns the page's return URL into the payment result and closes the screen
		public final void handleReturnUrl(final String url, boolean isTokenEncrypt) {
			// resolveUrl turns the return URL into a result string; an empty result falls back to
			// pending.
			String tempInfo = responseModel.resolveUrl(activity, url, isTokenEncrypt);
			if (!TextUtils.isEmpty(tempInfo)) {
				AppConstants.payResult = tempInfo;
			} else {
				AppConstants.payResult = StringUtil.getResponseInfo("6600", activity.getString(R.string.braronia_buy_item_pending), "10000", activity.getString(R.string.braronia_order_is_under_processing_str));
			}
			closeWithResult();
		}
	}
}
