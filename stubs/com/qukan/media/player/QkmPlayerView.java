// Stands in for the Qukan player SDK's QkmPlayerView (a renderer; not served): a FrameLayout that keeps the player
// state set on it, plays its stream on the clock and calls the info listener as a player does (prepared, render
// start, completion at the end of the stream), and sends play reports with the app details the SDK was given.
package com.qukan.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.qukan.media.player.utils.IQkmPlayer;
import com.qukan.media.player.utils.QkmLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class QkmPlayerView extends FrameLayout {
    public static final String VERSION = "1.0";

    /**
     * Length in ms of each stream the renderer can open; a stream not listed has no known end.
     */
    private static final Map<String, Long> MEDIA = new ConcurrentHashMap<>();
    private static IQkmPlayer.IDataReportListener dataReportListener;
    private static final HashMap<String, Object> appDetails = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IQkmPlayer.OnInfoListener infoListener;
    private IQkmPlayer.OnErrorListener errorListener;

    private IQkmPlayer.PlayerMode playerMode = IQkmPlayer.PlayerMode.PLAYER_MODE_MP4;
    private IQkmPlayer.AspectRatio aspectRatio = IQkmPlayer.AspectRatio.AR_ASPECT_FIT_PARENT;
    private float volume = 1;
    private float speed = 1;
    private boolean loop;
    private long liveReadTimeout;
    private int reloadMaxCnt;
    private boolean mediaCodec;
    private boolean autoAudioFocus = true;
    private String cacheDir;
    private int cacheSizeMb;
    private boolean cacheEnabled;

    private String url;
    private boolean initialised;
    private boolean opening;
    private boolean prepared;
    private boolean playWhenReady;
    private boolean playing;
    private boolean rendered;
    private long duration;
    private long position;
    private long clockStart;
    private int lastError;

    private final Runnable endOfStream = this::onEndOfStream;

    public QkmPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lists a stream the renderer can open, with its length.
     */
    public static void putMedia(String url, long durationMs) {
        MEDIA.put(url, durationMs);
    }

    public static void QkmSetDataReportListener(IQkmPlayer.IDataReportListener listener) {
        dataReportListener = listener;
    }

    /**
     * Starts the SDK's service: the app details are read once from the data report listener and go into every
     * play report.
     */
    public static void QkmRequestPlayerSDKService() {
        appDetails.clear();
        if (dataReportListener != null) {
            appDetails.put("appName", dataReportListener.getAppName());
            appDetails.put("appVersion", dataReportListener.getAppVersion());
            appDetails.put("appSubVersion", dataReportListener.getAppSubVersion());
            appDetails.put("playerVersion", dataReportListener.getPlayerVersion());
            appDetails.put("memberId", dataReportListener.getMemberId());
        }
    }

    public void setOnInfoListener(IQkmPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnErrorListener(IQkmPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void QkmSetPlayerMode(IQkmPlayer.PlayerMode mode) {
        playerMode = mode;
    }

    public void QkmSetLiveReadTimeout(long timeout) {
        liveReadTimeout = timeout;
    }

    public QkmPlayerView QkmSetReLoadMaxCnt(int count) {
        reloadMaxCnt = count;
        return this;
    }

    public QkmPlayerView QkmEnableMediaCodec(boolean enable) {
        mediaCodec = enable;
        return this;
    }

    public void QkmInitPlayer() {
        initialised = true;
    }

    public void QkmSetAutoAudioFocus(boolean enable) {
        autoAudioFocus = enable;
    }

    public void QkmSetVolume(float volume) {
        this.volume = volume;
    }

    public void QkmSetLoop(boolean loop) {
        this.loop = loop;
    }

    public void QkmSetAspectRatio(IQkmPlayer.AspectRatio ratio) {
        aspectRatio = ratio;
    }

    public void QkmSetCache(String dir, int sizeMb) {
        cacheDir = dir;
        cacheSizeMb = sizeMb;
    }

    public void QkmEnableCache(boolean enable) {
        cacheEnabled = enable;
        if (enable && cacheDir != null) {
            cacheFolder(cacheDir).mkdirs();
        }
    }

    /**
     * Deletes the player's cache folder under the dir given to QkmSetCache, or under the app's cache dir.
     */
    public void QkmClearCache(Context context) {
        File folder = cacheFolder(cacheDir != null ? cacheDir : context.getCacheDir().getAbsolutePath());
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        folder.delete();
    }

    private static File cacheFolder(String dir) {
        return new File(dir, "qkm");
    }

    /**
     * Opens the stream in the background; onPrepared follows. The third argument is taken as the SDK takes it and
     * not used here.
     */
    public void QkmPreload(String url, long startPosition, long unused) {
        this.url = url;
        position = startPosition;
        prepared = false;
        open();
    }

    /**
     * Plays once the stream is open, opening it again after a reset.
     */
    public void QkmStart() {
        if (!initialised || url == null) {
            return;
        }
        playWhenReady = true;
        if (prepared) {
            play();
        } else {
            open();
        }
    }

    public void QkmPause() {
        playWhenReady = false;
        if (playing) {
            position = QkmGetCurrentPos();
            playing = false;
            handler.removeCallbacks(endOfStream);
        }
    }

    public void QkmSetSpeed(float speed) {
        if (playing) {
            position = QkmGetCurrentPos();
            clockStart = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        scheduleEnd();
    }

    public void QkmSeekTo(long time) {
        position = duration > 0 ? Math.max(0, Math.min(time, duration)) : Math.max(0, time);
        clockStart = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    public long QkmGetCurrentPos() {
        if (!playing) {
            return position;
        }
        long pos = position + (long) ((SystemClock.uptimeMillis() - clockStart) * speed);
        return duration > 0 ? Math.min(pos, duration) : pos;
    }

    public long QkmGetDuration() {
        return duration;
    }

    /**
     * Stops playback and rewinds; the stream stays set so that QkmStart opens it again.
     */
    public void QkmReset() {
        handler.removeCallbacksAndMessages(null);
        opening = false;
        prepared = false;
        playWhenReady = false;
        playing = false;
        rendered = false;
        duration = 0;
        position = 0;
    }

    /**
     * Ends the play session with a report and frees the player; it plays again only after QkmInitPlayer.
     */
    public void QkmDestroy() {
        if (url != null) {
            report("destroy");
        }
        QkmReset();
        initialised = false;
        url = null;
    }

    /**
     * The state of the player, as the SDK gives it with an error.
     */
    public JSONObject QkmGetSdkReport() {
        try {
            return new JSONObject()
                    .put("url", url)
                    .put("mode", playerMode.name())
                    .put("position", QkmGetCurrentPos())
                    .put("duration", duration)
                    .put("error", lastError)
                    .put("speed", speed)
                    .put("volume", volume)
                    .put("loop", loop)
                    .put("aspectRatio", aspectRatio.name())
                    .put("liveReadTimeout", liveReadTimeout)
                    .put("reloadMaxCnt", reloadMaxCnt)
                    .put("mediaCodec", mediaCodec)
                    .put("autoAudioFocus", autoAudioFocus)
                    .put("cache", cacheEnabled ? cacheDir + " (" + cacheSizeMb + " MB)" : "off");
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The renderer failed with the given code: playback stops and the error listener is told.
     */
    public void fail(int code) {
        QkmLog.log(Log.ERROR, "error " + code + " on " + url);
        lastError = code;
        position = QkmGetCurrentPos();
        playing = false;
        handler.removeCallbacks(endOfStream);
        if (errorListener != null) {
            errorListener.onError(code);
        }
    }

    private void open() {
        if (opening) {
            return;
        }
        opening = true;
        handler.post(() -> {
            opening = false;
            prepared = true;
            Long known = MEDIA.get(url);
            duration = playerMode == IQkmPlayer.PlayerMode.PLAYER_MODE_MP4 && known != null ? known : 0;
            QkmLog.log(Log.INFO, "prepared " + url + ", " + duration + " ms");
            if (infoListener != null) {
                infoListener.onPrepared();
            }
            if (playWhenReady) {
                play();
            }
        });
    }

    private void play() {
        if (playing) {
            return;
        }
        playing = true;
        clockStart = SystemClock.uptimeMillis();
        if (!rendered) {
            rendered = true;
            handler.post(() -> {
                if (infoListener != null) {
                    infoListener.onRenderStart();
                }
            });
        }
        scheduleEnd();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endOfStream);
        if (playing && duration > 0) {
            handler.postDelayed(endOfStream, (long) Math.ceil((duration - QkmGetCurrentPos()) / speed));
        }
    }

    /**
     * At the end the listener is told; a looping player then plays from the start again.
     */
    private void onEndOfStream() {
        position = duration;
        playing = false;
        if (infoListener != null) {
            infoListener.onCompletion(loop, (int) duration);
        }
        report("complete");
        if (loop) {
            position = 0;
            play();
        } else {
            playWhenReady = false;
        }
    }

    private void report(String event) {
        HashMap<String, Object> data = new HashMap<>(appDetails);
        data.put("event", event);
        data.put("url", url);
        data.put("mode", playerMode.name());
        data.put("position", QkmGetCurrentPos());
        data.put("duration", duration);
        if (infoListener != null) {
            infoListener.onReportPlayData(new QkmPlayData(data));
        }
        if (dataReportListener != null) {
            dataReportListener.onReportPlayData(data);
        }
    }

    public IQkmPlayer.PlayerMode getPlayerMode() {
        return playerMode;
    }

    public IQkmPlayer.AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public float getVolume() {
        return volume;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isLooping() {
        return loop;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isPlaying() {
        return playing;
    }
}
