/*
 * Builds a nested JSON object. device, packageName and sdkVersion go in as strings, and params is
 * serialized by Params.toJSONObject into its own object, e.g.
 * {"device":…,"params":{"reqData":…},…}.
 */
package com.braronia.testapp.procotol;

import org.json.JSONException;
import org.json.JSONObject;

public class Data {

    public String device;
    public String packageName;
    public Params params;
    public String sdkVersion;

    public void setDevice(String device) {
        this.device = device;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();
        // A null string here drops its key, because JSONObject.put with a null value removes the
        // mapping instead of storing null.
        object.put("device", device);
        object.put("packageName", packageName);
        // params must be set before calling, or this call throws a NullPointerException.
        object.put("params", params.toJSONObject());
        object.put("sdkVersion", sdkVersion);
        return object;
    }

    @Override
    public String toString() {
        return "Data{" +
                "device='" + device + '\'' +
                ", packageName='" + packageName + '\'' +
                ", params=" + params +
                ", sdkVersion='" + sdkVersion + '\'' +
                '}';
    }
}
