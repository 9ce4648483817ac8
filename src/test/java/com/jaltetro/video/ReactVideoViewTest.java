/*
 * Tests the React Native video view and its manager end to end under Robolectric, with playback
 * time driven by the main looper. setUp builds an activity, initialises the image pipeline and
 * drawee views, and wraps the activity in a ThemedReactContext whose emitter records each event as
 * its name followed by its payload. The video URL is registered as 2000 ms long. Helpers set a
 * source map, advance looper time and pick out recorded events by name prefix, so the assertions
 * read what the host sees of playback, props, errors, teardown and reports.
 */
package com.jaltetro.video;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.qukan.media.player.QkmPlayerView;
import com.qukan.media.player.utils.IQkmPlayer.AspectRatio;
import com.qukan.media.player.utils.IQkmPlayer.PlayerMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReactVideoViewTest {
    private static final String VIDEO = "https://media.example/clip.mp4";
    private static final String LIVE = "https://media.example/live.flv";

    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private final ReactVideoViewManager manager = new ReactVideoViewManager();
    private Activity activity;
    private ThemedReactContext context;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePipelineFactory.initialize(activity);
        SimpleDraweeView.initialize(new PipelineDraweeControllerBuilderSupplier(activity));
        context = new ThemedReactContext(activity, (RCTEventEmitter) (tag, name, event) -> events.add(name + " " + event));
        // The player is told that VIDEO lasts 2000 ms, which fixes the 2.0 s duration and the end
        // the tests wait for.
        QkmPlayerView.putMedia(VIDEO, 2000);
    }

    private ReactVideoView create() {
        return manager.createViewInstance(context);
    }

    /**
     * The manager reads uri and an optional playMode; with a null mode the tests get MP4 mode for
     * VIDEO.
     */
    private void play(ReactVideoView view, String uri, String playMode) {
        JavaOnlyMap src = new JavaOnlyMap();
        src.putString("uri", uri);
        if (playMode != null) {
            src.putString("playMode", playMode);
        }
        manager.setSource(view, src);
    }

    /**
     * Advances main-looper time by ms and runs callbacks that fall due; idle(0) runs only what is
     * already due.
     */
    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Events are stored as "name payload", so a name prefix selects one kind of event.
     */
    private List<String> named(String prefix) {
        List<String> found = new ArrayList<>();
        for (String event : events) {
            if (event.startsWith(prefix)) {
                found.add(event);
            }
        }
        return found;
    }

    @Test
    public void videoPlaysToTheEndAndTheHostGetsItsEvents() {
        ReactVideoView view = create();
        play(view, VIDEO, null);
        idle(0);
        // onLoad reports the duration in seconds: 2000 ms gives 2.0.
        assertEquals("onLoad {duration=2.0}", events.get(0));
        assertTrue(view.isPlaying());

        // JS seeks in seconds; the player takes milliseconds.
        manager.receiveCommand(view, ReactVideoViewManager.CODE_SEEK, JavaOnlyArray.of(1.2345));
        // Trace: 1.2345 s times 1000 is 1234.5 ms, which rounds to 1235.
        assertEquals(1235, view.QkmGetCurrentPos());

        idle(1000);
        // One second of looper time from 1235 ms passes the 2000 ms end; a progress event at 1.485
        // s, 250 ms after the seek, is expected, followed by a single onEnd, after which the view
        // is not playing.
        assertTrue(named("onProgress").contains("onProgress {currentTime=1.485, playableDuration=2.0}"));
        assertEquals(List.of("onEnd {}"), named("onEnd"));
        assertFalse(view.isPlaying());
    }

    @Test
    public void propsReachThePlayerBeforeAndAfterTheSource() {
        // Props set before the source must still apply once it loads: muted gives volume 0, rate
        // gives speed 1.5, cover gives the fill-parent ratio, and paused keeps the view from
        // playing.
        ReactVideoView view = create();
        manager.setMuted(view, true);
        manager.setPaused(view, true);
        manager.setRate(view, 1.5f);
        manager.setResizeMode(view, "cover");
        play(view, VIDEO, null);
        idle(0);
        assertEquals(0f, view.getVolume(), 0);
        assertEquals(1.5f, view.getSpeed(), 0);
        assertEquals(AspectRatio.AR_ASPECT_FILL_PARENT, view.getAspectRatio());
        assertFalse(view.isPlaying());
        // Setting props first still yields exactly one load.
        assertEquals(1, named("onLoad").size());

        // After load each prop takes effect at once, with no idle: unpausing starts playback and
        // unmuting restores volume 1.
        manager.setPaused(view, false);
        manager.setMuted(view, false);
        assertTrue(view.isPlaying());
        assertEquals(1f, view.getVolume(), 0);

        manager.setResizeMode(view, "contain");
        assertEquals(AspectRatio.AR_ASPECT_FIT_PARENT, view.getAspectRatio());
        manager.setResizeMode(view, "stretch");
        assertEquals(AspectRatio.AR_ASPECT_MATCH_PARENT, view.getAspectRatio());
        // zoom maps to match-parent, the same as stretch.
        manager.setResizeMode(view, "zoom");
        assertEquals(AspectRatio.AR_ASPECT_MATCH_PARENT, view.getAspectRatio());
    }

    @Test
    public void repeatAndCacheOnlyInMp4ModeLiveStreamsHaveNoEnd() {
        ReactVideoView video = create();
        // Repeat is set before the source; in MP4 mode the view both loops and caches.
        manager.setRepeat(video, true);
        play(video, VIDEO, null);
        assertEquals(PlayerMode.PLAYER_MODE_MP4, video.getPlayerMode());
        assertTrue(video.isLooping());
        assertTrue(video.isCacheEnabled());

        ReactVideoView live = create();
        manager.setRepeat(live, true);
        play(live, LIVE, "live");
        // Repeat is set again after the live source, yet a live stream still neither loops nor
        // caches.
        manager.setRepeat(live, true);
        assertEquals(PlayerMode.PLAYER_MODE_LIVE_FLV, live.getPlayerMode());
        assertFalse(live.isLooping());
        assertFalse(live.isCacheEnabled());

        // 3000 ms is past the 2 s clip, but the looping video keeps playing, and the live stream
        // has no end.
        idle(3000);
        assertTrue(live.isPlaying());
        assertTrue(video.isPlaying());

        // Switching the same view to a live source turns caching off.
        play(video, LIVE, "live");
        assertFalse(video.isCacheEnabled());
        // Error -5 leaves the view in live FLV mode.
        video.fail(-5);
        assertEquals(PlayerMode.PLAYER_MODE_LIVE_FLV, video.getPlayerMode());
    }

    @Test
    public void unlistedErrorReachesJsAsMinus1008ListedCodesRestart() {
        ReactVideoView video = create();
        play(video, VIDEO, null);
        idle(500);
        // The view does not restart on -7, so the error reaches JS once as code -1008, with a JSON
        // msg that holds the url and the original error.
        video.fail(-7);
        List<String> errors = named("onError");
        assertEquals(1, errors.size());
        assertTrue(errors.get(0), errors.get(0).startsWith("onError {error={code=-1008, msg={\"url\":\"https:"));
        assertTrue(errors.get(0).contains("\"error\":-7"));

        ReactVideoView live = create();
        play(live, LIVE, "live");
        idle(500);
        events.clear();
        // -5 restarts the live stream instead: after clearing, there is no onError, one fresh
        // onLoad, and playback resumes in the same mode.
        live.fail(-5);
        idle(0);
        assertTrue(named("onError").isEmpty());
        assertEquals(1, named("onLoad").size());
        assertTrue(live.isPlaying());
        assertEquals(PlayerMode.PLAYER_MODE_LIVE_FLV, live.getPlayerMode());
    }

    @Test
    public void hostDestroyReleasesStopsProgressAndUnregisters() {
        ReactVideoView view = create();
        play(view, LIVE, "live");
        idle(600);
        assertFalse(named("onProgress").isEmpty());

        // Host destroy must leave no lifecycle listeners and stop playback; a further second of
        // looper time producing no events shows that progress updates have stopped too.
        context.onHostDestroy();
        assertFalse(context.hasLifecycleEventListeners());
        assertFalse(view.isPlaying());
        events.clear();
        idle(1000);
        assertTrue(events.isEmpty());
    }

    @Test
    public void reporterGivesTheVersionCodeAndForwardsPlayReports() {
        // Setting this package's versionCode to 42 in the shadow package manager means the report
        // must carry appVersion=42.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 42;
        ReactVideoView view = create();
        play(view, VIDEO, null);
        idle(0);
        // Dropping the view sends exactly one onReportData, marked event=destroy.
        manager.onDropViewInstance(view);
        List<String> reports = named("onReportData");
        assertEquals(1, reports.size());
        assertTrue(reports.get(0), reports.get(0).contains("appVersion=42"));
        assertTrue(reports.get(0).contains("event=destroy"));

        // A context naming a package that is not installed makes getVersionCode fall back to 1.
        ContextWrapper unknownApp = new ContextWrapper(activity) {
            @Override
            public String getPackageName() {
                return "com.example.missing";
            }
        };
        assertEquals(1, PlayerDataReporter.getVersionCode(unknownApp));
    }
}
