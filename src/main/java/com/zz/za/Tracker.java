package com.zz.za;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Who the events come from: the app, its cid and acid, the channel and the user's tag.
 */
public class Tracker {
    public String acid;
    public String channel;
    public String userTag;
    private final String packageName;
    private String cid;

    public Tracker(Context context) {
        // Analytics.setChannel may build a tracker before any context is set.
        packageName = context != null ? context.getPackageName() : null;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * The identity that the sender puts on each event.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("package", packageName);
        json.put("cid", cid);
        json.put("acid", acid);
        json.put("channel", channel);
        json.put("userTag", userTag);
        return json;
    }
}
