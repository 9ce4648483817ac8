/*
 * Wraps the single reqData string and serializes it as {"reqData": value}, the object Data nests
 * under its params key; a null reqData yields an empty object {}.
 */
package com.braronia.testapp.procotol;

import org.json.JSONException;
import org.json.JSONObject;

public class Params {
    public String reqData;

    public void setReqData(String reqData) {
        this.reqData = reqData;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("reqData", reqData);
        return object;
    }

    @Override
    public String toString() {
        return "Params{" +
                "reqData='" + reqData + '\'' +
                '}';
    }
}
