/*
 * Keeps one wrapper around the app's default SharedPreferences, built from CommonApp's context the
 * first time getInstance runs. It offers typed getters and setters and stores a login token as a
 * JSON string. Writes go through apply, so memory is updated at once and disk is written in the
 * background.
 */
package com.garvera.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.garvera.common.CommonApp;
import com.garvera.common.bean.TokenBean;

public class SharedPrefs {

    private SharedPreferences prefs;

    private SharedPrefs(Context context) {
        this(context, PreferenceManager.getDefaultSharedPreferences(context));
    }

    private SharedPrefs(Context context, SharedPreferences prefs) {
        context.getApplicationContext();
        this.prefs = prefs;
    }

    /**
     * The holder class is initialised, and INSTANCE built, on the first getInstance call, so
     * CommonApp must already have its context by then.
     */
    private static class InstanceHolder {
        private static SharedPrefs INSTANCE = new SharedPrefs(CommonApp.getContext());
    }

    public static SharedPrefs getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Stores the string exactly as given. getToken parses it as JSON into TokenBean, so it must be
     * in that shape.
     */
    public void saveToken(String token) {
        putString2("token", token);
    }

    /**
     * Parses the empty default when no token has been saved.
     */
    public TokenBean getToken() {
        Gson gson = new Gson();
        return gson.fromJson(getString("token", ""), TokenBean.class);
    }

    public void putBoolean2(String key, boolean val) {
        prefs.edit().putBoolean(key, val).apply();
    }

    public void putLong2(String key, long val) {
        prefs.edit().putLong(key, val).apply();
    }

    public void putInt2(String key, int val) {
        prefs.edit().putInt(key, val).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putString2(String key, String val) {
        prefs.edit().putString(key, val).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
}
