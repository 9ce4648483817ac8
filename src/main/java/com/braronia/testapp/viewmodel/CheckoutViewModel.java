/*
 * Sends a card payment to the gateway in one of two forms and publishes the reply through
 * LiveData. paymentTest builds a flat parameter map with formatMap and posts the response to
 * resultData. paymentRawTest builds a query-style order string with getOrderInfo, which embeds a
 * signature from getSignInfo, hands it to RequestpaymentSelfModel with the sign key, and posts the
 * response to resultRawData. Both requests run on the io scheduler and deliver on the main thread.
 * A null posted to either LiveData means the request failed, so observers must check for null
 * before reading the response.
 */
package com.braronia.testapp.viewmodel;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.braronia.testapp.activity.PaymentActivity;
import com.braronia.testapp.model.BraroNiaPayResponse;
import com.braronia.testapp.model.PayRawRequest;
import com.braronia.testapp.model.PayRawRequestEntity;
import com.braronia.testapp.model.PayRequestEntity;
import com.braronia.testapp.model.RequestpaymentSelfModel;
import com.braronia.testapp.network.ApiService;
import com.braronia.testapp.util.EncryptedUtil;
import com.braronia.testapp.util.SignUtils;
import com.braronia.testapp.util.StringUtil;
import com.google.gson.Gson;
import com.zz.za.AesEncryptor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.zz.za.RetrofitHolder;
import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppConstants;

public class CheckoutViewModel extends ViewModel {

    /**
     * Receives the map-style payment reply, or null when the request errors.
     */
    public MutableLiveData<BraroNiaPayResponse> resultData = new MutableLiveData<>();
    /**
     * Receives the raw-style payment reply, or null on error; it is kept apart from resultData so
     * each flow's observer sees only its own result.
     */
    public MutableLiveData<BraroNiaPayResponse> resultRawData = new MutableLiveData<>();

    /**
     * 集成方式一 MAP方式集成
     */
    @SuppressLint("CheckResult")
    public void paymentTest(PaymentActivity activity ,String baseUrl, PayRequestEntity mMulPayRequestEntity) {
        // The map, including its signInfo entry, is complete before the request is built; the
        // request only sends it.
        Map<String, Object> maps = formatMap(mMulPayRequestEntity);
        // RetrofitHolder supplies a Retrofit bound to baseUrl; subscribeOn moves the call off the
        // caller's thread and observeOn brings the callbacks back to the main thread.
        RetrofitHolder.getRetrofit(baseUrl).create(ApiService.class)
                .testPayment(maps, AppConstants.PAYMENT_PATH)//将MAP参数传入
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BraroNiaPayResponse>() {
                    // No Disposable is kept, so the request cannot be cancelled from here and runs
                    // on even if the ViewModel is cleared.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BraroNiaPayResponse response) {
                        resultData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error is reported the same way, as null; the Throwable is not
                        // passed on, so observers cannot tell one failure cause from another.
                        resultData.postValue(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 集成方式二  RAW-RAW DATA集成方式
     */
    @SuppressLint("CheckResult")
    public void paymentRawTest(PaymentActivity activity,String baseUrl, PayRawRequestEntity mMulPayRequestEntity) {
        PayRawRequest request = new PayRawRequest();
        RequestpaymentSelfModel requestpaymentSelfModel = new RequestpaymentSelfModel(activity);
        // The signed order string is built first because getJsonData needs it together with the
        // sign key.
        String mJsonData = getOrderInfo(mMulPayRequestEntity);
        // If encoding throws, the exception is reported with AppConstants.orderNum and printed,
        // and the request below is still sent without setData having run.
        try {
            request.setData(requestpaymentSelfModel.getJsonData(mJsonData, mMulPayRequestEntity.getSignkey()));//加密实体转换json字符串
        } catch (Exception e) {
            StringUtil.uploadCrashLog(AppConstants.orderNum,e);
            e.printStackTrace();
        }
        RetrofitHolder.getRetrofit(baseUrl).create(ApiService.class)
                .testRawPayment(request, AppConstants.RAW_PAYMENT_PATH)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BraroNiaPayResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BraroNiaPayResponse response) {
                        resultRawData.postValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Same failure convention as the map flow: null, with the cause dropped.
                        resultRawData.postValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Builds the form parameters for the map flow: callbackUrl is added only when non-empty,
     * goodsDetail is sent as a JSON string, and signInfo is computed last so that
     * EncryptedUtil.getSigninfo receives every other entry; a parameter put after the signInfo
     * line would not be seen by it.
     */
    private Map<String, Object> formatMap(PayRequestEntity mMulPayRequestEntity) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("merNo", mMulPayRequestEntity.getMerNo());
        maps.put("gatewayNo", mMulPayRequestEntity.getGatewayNo());
        maps.put("orderNo", mMulPayRequestEntity.getOrderNo());
        maps.put("firstName", mMulPayRequestEntity.getFirstName());
        maps.put("lastName", mMulPayRequestEntity.getLastName());
        maps.put("email", mMulPayRequestEntity.getEmail());
        maps.put("phone", mMulPayRequestEntity.getPhone());
        maps.put("country", mMulPayRequestEntity.getCountry());
        maps.put("state", mMulPayRequestEntity.getState());
        maps.put("address", mMulPayRequestEntity.getAddress());
        maps.put("zip", mMulPayRequestEntity.getZip());
        maps.put("city", mMulPayRequestEntity.getCity());
        maps.put("cardToken", mMulPayRequestEntity.getCardToken());
        maps.put("tokenType", mMulPayRequestEntity.getTokenType());
        maps.put("orderAmount", mMulPayRequestEntity.getOrderAmount());
        maps.put("orderCurrency", mMulPayRequestEntity.getOrderCurrency());
        maps.put("ip", mMulPayRequestEntity.getIp());

        // A null or empty callbackUrl leaves the key out entirely rather than sending an empty
        // value.
        if (mMulPayRequestEntity.getCallbackUrl() != null && !TextUtils.isEmpty(mMulPayRequestEntity.getCallbackUrl())) {
            maps.put("callbackUrl", mMulPayRequestEntity.getCallbackUrl());
        }

        // The return URL carries the order number encrypted with aesKey, appended after an
        // "&".
        maps.put("returnUrl",AppConstants.RETURN_URL_PREFIX+"&"+AesEncryptor.encrypt(AppConstants.aesKey,mMulPayRequestEntity.getOrderNo()));

        // Only when AppConstants.ENV_MODE is 3 is a fixed cardSecurityCode added; because it goes
        // in before signInfo, it is part of what the signing call receives.
        if(AppConstants.ENV_MODE ==3){
            maps.put("cardSecurityCode", "1234");
        }
        Gson mGson = new Gson();
        // goodsDetail goes in as one JSON text value rather than as a nested object.
        maps.put("goodsDetail", mGson.toJson(mMulPayRequestEntity.getGoodsDetail()));
        maps.put("signInfo", EncryptedUtil.getSigninfo(maps));
        return maps;
    }

    /**
     * Builds the raw flow's order string as key=value pairs joined by "&" in a fixed key order,
     * ending with signInfo. Values are appended as they are, without URL encoding: for example,
     * merNo M1 and gatewayNo G1 start the string as merNo=M1&gatewayNo=G1. getCardNo must not
     * return null, because spaces are stripped from it before it is appended.
     */
    private String getOrderInfo(PayRawRequestEntity mMulPayRequestEntity) {
        String mOrderInfo = "merNo=" + mMulPayRequestEntity.getMerNo();
        mOrderInfo += "&gatewayNo=" + mMulPayRequestEntity.getGatewayNo();
        mOrderInfo += "&orderNo=" + mMulPayRequestEntity.getOrderNo();
        mOrderInfo += "&orderAmount=" + mMulPayRequestEntity.getOrderAmount();
        mOrderInfo += "&orderCurrency=" + mMulPayRequestEntity.getOrderCurrency();
        // Spaces are removed, so a card number typed as 1234 5678 becomes 12345678, the same form
        // getSignInfo signs.
        mOrderInfo += "&cardNo=" + mMulPayRequestEntity.getCardNo().replace(" ", "");

        mOrderInfo += "&isMobile=" + mMulPayRequestEntity.getIsMobile();
        // Here returnUrl is the plain constant AppConstants.RETURN_URL, unlike the map flow's
        // prefixed, encrypted return URL; getSignInfo signs this same constant.
        mOrderInfo += "&returnUrl=" + AppConstants.RETURN_URL;
        if (mMulPayRequestEntity.getCallbackUrl() != null && !TextUtils.isEmpty(mMulPayRequestEntity.getCallbackUrl())) {
            mOrderInfo += "&callbackUrl=" + mMulPayRequestEntity.getCallbackUrl();
        }

        mOrderInfo += "&cardExpireYear=" + mMulPayRequestEntity.getCardExpireYear();
        mOrderInfo += "&cardExpireMonth=" + mMulPayRequestEntity.getCardExpireMonth();
        mOrderInfo += "&cardSecurityCode=" + mMulPayRequestEntity.getCardSecurityCode();
        mOrderInfo += "&firstName=" + mMulPayRequestEntity.getFirstName();
        mOrderInfo += "&lastName=" + mMulPayRequestEntity.getLastName();

        Gson mGson = new Gson();
        // Gson writes a null goodsDetail as the text null here, while getSignInfo skips a null
        // goodsDetail entirely.
        mOrderInfo += "&goodsDetail=" + mGson.toJson(mMulPayRequestEntity.getGoodsDetail());

        mOrderInfo += "&email=" + mMulPayRequestEntity.getEmail();
        mOrderInfo += "&phone=" + mMulPayRequestEntity.getPhone();
        mOrderInfo += "&country=" + mMulPayRequestEntity.getCountry();
        mOrderInfo += "&state=" + mMulPayRequestEntity.getState();
        mOrderInfo += "&city=" + mMulPayRequestEntity.getCity();

        mOrderInfo += "&ip=" + mMulPayRequestEntity.getIp();
        mOrderInfo += "&address=" + mMulPayRequestEntity.getAddress();
        mOrderInfo += "&zip=" + mMulPayRequestEntity.getZip();

        // The signature is computed from the entity, not from the string built above, so a field
        // added here must also be added to getSignInfo to be covered.
        mOrderInfo += "&signInfo=" + getSignInfo(mMulPayRequestEntity);
        return mOrderInfo;
    }

    /**
     * Concatenates the non-empty field values, with no keys or separators, in alphabetical order
     * of their parameter names from address and callbackUrl through state and zip. The return URL
     * always sits at its returnUrl position, and the sign key comes last. Example: address A, city
     * B, every other field empty and sign key K give A + B + RETURN_URL + K, then lowercased.
     * Because empty fields add nothing and nothing separates values, moving any block changes the
     * signature.
     */
    private String getSignInfo(PayRawRequestEntity mMulPayRequestEntity) {
        String mSignInfo = "";
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getAddress()))
            mSignInfo += mMulPayRequestEntity.getAddress();
        if (mMulPayRequestEntity.getCallbackUrl() != null && !TextUtils.isEmpty(mMulPayRequestEntity.getCallbackUrl())) {
            mSignInfo += mMulPayRequestEntity.getCallbackUrl();
        }
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getCardExpireMonth()))
            mSignInfo += mMulPayRequestEntity.getCardExpireMonth();
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getCardExpireYear()))
            mSignInfo += mMulPayRequestEntity.getCardExpireYear();
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getCardNo())) {
            // Spaces are stripped the same way as in getOrderInfo, so both carry the same card
            // digits.
            mSignInfo += mMulPayRequestEntity.getCardNo().replace(" ", "");
        }
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getCardSecurityCode()))
            mSignInfo += mMulPayRequestEntity.getCardSecurityCode();
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getCity()))
            mSignInfo += mMulPayRequestEntity.getCity();
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getCountry()))
            mSignInfo += mMulPayRequestEntity.getCountry();
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getEmail()))
            mSignInfo += mMulPayRequestEntity.getEmail();
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getFirstName()))
            mSignInfo += mMulPayRequestEntity.getFirstName();
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getGatewayNo()))
            mSignInfo += mMulPayRequestEntity.getGatewayNo();
        // goodsDetail is checked only for null because it is serialized as JSON; a non-null but
        // empty value still adds its JSON text.
        if (mMulPayRequestEntity.getGoodsDetail() != null) {
            Gson mGson = new Gson();
            mSignInfo += mGson.toJson(mMulPayRequestEntity.getGoodsDetail());
        }
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getIp()))
            mSignInfo += mMulPayRequestEntity.getIp();
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getIsMobile()))
            mSignInfo += mMulPayRequestEntity.getIsMobile();
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getLastName()))
            mSignInfo += mMulPayRequestEntity.getLastName();
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getMerNo()))
            mSignInfo += mMulPayRequestEntity.getMerNo();
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getOrderAmount()))
            mSignInfo += mMulPayRequestEntity.getOrderAmount();
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getOrderCurrency()))
            mSignInfo += mMulPayRequestEntity.getOrderCurrency();
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getOrderNo()))
            mSignInfo += mMulPayRequestEntity.getOrderNo();
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getPhone()))
            mSignInfo += mMulPayRequestEntity.getPhone();

        // The return URL is added unconditionally, unlike every other field.
        mSignInfo += AppConstants.RETURN_URL;

        if (!TextUtils.isEmpty(mMulPayRequestEntity.getState())) {
            mSignInfo += mMulPayRequestEntity.getState();
        }
        if (!TextUtils.isEmpty(mMulPayRequestEntity.getZip())) {
            mSignInfo += mMulPayRequestEntity.getZip();
        }
        // The sign key is appended last, so it is lowercased too; an empty key falls back to
        // AppConstants.DEFAULT_SIGN_KEY.
        mSignInfo += TextUtils.isEmpty(mMulPayRequestEntity.getSignkey()) ? AppConstants.DEFAULT_SIGN_KEY : mMulPayRequestEntity.getSignkey();
        // trim removes whitespace only at the two ends of the whole text, and toLowerCase uses the
        // default locale.
        return SignUtils.sign(mSignInfo.trim().toLowerCase());
    }
}
