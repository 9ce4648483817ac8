/*
 * Supplies app and player identity to the player SDK's data-report interface, and forwards the
 * SDK's play-data reports to the bound ReactVideoView, which emits them to JS as onReportData. The
 * manager creates it, registers it with the SDK, then binds a view through setVideoView. Reports
 * that arrive before a view is bound are dropped by the null check in onReportPlayData.
 */
package com.jaltetro.video;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.react.uimanager.ThemedReactContext;
import com.qukan.media.player.QkmPlayerView;
import com.qukan.media.player.utils.IQkmPlayer;

import java.util.HashMap;

public class PlayerDataReporter implements IQkmPlayer.IDataReportListener {
    private Context context;
    private ReactVideoView videoView;

    public PlayerDataReporter(ThemedReactContext context) {
        this.context = context;
    }

    public void setVideoView(ReactVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public String getAppVersion() {
        // The integer version code is returned as its decimal string, so a failed package lookup
        // gives "1".
        int versionCode = getVersionCode(context);
        return versionCode + "";
    }

    @Override
    public String getAppName() {
        return "shihuimiao";
    }

    @Override
    public String getAppSubVersion() {
        return null;
    }

    @Override
    public String getPlayerVersion() {
        return QkmPlayerView.VERSION;
    }

    @Override
    public String getMemberId() {
        return "";
    }

    @Override
    public void onReportPlayData(HashMap playData) {
        if (videoView != null) {
            videoView.sendReportData(playData);
        }
    }


    /**
     * Looks up this app's own package; if that throws NameNotFoundException, the stack trace is
     * printed and the default 1 is returned.
     */
    public static int getVersionCode(Context context) {
        int verCode = 1;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
            verCode = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }
}
