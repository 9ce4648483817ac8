/*
 * Collects device and environment details and joins them with ";" in getAllEquipmentInfo: OS and
 * kernel version, locale, screen metrics, default text size, a persisted device id, maker, model,
 * MAC address and Wi-Fi SSID/BSSID. Lookups that fail upload the exception through
 * StringUtil.uploadCrashLog, tagged with AppConstants.orderNum, and fall back to "" or a
 * placeholder. getDeviceId hashes the IMEI and Android ID once and caches the hash in
 * SharedPreferences, so later calls return the same value. hasSomeApp checks whether a package
 * name is installed.
 */
package com.braronia.testapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.zz.za.HashUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;

public class SystemInfo {

    /**
     * Used when the telephony lookup throws or returns null, so the device id hash still has an
     * input.
     */
    public static final String DEFAULT_IMEI = "braronia_imei";

    /**
     * Returns the app's own package name, or null when the lookup fails, in which case the
     * exception is uploaded.
     */
    public static String getPackageInfo(Context context) {
        Context applicationContext = context.getApplicationContext();
        PackageInfo packageInfo;
        String packageName = null;
        try {
            PackageManager manager = applicationContext.getPackageManager();
            packageInfo = manager.getPackageInfo(applicationContext.getPackageName(), 0);
            packageName = packageInfo.packageName;

        } catch (PackageManager.NameNotFoundException e) {
            StringUtil.uploadCrashLog(AppConstants.orderNum,e);
        }
        return packageName;
    }

    /**
     * 获取所有设备信息
     */
    public static String getAllEquipmentInfo(Context context) {
        // The field order is fixed: OS release, kernel line, locale, screen, text size, device id,
        // maker, model, MAC, then SSID;BSSID. The last part holds its own ";", so splitting on ";"
        // gives 11 parts when Wi-Fi info is present, and a null kernel line is appended as "null".
        StringBuilder equipmentInfo = new StringBuilder();
        // #1
        equipmentInfo.append(getSystemVersion())
                .append(";");
        // #2
        String version = readKernelVersion();
        equipmentInfo.append(version);
        equipmentInfo.append(";");

        // #3
        equipmentInfo.append(getLanguage(context))
                .append(";");
        // #4
        String screenInfo = getScreenInfo(context);
        equipmentInfo.append(screenInfo);
        equipmentInfo.append(";");
        // #5
        equipmentInfo.append(getSystemTextSize(context))
                .append(";");
        // #6
        equipmentInfo.append(getDeviceId(context))
                .append(";");

        // #7
        equipmentInfo.append(getProducer())
                .append(";");
        // #8
        equipmentInfo.append(getModelInfo())
                .append(";");
        // #9
        String macAddress = getMacAddress(context);
        equipmentInfo.append(macAddress);
        equipmentInfo.append(";");
        // #10
        equipmentInfo.append(getWifiInfo(context));
        return equipmentInfo.toString();
    }

    /**
     * The first call computes and stores the id under "deviceId" in the "qianbao" preferences, and
     * later calls return the stored value; clearing app data resets it. apply() writes
     * asynchronously.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences store = context.getApplicationContext().getSharedPreferences("qianbao", Context.MODE_PRIVATE);
        String id = store.getString("deviceId", null);
        if (id != null) {
            return id;
        }
        final String androidId = getAndroidId(context);
        final String deviceId;
        // Without an Android ID, only the IMEI or its placeholder is hashed; otherwise the IMEI is
        // concatenated with the Android ID.
        if (androidId == null) {
            deviceId = HashUtil.hash(getImei(context));
        } else {
            deviceId = HashUtil.hash(getImei(context) + androidId);
        }
        SharedPreferences.Editor edit = store.edit();
        edit.putString("deviceId", deviceId);
        edit.apply();
        return deviceId;
    }

    public static String getProducer() {
        return Build.MANUFACTURER;
    }

    public static String getModelInfo() {
        return Build.MODEL;
    }

    public static String getImei(Context context) {
        String imei;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // This throws a SecurityException when the phone-state permission is missing, and the
            // catch maps that to the placeholder.
            imei = telephonyManager.getDeviceId();
        } catch (Exception e) {
            return DEFAULT_IMEI;
        }
        if (imei == null) {
            return DEFAULT_IMEI;
        }
        return imei;
    }

    /**
     * This may return null, which getDeviceId handles by hashing the IMEI alone.
     */
    public static String getAndroidId(Context context) {
        return Settings.System.getString(
                context.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    // 内核版本
    public static String getKernelVersion() {
        String kernelVersion = "";
        InputStream inputStream;
        try {
            inputStream = new FileInputStream("/proc/version");
        } catch (FileNotFoundException e) {
            StringUtil.uploadCrashLog(AppConstants.orderNum,e);
            return kernelVersion;
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream), 8192);
        String info = "";
        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                info = info + line;
            }
        } catch (IOException e) {
            StringUtil.uploadCrashLog(AppConstants.orderNum, e);
        } finally {
            try {
                bufferedReader.close();
                inputStream.close();
            } catch (IOException e) {
                StringUtil.uploadCrashLog(AppConstants.orderNum,e);
            }
        }
        if (info != "") {
            try {
                // Takes the text after "version " up to the next space and cuts it at the first
                // "-"; e.g. "Linux version 4.14.186-g1a2b (gcc ...)" gives "4.14.186". If no space
                // follows, substring throws and the catch below returns "".
                int keyword_at = info.indexOf("version ");
                info = info.substring(keyword_at + 8);
                int start = info.indexOf(" ");
                kernelVersion = info.substring(0, start);
                kernelVersion = kernelVersion.split("-")[0];
            } catch (IndexOutOfBoundsException e) {
                StringUtil.uploadCrashLog(AppConstants.orderNum,e);
            }
        }
        return kernelVersion;
    }

    /**
     * @return Kernel Version
     */
    public static String readKernelVersion() {
        try {
            Process process = Runtime.getRuntime().exec("uname -a");
            InputStream inputStream;
            int exitCode = process.waitFor();
            if (exitCode == 0) {
                inputStream = process.getInputStream();
            } else {
                inputStream = process.getErrorStream();
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream), 8192);
            String buff = in.readLine();
            in.close();
            return buff;
        } catch (Exception e) {
            StringUtil.uploadCrashLog(AppConstants.orderNum,e);
            return "";
        }
    }

    /**
     * 获取目前使用的语言
     *
     * @param context context
     * @return Language
     */
    public static String getLanguage(Context context) {
        // The Locale string has the language_COUNTRY form, such as "en_US".
        return context.getApplicationContext().getResources().getConfiguration().locale.toString();
    }

    public static String getScreenInfo(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        int densityDpi = displayMetrics.densityDpi;
        // The result has the form width*height*density*densityDpi, e.g. "1080*2340*2.75*440".
        return String.valueOf(screenWidth) + "*" + String.valueOf(screenHeight) + "*" + String.valueOf(density) + "*" + String.valueOf(densityDpi);
    }

    public static String getSystemTextSize(Context context) {
        // A fresh TextView reports its theme default size in pixels, which follows the user's font
        // scale; e.g. "38.5".
        TextView tv = new TextView(context);
        return Float.toString(tv.getTextSize());
    }

    /**
     * 获取当前连接WiFi的SSID和BSSID
     *
     * @param context context
     * @return SSID;BSSID
     */
    public static String getWifiInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Returns "" when the Wi-Fi service or connection info is unavailable. The SSID is passed
        // on as Android gives it, often wrapped in double quotes.
        final WifiInfo connectionInfo = (wifi == null ? null : wifi.getConnectionInfo());
        if (connectionInfo != null) {
            sb.append(connectionInfo.getSSID())
                    .append(";")
                    .append(connectionInfo.getBSSID());
        }
        return sb.toString();
    }

    public static String getMacAddress(Context context) {
        // The twelve-zero default is returned only when there is no connection info, the address
        // is empty, or the lookup throws.
        String marshmallowMac = "000000000000";
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            final WifiInfo connectionInfo = (wifi == null ? null : wifi.getConnectionInfo());
            if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getMacAddress())) {
                marshmallowMac = connectionInfo.getMacAddress();
            }
            return marshmallowMac;
        } catch (Exception e) {
            StringUtil.uploadCrashLog(AppConstants.orderNum,e);
            return marshmallowMac;
        }
    }

    public static boolean hasSomeApp(Context context,String packName){
        PackageManager pm =context.getApplicationContext().getPackageManager();
        // Every installed package name visible to this app is listed and then searched; a null
        // list gives false.
        List<PackageInfo> packageInfoList=pm.getInstalledPackages(0);
        List<String> packageNames =new ArrayList<>();
        if (packageInfoList!=null){
            for (int i = 0; i < packageInfoList.size(); i++) {
                packageNames.add(packageInfoList.get(i).packageName);
            }
        }
        return packageNames.contains(packName);
    }



}
