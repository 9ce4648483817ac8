/*
 * Native video view behind the RCTVideo component. It extends the player view and stores each prop
 * the manager sets, pushing it to the player at once, or for pause and loop only when the player
 * has started or is in on-demand mode. setSource resets and reinitialises the player, starts
 * playback, then re-applies the stored playback props. Player callbacks drive the JS events:
 * onPrepared emits onLoad and starts a 250 ms progress loop on ProgressHandler, completion emits
 * onEnd, and errors either restart the player or emit onError. release, reached from host destroy
 * or from the manager dropping the view, tears this down.
 */
package com.jaltetro.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.qukan.media.player.QkmPlayData;
import com.qukan.media.player.QkmPlayerView;
import com.qukan.media.player.utils.IQkmPlayer;
import com.qukan.media.player.utils.QkmLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

public class ReactVideoView extends QkmPlayerView implements LifecycleEventListener {
    private ThemedReactContext themedContext;
    private RCTEventEmitter eventEmitter;
    private SimpleDraweeView posterView;

    /**
     * Result of encodeUri; setSource stops without touching the player when this comes out empty.
     */
    private String encodedUri; // 编码后的uri
    private String cacheDir;
    private String resizeMode;
    private boolean muted;
    private boolean paused;
    private boolean looping; // 循环播放
    /**
     * True for on-demand sources and false for live, chosen in setSource. It decides whether
     * looping and disk cache apply, and which mode the error listener restores.
     */
    private boolean mp4Mode;
    /**
     * Set once setSource has called QkmStart; until then setPaused only records the flag.
     */
    private volatile boolean started = false;
    private boolean fullscreen = false;
    private float rate = 1.0f; // 1 倍速播放

    /**
     * Total length in milliseconds, stored by sendLoadEvent; it stays 0.0 before load, so earlier
     * progress events report playableDuration 0.
     */
    private double duration = 0.0;

    private final Handler progressHandler = new ProgressHandler(this);

    public ReactVideoView(@NonNull ThemedReactContext context) {
        this(context, null);
    }

    public ReactVideoView(@NonNull ThemedReactContext themedContext, @Nullable AttributeSet attrs) {
        super(themedContext, attrs);

        this.themedContext = themedContext;
        this.themedContext.addLifecycleEventListener(this);
        eventEmitter = themedContext.getJSModule(RCTEventEmitter.class);

        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        posterView = new SimpleDraweeView(themedContext);

        setOnInfoListener(infoListener);
        setOnErrorListener(errorListener);
        QkmLog.setLogLevel(4);
        // On-demand sources are cached under the app's cache directory; setSource hands this path
        // to QkmSetCache.
        cacheDir = this.themedContext.getCacheDir().getAbsolutePath();
    }

    @Override
    public void requestLayout() {
        // Reached from onVideoSizeChanged in cover mode. The posted pass re-measures with EXACTLY
        // specs at the view's current width and height, so children are laid out again without
        // waiting for the parent to run a layout pass.
        super.requestLayout();

        // 在下一帧按当前尺寸重新 measure 和 layout
        post(new Runnable() {
            @SuppressLint("WrongCall")
            @Override
            public void run() {
                measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
                layout(getLeft(), getTop(), getRight(), getBottom());
            }
        });
    }

    /**
     * The flag is recorded before the activity check, so with no current activity the state still
     * flips while the system UI is left as it was.
     */
    public synchronized void setFullscreen(boolean fullscreen) {
        if (fullscreen == this.fullscreen) {
            return;
        }
        this.fullscreen = fullscreen;

        Activity activity = themedContext.getCurrentActivity();
        if (activity == null) {
            return;
        }

        // Entering fullscreen hides the status and navigation bars. On KitKat and later
        // IMMERSIVE_STICKY is added, so the bars hide again after a swipe shows them; leaving
        // resets to SYSTEM_UI_FLAG_VISIBLE.
        int uiOptions = fullscreen ? (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                : View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) : View.SYSTEM_UI_FLAG_VISIBLE;
        activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    public synchronized void setMuted(boolean muted) {
        this.muted = muted;
        if (muted) {
            QkmSetVolume(0);
        } else {
            QkmSetVolume(1);
        }
    }

    public synchronized void setPaused(boolean paused) {
        this.paused = paused;
        // Before playback has started the flag is only stored; setSource calls this again after
        // QkmStart, so a paused prop set earlier still takes effect.
        if (started) {
            if (paused) {
                QkmPause();
            } else {
                QkmStart();
            }
        }
    }

    public synchronized void setPoster(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }

        // addView throws if the child still has a parent, so a poster set a second time is
        // detached first.
        if (posterView.getParent() != null) {
            ((ViewGroup) posterView.getParent()).removeView(posterView);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        posterView.setLayoutParams(params);

        posterView.setImageURI(uri);
        // The poster is added on top of the video and stays until the player's onRenderStart
        // callback removes it.
        addView(posterView);
    }

    public synchronized void setRate(float rate) {
        this.rate = rate;
        // Also stored, so setSource can push it again to the reinitialised player; it defaults to
        // 1.0.
        QkmSetSpeed(rate);
    }

    public synchronized void setRepeat(boolean repeat) {
        looping = repeat;
        // Looping only reaches the player in on-demand mode; in live mode the flag is just stored
        // for a later source.
        if (mp4Mode) {
            QkmSetLoop(repeat);
        }
    }

    public synchronized void setResizeMode(String mode) {
        if (TextUtils.isEmpty(mode)) {
            return;
        }

        resizeMode = mode;
        // contain, cover and stretch map to the fit, fill and match aspect ratios. Any other
        // non-empty value is stored but leaves the player's ratio unchanged.
        if (mode.equals("contain")) {
            QkmSetAspectRatio(IQkmPlayer.AspectRatio.AR_ASPECT_FIT_PARENT);

        } else if (mode.equals("cover")) {
            QkmSetAspectRatio(IQkmPlayer.AspectRatio.AR_ASPECT_FILL_PARENT);

        } else if (mode.equals("stretch")) {
            QkmSetAspectRatio(IQkmPlayer.AspectRatio.AR_ASPECT_MATCH_PARENT);
        }
    }

    public synchronized void setSource(ReadableMap src) {
        if (src == null || !src.hasKey("uri")) {
            return;
        }

        String uri = src.getString("uri");
        if (TextUtils.isEmpty(uri)) {
            return;
        }

        // Characters listed in encodeUri pass through and others are percent-encoded. An empty
        // result means encoding threw, and nothing is loaded.
        encodedUri = encodeUri(uri);
        if (TextUtils.isEmpty(encodedUri)) {
            return;
        }

        // 根据 playMode 来判断是点播还是直播
        if (src.hasKey("playMode") && "live".equals(src.getString("playMode"))) {
            QkmSetPlayerMode(IQkmPlayer.PlayerMode.PLAYER_MODE_LIVE_FLV);
            QkmSetLiveReadTimeout(4 * 1000 * 1000);
            mp4Mode = false;

        } else {
            QkmSetPlayerMode(IQkmPlayer.PlayerMode.PLAYER_MODE_MP4);
            mp4Mode = true;
        }

        // The mode must be chosen before the reset and re-init that every source change goes
        // through; the stored props are pushed again at the end so they apply to this new session.
        QkmReset();
        QkmSetReLoadMaxCnt(0).QkmEnableMediaCodec(true).QkmInitPlayer();
        QkmSetAutoAudioFocus(false);

        QkmPreload(encodedUri, 0, 0);
        QkmStart();
        // Marked started only after QkmStart, so the setPaused call below can pause playback if
        // paused was set before the source.
        started = true;

        // On-demand sources get the stored loop flag and a disk cache in cacheDir, with 200 passed
        // as its size argument; live sources run with caching off.
        if (mp4Mode) {
            setRepeat(looping);
            QkmSetCache(cacheDir, 200);
            QkmEnableCache(true);
        } else {
            QkmEnableCache(false);
        }

        // Re-applies props that may have arrived before the source; setResizeMode returns early
        // when no resizeMode was ever set.
        setPaused(paused);
        setResizeMode(resizeMode);
        setRate(rate);
        setMuted(muted);
    }

    public synchronized void seekTo(long time) {
        // Time is in milliseconds, converted from seconds by the manager's seek command.
        QkmSeekTo(time);
    }

    /**
     * Player positions are in milliseconds and both values go out in seconds; for example, 1500 ms
     * gives currentTime 1.5.
     */
    public void sendProgressEvent(Double time) {
        WritableMap event = Arguments.createMap();

        event.putDouble("currentTime", time / 1000.0); // seconds
        event.putDouble("playableDuration", duration / 1000.0); // seconds
        eventEmitter.receiveEvent(getId(), "onProgress", event);
    }

    /**
     * Listeners are detached before QkmDestroy. Fullscreen is undone before themedContext is
     * cleared, because setFullscreen reads the current activity through it. On a second call, from
     * onHostDestroy followed by onDropViewInstance, the null check skips the context branch.
     */
    public synchronized void release() {
        setOnInfoListener(null);
        setOnErrorListener(null);
        QkmDestroy();
        if (fullscreen) {
            setFullscreen(false);
        }

        if (themedContext != null) {
            themedContext.removeLifecycleEventListener(this);
            themedContext = null;
        }

        // Stops the progress loop; otherwise a queued message would keep rescheduling itself every
        // 250 ms.
        progressHandler.removeMessages(1);

        // 清理磁盘缓存
        QkmClearCache(getContext());
    }

    public void sendEndEvent() {
        WritableMap event = Arguments.createMap();
        eventEmitter.receiveEvent(getId(), "onEnd", event);
    }

    public void sendLoadEvent(Double duration) {
        WritableMap event = Arguments.createMap();
        event.putDouble("duration", duration / 1000.0); // seconds
        eventEmitter.receiveEvent(getId(), "onLoad", event);
        // Duration stays in milliseconds for later progress events, while the event itself carries
        // seconds.
        this.duration = duration;
    }

    /**
     * Uri.encode keeps letters, digits, its own unreserved marks and the listed characters, and
     * percent-encodes the rest. So a space becomes %20, while existing % escapes, slashes and
     * query separators survive. Any exception leaves the result empty.
     */
    private static String encodeUri(String str) {
        String result = "";
        try {
            result = Uri.encode(str, "-![.:/,%?&=]");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * JS receives {error: {code, msg}}. The error listener passes its own fixed code, plus the SDK
     * report as JSON text, or an empty msg when no report exists.
     */
    public void sendErrorEvent(int code, String msg) {
        WritableMap errEvent = Arguments.createMap();
        errEvent.putInt("code", code);
        errEvent.putString("msg", msg);
        WritableMap event = Arguments.createMap();
        event.putMap("error", errEvent);
        eventEmitter.receiveEvent(getId(), "onError", event);
    }

    public void sendReportData(HashMap playData) {
        if (playData == null) {
            return;
        }
        // The SDK's map is converted to a native map for the bridge; a null report sends nothing.
        eventEmitter.receiveEvent(getId(), "onReportData", Arguments.makeNativeMap(playData));
    }

    @Override
    public void onHostResume() {
    }

    @Override
    public void onHostPause() {
    }

    @Override
    public void onHostDestroy() {
        // Host destruction releases the player even if the manager never drops the view.
        release();
    }

    // 播放进度监听
    static class ProgressHandler extends Handler {
        /**
         * Held weakly so queued progress messages do not keep a released view alive; once the view
         * is collected, the loop ends.
         */
        WeakReference<ReactVideoView> viewRef;

        public ProgressHandler(ReactVideoView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            ReactVideoView view = this.viewRef.get();
            if (view == null) {
                return;
            }

            // Each message posts the current position and schedules the next one 250 ms later,
            // about four events a second, until release removes pending messages.
            if (msg.what == 1) {
                // 播放进度消息
                view.sendProgressEvent(Double.valueOf(view.QkmGetCurrentPos()));
                Message m = obtainMessage(1);
                this.sendMessageDelayed(m, 250);
            }
        }
    }

    /**
     * Only render start, completion, video size change and prepared are acted on; the other
     * callbacks are empty.
     */
    private IQkmPlayer.OnInfoListener infoListener = new IQkmPlayer.OnInfoListener() {

        @Override
        public void onReportPlayData(QkmPlayData qkmPlayData) {

        }

        @Override
        public void onSeekStart(int i) {

        }

        @Override
        public void onSeekLoadComplete(int i) {

        }

        @Override
        public void onReplay(boolean b) {

        }

        @Override
        public void onRenderStart() {
            // 移除 poster view
            removeView(posterView);
        }

        @Override
        public void onInfo(int i) {

        }

        @Override
        public void onCompletion(boolean b, int i) {
            sendEndEvent();
        }

        @Override
        public void onBufferingUpdate(int i) {

        }

        @Override
        public void onBufferingStart(int i) {

        }

        @Override
        public void onBufferingEnd(int i) {

        }

        @Override
        public void onVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
            // Only cover mode triggers the relayout that requestLayout posts.
            if ("cover".equals(resizeMode)) {
                requestLayout();
            }
        }

        @Override
        public void onPrepared() {
            // Player duration in milliseconds; sendLoadEvent converts it for JS and keeps the raw
            // value.
            double duration = QkmGetDuration();
            // 准备完成时发送 Load 事件
            sendLoadEvent(duration);

            // 准备完后，开始监听播放进度
            progressHandler.sendEmptyMessage(1);

            // 更新静音
            if (muted) {
                QkmSetVolume(0);
            }
        }
    };

    /**
     * The SDK report is read first so it can become the error message. On the listed codes the
     * player is reset, its mode is restored from mp4Mode and it is started again. Any other code
     * goes to JS as onError.
     */
    IQkmPlayer.OnErrorListener errorListener = code -> {
        JSONObject sdkReport = QkmGetSdkReport();
        String sdkErrMsg = sdkReport != null ? sdkReport.toString() : "";
        // 这几种错误码时重置并重新开始播放，其余错误上报给 JS
        if (code == -5
                || code == -103
                || code == -213
                || code == -214
        ) {
            QkmReset();
            if (mp4Mode) {
                QkmSetPlayerMode(IQkmPlayer.PlayerMode.PLAYER_MODE_MP4);
            } else {
                QkmSetPlayerMode(IQkmPlayer.PlayerMode.PLAYER_MODE_LIVE_FLV);
            }
            QkmStart();
        } else {
            sendErrorEvent(-1008, sdkErrMsg);
        }
    };
}
