/*
 * Every prop is set on the video before its source; it plays for 1 s, seeks to 0.5 s, plays 1.6 s
 * more and is then dropped. The live view plays for 600 ms, fails with code -1 and is dropped.
 * Playback moves only as the main looper is idled, so play advances that clock instead of waiting
 * in real time, and nothing is asserted.
 */
package com.jaltetro.video;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.qukan.media.player.QkmPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The host's part for RCTVideo, run as `mvn -q test -Dtest=VideoExample`: it plays a 2 s video and a live stream
 * and prints each event that reaches the host's RCTEventEmitter.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoExample {
    private static final String VIDEO = "https://media.example/clip.mp4";
    private static final String LIVE = "https://media.example/live/channel.flv";

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Fresco's image pipeline without its native loader, which needs the device's native library folder.
        ImagePipelineFactory.initialize(activity);
        SimpleDraweeView.initialize(new PipelineDraweeControllerBuilderSupplier(activity));
        // The printed line shows view id, event name and payload; the ids 1 and 2 set below tell
        // the two views apart.
        RCTEventEmitter emitter = (tag, name, event) -> System.out.println("view " + tag + " " + name + " " + event);
        ThemedReactContext context = new ThemedReactContext(activity, emitter);
        ReactVideoViewManager manager = new ReactVideoViewManager();
        // Prints the command map and the names of the exported direct events the manager offers to
        // JS.
        System.out.println(manager.getName() + " commands " + manager.getCommandsMap()
                + " events " + manager.getExportedCustomDirectEventTypeConstants().keySet());

        // The renderer knows the video as 2 s long.
        QkmPlayerView.putMedia(VIDEO, 2000);
        ReactVideoView video = manager.createViewInstance(context);
        video.setId(1);
        manager.setPoster(video, "res:///" + android.R.drawable.ic_media_play);
        manager.setResizeMode(video, "cover");
        manager.setMuted(video, true);
        manager.setRate(video, 1.0f);
        manager.setRepeat(video, false);
        manager.setFullscreen(video, true);
        manager.setPaused(video, false);
        manager.setSource(video, source(VIDEO, null));
        // 1000 ms of looper time plays half of the 2000 ms clip.
        play(1000);
        System.out.println("seek to 0.5 s");
        // The seek argument is in seconds, so 0.5 means 500 ms.
        manager.receiveCommand(video, ReactVideoViewManager.CODE_SEEK, JavaOnlyArray.of(0.5));
        // From 500 ms, another 1600 ms reaches 2100 ms, past the 2000 ms end, with repeat off.
        play(1600);
        manager.onDropViewInstance(video);

        ReactVideoView live = manager.createViewInstance(context);
        live.setId(2);
        manager.setSource(live, source(LIVE, "live"));
        play(600);
        System.out.println("the stream fails with code -1");
        // fail raises a player error on the live view before it is dropped, so its error handling
        // shows up in the printed events.
        live.fail(-1);
        manager.onDropViewInstance(live);
    }

    /**
     * Builds the source map: uri always, and playMode only when given.
     */
    private static JavaOnlyMap source(String uri, String playMode) {
        JavaOnlyMap src = new JavaOnlyMap();
        src.putString("uri", uri);
        if (playMode != null) {
            src.putString("playMode", playMode);
        }
        return src;
    }

    private static void play(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
