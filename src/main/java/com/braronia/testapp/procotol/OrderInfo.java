/*
 * Collects five request values through setters and turns them into one flat JSON object whose keys
 * match the field names.
 */
package com.braronia.testapp.procotol;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfo {
    public String businessType;
    public String deviceId;
    public String externalInfo;
    public boolean hasGlobeBill;
    public String userAgent;

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setExternalInfo(String externalInfo) {
        this.externalInfo = externalInfo;
    }

    public void setHasGlobeBill(boolean hasGlobeBill) {
        this.hasGlobeBill = hasGlobeBill;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("deviceId", deviceId);
        // hasGlobeBill is a primitive, so its key is always present and false when never set,
        // while any of the four strings left null is omitted, because put with a null value
        // removes the key.
        object.put("hasGlobeBill", hasGlobeBill);
        object.put("businessType", businessType);
        object.put("userAgent", userAgent);
        object.put("externalInfo", externalInfo);
        return object;
    }
}
