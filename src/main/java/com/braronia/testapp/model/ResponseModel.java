/*
 * Turns payment replies into result strings through StringUtil.getResponseInfo. dealSeleteRes
 * takes a "prefix:payload" string, passes the payload through RsaEncryptor.decrypt with the
 * embedded key, URL-decodes it, and reads data.code and data.params.resData. resolveUrl finds the
 * first query parameter whose key contains "data". It either decodes that value through gzip and
 * AesEncryptor or reads it as plain JSON. The decrypted paths map "00000" to 9900 success, "10000"
 * to 6600 pending, and other codes to 7700 failure. Any exception yields a 6600 pending result
 * plus a crash log for AppConstants.orderNum.
 */
package com.braronia.testapp.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.braronia.testapp.R;
import com.braronia.testapp.util.CompressUtil;
import com.braronia.testapp.util.StringUtil;
import com.zz.za.AesEncryptor;
import com.zz.za.RsaEncryptor;

import java.net.URLDecoder;

import org.json.JSONObject;

import unnamed.AppConstants;

public class ResponseModel {
    public String dealSeleteRes(Context ctx, String data) {
        String resultData = null;
        try {

            String publicKey = "MIIBIjANBgkqhkiG9w0JZEMBBPHTVI6GMJVZPuCMYCMZmNvyP9mPQ7fsAdB6h6otS3999py4lFuRS5jbmuTFdzEGlZIyYBJtDjyoXNMkP95FixJ3F/VoDJEeWzmi7+9JeCEDYc0Gmj8Vk69KKPDkCbac3FIG/RLWnISeVXsMUx3eAfik/FVyMA7uzAB5B0a0EfONDFCCpgo4r/KSg7S2U4sClge/FaUq8iIzPkZ1V2U76QDJryt9nmpw3Pqutbt8gs+GkgoBD9EPQsHdJgXVS3WbcJrPzfrGFTao00PvUwjKFqoQze9wq1CkYMy9Y6nW58K+bhUOwlLjSSMIMqmhpeI3bXnA9g+uBkdR72X80yd7vEH/KEULDd0r5drRjLgfdTJBBAQT";
            // Only the piece after the first colon is used: "x:abc" gives "abc", and so does
            // "x:abc:def". With no colon, index 1 throws, and the catch returns the pending
            // result.
            String encodeData = data.split(":")[1];
            resultData = RsaEncryptor.decrypt(encodeData, publicKey);
            resultData = URLDecoder.decode(resultData, "utf-8");
            JSONObject obj = new JSONObject(resultData);
            JSONObject obj2 = obj.getJSONObject("data");
            JSONObject obj3 = obj2.getJSONObject("params");
            // getString throws when "code" is missing, which also ends up in the catch as pending.
            // An empty code takes the outer else branch instead.
            String code = obj2.getString("code");
            String resData = obj3.getString("resData");
            if (!TextUtils.isEmpty(code)) {
                if (code.equals("00000")) {
                    resultData = StringUtil.getResponseInfo("9900", ctx.getString(R.string.braronia_buy_item_successs), code, resData);
                } else if (code.equals("10000")) {
                    resultData = StringUtil.getResponseInfo("6600", ctx.getString(R.string.braronia_buy_item_pending), code, resData);
                } else {
                    resultData = StringUtil.getResponseInfo("7700", ctx.getString(R.string.braronia_buy_item_fail), code, resData);
                }
            } else {
                // An empty code is reported as pending with code "10000" and a processing message,
                // not with the server's resData.
                resultData = StringUtil.getResponseInfo("6600", ctx.getString(R.string.braronia_buy_item_pending), "10000", ctx.getString(R.string.braronia_order_is_under_processing_str));
            }
        } catch (Exception e) {
            resultData = StringUtil.getResponseInfo("6600", ctx.getString(R.string.braronia_buy_item_pending), "10000", ctx.getString(R.string.braronia_order_is_under_processing_str));
            StringUtil.uploadCrashLog(AppConstants.orderNum, e);
        }
        return resultData;
    }

    public String resolveUrl(Context ctx, String url, boolean isTokenEncrypt) {
        String resultData = null;
        try {
            // The backslash escape is needed because split takes a regex. Only params[1] is read,
            // so text after a second '?' is dropped.
            String[] params = url.split("\\?");
            if (params.length > 1) {
                String[] values = params[1].split("&");
                for (String param : values) {
                    // Values must arrive URL-encoded: a raw '=' inside a value cuts val[1] short.
                    // A key with no '=' leaves val[1] missing, which throws into the pending
                    // fallback.
                    String[] val = param.split("=");
                    // Empty pieces, such as those from "a=1&&b=2", are skipped.
                    if (!TextUtils.isEmpty(val[0])) {
                        String key = val[0];
                        // The match uses contains, not equals, so a key such as "mydata" also
                        // matches. The break below stops the loop at the first match.
                        if (key.contains("data")) {
                            if (isTokenEncrypt) {
                                // Base64 of a gzip-compressed JSON whose resData is AES-encrypted
                                String encodeData = URLDecoder.decode(val[1], "utf-8");
                                byte[] gzipped = Base64.decode(encodeData, Base64.DEFAULT);
                                byte[] jsonBytes = CompressUtil.gzipDecompress(gzipped);
                                String deData = new String(jsonBytes);
                                JSONObject obj = new JSONObject(deData);
                                JSONObject obj3 = obj.getJSONObject("params");
                                String code = obj.getString("code");
                                String resData2 = obj3.getString("resData");
                                String resData = AesEncryptor.decrypt(AppConstants.aesKey, resData2);
                                resData = URLDecoder.decode(resData, "utf-8");
                                if (!TextUtils.isEmpty(code)) {
                                    if (code.equals("00000")) {
                                        resultData = StringUtil.getResponseInfo("9900", ctx.getString(R.string.braronia_buy_item_successs), code, resData);
                                    } else if (code.equals("10000")) {
                                        resultData = StringUtil.getResponseInfo("6600", ctx.getString(R.string.braronia_buy_item_pending), code, resData);
                                    } else {
                                        resultData = StringUtil.getResponseInfo("7700", ctx.getString(R.string.braronia_buy_item_fail), code, resData);
                                    }
                                } else {
                                    // Unlike dealSeleteRes, an empty code here keeps the empty
                                    // code and the decrypted resData in the pending result.
                                    resultData = StringUtil.getResponseInfo("6600", ctx.getString(R.string.braronia_buy_item_pending), code, resData);
                                }
                            } else {
                                // In this branch the value is read as plain JSON with code and
                                // message, and the result is always 7700 failure, whatever the
                                // code is.
                                String encodeData = URLDecoder.decode(val[1], "UTF-8");
                                JSONObject obj = new JSONObject(encodeData);
                                String code = obj.getString("code");
                                String message = obj.getString("message");
                                resultData = StringUtil.getResponseInfo("7700", ctx.getString(R.string.braronia_buy_item_fail), code, message);
                            }

                            break;
                        } else {
                            continue;
                        }
                    }
                }
            } else {
                // A url with no '?' has no query to inspect, so the result is pending with code
                // "10000" and an empty message.
                resultData = StringUtil.getResponseInfo("6600", ctx.getString(R.string.braronia_buy_item_pending), "10000", "");
            }
        } catch (Exception e) {
            String code = "Exception: " + e.toString();
            resultData = StringUtil.getResponseInfo("6600", ctx.getString(R.string.braronia_buy_item_pending), "10000", "");
            StringUtil.uploadCrashLog(AppConstants.orderNum, e);
        }
        // This stays null when a query exists but no key contains "data".
        return resultData;
    }
}
