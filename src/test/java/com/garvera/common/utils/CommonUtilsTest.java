/*
 * Exercises the common utilities under Robolectric: the foreground tracker, zip extraction, file
 * deletion, shared preferences, logging, network checks and toasts. The tracker test is the most
 * involved. It drives activities through lifecycle steps, idles the main looper to cross the
 * tracker's background delay, and reads use-time reports from UsageReporter's shared list. The zip
 * and file tests work inside a JUnit temporary folder that is removed after each test, and the zip
 * helper builds archives in memory.
 */
package com.garvera.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Log;

import com.braronia.testapp.R;
import com.garvera.common.CommonApp;
import com.garvera.common.CommonConfig;
import com.sdk.core.UsageReporter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void foregroundTrackerReportsUseTimeOnStopAndTellsItsListeners() throws InterruptedException {
        // The reports list is shared static state, so it is cleared first and counts only this
        // test's reports.
        List<Long> reports = UsageReporter.reports();
        reports.clear();
        ForegroundTracker tracker = ForegroundTracker.init(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        ForegroundTracker.ForegroundListener listener = new ForegroundTracker.ForegroundListener() {
            @Override
            public void onForeground() {
                heard.add("foreground");
            }

            @Override
            public void onBackground() {
                heard.add("background");
            }
        };
        tracker.addListener(listener);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // setup runs create, start and resume, which puts the tracker in the foreground and
        // notifies the listener once.
        assertTrue(tracker.isInForeground());
        assertEquals(List.of("foreground"), heard);

        // Usage time is wall-clock time, which Robolectric does not fake.
        Thread.sleep(1100);
        // After the pause only 499 ms of looper time passes, one short of the delay, so the app
        // still counts as foreground.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertTrue(tracker.isInForeground());
        // The stop reports the visible time at once, before the delay expires; the 1100 ms sleep
        // makes the reported value at least 1.
        controller.stop();
        assertEquals(1, reports.size());
        assertTrue(reports.get(0) >= 1);
        // The extra 1 ms brings the idle to 500 ms since the pause, which moves the tracker to the
        // background and notifies the listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(tracker.isInBackground());
        assertEquals(List.of("foreground", "background"), heard);

        // Destroying an activity that is already stopped adds no report.
        controller.destroy();
        assertEquals(1, reports.size());

        // A removed listener hears nothing more, although the tracker itself still goes to the
        // foreground and back.
        tracker.removeListener(listener);
        ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(tracker.isInForeground());
        next.pause();
        // A full 500 ms after a pause is enough for the background switch, even with no stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(tracker.isInBackground());
        assertEquals(List.of("foreground", "background"), heard);

        // A translucent instance of the same class finishes: its stop reports, the lower one's later stop does not repeat that time.
        reports.clear();
        ActivityController<Activity> lower = Robolectric.buildActivity(Activity.class).setup();
        lower.pause();
        // A second instance starts over the paused lower one; the calls below replay the order
        // seen when a translucent top activity finishes.
        ActivityController<Activity> top = Robolectric.buildActivity(Activity.class).setup();
        Thread.sleep(1100);
        top.pause();
        lower.resume();
        // The top instance stops after the lower one has resumed, and this stop reports the time
        // slept.
        top.stop();
        lower.pause().stop();
        assertEquals(2, reports.size());
        assertTrue(reports.get(0) >= 1);
        // The lower instance's stop reports 0, so time already reported by the top instance is not
        // counted twice.
        assertEquals(0L, (long) reports.get(1));
    }

    @Test
    public void unzipReplacesTheTargetsContents() throws IOException {
        // A stale file in a subfolder shows that unzip clears the target's old contents instead of
        // only overwriting matching names.
        File dir = tmp.newFolder("out");
        File old = new File(dir, "old/stale.txt");
        assertTrue(old.getParentFile().mkdirs() && old.createNewFile());

        ZipUtils.unzip(zip("a.txt", "first", "sub/b.txt", "second"), dir);

        assertFalse(old.exists());
        assertEquals("first", read(new File(dir, "a.txt")));
        assertEquals("second", read(new File(dir, "sub/b.txt")));
    }

    @Test
    public void unzipRefusesAnEntryOutsideTheTarget() throws IOException {
        File dir = tmp.newFolder("out");
        try {
            // An entry name starting with .. would land beside the target; unzip must throw
            // IOException and write nothing there.
            ZipUtils.unzip(zip("../out2/evil.txt", "x"), dir);
            // fail() is reached only if unzip returned normally.
            fail();
        } catch (IOException expected) {
            assertFalse(new File(tmp.getRoot(), "out2/evil.txt").exists());
        }
    }

    @Test
    public void deleteFileLeavesDirectoriesToDeleteDirectory() throws IOException {
        File dir = tmp.newFolder("d");
        File file = new File(dir, "f.txt");
        assertTrue(file.createNewFile());

        // deleteFile returns false for a directory and for an empty path; directories are handled
        // by deleteDirectory.
        assertFalse(FileUtils.deleteFile(dir.getPath()));
        assertFalse(FileUtils.deleteFile(""));
        assertTrue(FileUtils.deleteFile(file.getPath()));
        assertTrue(new File(dir, "e/g").mkdirs());
        // The directory still holds e/g at this point, so deleteDirectory must remove a non-empty
        // nested tree.
        assertTrue(FileUtils.deleteDirectory(dir.getPath()));
        assertFalse(dir.exists());
    }

    @Test
    public void tokenAndTypedValuesRoundTrip() {
        SharedPrefs prefs = SharedPrefs.getInstance();
        // saveToken takes JSON text, and getToken parses it back into an object whose token field
        // holds abc123.
        prefs.saveToken("{\"token\":\"abc123\"}");
        // Values written by putInt2 and putBoolean2 must read back through the plain getInt and
        // getBoolean.
        prefs.putInt2("count", 5);
        prefs.putBoolean2("seen", true);

        assertEquals("abc123", prefs.getToken().token);
        assertEquals(5, prefs.getInt("count", 0));
        assertTrue(prefs.getBoolean("seen", false));
        // A missing key returns the given default.
        assertEquals("none", prefs.getString("missing", "none"));
    }

    @Test
    public void logUtilsFormatsFallsBackAndChunks() {
        // The test expects isDebugEnabled to stay true after this sequence: it is set to false
        // while DEBUG is true, and then DEBUG is cleared.
        CommonConfig.DEBUG = true;
        LogUtils.setDebugEnabled(false);
        CommonConfig.DEBUG = false;
        assertTrue(LogUtils.isDebugEnabled());

        // Three format cases: a valid pattern is applied; a message with no placeholder gets the
        // argument appended after a space; a pattern that fails on its argument falls back to the
        // raw text plus the argument.
        LogUtils.logFormatted("fmt", "%d items", 2);
        LogUtils.logFormatted("fmt", "count", 3);
        LogUtils.logFormatted("fmt", "%d", "x");
        // Each logged message carries a prefix ending in ": ", so the checks match only the end.
        List<String> msgs = ShadowLog.getLogsForTag("fmt").stream().map(l -> l.msg).collect(Collectors.toList());
        assertTrue(msgs.get(0).endsWith(": 2 items"));
        assertTrue(msgs.get(1).endsWith(": count 3"));
        assertTrue(msgs.get(2).endsWith(": %d x"));

        // The body alone would fill exactly three 4000-character chunks; the prefix pushes it into
        // a fourth.
        String body = "y".repeat(12000);
        LogUtils.logDebugWithTag("long", body);
        List<ShadowLog.LogItem> chunks = ShadowLog.getLogsForTag("long");
        assertEquals(4, chunks.size());
        assertEquals(4000, chunks.get(0).msg.length());
        assertEquals(Log.DEBUG, chunks.get(0).type);
        String joined = chunks.stream().map(l -> l.msg).collect(Collectors.joining());
        // Joined in order, the chunks rebuild the prefix and the whole body.
        assertTrue(joined.endsWith(": " + body));
    }

    @Test
    public void networkAndToasts() {
        Context context = CommonApp.getContext();
        // Robolectric's default active network counts as connected, and a null active network info
        // counts as not connected.
        assertTrue(NetworkUtils.isNetworkConnected());
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isNetworkConnected());

        ToastUtils.showToast(R.string.app_name);
        assertEquals(context.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        // The toast is checked only after the main looper is idled, which lets a posted show run.
        ToastUtils.showToastOnUiThread("saved");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Arguments come in name, text pairs; each pair becomes one UTF-8 zip entry in an in-memory
     * archive.
     */
    private static byte[] zip(String... namesAndTexts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
