/*
 * Holds one analytics event as string fields plus an optional parameter map. Callers fill a
 * Builder with chained setters, call build, and the sender turns the Event into JSON with toJson.
 * The constructor copies each field reference from the builder, so the Event and the builder share
 * the same params map.
 */
package com.zz.za;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * One analytics event, as Analytics builds it and hands it to the sender.
 */
public class Event {
    private final String eventId;
    private final String time;
    private final String pageName;
    private final String referrer;
    private final String status;
    private final String sessionCount;
    private final String value;
    private final String customId;
    private final String customLabel;
    /**
     * Stored as passed in, so later changes to the caller's map show up in toJson.
     */
    private final Map<String, String> params;

    private Event(Builder builder) {
        eventId = builder.eventId;
        time = builder.time;
        pageName = builder.pageName;
        referrer = builder.referrer;
        status = builder.status;
        sessionCount = builder.sessionCount;
        value = builder.value;
        customId = builder.customId;
        customLabel = builder.customLabel;
        params = builder.params;
    }

    /**
     * The event as the JSON object that is sent; fields left unset are left out.
     */
    public JSONObject toJson() throws JSONException {
        // JSONObject.put with a null value removes the key, which is how unset fields drop out.
        // For example, an event with only eventId "e1" and time "10" yields
        // {"eventId":"e1","time":"10"}.
        JSONObject json = new JSONObject();
        json.put("eventId", eventId);
        json.put("time", time);
        json.put("pageName", pageName);
        json.put("referrer", referrer);
        json.put("status", status);
        json.put("sessionCount", sessionCount);
        json.put("value", value);
        json.put("customId", customId);
        json.put("customLabel", customLabel);
        if (params != null) {
            // The map becomes a nested object under "params". With null params the key is left out
            // entirely rather than written as an empty object.
            json.put("params", new JSONObject(params));
        }
        return json;
    }

    /**
     * Each setter returns the builder so calls chain. Calling a setter again overwrites the
     * earlier value.
     */
    public static class Builder {
        private String eventId;
        private String time;
        private String pageName;
        private String referrer;
        private String status;
        private String sessionCount;
        private String value;
        private String customId;
        private String customLabel;
        private Map<String, String> params;

        public Builder setEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setReferrer(String referrer) {
            this.referrer = referrer;
            return this;
        }

        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        public Builder setSessionCount(String sessionCount) {
            this.sessionCount = sessionCount;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public Builder setCustomId(String customId) {
            this.customId = customId;
            return this;
        }

        public Builder setCustomLabel(String customLabel) {
            this.customLabel = customLabel;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Event build() {
            // build can be called more than once. Each Event takes the builder's values at that
            // moment, and all of them share one params map.
            return new Event(this);
        }
    }
}
