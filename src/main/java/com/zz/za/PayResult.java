/*
 * Parses a JSON payment result string into a code and a message; empty input or invalid JSON
 * leaves both null.
 */
package com.zz.za;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResult {
    private String code;
    private String message;

    public PayResult(String rawResult) {

        if (TextUtils.isEmpty(rawResult))
            return;

        try {
            JSONObject object = new JSONObject(rawResult);
            this.code = object.getString("code");
            // getString throws when a key is missing, so JSON with a code but no message keeps the
            // code and leaves the message null.
            this.message = object.getString("message");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "PayResult [code=" + code + ", message=" + message + "]";
    }


    public String getCode() {
        return code;
    }

}
