/*
 * Collects payment for the order in the PayInfoBean it is started with, either through Google Pay
 * or through a card form, and reports the outcome by writing AppConstants.payResult and notifying
 * LockHolder.lock. onCreate reads the bean and fills shared AppConstants settings and card icons
 * in initCardIcons. It then subscribes to the two CheckoutViewModel results and builds the form; a
 * missing bean or gateway number finishes it at once as failed. The card path validates the form,
 * builds the request on a background HandlerThread and calls paymentRawTest from the UI thread.
 * The Google Pay path runs requestPayment, then onActivityResult with request code 991, then
 * handleGooglePayResult, which calls paymentTest the same way. Both answers meet in
 * processResponse, which maps the order status to success, failure or pending, or opens a 3DS
 * browser page; each non-3DS result path ends in finishWithStatus.
 */
package com.braronia.testapp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braronia.testapp.R;
import com.braronia.testapp.adapter.GooglepayPaymentBannerAdapter;
import com.braronia.testapp.model.BraroNiaPayResponse;
import com.braronia.testapp.model.PayInfoBean;
import com.braronia.testapp.model.PayRawRequestEntity;
import com.braronia.testapp.model.PayRequestEntity;
import com.braronia.testapp.model.PaymentUiData;
import com.braronia.testapp.util.BankCardTextWatcher;
import com.braronia.testapp.util.ButtonUtil;
import com.braronia.testapp.util.CustomPopupWindow;
import com.braronia.testapp.util.DateTextWatcher;
import com.braronia.testapp.util.LoadingDialog;
import com.braronia.testapp.util.OtherUtil;
import com.braronia.testapp.util.PaymentActivityUtil;
import com.braronia.testapp.util.PaymentsUtil;
import com.braronia.testapp.util.StringUtil;
import com.braronia.testapp.viewmodel.CheckoutViewModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.zz.za.ActivityPaymentBinding;
import com.zz.za.ApiConfig;
import com.zz.za.LockHolder;
import com.garvera.common.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;

/**
 * 两种支付方式：googlepay支付、卡支付
 */
public class PaymentActivity extends BraroniaBaseActivity implements View.OnClickListener {
    //Google Pay支付客户端
    public PaymentsClient paymentsClient;
    //请求Google Pay时在订单金额上附加的额外金额（最小货币单位）
    public static final long extraCents = (PaymentsUtil.CENTS_IN_A_UNIT.longValue() * 90);
    /**
     * Filled by initCardIcons in the order its checks run, before initViews hands it to
     * bannerAdapter; it stays null when initCardIcons finishes early, and initViews is then
     * skipped.
     */
    public List<Integer> cardIconResIds;  //存放支持的卡类型，在对应的list中显示图片
    public GooglepayPaymentBannerAdapter bannerAdapter;
    /**
     * Read from the "payInfoBean" extra in onCreate and null if that extra is absent;
     * initCardIcons then records a failure and finishes, so later methods that dereference it are
     * not reached from onCreate.
     */
    public PayInfoBean payInfo;  //参数对象
    /**
     * Self reference set in onCreate before initCardIcons, because finishWithStatus calls
     * activity.getString; onDestroy clears it, so Runnables posted later read it through this
     * field.
     */
    public PaymentActivity activity;
    /**
     * Fetched lazily by showKeyboardFor; until then hideKeyboard does nothing.
     */
    public InputMethodManager inputMethod;
    /**
     * Created on the UI thread just before each gateway call; processResponse or openBrowser hides
     * it when an answer arrives, and onDestroy dismisses and drops it.
     */
    public LoadingDialog loadingDialog;
    /**
     * Parsed from payInfo in requestPayment and later passed to initPayRequestEntity, so it holds
     * 0.0 until a Google Pay request has been started.
     */
    public double orderAmount;  //订单金额
    /**
     * Cached together with window by setWindowAlpha on its first call, so the same attributes
     * object is modified and re-applied each time.
     */
    public WindowManager.LayoutParams windowParams;
    public Window window;
    /**
     * Created on first use in showKeyboardFor, which is called from focus listeners on the UI
     * thread; it carries only the delayed keyboard Runnable, and all its pending work is removed
     * on each new request and in onDestroy.
     */
    public Handler handler;
    /**
     * Built once by showConfirmDialog and reused on later calls; onDestroy dismisses and releases
     * it.
     */
    public CustomPopupWindow confirmPopup;
    /**
     * Rebuilt on every showCvvHelp call, replacing the previous instance in this field.
     */
    public CustomPopupWindow cvvPopup;
    public ActivityPaymentBinding binding;
    /**
     * Its resultRawData feeds the card path and resultData the Google Pay path, both subscribed in
     * observeViewModel.
     */
    public CheckoutViewModel viewModel;  //ViewModel对象
    /**
     * Gateway used for Google Pay requests; onActivityResult drops a successful Google Pay result
     * when it is empty, so no payment request is sent.
     */
    public String gatewayName = ApiConfig.googlePayGateway;

    /**
     * Shared monitor from LockHolder; finishWithStatus sets the final AppConstants.payResult and
     * calls notify while holding it, so a thread waiting on the same object wakes after the result
     * is written.
     */
    public Object lock = LockHolder.lock;
    /**
     * Written on the worker thread and read in the Runnable posted to the UI thread, which runs
     * only after the write; it is cleared before each card submission.
     */
    public PayRawRequestEntity rawRequest = null;   //保存支付请求对象：直接通过URL和参数支付
    /**
     * Google Pay counterpart of rawRequest, built on the worker thread in handleGooglePayResult
     * and read on the UI thread when paymentTest is called.
     */
    public PayRequestEntity request = null;
    /**
     * Lazily created in either payment path and then shared by both; onDestroy quits the thread,
     * waits for it with join and clears the two fields.
     */
    public Handler workHandler = null;
    public HandlerThread workThread = null;

    /**
     * Request code 991 is the one requestPayment hands to AutoResolveHelper, so only Google Pay
     * results are handled here; any other request code falls through with no action.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 991:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        final PaymentData paymentData = PaymentData.getFromIntent(intent);
                        // With an empty gateway name the payment data is dropped and the activity
                        // stays open without a loading dialog.
                        if (!TextUtils.isEmpty(gatewayName)) {
                            handleGooglePayResult(gatewayName, paymentData);
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        showLongToast(activity.getString(R.string.braronia_buy_item_cancle));
                        break;
                    //googlePay异常：提示加载支付数据失败
                    case AutoResolveHelper.RESULT_ERROR:
                        onLoadPaymentDataError(AutoResolveHelper.getStatusFromIntent(intent).getStatusCode());
                        break;
                    default:
                        break;
                }
            break;
        }
    }

    /**
     * super is not called, so the system back key never closes the activity directly; leaving
     * needs the confirm dialog's yes button, which goes through finishWithStatus.
     */
    @Override
    public void onBackPressed() {
        showConfirmDialog(activity);
    }

    /**
     * All clickable views share this listener and are told apart by id. A click is dropped when
     * ButtonUtil.isFastDoubleClick, given the view id and 800, reports a repeat. The cancel and
     * back buttons both open the same exit confirmation as the system back key.
     */
    @Override
    public void onClick(final View v) {
        if (ButtonUtil.isFastDoubleClick(v.getId(), 800)) {
            return;
        }
        if (v.getId() == binding.cvvHelpIcon.getId()) {
            showCvvHelp();
        } else if (v.getId() == binding.googlePayButton.getRoot().getId()) {
            requestPayment(binding.googlePayButton.getRoot());
        } else if (v.getId() == binding.payButton.getId()) {
            submitCardPayment();
        } else if (v.getId() == binding.cancelButton.getId()) {
            showConfirmDialog(activity);
        } else if (v.getId() == binding.backButton.getId()) {
            showConfirmDialog(activity);
        }
    }

    /**
     * 设置传值，配置样式
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Order matters below: activity must be set before initCardIcons, which may call
        // finishWithStatus, and binding must exist from initViews before applyPaymentUi uses it.
        super.onCreate(savedInstanceState);
        //始终隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //获取传递的参数
        payInfo = (PayInfoBean) getIntent().getSerializableExtra("payInfoBean");
        activity = this;
        //viewModel调用及回调处理
        viewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        //支持的信用卡类型的图片
        initCardIcons();
        // initCardIcons finishes the activity when payInfo or its gateway number is missing;
        // returning here keeps initViews from dereferencing a null payInfo, and no observer or
        // Google Pay client is set up.
        if (isFinishing()) {
            return;
        }
        //观察支付结果
        observeViewModel();
        //创建Google Pay客户端
        paymentsClient = PaymentsUtil.createPaymentsClient(activity);
        //加载界面控件
        initViews();
        // Runs after initViews because it writes to the inflated binding; it also wires the back
        // button's click listener.
        applyPaymentUi();
    }

    /**
     * Releases popups, the loading dialog and the worker thread before super.onDestroy, then the
     * keyboard and handler after it. quitSafely lets messages already queued on the worker thread
     * finish, and join blocks the UI thread until they have; if the join is interrupted, both
     * worker fields stay set.
     */
    @Override
    public void onDestroy() {
        if (window != null) {
            window = null;
        }
        if (windowParams != null) {
            windowParams = null;
        }
        if (cvvPopup != null) {
            cvvPopup.dismiss();
            cvvPopup.releaseCustompop();
            cvvPopup = null;
        }
        //loadingdialog释放
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.onDetachedFromWindow();
            loadingDialog = null;
        }
        if (confirmPopup != null) {
            confirmPopup.dismiss();
            confirmPopup.releaseCustompop();  //popupwindow销毁指定资源
            confirmPopup = null;
        }
        if (workThread != null) {
            workThread.quitSafely();
            try {
                workThread.join();
                workThread = null;
                workHandler = null;
            } catch (final InterruptedException e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
        // Needs binding to be set, because hideKeyboard reads the root view's application window
        // token whenever inputMethod exists.
        hideKeyboard();
        if (handler != null) {
            OtherUtil.fixInputMethodManagerLeak(activity);
            // Drops a keyboard Runnable still waiting from showKeyboardFor, so it cannot run
            // against destroyed views.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (inputMethod != null) {
            inputMethod = null;
        }
        if (activity != null) {
            activity = null;
        }
    }

    /**
     * 发起Google Pay支付请求
     */
    public void requestPayment(final View view) {
        // Starts the Google Pay sheet; the answer comes back through onActivityResult with request
        // code 991. A missing network shows a toast and a null payInfo returns silently, both
        // leaving the activity open.
        if (!NetworkUtils.isNetworkConnected()) {
            showLongToast(activity.getString(R.string.braronia_buy_item_networkanomaly));
            return;
        }
        if (payInfo == null) {
            return;
        }
        //如果不返回json对象，则不处理
        JSONObject paymentDataRequestJson = null;
        try {
            orderAmount = Double.parseDouble(payInfo.getOrderAmount());
            // The price is sent in minor units with extraCents added. With 100 minor units per
            // unit, an order of "12.34" gives round(1234.0) = 1234, plus 9000, so the request
            // carries "102.34". Math.round keeps binary float error out of the result: 12.34 * 100
            // is not exactly 1234.
            paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(PaymentsUtil.centsToString(Math.round(orderAmount * PaymentsUtil.CENTS_IN_A_UNIT.longValue()) + extraCents), payInfo.getOrderNo());
            // A null request JSON from PaymentsUtil ends the call with no message and no result
            // written.
            if (paymentDataRequestJson == null) {
                return;
            }
            final PaymentDataRequest request =
                    //从JSON解析支付请求
                    PaymentDataRequest.fromJson(paymentDataRequestJson.toString());

            // resolveTask shows any resolution UI the task needs and delivers the final
            // PaymentData, cancellation or error to onActivityResult with the given code.
            if (request != null) {
                //AutoResolveHelper通过activity的onActivityResult方法报告结果
                AutoResolveHelper.resolveTask(
                        paymentsClient.loadPaymentData(request), activity, 991);
            }
        } catch (final Exception e) {
            // Any exception here, including a NumberFormatException from a non-numeric order
            // amount, is logged and recorded as a "7700" failure; finishWithStatus is called
            // before the RuntimeException is thrown, so the result is already written and the
            // waiter notified when it propagates.
            StringUtil.uploadCrashLog(AppConstants.orderNum, e);
            //创建支付请求失败
            AppConstants.payResult = StringUtil.getResponseInfo("7700", getString(R.string.braronia_buy_item_fail), "10000", getString(R.string.braronia_order_is_buy_fail_str));
            finishWithStatus();
            throw new RuntimeException("The price cannot be deserialized from the JSON object.");
        }
    }

    /**
     * Google Pay支付结果回调
     *
     * @param response
     */
    private void handleResponse(final BraroNiaPayResponse response) {
        // Entry for resultData, the Google Pay answer; passing false makes a 3DS step open
        // GooglepayBrowserActivity.
        handleResponseSafely(response, false);
    }

    /**
     * On focus the field gets its full hint, a 14 top padding, the focused background and a
     * delayed keyboard. On blur the padding is shifted back by -14 and the hint cleared. An empty
     * trimmed name then restores the hint and sets the googlepay_payment_bg_r8_e32c2b_3px
     * background used for invalid input; any other text gets the plain background.
     */
    private void onFirstNameFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            binding.firstNameLayout.setHint(getResources().getString(R.string.braronia_experience_payment_firstname));
            showKeyboardFor(activity, binding.firstNameEdit);
            binding.firstNameEdit.setPadding(0, 14, 0, 0);
            binding.firstNameLayout.setBackground(getResources().getDrawable(R.drawable.googlepay_payment_bg_r8_d9d9d9_3px));
        } else {
            binding.firstNameEdit.setPadding(0, -14, 0, 0);
            binding.firstNameLayout.setHint(getResources().getString(R.string.braronia_experience_payment_null));
            if (TextUtils.isEmpty(binding.firstNameEdit.getText().toString().trim())) {
                binding.firstNameLayout.setHint(getResources().getString(R.string.braronia_experience_payment_firstname));
                binding.firstNameLayout.setBackground(getResources().getDrawable(R.drawable.googlepay_payment_bg_r8_e32c2b_3px));
            } else {
                binding.firstNameLayout.setBackground(getResources().getDrawable(R.drawable.googlepay_payment_bg_r8_d9d9d9));
            }
        }
    }

    /**
     * Same steps as onFirstNameFocusChange, applied to the last-name field and its layout.
     */
    private void onLastNameFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            binding.lastNameLayout.setHint(getResources().getString(R.string.braronia_experience_payment_lastname));
            showKeyboardFor(activity, binding.lastNameEdit);
            binding.lastNameEdit.setPadding(0, 14, 0, 0);
            binding.lastNameLayout.setBackground(getResources().getDrawable(R.drawable.googlepay_payment_bg_r8_d9d9d9_3px));
        } else {
            binding.lastNameEdit.setPadding(0, -14, 0, 0);
            binding.lastNameLayout.setHint(getResources().getString(R.string.braronia_experience_payment_null));
            if (TextUtils.isEmpty(binding.lastNameEdit.getText().toString().trim())) {
                binding.lastNameLayout.setHint(getResources().getString(R.string.braronia_experience_payment_lastname));
                binding.lastNameLayout.setBackground(getResources().getDrawable(R.drawable.googlepay_payment_bg_r8_e32c2b_3px));
            } else {
                binding.lastNameLayout.setBackground(getResources().getDrawable(R.drawable.googlepay_payment_bg_r8_d9d9d9));
            }
        }
    }

    /**
     * On blur the number counts as invalid when the trimmed text is empty, the untrimmed length is
     * outside 16 to 23, or checkCardNum rejects it. For example 15 characters get the invalid
     * background while keeping the cleared hint; only an empty field gets its hint back. The same
     * rule is applied again in validateCardForm on submit.
     */
    private void onCardNumberFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            binding.cardNumberLayout.setHint(getResources().getString(R.string.braronia_experience_payment_cardnumber));
            showKeyboardFor(activity, binding.cardNumberEdit);
            binding.cardNumberEdit.setPadding(0, 14, 0, 0);
            binding.cardNumberLayout.setBackground(getResources().getDrawable(R.drawable.googlepay_payment_bg_r8_d9d9d9_3px));
        } else {
            binding.cardNumberEdit.setPadding(0, -14, 0, 0);
            binding.cardNumberLayout.setHint(getResources().getString(R.string.braronia_experience_payment_null));
            if (TextUtils.isEmpty(binding.cardNumberEdit.getText().toString().trim()) || (binding.cardNumberEdit.getText().toString().length() < 16 ||
                    binding.cardNumberEdit.getText().toString().length() > 23) || !PaymentActivityUtil.getInstance().checkCardNum(binding.cardNumberEdit.getText().toString())) {
                if (TextUtils.isEmpty(binding.cardNumberEdit.getText().toString().trim())) {
                    binding.cardNumberLayout.setHint(getResources().getString(R.string.braronia_experience_payment_cardnumber));
                }
                binding.cardNumberLayout.setBackground(getResources().getDrawable(R.drawable.googlepay_payment_bg_r8_e32c2b_3px));
            } else {
                binding.cardNumberLayout.setBackground(getResources().getDrawable(R.drawable.googlepay_payment_bg_r8_d9d9d9));
            }
        }
    }

    /**
     * 界面控件展示
     */
    public final void initViews() {
        // Inflating here, inside initViews, is what makes binding non-null for every later method.
        binding = ActivityPaymentBinding.inflate(getLayoutInflater());  //加载布局文件
        setContentView(binding.getRoot());  //Activity展示的内容
        // A name that is empty or a single space is not prefilled; a prefilled field gets the
        // cleared hint because it already shows text.
        if (!TextUtils.isEmpty(payInfo.getFirstName()) && !" ".equals(payInfo.getFirstName())) {
            binding.firstNameEdit.setText(payInfo.getFirstName());
            binding.firstNameLayout.setHint(getResources().getString(R.string.braronia_experience_payment_null));
        }
        if (!TextUtils.isEmpty(payInfo.getLastName()) && !" ".equals(payInfo.getLastName())) {
            binding.lastNameEdit.setText(payInfo.getLastName());
            binding.lastNameLayout.setHint(getResources().getString(R.string.braronia_experience_payment_null));
        }
        //tokenPayType为0时显示Google Pay
        if (!TextUtils.isEmpty(payInfo.getTokenPayType()) && "0".equals(payInfo.getTokenPayType())) {
            binding.googlePayLayout.setVisibility(View.VISIBLE);
            //检查用户是否准备好为给定请求进行付款。
            checkGooglePayReady();
        } else {
            binding.googlePayLayout.setVisibility(View.GONE);
        }
        // A missing currency uses INVISIBLE, which keeps the text's space in the layout, while a
        // missing bill descriptor uses GONE on the text, label and divider, collapsing that row.
        if (!TextUtils.isEmpty(payInfo.getOrderCurrency())) {
            binding.orderCurrencyText.setVisibility(View.VISIBLE);
            binding.orderCurrencyText.setText(payInfo.getOrderCurrency());
        } else {
            binding.orderCurrencyText.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(payInfo.getBillDescriptor())) {
            binding.billDescriptorText.setVisibility(View.VISIBLE);
            binding.billDescriptorLabel.setVisibility(View.VISIBLE);
            binding.billDescriptorText.setText(payInfo.getBillDescriptor());
            binding.billDescriptorDivider.setVisibility(View.VISIBLE);
        } else {
            binding.billDescriptorText.setVisibility(View.GONE);
            binding.billDescriptorLabel.setVisibility(View.GONE);
            binding.billDescriptorDivider.setVisibility(View.GONE);
        }
        binding.orderAmountText.setText(String.valueOf(payInfo.getOrderAmount()));
        binding.orderNoText.setText(String.valueOf(payInfo.getOrderNo()));
        // The back button is not wired here; applyPaymentUi sets its listener.
        binding.cvvHelpIcon.setOnClickListener(this);
        binding.payButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.googlePayButton.getRoot().setOnClickListener(this);
        // Focus listeners only restyle and check each field; nothing is submitted until the pay
        // button runs submitCardPayment.
        binding.expiryDateEdit.setOnFocusChangeListener((view, hasFocus) -> onExpiryFocusChange(view, hasFocus));
        binding.securityCodeEdit.setOnFocusChangeListener((view, hasFocus) -> onSecurityCodeFocusChange(view, hasFocus));
        binding.firstNameEdit.setOnFocusChangeListener((view, hasFocus) -> onFirstNameFocusChange(view, hasFocus));
        binding.lastNameEdit.setOnFocusChangeListener((view, hasFocus) -> onLastNameFocusChange(view, hasFocus));
        binding.cardNumberEdit.setOnFocusChangeListener((view, hasFocus) -> onCardNumberFocusChange(view, hasFocus));

        DateTextWatcher.bind(binding.expiryDateEdit);
        BankCardTextWatcher.bind(binding.cardNumberEdit);

        // Shows cardIconResIds as a horizontal row, so the icons appear in the order initCardIcons
        // added them.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.cardTypeList.setLayoutManager(layoutManager);
        bannerAdapter = new GooglepayPaymentBannerAdapter(activity, cardIconResIds);
        binding.cardTypeList.setAdapter(bannerAdapter);
    }

    /**
     * Single exit used by every non-3DS result path. AppConstants.payResult is read with contains,
     * so it must be non-null here. If it holds none of the success, pending or fail strings, for
     * example after the user leaves before any answer, it is replaced by a "6600" pending result.
     * The waiter is notified under the lock, and finish runs after the lock is released.
     */
    public void finishWithStatus() {
        synchronized (lock) {
            if (!AppConstants.payResult.contains(activity.getString(R.string.braronia_buy_item_successs)) &&
                    !AppConstants.payResult.contains(activity.getString(R.string.braronia_buy_item_pending)) &&
                    !AppConstants.payResult.contains(activity.getString(R.string.braronia_buy_item_fail))) {
                AppConstants.payResult = StringUtil.getResponseInfo("6600", activity.getString(R.string.braronia_buy_item_pending), "10000", getString(R.string.braronia_order_is_under_processing_str));
            }
            //唤醒等待支付结果的线程
            lock.notify();
        }
        finish();
    }

    /**
     * 该方法创建IsReadyToPayRequest并异步检查是否可以使用Google Pay付款。
     */
    public final void checkGooglePayReady() {
        // Asks Google Pay whether the user can pay; a null request JSON skips the check.
        final JSONObject isReadyToPayJson = PaymentsUtil.getIsReadyToPayRequest();
        if (isReadyToPayJson == null) {
            return;
        }
        final IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString());
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        // A listener registered with an Activity is removed when that activity stops. On failure
        // it only reads the exception; the outcome does not change the layout, whose Google Pay
        // visibility initViews already set.
        task.addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull final Task<Boolean> task) {
                if (!task.isSuccessful()) {
                    task.getException();
                }
            }
        });
    }


    //使用卡支付的时候
    public final void submitCardPayment() {
        // Reads and trims every field, then validates. The card type must be one payInfo allows,
        // and the network must be up. The request is built on the worker thread; then the UI
        // thread shows the loading dialog and calls paymentRawTest with the card gateway. The
        // answer comes back through resultRawData to handleRawResponse.
        final String securityCode = binding.securityCodeEdit.getText().toString().trim();
        final String firstName = binding.firstNameEdit.getText().toString().trim();
        final String lastName = binding.lastNameEdit.getText().toString().trim();
        final String expiryDate = binding.expiryDateEdit.getText().toString().trim();
        final String cardNumber = binding.cardNumberEdit.getText().toString().trim();
        if (validateCardForm(activity, firstName, lastName, cardNumber, expiryDate, securityCode)) {
            if (!PaymentActivityUtil.getInstance().checkCardType(cardNumber, payInfo)) {
                showToast(getString(R.string.braronia_unsupported_cardnumber_str));
                return;
            }
            if (!NetworkUtils.isNetworkConnected()) {
                showLongToast(activity.getString(R.string.braronia_buy_item_networkanomaly));
                return;
            }

            // Clearing first means the UI-thread Runnable never sees a request left over from an
            // earlier submission.
            rawRequest = null;  //每次提交前重置

            if (workThread == null) {
                workThread = new HandlerThread("myPaybackthread");
            }
            workThread.start();
            if (workHandler == null) {
                workHandler = new Handler(workThread.getLooper());
            }
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Building the request runs off the UI thread; any exception is logged,
                        // recorded as a "7700" failure and ends the activity through
                        // finishWithStatus, with no gateway call.
                        rawRequest = PaymentActivityUtil.getInstance().initPayRawRequestEntity(activity, payInfo, securityCode, firstName, lastName, expiryDate, cardNumber);
                    } catch (final Exception e) {
                        StringUtil.uploadCrashLog(AppConstants.orderNum, e);
                        AppConstants.payResult = StringUtil.getResponseInfo("7700", getString(R.string.braronia_buy_item_fail), "10000", getString(R.string.braronia_order_is_buy_fail_str));
                        finishWithStatus();
                        return;
                    }
                    //在主线程显示加载框并发起支付
                    if (binding.contentLayout != null) {
                        // post on a view runs the Runnable on the UI thread, where the dialog and
                        // ViewModel call have to happen.
                        binding.contentLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingDialog == null) {
                                    loadingDialog = LoadingDialog.getInstance(activity);
                                }
                                if (loadingDialog != null) {
                                    loadingDialog.showDialog();
                                    loadingDialog.setCanceledOnTouchOutside(false);
                                    // Returning true for back consumes the key, so together with
                                    // setCanceledOnTouchOutside(false) the user cannot dismiss the
                                    // dialog while the gateway call is running.
                                    loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                                            return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
                                        }
                                    });
                                }
                                viewModel.paymentRawTest(PaymentActivity.this, ApiConfig.cardPayGateway, rawRequest);
                            }
                        });
                    } else {
                        // Without the content layout nothing can be posted to the UI thread, so
                        // the submission is recorded as a "7700" failure and the activity ends.
                        StringUtil.uploadCrashLog(AppConstants.orderNum, activity.getString(R.string.braronia_setip_error));
                        AppConstants.payResult = StringUtil.getResponseInfo("7700", getString(R.string.braronia_buy_item_fail), "10000", getString(R.string.braronia_order_is_buy_fail_str));
                        finishWithStatus();
                    }
                }
            });
        }
    }

    /**
     * @param response    返回参数
     * @param isServerUrl true为卡支付(PAYMENT_RAW)的结果
     */
    public final void handleResponseSafely(final BraroNiaPayResponse response, final boolean isServerUrl) {
        // Any exception thrown while handling an answer is logged and reported as "6600" pending,
        // not failure, and the activity still ends through finishWithStatus.
        try {
            processResponse(response, isServerUrl);
        } catch (final Exception e) {
            StringUtil.uploadCrashLog(AppConstants.orderNum, e);
            AppConstants.payResult = StringUtil.getResponseInfo("6600", getString(R.string.braronia_buy_item_pending), "10000", getString(R.string.braronia_order_is_under_processing_str));
            finishWithStatus();
        }
    }

    /**
     * The extra key must match the "payInfoBean" key onCreate reads back with
     * getSerializableExtra.
     */
    public static void start(final Activity startingActivity, final PayInfoBean payInfoBean) {
        final Intent intent = new Intent(startingActivity, PaymentActivity.class);
        intent.putExtra("payInfoBean", payInfoBean);
        startingActivity.startActivity(intent);
    }

    /**
     * 观察支付结果
     */
    public final void observeViewModel() {
        // Observing with the activity as lifecycle owner delivers values only while it is at least
        // started and drops the observers on destroy; each LiveData feeds handleResponseSafely
        // with its own isServerUrl flag.
        viewModel.resultRawData.observe(activity, response -> handleRawResponse(response));
        viewModel.resultData.observe(activity, response -> handleResponse(response));
    }


    /**
     * On blur the code is invalid when the trimmed text is empty or its length is not 3 or 4: "12"
     * and "12345" get the invalid background, "123" and "1234" the plain one. As in the other
     * fields, the hint comes back only when the field is empty.
     */
    private void onSecurityCodeFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            binding.securityCodeLayout.setHint(getResources().getString(R.string.braronia_experience_payment_securitycode));
            binding.securityCodeEdit.setPadding(0, 14, 0, 0);
            binding.securityCodeBox.setBackground(getResources().getDrawable(R.drawable.googlepay_payment_bg_r8_d9d9d9_3px));
            showKeyboardFor(activity, binding.securityCodeEdit);
        } else {
            binding.securityCodeEdit.setPadding(0, -14, 0, 0);
            binding.securityCodeLayout.setHint(getResources().getString(R.string.braronia_experience_payment_null));
            if (TextUtils.isEmpty(binding.securityCodeEdit.getText().toString().trim()) ||
                    (binding.securityCodeEdit.getText().toString().trim().length() <= 2 || binding.securityCodeEdit.getText().toString().trim().length() > 4)) {
                if (TextUtils.isEmpty(binding.securityCodeEdit.getText().toString().trim())) {
                    binding.securityCodeLayout.setHint(getResources().getString(R.string.braronia_experience_payment_securitycode));
                }
                binding.securityCodeBox.setBackground(getResources().getDrawable(R.drawable.googlepay_payment_bg_r8_e32c2b_3px));
            } else {
                binding.securityCodeBox.setBackground(getResources().getDrawable(R.drawable.googlepay_payment_bg_r8_d9d9d9));
            }
        }
    }

    /**
     * PAYMENT_RAW用
     *
     * @param response：返回参数
     */
    private void handleRawResponse(final BraroNiaPayResponse response) {
        // Entry for resultRawData, the card answer; passing true makes a 3DS step open
        // ApplepayBrowserActivity.
        handleResponseSafely(response, true);
    }

    /**
     * @param response    返回参数
     * @param isServerUrl true为卡支付(PAYMENT_RAW)的结果
     */
    public final void processResponse(final BraroNiaPayResponse response, final boolean isServerUrl) {
        // A code of "0000" with a non-empty order status is a gateway decision. Status "1" maps to
        // success "9900"/"0000", status "0" to failure "7700"/"0001", and "-1" or any other status
        // to pending "6600"/"10000". For status "1" or "-1" with ThreeDsType "1" and a URL, the
        // 3DS page opens and the activity finishes without finishWithStatus, so payResult is not
        // written or notified here. Any other code, or an empty status, is a failure; a null
        // response is pending.
        if (response != null) {
            if ("0000".equals(response.getCode()) && !TextUtils.isEmpty(response.getOrderStatus())) {
                //OrderStatus为1或-1且ThreeDsType为1时，打开3DS验证页面
                String returnMsg = "";
                // The message shown to the caller comes from getMessage for status "1" and unknown
                // statuses, and from getOrderInfo for "-1" and "0"; when that source is empty,
                // returnMsg stays "".
                if ("1".equals(response.getOrderStatus())) {
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        returnMsg = response.getMessage();
                    }
                    if (!TextUtils.isEmpty(response.getThreeDsType()) && !TextUtils.isEmpty(response.getThreeDsUrl()) && "1".equals(response.getThreeDsType())) {
                        openBrowser(0, response, isServerUrl, response.getThreeDsUrl());
                        finish();
                        return;
                    }
                } else if ("-1".equals(response.getOrderStatus())) {
                    if (!TextUtils.isEmpty(response.getOrderInfo())) {
                        returnMsg = response.getOrderInfo();
                    }
                    if (!TextUtils.isEmpty(response.getThreeDsType()) && !TextUtils.isEmpty(response.getThreeDsUrl()) && "1".equals(response.getThreeDsType())) {
                        openBrowser(0, response, isServerUrl, response.getThreeDsUrl());
                        finish();
                        return;
                    }
                } else if ("0".equals(response.getOrderStatus())) {
                    if (!TextUtils.isEmpty(response.getOrderInfo())) {
                        returnMsg = response.getOrderInfo();
                    }
                } else {
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        returnMsg = response.getMessage();
                    }
                }
                if ("1".equals(response.getOrderStatus())) {
                    AppConstants.payResult = StringUtil.getResponseInfo("9900", getString(R.string.braronia_buy_item_successs), "0000", returnMsg);
                } else if ("0".equals(response.getOrderStatus())) {
                    AppConstants.payResult = StringUtil.getResponseInfo("7700", getString(R.string.braronia_buy_item_fail), "0001", returnMsg);
                } else {
                    AppConstants.payResult = StringUtil.getResponseInfo("6600", getString(R.string.braronia_buy_item_pending), "10000", returnMsg);
                }
                // The result page is started before finishing, so it opens on top while this
                // activity closes.
                showResultPage(response);
                finishWithStatus();
            } else {
                // The default failure text is used only when the response carries no message.
                String returnMsg = getString(R.string.braronia_order_is_buy_fail_str);
                if (!TextUtils.isEmpty(response.getMessage())) {
                    returnMsg = response.getMessage();
                }
                //当CODE有值，但是不为0000或者OrderStatus为空，判定交易失败
                AppConstants.payResult = StringUtil.getResponseInfo("7700", getString(R.string.braronia_buy_item_fail), "0001", returnMsg);
                finishWithStatus();
            }
        } else {
            String returnMsg = getString(R.string.braronia_order_is_under_processing_str);
            AppConstants.payResult = StringUtil.getResponseInfo("6600", getString(R.string.braronia_buy_item_pending), "10000", returnMsg);
            finishWithStatus();
        }
        // Reached on every path except the two 3DS returns, where openBrowser has already hidden
        // the dialog.
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    /**
     * Shows a response that ended the payment without 3DS on the result screen.
     */
    public void showResultPage(final BraroNiaPayResponse response) {
        // payInfo must be non-null here; its order number travels with the whole response to
        // ResultActivity.
        final Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra("braroNiaPayResponse", response);
        intent.putExtra("aisabillpaymentresultorderno", payInfo.getOrderNo());
        startActivity(intent);
    }

    /**
     * 按传入的PaymentUiData设置界面样式
     */
    public final void applyPaymentUi() {
        // The back button is wired before the payInfo check, so it works even without UI data. A
        // zero value in PaymentUiData means unset and keeps the layout's default, except text
        // size, which falls back to 18 when UI data exists. The dialog layout goes into static
        // AppConstants, so it persists beyond this activity.
        binding.backButton.setOnClickListener(activity);
        if (payInfo == null) {
            return;
        }
        PaymentUiData ui = payInfo.getPaymentUiData();
        if (ui != null) {
            if (ui.getBackResource() != 0) {
                binding.backButton.setBackgroundResource(ui.getBackResource());  //返回键的backRes
            }
            if (ui.getTextColor() != 0) {
                binding.titleText.setTextColor(ui.getTextColor());  //标题文字的颜色
            }
            if (ui.getTextSize() != 0) {
                binding.titleText.setTextSize(ui.getTextSize());  //标题文字的大小
            } else {
                binding.titleText.setTextSize(18);  //标题文字的大小
            }
            if (ui.getToolbarBackgroundColor() != 0) {
                binding.toolbar.setBackgroundColor(ui.getToolbarBackgroundColor()); //标题栏的颜色
            }
            if (ui.getDialogLayoutResource() != 0) {
                AppConstants.dialogLayoutRes = ui.getDialogLayoutResource(); //弹框的布局
            }
        }
    }


    /**
     * 显示cvv help的窗口
     */
    public void showCvvHelp() {
        // The popup's y is the row's screen top minus 320, the same value as its height. For a row
        // top at y 900 the popup is placed at y 580, ending at the row's top edge.
        cvvPopup = new CustomPopupWindow.Builder(activity)
                .setContentView(R.layout.googlepay_payment_popwindows_cvv)
                .setwidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setheight(320)
                .build();
        final int[] location = new int[2];
        binding.securityCodeRow.getLocationOnScreen(location);
        cvvPopup.showAtLocation(binding.securityCodeRow, Gravity.NO_GRAVITY, location[0], location[1] - 320);
    }

    /**
     * Without payInfo or a gateway number the payment fails with "7700" before anything else is
     * set. Otherwise the static gateway number is set, and the Google Pay merchant id falls back
     * to that number when none is given. Card types are matched by substring: a value of
     * "Visa,JCB" adds the Visa and JCB icons and "VISA" and "JCB" to AppConstants.cardTypes.
     * Diners club and Maestro add only an icon, no cardTypes entry.
     */
    public final void initCardIcons() {
        //没有gatewayNo时支付失败
        if (payInfo == null || TextUtils.isEmpty(payInfo.getGatewayNo())) {
            AppConstants.payResult = StringUtil.getResponseInfo("7700", getString(R.string.braronia_buy_item_fail), "0001", getString(R.string.braronia_order_is_buy_fail_str));
            finishWithStatus();
            return;
        }
        AppConstants.gatewayNo = null;
        if (!TextUtils.isEmpty(payInfo.getGatewayNo())) {
            AppConstants.gatewayNo = payInfo.getGatewayNo();
        }
        //Google Pay的商户号，为空时使用gatewayNo
        if (!TextUtils.isEmpty(payInfo.getGooglepayMerchId())) {
            AppConstants.googlePayMerchantId = payInfo.getGooglepayMerchId();
        } else {
            AppConstants.googlePayMerchantId = payInfo.getGatewayNo();
        }
        cardIconResIds = new ArrayList<>();
        // The static list is reused and cleared, so entries from an earlier payment do not carry
        // over.
        if (AppConstants.cardTypes == null) {
            AppConstants.cardTypes = new ArrayList<>();
        } else {
            AppConstants.cardTypes.clear();
        }
        if (!TextUtils.isEmpty(payInfo.getCardType())) {
            if (payInfo.getCardType().contains("Visa")) {
                cardIconResIds.add(R.drawable.googlepay_card_visa);
                AppConstants.cardTypes.add("VISA");
            }
            if (payInfo.getCardType().contains("Master card")) {
                cardIconResIds.add(R.drawable.googlepay_card_mastercard);
                AppConstants.cardTypes.add("MASTERCARD");
            }
            if (payInfo.getCardType().contains("American Express")) {
                cardIconResIds.add(R.drawable.googlepay_card_ae);
                AppConstants.cardTypes.add("AMEX");
            }
            if (payInfo.getCardType().contains("JCB")) {
                cardIconResIds.add(R.drawable.googlepay_card_jcb);
                AppConstants.cardTypes.add("JCB");
            }
            if (payInfo.getCardType().contains("Dinners club")) {
                cardIconResIds.add(R.drawable.googlepay_card_dinner);
            }
            if (payInfo.getCardType().contains("Discover")) {
                cardIconResIds.add(R.drawable.googlepay_card_discover);
                AppConstants.cardTypes.add("DISCOVER");
            }
            if (payInfo.getCardType().contains("Maestro")) {
                cardIconResIds.add(R.drawable.googlepay_card_maestro);
            }
        }
    }

    /**
     * Does nothing until showKeyboardFor has fetched the InputMethodManager; otherwise it hides
     * the keyboard using the root view's application window token.
     */
    public void hideKeyboard() {
        if (inputMethod == null) {
            return;
        }
        if (inputMethod != null) {
            //输入法关闭函数
            inputMethod.hideSoftInputFromWindow(binding.getRoot().getApplicationWindowToken(), 0);
        }
    }


    /**
     * Focus hides the expiry error text. On blur the value is invalid when the trimmed text is
     * empty, its length is not 5, or cacluDate rejects it; then the error text and invalid
     * background are shown. For example a 4-character entry shows the error, and only an empty
     * field gets the full expiration-date hint back.
     */
    private void onExpiryFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            binding.expiryDateLayout.setHint(getResources().getString(R.string.braronia_experience_payment_mmyy));
            binding.expiryDateEdit.setPadding(0, 14, 0, 0);
            binding.expiryDateError.setVisibility(View.GONE);
            binding.expiryDateBox.setBackground(getResources().getDrawable(R.drawable.googlepay_payment_bg_r8_d9d9d9_3px));
            showKeyboardFor(activity, binding.expiryDateEdit);
        } else {
            binding.expiryDateEdit.setPadding(0, -14, 0, 0);
            binding.expiryDateLayout.setHint(getResources().getString(R.string.braronia_experience_payment_null));
            if (TextUtils.isEmpty(binding.expiryDateEdit.getText().toString().trim()) || binding.expiryDateEdit.getText().toString().trim().length() != 5 || !PaymentActivityUtil.getInstance().cacluDate(binding.expiryDateEdit.getText().toString().trim())) {
                if (TextUtils.isEmpty(binding.expiryDateEdit.getText().toString().trim())) {
                    binding.expiryDateLayout.setHint(getResources().getString(R.string.braronia_experience_payment_expirationdate));
                }
                binding.expiryDateError.setVisibility(View.VISIBLE);
                binding.expiryDateBox.setBackground(getResources().getDrawable(R.drawable.googlepay_payment_bg_r8_e32c2b_3px));
            } else {
                binding.expiryDateBox.setBackground(getResources().getDrawable(R.drawable.googlepay_payment_bg_r8_d9d9d9));
            }
        }
    }

    /**
     * @return false仍停留在本activity
     */
    public boolean validateCardForm(final PaymentActivity activity, final String firstName, final String lastName, final String cardNumber, final String expiryDate, final String verifyNumber) {
        // Checks run in a fixed order and the first failure shows its toast and returns false.
        // Expiry emptiness is checked before the security code, but the full expiry rule comes
        // last. So a complete form with security code "12" reports the security code even if the
        // expiry is also invalid. The card-number rule matches the one in onCardNumberFocusChange.
        if (activity == null) {
            return false;
        }
        if (TextUtils.isEmpty(firstName)) {
            activity.showToast(activity.getString(R.string.braronia_empty_firstname_str));
            return false;
        } else if (TextUtils.isEmpty(lastName)) {
            activity.showToast(activity.getString(R.string.braronia_empty_lastname_str));
            return false;
        } else if (TextUtils.isEmpty(cardNumber) || (cardNumber.length() < 16 || cardNumber.length() > 23) || !PaymentActivityUtil.getInstance().checkCardNum(cardNumber)) {
            activity.showToast(activity.getString(R.string.braronia_incorrect_cardnumber_str));
            return false;
        } else if (TextUtils.isEmpty(expiryDate)) {
            activity.showToast(activity.getString(R.string.braronia_empty_expiration_date_str));
            return false;
        } else if (TextUtils.isEmpty(verifyNumber) || (verifyNumber.length() <= 2 || verifyNumber.length() > 4)) {
            activity.showToast(activity.getString(R.string.braronia_incorrect_security_code_str));
            return false;
        } else if (TextUtils.isEmpty(expiryDate) || expiryDate.length() != 5 || !PaymentActivityUtil.getInstance().cacluDate(expiryDate)) {
            activity.showToast(activity.getString(R.string.braronia_incorrect_expiration_date_str));
            return false;
        }
        return true;
    }


    /**
     * 处理GooglePay返回的支付数据并发起支付
     *
     * @param gatewayName 支付请求使用的网关
     * @param paymentData GooglePay返回的支付数据
     */
    public final void handleGooglePayResult(final String gatewayName, final PaymentData paymentData) {
        // Pulls paymentMethodData, tokenizationData, type and token out of the Google Pay JSON; a
        // missing key throws JSONException from getJSONObject or getString. Then, like the card
        // path, it builds the request on the worker thread and calls paymentTest with the given
        // gateway from the UI thread. The answer returns through resultData to handleResponse.
        final String paymentInfo = paymentData.toJson();
        if (paymentInfo == null) {
            return;
        }
        try {
            final JSONObject paymentMethodData =
                    new JSONObject(paymentInfo).getJSONObject("paymentMethodData");

            final JSONObject tokenizationData = paymentMethodData.getJSONObject("tokenizationData");
            final String tokenizationType = tokenizationData.getString("type");
            final String token = tokenizationData.getString("token");

            // The example-token warning dialog does not stop the payment; processing continues
            // below it.
            if ("PAYMENT_GATEWAY".equals(tokenizationType) && "examplePaymentMethodToken".equals(token)) {
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                alertDialog.setTitle("Warning");
                alertDialog.setMessage(getString(R.string.braronia_gateway_replace_name_example));
                alertDialog.setPositiveButton("OK", null);
                alertDialog.create().show();
            }

            request = null;
            if (workThread == null) {
                workThread = new HandlerThread("myGooglePaybackthread");
            }
            workThread.start();
            if (workHandler == null) {
                workHandler = new Handler(workThread.getLooper());
            }
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // orderAmount here is the value requestPayment parsed before the Google
                        // Pay sheet opened.
                        request = PaymentActivityUtil.getInstance().initPayRequestEntity(activity, payInfo, paymentMethodData, paymentInfo, token, orderAmount);
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                    if (binding.contentLayout != null) {
                        binding.contentLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingDialog == null) {
                                    loadingDialog = LoadingDialog.getInstance(activity);
                                }
                                if (loadingDialog != null) {
                                    loadingDialog.showDialog();
                                    loadingDialog.setCanceledOnTouchOutside(false);
                                    loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                                            return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
                                        }
                                    });
                                }
                                viewModel.paymentTest(activity, gatewayName, request);
                            }
                        });
                    }
                }
            });
        } catch (final JSONException e) {
            // A parse failure is recorded as "7700" and the activity finished before the
            // RuntimeException is thrown.
            StringUtil.uploadCrashLog(AppConstants.orderNum, e);
            //解析GooglePay返回数据失败
            AppConstants.payResult = StringUtil.getResponseInfo("7700", getString(R.string.braronia_buy_item_fail), "10000", getString(R.string.braronia_order_is_buy_fail_str));
            finishWithStatus();
            throw new RuntimeException("The selected garment cannot be parsed from the list of elements");
        }
    }


    /**
     * GooglePay加载支付数据失败时提示
     *
     * @param statusCode 返回code
     */
    public final void onLoadPaymentDataError(final int statusCode) {
        // Shows the same toast for every status code and leaves the activity open, so the user can
        // retry or pay by card.
        showLongToast(activity.getString(R.string.braronia_experience_payment_loadpaymentdataerror));
    }

    /**
     * @param requestCode 浏览器页面的模式
     * @param url         3DS验证的url地址
     */
    public final void openBrowser(final int requestCode, final BraroNiaPayResponse response, final boolean isServerUrl, final String url) {
        // isServerUrl selects the browser: true, the card path, opens ApplepayBrowserActivity;
        // false, the Google Pay path, opens GooglepayBrowserActivity. Both get the 3DS URL, the
        // mode, the click time, the whole response and payInfo's sign key; processResponse always
        // passes 0 as the mode.
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
        Intent intent = null;
        if (isServerUrl) {
            intent = new Intent(activity, ApplepayBrowserActivity.class);
            intent.putExtra("param_url", url);
            intent.putExtra("param_mode", requestCode);
        } else {
            intent = new Intent(activity, GooglepayBrowserActivity.class);
            intent.putExtra("param_url", url);
            intent.putExtra("param_mode", requestCode);
        }
        intent.putExtra("clickTime", System.currentTimeMillis());
        intent.putExtra("braroNiaPayResponse", response);
        intent.putExtra("signKey", payInfo.getSignkey());
        startActivity(intent);
    }

    /**
     * Hides any current keyboard, then schedules focus, cursor-at-end and showSoftInput 500
     * milliseconds later. Each call removes the handler's pending work first, so after moving
     * quickly from first name to card number within that delay only the card-number field gets the
     * keyboard. A null field or a missing InputMethodManager skips scheduling.
     */
    public void showKeyboardFor(final Context context, final EditText editText) {
        hideKeyboard();
        if (inputMethod == null) {
            inputMethod = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (editText == null || inputMethod == null) {
            return;
        }
        if (handler == null) {
            handler = new Handler();
        } else {
            handler.removeCallbacksAndMessages(null);
        }
        handler.postDelayed(
                new Runnable() {
                    public void run() {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus(); //获取焦点 光标出现
                        editText.setSelection(editText.getText().toString().length()); //光标移动到最后
                        inputMethod.showSoftInput(editText, 0);
                    }
                },
                500);
    }

    /**
     * 退出支付页面的提示窗
     */
    public void showConfirmDialog(final Context context) {
        // The popup is built once and shown centered over the root with the window dimmed to 0.6.
        // Yes restores full alpha and leaves through finishWithStatus; no restores alpha and
        // dismisses. Both click listeners are set again on every call.
        if (context == null) {
            return;
        }
        if (confirmPopup == null) {
            confirmPopup = new CustomPopupWindow.Builder(context)
                    .setContentView(R.layout.googlepay_browser_confirmdialog)
                    .setwidth(WindowManager.LayoutParams.MATCH_PARENT)
                    .setheight(WindowManager.LayoutParams.WRAP_CONTENT)
                    .build();
        }
        setWindowAlpha(0.6F);
        final int[] location = new int[2];
        binding.getRoot().getLocationOnScreen(location);
        confirmPopup.showAtLocation(binding.getRoot(), Gravity.CENTER, location[0], location[1]);
        confirmPopup.setOnClickListener(R.id.googlepay_browser_yes_tv, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                setWindowAlpha(1.0F);
                // Leaving without a result hands pending to the waiter.
                finishWithStatus();
            }
        });
        confirmPopup.setOnClickListener(R.id.googlepay_confirm_no_tv, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                setWindowAlpha(1.0F);
                confirmPopup.dismiss();
            }
        });
        if (confirmPopup.getPopupWindow() != null) {
            // A dismiss listener restores full alpha however the popup closes; without an
            // underlying PopupWindow the alpha is restored at once, so the screen never stays
            // dimmed.
            confirmPopup.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0F);
                }
            });
        } else {
            setWindowAlpha(1.0F);
        }
    }

    /**
     * Caches the Window and its LayoutParams on first use and then changes alpha on that same
     * params object before re-applying it; 0.6 dims the screen behind the confirm dialog and 1.0
     * restores it.
     */
    public void setWindowAlpha(final float alpha) {
        if (window == null) {
            window = getWindow();
        }
        if (windowParams == null) {
            windowParams = window.getAttributes();
        }
        windowParams.alpha = alpha;
        window.setAttributes(windowParams);
    }
}
