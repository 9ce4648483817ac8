/*
 * Registers the native view as the RCTVideo component. Each prop setter delegates to the matching
 * ReactVideoView setter, five direct events are exported under their own names, and one seek
 * command is mapped. Creating a view also builds a PlayerDataReporter, stores it in the static
 * mDataReport and registers it with the player SDK, so the most recently created view receives SDK
 * play-data reports. Dropping a view releases its player.
 */
package com.jaltetro.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.qukan.media.player.QkmPlayerView;

import java.util.Map;

public class ReactVideoViewManager extends SimpleViewManager<ReactVideoView> {
    /**
     * Command id that JS uses for seek; receiveCommand switches on this value.
     */
    public static final int CODE_SEEK = 0;

    /**
     * Replaced on every createViewInstance, so it holds the reporter bound to the newest view
     * only.
     */
    public static PlayerDataReporter mDataReport;

    @NonNull
    @Override
    public String getName() {
        return "RCTVideo";
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of("seek", CODE_SEEK);
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Starts from the base class's constants, when there are any, so they are kept alongside
        // the events added here.
        Map<String, Object> eventMap = super.getExportedCustomDirectEventTypeConstants();
        if (eventMap == null) {
            eventMap = MapBuilder.newHashMap();
        }

        // Registration names match the event names that ReactVideoView passes to receiveEvent; an
        // event missing here would not reach its JS handler.
        eventMap.put("onLoad", MapBuilder.of("registrationName", "onLoad"));
        eventMap.put("onProgress", MapBuilder.of("registrationName", "onProgress"));
        eventMap.put("onEnd", MapBuilder.of("registrationName", "onEnd"));
        eventMap.put("onError", MapBuilder.of("registrationName", "onError"));
        eventMap.put("onReportData", MapBuilder.of("registrationName", "onReportData"));

        return eventMap;
    }

    @ReactProp(name = "fullscreen")
    public void setFullscreen(ReactVideoView view, boolean fullscreen) {
        view.setFullscreen(fullscreen);
    }

    @ReactProp(name = "muted")
    public void setMuted(ReactVideoView view, boolean muted) {
        view.setMuted(muted);
    }

    @ReactProp(name = "paused")
    public void setPaused(ReactVideoView view, boolean paused) {
        view.setPaused(paused);
    }

    @ReactProp(name = "poster")
    public void setPoster(ReactVideoView view, String uri) {
        view.setPoster(uri);
    }

    @ReactProp(name = "rate")
    public void setRate(ReactVideoView view, float rate) {
        view.setRate(rate);
    }

    @ReactProp(name = "repeat")
    public void setRepeat(ReactVideoView view, boolean repeat) {
        view.setRepeat(repeat);
    }

    @ReactProp(name = "resizeMode")
    public void setResizeMode(ReactVideoView view, String resizeMode) {
        view.setResizeMode(resizeMode);
    }

    /**
     * The source may arrive before or after the other props, since ReactVideoView stores them and
     * re-applies them when it loads a source.
     */
    @ReactProp(name = "source")
    public void setSource(ReactVideoView view, ReadableMap src) {
        view.setSource(src);
    }

    @NonNull
    @Override
    protected ReactVideoView createViewInstance(@NonNull ThemedReactContext reactContext) {
        mDataReport = new PlayerDataReporter(reactContext);
        QkmPlayerView.QkmSetDataReportListener(mDataReport); // 设置 player 数据上报的监听接口
        QkmPlayerView.QkmRequestPlayerSDKService(); // 初始化 player sdk 服务
        ReactVideoView instance = new ReactVideoView(reactContext);
        mDataReport.setVideoView(instance); // 先初始化 player sdk 服务, 再初始化 videoView, 最后设置 videoView
        return instance;
    }

    @NonNull
    @Override
    public void onDropViewInstance(@NonNull ReactVideoView view) {
        super.onDropViewInstance(view);
        // The player is released after the base class drops the view; release tolerates an earlier
        // call from onHostDestroy.
        view.release();
    }

    @Override
    public void receiveCommand(@NonNull ReactVideoView root, int commandId, @Nullable ReadableArray args) {
        switch (commandId) {
            case CODE_SEEK:
                // JS passes seconds as the first argument, so 12.3456 becomes 12345.6 ms and
                // rounds to 12346. Unknown command ids fall through and are ignored.
                root.seekTo(Math.round(args.getDouble(0) * 1000.0));
                break;
        }
    }
}
