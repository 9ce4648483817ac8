// Stands in for the analytics backend's event uploader (com.inno.innocommon), which is not served:
// events are kept here and logged instead of being uploaded.
package com.inno.innocommon.utils;

import android.content.Context;

import com.inno.innocommon.http.HttpConfig;
import com.zz.za.Event;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventSender {
    private static final List<JSONObject> SENT = new CopyOnWriteArrayList<>();

    /**
     * Keeps the event with the current tracker's identity and logs it.
     */
    public static void send(Context context, Event event) throws JSONException {
        JSONObject json = event.toJson();
        if (TrackerHolder.tracker != null) {
            json.put("tracker", TrackerHolder.tracker.toJson());
        }
        SENT.add(json);
        LogUtil.log("event for " + HttpConfig.url + ": " + json);
    }

    /**
     * The events sent so far, oldest first.
     */
    public static List<JSONObject> sent() {
        return SENT;
    }
}
