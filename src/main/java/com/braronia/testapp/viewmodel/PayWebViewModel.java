/*
 * Requests a web payment from the gateway and publishes the String reply through resultData, where
 * null stands for any failure. webPaymentTest turns the entity into a four-entry form map with
 * formatMap and sends it to AppConstants.WEB_PAYMENT_PATH on a Retrofit instance for baseUrl. The
 * call runs on the io scheduler and its result is delivered on the main thread.
 */
package com.braronia.testapp.viewmodel;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.braronia.testapp.model.WebPayRequestEntity;
import com.braronia.testapp.network.ApiService;
import com.zz.za.RetrofitHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppConstants;

public class PayWebViewModel extends ViewModel {

    public MutableLiveData<String> resultData = new MutableLiveData<>();

    @SuppressLint("CheckResult")
    public void webPaymentTest(WebPayRequestEntity mWebPayRequestEntity,String baseUrl) {
        Map<String, Object> maps = formatMap(mWebPayRequestEntity);
        RetrofitHolder.getRetrofit(baseUrl).create(ApiService.class)
                .testWebPayment(maps, AppConstants.WEB_PAYMENT_PATH)//将MAP参数传入
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // The Disposable is not kept, so the call cannot be cancelled from this
                    // ViewModel.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        resultData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are posted as null, and the cause is dropped.
                        resultData.postValue(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * signInfo is copied from the entity as it is; nothing here computes it from the other three
     * values, unlike the checkout flow, which signs its own parameters.
     */
    private Map<String, Object> formatMap(WebPayRequestEntity mWebPayRequestEntity) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("merNo", mWebPayRequestEntity.getMerNo());
        maps.put("gatewayNo", mWebPayRequestEntity.getGatewayNo());
        maps.put("orderNo", mWebPayRequestEntity.getOrderNo());
        maps.put("signInfo", mWebPayRequestEntity.getSignInfo());
        return maps;
    }
}
