/*
 * Holds the same five values as OrderInfo plus gatewayKey, which also has a getter, and
 * toJSONObject writes them all into one flat JSON object keyed by field name. With every string
 * set, the result has six keys.
 */
package com.braronia.testapp.procotol;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderRawInfo {
    public String businessType;
    public String deviceId;
    public String externalInfo;
    public String gatewayKey;
    public boolean hasGlobeBill;
    public String userAgent;

    public String getGatewayKey() {
        return gatewayKey;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setExternalInfo(String externalInfo) {
        this.externalInfo = externalInfo;
    }

    public void setGatewayKey(String gatewayKey) {
        this.gatewayKey = gatewayKey;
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
        // hasGlobeBill always appears and is false by default, while null strings, gatewayKey
        // included, are left out because put with a null value removes the key.
        object.put("hasGlobeBill", hasGlobeBill);
        object.put("businessType", businessType);
        object.put("userAgent", userAgent);
        object.put("externalInfo", externalInfo);

        object.put("gatewayKey", gatewayKey);
        return object;
    }
}
