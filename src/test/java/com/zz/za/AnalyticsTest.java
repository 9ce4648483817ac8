/*
 * Checks the Analytics entry points against the events they send, captured in EventSender's shared
 * sent list. setUp resets the static state between tests: the initialized flag, the context, the
 * held tracker and the captured events. The tests cover page show and hide with their measured
 * duration, custom and labelled events, when init takes effect and how it adjusts the config, and
 * automatic page events for activities when the feature flag is on. Page durations use
 * Robolectric's shadow system clock, so they can be advanced exactly.
 */
package com.zz.za;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.inno.innocommon.utils.EventSender;
import com.inno.innocommon.utils.NetworkConnectChangedReceiver;
import com.inno.innocommon.utils.TrackerHolder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private Application app;
    /**
     * This is the list EventSender fills, kept as a field so each test can read and clear it.
     */
    private final List<JSONObject> sent = EventSender.sent();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Analytics keeps its state in statics, so each test starts uninitialised, with no tracker
        // and an empty capture list.
        Analytics.initialized = false;
        Analytics.setContext(app);
        TrackerHolder.tracker = null;
        sent.clear();
    }

    @Test
    public void pageShownThenHiddenSendsItsDuration() throws Exception {
        Analytics.init(app, "cid-1", null, "http://127.0.0.1/collect");
        Analytics.setUserTag("user-9");
        Analytics.trackPageShow("Cart", "Home");
        // Advancing the shadow clock by exactly 2500 ms makes the hide event's value the string
        // 2500.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        Analytics.trackPageHide("Cart", "Home");
        // A second hide of the same page and a hide of a page never shown add nothing, leaving
        // exactly two events.
        Analytics.trackPageHide("Cart", "Home");
        Analytics.trackPageHide("Never", null);

        assertEquals(2, sent.size());
        JSONObject show = sent.get(0);
        assertEquals("page_show", show.getString("eventId"));
        assertEquals("Cart", show.getString("pageName"));
        assertEquals("Home", show.getString("referrer"));
        // The show event carries status 0 and, in its tracker object, the cid from init and the
        // userTag set after it.
        assertEquals("0", show.getString("status"));
        assertEquals("cid-1", show.getJSONObject("tracker").getString("cid"));
        assertEquals("user-9", show.getJSONObject("tracker").getString("userTag"));
        JSONObject hide = sent.get(1);
        assertEquals("page_hide", hide.getString("eventId"));
        assertEquals("2500", hide.getString("value"));
    }

    @Test
    public void customEventsCarryTheirIdLabelAndParams() throws Exception {
        Analytics.init(app, "cid-1", null, null);
        Analytics.setChannel("store");
        Analytics.trackCustomEvent("buy", "shoes", Collections.singletonMap("price", "12"));
        // A null params map is accepted; the label is sent as value and the id as eventId.
        Analytics.trackEventWithLabel("share", "wechat", null);
        // trackEvent sends its params map as a nested JSON object.
        Analytics.trackEvent("open", Collections.singletonMap("from", "push"));

        JSONObject custom = sent.get(0);
        assertEquals("custom", custom.getString("eventId"));
        assertEquals("buy", custom.getString("customId"));
        assertEquals("shoes", custom.getString("customLabel"));
        assertEquals("12", custom.getJSONObject("params").getString("price"));
        assertEquals("store", custom.getJSONObject("tracker").getString("channel"));
        assertEquals("wechat", sent.get(1).getString("value"));
        assertEquals("share", sent.get(1).getString("eventId"));
        assertEquals("push", sent.get(2).getJSONObject("params").getString("from"));
    }

    @Test
    public void initRunsOnceWithACidAndRaisesTheThreshold() throws Exception {
        // A tag set before init, a null context and an empty cid all leave Analytics uninitialised
        // with no tracker held.
        Analytics.setUserTag("dropped");
        Analytics.init(null, "cid-1", null, null);
        Analytics.init(app, "", null, null);
        assertFalse(Analytics.initialized);
        assertNull(TrackerHolder.tracker);

        Analytics.setChannel("early");
        // setChannel has created a tracker, and init must keep this same object rather than
        // replace it.
        Tracker early = TrackerHolder.tracker;
        Config config = new Config();
        config.setThreshold(1);
        config.setAcid(42);
        config.setChannel("play");
        Analytics.init(app, "cid-1", config, null);
        assertTrue(Analytics.initialized);
        assertSame(early, TrackerHolder.tracker);
        // A threshold of 1 in the config comes back as 3 after init.
        assertEquals(3, Analytics.getConfig().getThreshold());
        // Init also registers the network-change receiver on the application.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof NetworkConnectChangedReceiver));

        // A second init with another cid and config is ignored, so the first config and cid-1 stay
        // in effect.
        Analytics.init(app, "cid-2", new Config(), null);
        assertSame(config, Analytics.getConfig());
        Analytics.trackEvent("open", null);
        JSONObject tracker = sent.get(0).getJSONObject("tracker");
        assertEquals("cid-1", tracker.getString("cid"));
        // acid, set as the int 42, is sent as the string 42, and the config's channel play
        // replaces the earlier early.
        assertEquals("42", tracker.getString("acid"));
        assertEquals("play", tracker.getString("channel"));
    }

    @Test
    public void featureFlagTracksActivitiesAsPagesInTheirSession() throws Exception {
        Config config = new Config();
        // With the feature flag on, an activity's resume sends page_show and its pause sends
        // page_hide, each named by the activity's simple class name.
        config.setFeatureEnabled(true);
        Analytics.init(app, "cid-1", config, null);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause();

        JSONObject show = sent.get(0);
        assertEquals("page_show", show.getString("eventId"));
        assertEquals("Activity", show.getString("pageName"));
        // sessionCount in the event matches SessionInfo's static counter, which is above zero once
        // an activity has run.
        assertEquals(String.valueOf(SessionInfo.sessionCount), show.getString("sessionCount"));
        assertTrue(SessionInfo.sessionCount > 0);
        assertEquals("page_hide", sent.get(1).getString("eventId"));
        assertEquals("Activity", sent.get(1).getString("pageName"));
    }
}
