/*
 * Static analytics facade whose state is shared by all callers: a tracker, an app context, a
 * config and per-page start times. init must run before events carry useful data and takes effect
 * once. It sets the HTTP url, raises the config threshold to at least 3, applies logging and mode,
 * registers a network receiver and activity lifecycle callbacks, then reuses or builds the tracker
 * and publishes it through TrackerHolder. Each track method builds an Event with an id and
 * wall-clock time and hands it to EventSender with the stored context. Show and create record a
 * start time that hide turns into a duration; exceptions are printed, not thrown.
 */
package com.zz.za;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.util.SparseArray;

import com.inno.innocommon.http.HttpConfig;
import com.inno.innocommon.utils.EventSender;
import com.inno.innocommon.utils.LogUtil;
import com.inno.innocommon.utils.NetworkConnectChangedReceiver;
import com.inno.innocommon.utils.TrackerHolder;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    /**
     * init and setChannel store the same instance here and in TrackerHolder.tracker, reusing the
     * holder's tracker whenever one already exists.
     */
    private static Tracker tracker;
    /**
     * Once true, any later init call returns immediately; it is set before the setup steps run, so
     * it stays true whatever those steps do.
     */
    public static boolean initialized = false;
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private static com.inno.innocommon.utils.AppLifecycleCallbacks lifecycleCallbacks;
    /**
     * Maps page name to the SystemClock.elapsedRealtime value taken when the page was shown or
     * created; built lazily by whichever page method runs first and emptied page by page in
     * trackPageHide.
     */
    private static Map<String, Long> pageStartTimes = null;
    private static Config config;

    /**
     * 设置上下文
     */
    public static void setContext(Context context) {
        appContext = context;
    }

    public static void trackPageShow(String pageName, String referrer) {
        try {
            if (pageStartTimes == null) {
                pageStartTimes = new HashMap<String, Long>();
            }
            // Overwrites any earlier start time for the same page name, so a repeated show
            // restarts the timer that trackPageHide reads.
            pageStartTimes.put(pageName, SystemClock.elapsedRealtime());
            // Build Event
            Event.Builder builder = new Event.Builder();
            builder.setEventId("page_show");
            // The time field is wall-clock epoch milliseconds as a decimal string, not the
            // elapsedRealtime value stored above.
            builder.setTime(System.currentTimeMillis() + "");
            builder.setPageName(pageName);
            builder.setReferrer(referrer);
            builder.setStatus("0");
            // Status and session count are set only on page_show; the count is read from
            // SessionInfo when the event is built.
            builder.setSessionCount(SessionInfo.sessionCount + "");

            Event event = builder.build();
            // Send Event
            EventSender.send(appContext, event);
        } catch (Exception e) {
            // 打印异常日志
            e.printStackTrace();
        }
    }

    /**
     * 初始化SDK
     *
     * @param context        上下文
     * @param cid            cid
     * @param config         配置信息，可以是null
     */
    public static void init(Context context, String cid, Config config, String url) {
        // A null context or an earlier init call makes this a no-op, with nothing logged.
        if (context == null || initialized) {
            return;
        }

        // A null or empty cid stops before initialized is set, so init can be called again with a
        // valid cid.
        if (cid == null || cid.equals("")) {
            LogUtil.log("**********************************");
            LogUtil.log("请填写cid");
            return;
        }
        try {
            initialized = true;
            // The url is stored on HttpConfig exactly as passed, including null.
            HttpConfig.url = url;
            // appContext
            if (appContext == null) {
                appContext = context;
            }

            // config
            if (config == null) {
                config = new Config();
            }
            // The threshold is raised to at least 3: a Config with threshold 1 is changed to 3,
            // while 5 is kept. The caller's own Config object is modified.
            if (config.getThreshold() < 3) {
                config.setThreshold(3);
            }

            Analytics.config = config;

            LogUtil.enabled = config.isLogEnabled();

            com.inno.innocommon.utils.Settings.apply(config.getMode());
            com.inno.innocommon.utils.Settings.apply(config.isLogEnabled());

            // Register Receiver
            NetworkConnectChangedReceiver.register(appContext);

            // ActivityLifecycleCallbacks
            lifecycleCallbacks = new com.inno.innocommon.utils.AppLifecycleCallbacks();
            ((Application) appContext.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);

            // A tracker built earlier, for example by setChannel before init, is reused rather
            // than replaced; its channel is then overwritten from the config below.
            if (TrackerHolder.tracker != null) {
                tracker = TrackerHolder.tracker;
            } else {
                // Build Tracker
                tracker = new Tracker(appContext);
            }

            if (config != null) {
                // acid
                tracker.acid = config.getAcid() + "";
                tracker.channel = config.getChannel();
            }

            tracker.setCid(cid);

            // Stores the tracker back into TrackerHolder, where setChannel and setUserTag read it.
            TrackerHolder.tracker = tracker;

            // Feature initialization runs last, after the tracker is set up, and only when the
            // config enables it.
            if (config.isFeatureEnabled()) {
                FeatureInitializer.enable();
            }

        } catch (Exception e) {
            // 打印异常日志
            try {
                // Setup failures are only logged; initialized stays true, so a later init call
                // does not retry.
                LogUtil.error(e);
            } catch (Exception e1) {
                LogUtil.error(e1);
            } catch (Throwable e1) {
                LogUtil.error(e1);
            }
        } catch (Throwable e) {
            // 打印异常日志
            try {
                // Throwables that are not Exceptions are logged the same way and likewise not
                // rethrown.
                LogUtil.error(e);
            } catch (Exception e1) {
                LogUtil.error(e1);
            } catch (Throwable e1) {
                LogUtil.error(e1);
            }
        }
    }

    /**
     * 设置渠道
     */
    public static void setChannel(String channel) {
        try {
            // With a published tracker only its channel changes; otherwise a tracker is built from
            // appContext, which is still null if neither setContext nor init has run, and
            // published so init later reuses it.
            if (TrackerHolder.tracker != null) {
                TrackerHolder.tracker.channel = channel;
            } else {
                tracker = new Tracker(appContext);
                tracker.channel = channel;
                TrackerHolder.tracker = tracker;
            }
        } catch (Exception e) {
            // 打印异常日志
            e.printStackTrace();
        }
    }

    public static void trackPageCreate(String pageName, String referrer) {
        try {
            if (pageStartTimes == null) {
                pageStartTimes = new HashMap<String, Long>();
            }
            // Like trackPageShow, records the start time for a later trackPageHide; page_create
            // carries no status or session count.
            pageStartTimes.put(pageName, SystemClock.elapsedRealtime());
            // Build Event
            Event.Builder builder = new Event.Builder();
            builder.setEventId("page_create");
            builder.setTime(System.currentTimeMillis() + "");
            builder.setPageName(pageName);
            builder.setReferrer(referrer);

            Event event = builder.build();
            // Send Event
            EventSender.send(appContext, event);
        } catch (Exception e) {
            // 打印异常日志
            e.printStackTrace();
        }
    }

    public static void trackPageHide(String pageName, String referrer) {
        try {
            if (pageStartTimes == null) {
                pageStartTimes = new HashMap<String, Long>();
            }
            // A page with no recorded start, or one already hidden, sends nothing.
            if (pageStartTimes.get(pageName) == null) {
                return;
            }
            long startTime = pageStartTimes.get(pageName);
            // Removing the entry makes a second hide for the same page a no-op until it is shown
            // or created again.
            pageStartTimes.remove(pageName);
            long endTime = SystemClock.elapsedRealtime();
            long duration = (endTime - startTime);
            // Negative values are clamped to 0; for example start 5000 and end 8200 give the value
            // string 3200, in milliseconds.
            duration = duration < 0 ? 0 : duration;
            // Build Event
            Event.Builder builder = new Event.Builder();
            builder.setEventId("page_hide");
            builder.setTime(System.currentTimeMillis() + "");
            builder.setPageName(pageName);
            builder.setReferrer(referrer);
            builder.setValue(duration + "");

            Event event = builder.build();
            // Send Event
            EventSender.send(appContext, event);
        } catch (Exception e) {
            // 打印异常日志
            e.printStackTrace();
        }
    }

    /**
     * 自定义事件
     */
    public static void trackEvent(String eventId, Map<String, String> params) {
        try {
            // Build Event
            Event.Builder builder = new Event.Builder();
            // The caller's id becomes the event id itself, unlike trackCustomEvent, which files it
            // under the fixed id custom.
            builder.setEventId(eventId);
            builder.setTime(System.currentTimeMillis() + "");
            builder.setParams(params);

            Event event = builder.build();
            // Send Event
            EventSender.send(appContext, event);
        } catch (Exception e) {
            // 打印异常日志
            e.printStackTrace();
        }
    }

    /**
     * 自定义事件
     */
    public static void trackEventWithLabel(String eventId, String label, Map<String, String> params) {
        try {
            // Build Event
            Event.Builder builder = new Event.Builder();
            builder.setEventId(eventId);
            builder.setTime(System.currentTimeMillis() + "");
            // The label travels in the value field, the same field trackPageHide uses for the
            // duration.
            builder.setValue(label);
            builder.setParams(params);

            Event event = builder.build();
            // Send Event
            EventSender.send(appContext, event);
        } catch (Exception e) {
            // 打印异常日志
            e.printStackTrace();
        }
    }

    /**
     * 自定义事件
     */
    public static void trackCustomEvent(String eventId, String label, Map<String, String> params) {
        try {
            // Build Event
            Event.Builder builder = new Event.Builder();
            // Every call uses the fixed id custom; the caller's id and label go into the separate
            // customId and customLabel fields.
            builder.setEventId("custom");
            builder.setTime(System.currentTimeMillis() + "");
            builder.setCustomId(eventId);
            builder.setCustomLabel(label);
            builder.setParams(params);

            Event event = builder.build();
            // Send Event
            EventSender.send(appContext, event);
        } catch (Exception e) {
            // 打印异常日志
            e.printStackTrace();
        }
    }

    /**
     * 设置用户标识
     */
    public static void setUserTag(String tag) {
        try {
            // With no tracker in TrackerHolder yet, the NullPointerException is caught and printed
            // and the tag is not stored.
            TrackerHolder.tracker.userTag = tag;
        } catch (Exception e) {
            // 打印异常日志
            e.printStackTrace();
        }
    }

    public static Context getContext() {
        // Null until setContext is called or init gets past its checks.
        return appContext;
    }

    public static Config getConfig() {
        // Null until init gets past its checks; afterwards it holds the config with its threshold
        // already raised to at least 3.
        return config;
    }


    static {
        new SparseArray<>();
    }

}
