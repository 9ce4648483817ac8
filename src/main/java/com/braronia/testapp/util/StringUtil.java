/*
 * Helpers for a payment flow. checkValid and checkNameValid turn missing PayInfoBean fields into a
 * localized message, and uploadCrashLog posts a stack trace or text with an order number to the
 * crash endpoint in the background. getOrderNum and getSelectInfo pick parameters out of an
 * "a=b&c=d" query string, and getResponseInfo builds a fixed JSON reply string. encodeOrderInfo
 * encrypts order JSON into a length-prefixed envelope and stores the random key it chose in
 * AppConstants.randomKey, so later readers of that field see the key from the latest call.
 */
package com.braronia.testapp.util;

import android.app.Activity;
import android.text.TextUtils;

import com.braronia.testapp.R;
import com.braronia.testapp.model.PayInfoBean;
import com.braronia.testapp.network.ApiService;
import com.zz.za.ApiConfig;
import com.zz.za.AesEncryptor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.zz.za.RetrofitHolder;
import com.zz.za.RsaEncryptor;
import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.HexFormatException;

public class StringUtil {
    public StringUtil() {
    }

    /**
     * Every check runs and each overwrites tip, so when several fields are empty the message is
     * the one for the last empty field in this order, the sign key being last. An empty result
     * means all fields are present. A null activity returns "" without any checks, and a null
     * payInfo throws.
     */
    public static String checkValid(Activity activity, PayInfoBean payInfo) {
        if (activity == null) {
            return "";
        }
        String tip = "";
        if (TextUtils.isEmpty(payInfo.getMerNo())) {
            tip = activity.getString(R.string.braronia_empty_merno_str);
        }
        if (TextUtils.isEmpty(payInfo.getGatewayNo())) {
            tip = activity.getString(R.string.braronia_empty_gatewayno_str);
        }
        if (TextUtils.isEmpty(payInfo.getOrderCurrency())) {
            tip = activity.getString(R.string.braronia_empty_ordercurrency_str);
        }
        if (TextUtils.isEmpty(payInfo.getOrderAmount())) {
            tip = activity.getString(R.string.braronia_empty_orderamount_str);
        }
        if (TextUtils.isEmpty(payInfo.getIsMobile())) {
            tip = activity.getString(R.string.braronia_empty_ismobile_str);
        }
        if (TextUtils.isEmpty(payInfo.getTokenPayType())) {
            tip = activity.getString(R.string.braronia_empty_token_paytype_str);
        }
        if (TextUtils.isEmpty(payInfo.getPaymentMethod())) {
            tip = activity.getString(R.string.braronia_empty_payment_method_str);
        }
        if (TextUtils.isEmpty(payInfo.getEmail())) {
            tip = activity.getString(R.string.braronia_empty_email_str);
        }
        if (TextUtils.isEmpty(payInfo.getPhone())) {
            tip = activity.getString(R.string.braronia_empty_phone_str);
        }
        if (TextUtils.isEmpty(payInfo.getCountry())) {
            tip = activity.getString(R.string.braronia_empty_country_str);
        }
        if (TextUtils.isEmpty(payInfo.getState())) {
            tip = activity.getString(R.string.braronia_empty_state_str);
        }
        if (TextUtils.isEmpty(payInfo.getCity())) {
            tip = activity.getString(R.string.braronia_empty_city_str);
        }
        if (TextUtils.isEmpty(payInfo.getAddress())) {
            tip = activity.getString(R.string.braronia_empty_address_str);
        }
        if (TextUtils.isEmpty(payInfo.getZip())) {
            tip = activity.getString(R.string.braronia_empty_zip_str);
        }
        if (TextUtils.isEmpty(payInfo.getSignkey())) {
            tip = activity.getString(R.string.braronia_empty_signkey_str);
        }
        return tip;
    }

    /**
     * Unlike checkValid, this returns at the first missing name, so an empty first name wins over
     * an empty last name.
     */
    public static String checkNameValid(Activity activity, PayInfoBean info) {
        if (activity == null) {
            return "";
        }
        String tip = "";
        if (TextUtils.isEmpty(info.getFirstName())) {
            tip = activity.getString(R.string.braronia_empty_firstname_str);
            return tip;
        }
        if (TextUtils.isEmpty(info.getLastName())) {
            tip = activity.getString(R.string.braronia_empty_lastname_str);
        }
        return tip;
    }

    /**
     * Fire-and-forget: the request runs on the io scheduler, results arrive on the main thread,
     * and onError does nothing. No Disposable is kept, so the call cannot be cancelled. A null or
     * empty orderNum is sent as "".
     */
    public static void uploadCrashLog(String orderNum, Throwable throwable) {
        if (TextUtils.isEmpty(orderNum)) {
            orderNum = "";
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // The full stack trace, including causes, is written into a string and sent under "error".
        throwable.printStackTrace(printWriter);
        String msg = stringWriter.toString();

        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNum", orderNum);
        map.put("error", msg);

        RetrofitHolder.getRetrofit(ApiConfig.BASE_URL)
                .create(ApiService.class)
                .upLoadExInfo(map,AppConstants.CRASH_LOG_PATH)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            // bytes() reads the whole body, which also closes it, and the content
                            // is discarded.
                            value.bytes();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * The same upload as the Throwable overload, but the given text is sent unchanged as "error".
     */
    public static void uploadCrashLog(String orderNum, String info) {
        if (TextUtils.isEmpty(orderNum)) {
            orderNum = "";
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNum", orderNum);
        map.put("error", info);

        RetrofitHolder.getRetrofit(ApiConfig.BASE_URL)
                .create(ApiService.class)
                .upLoadExInfo(map,AppConstants.CRASH_LOG_PATH)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            value.bytes();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Splits on "&" and then on "=", keeping the last orderNo; e.g. "merNo=1&orderNo=A7&x=2" gives
     * "A7". A value containing "=" is cut at the first one, and a key without a value is skipped,
     * leaving "" if nothing else matches.
     */
    public static String getOrderNum(String orderUrl) {
        if (TextUtils.isEmpty(orderUrl)) {
            return "";
        }
        String orderNum = "";
        String[] split = orderUrl.split("&");
        for (String s : split) {
            String[] split2 = s.split("=");
            if (split2[0].equals("orderNo") && split2.length > 1) {
                orderNum = split2[1];
            }
        }
        return orderNum;
    }
    /**
     * nextInt(999999) gives 0..999998, and values below 100000 get 100000 added, so the result
     * always has six digits; e.g. 4321 becomes "104321".
     */
    public static String getRandomOrderNumber() {
        int preOrderNum = new Random().nextInt(999999);
        return String.valueOf(preOrderNum < 100000 ? 100000 + preOrderNum : preOrderNum);

    }
    /**
     * The output is an 8-digit hex length, then the RSA text of the random key, then an 8-digit
     * hex length, then the AES text of the URL-encoded JSON; e.g. an RSA text of 344 characters
     * gets the prefix "00000158". On any failure the exception is uploaded and whatever was built
     * so far is returned, possibly "".
     */
    public static String encodeOrderInfo(JSONObject orderInfo) {
        String orderInfoString = orderInfo.toString();
        String key = Random24.getRandom24();
        // The key is stored before encryption starts, so the field is updated even when encryption
        // then fails.
        AppConstants.randomKey = key;
        StringBuilder sb = new StringBuilder();
        try {
            String encryptBase = RsaEncryptor.encrypt("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgDsgG3hLC0aqUxZ4a8nbS8651ir8oPfVN2pumgOWwnFLnMXsWNVrPvxcXDYqP04VzrO1T/UiFGLfYlos9+1IhOVIGp9Bxn3Ga21JMWJkHair3XYW/PXHtDQoBWvUBw5vVdlq/VKyMY8ufKR9O8j8HqLGEAREcmc2t/GXm3K2A9vFdfi/NtKp3aOxBlU3C0D68NIEkbr5rsyn8Yojlkr6le+LbspJT4DSHsAfPyBUM2YcwYcQzmlQNWnc38PsOktRYntLax9gl1DtSTm0M7vL48H+dsGWsfRvOOUWGpcrwqI0sGwA6v+nLgkQ70W03jd8uNC/MGWDDr9r7axKbVefnQIDAQAB", key);
            sb.append(zeroDHex2XHex(encryptBase.length())).append(encryptBase);
            // URL-encoding in UTF-8 before AES turns the JSON into ASCII; e.g. a space becomes "+"
            // and a quote becomes "%22".
            String encryptTrade = AesEncryptor.encrypt(key, URLEncoder.encode(orderInfoString, "utf-8"));
            sb.append(zeroDHex2XHex(encryptTrade.length())).append(encryptTrade);
        } catch (Exception e) {
            uploadCrashLog(AppConstants.orderNum, e);
        }
        return sb.toString();
    }

    /**
     * Left-pads the hex form to 8 digits; e.g. 300 becomes "12c" and then "0000012c". The hex of a
     * positive int has at most 8 digits. Zero and negative numbers give "00000000".
     */
    public static String zeroDHex2XHex(int number) throws HexFormatException {
        if (number > 0) {
            String hexString = Integer.toHexString(number);
            int length = hexString.length();
            if (length > 8) {
                throw new HexFormatException("Numbers with more than 8 bits are abnormal");
            } else if (8 == length) {
                return hexString;
            } else {
                int xNum = 8 - length;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < xNum; i++) {
                    sb.append("0");
                }
                sb.append(hexString);
                return sb.toString();
            }
        } else {
            return "00000000";
        }

    }
    /**
     * This is a substring match anywhere in the URL, so the marker also counts inside a query
     * parameter; a null URL throws.
     */
    public static boolean gainStrFromH5Quit(String redirectUrl) {
        if (redirectUrl.contains("sdklite://h5quit")){
            return true;
        }
        return false;
    }

    /**
     * 拼接返回信息
     *
     * @param code        code
     * @param msg         msg
     * @param detailCode  detailCode
     * @param detailError detailError
     * @return String
     */
    public static String getResponseInfo(String code, String msg, String detailCode, String detailError) {
        // Arguments are copied in as given, with null becoming an empty string; e.g.
        // ("0","ok",null,null) gives
        // {"code":"0","message":"ok","optionl":{"detailCode":"","detailMessage":""}}.
        StringBuilder sb = new StringBuilder();
        sb.append("{").append("\"code\":");
        sb.append("\"");
        if (code == null) {
            sb.append("");
        } else {
            sb.append(code);
        }
        sb.append("\",").append("\"message\":").append("\"");
        if (msg == null) {
            sb.append("");
        } else {
            sb.append(msg);
        }
        sb.append("\",").append("\"optionl\":").append("{").append("\"detailCode\":").append("\"");
        if (detailCode == null) {
            sb.append("");
        } else {
            sb.append(detailCode);
        }
        sb.append("\",").append("\"detailMessage\":").append("\"");
        if (detailError == null) {
            sb.append("");
        } else {
            sb.append(detailError);
        }
        sb.append("\"").append("}").append("}");
        return sb.toString();

    }

    /**
     * 提取merNo、gatewayNo、orderNo、payType参数
     *
     * @param orderUrl orderUrl
     * @return String
     */
    public static String getSelectInfo(String orderUrl) {
        if (TextUtils.isEmpty(orderUrl)) {
            return "";
        }
        // Matching pairs keep their original text and order, and duplicates are kept; e.g.
        // "a=1&merNo=2&payType=3" gives "merNo=2&payType=3".
        String[] split = orderUrl.split("&");
        StringBuilder selectStr = new StringBuilder();
        int size = split.length;
        for (int i = 0; i < size; i++) {
            String[] split2 = split[i].split("=");
            if (split2[0].equals("merNo") || split2[0].equals("gatewayNo") || split2[0].equals("orderNo") || split2[0].equals("payType")) {
                selectStr.append(split[i]).append("&");
            }
        }
        String result = selectStr.toString();
        // The substring drops the "&" appended after the last match; with no matches the result is
        // "".
        return (TextUtils.isEmpty(result) || result.length() < 1) ? "" : result.substring(0, selectStr.length() - 1);
    }
}
