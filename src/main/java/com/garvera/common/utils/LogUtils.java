/*
 * Wraps android.util.Log so that, with debug enabled, messages carry the caller's file and line,
 * long text is split into pieces, and format strings are expanded. Every public method branches on
 * the static debugEnabled flag. When it is off, debug messages are dropped, and info and error
 * messages go straight to Log under the fixed tag LuckyLog, ignoring any tag passed in.
 */
package com.garvera.common.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

public class LogUtils {
    /**
     * False until setDebugEnabled is called; it does not read DebugFlags on its own.
     */
    private static boolean debugEnabled;

    public static void setDebugEnabled(boolean debugEnabled) {
        // While DebugFlags.isDebug() is true, passing false still leaves logging on.
        LogUtils.debugEnabled = debugEnabled || DebugFlags.isDebug();
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void logInfo(final Object message) {
        if (debugEnabled) {
            writeLog("LuckyLog", "" + message, null, Log.INFO);
        } else {
            Log.i("LuckyLog", "" + message);
        }
    }

    public static void logInfoWithTag(final String tag, final Object message) {
        if (debugEnabled) {
            writeLog(tag, "" + message, null, Log.INFO);
        } else {
            Log.i("LuckyLog", "" + message);
        }
    }

    public static void logDebug(final Object message) {
        if (debugEnabled) {
            writeLog("LuckyLog", "" + message, null, Log.DEBUG);
        }
    }

    public static void logDebugWithTag(final String tag, final Object message) {
        if (debugEnabled) {
            writeLog(tag, "" + message, null, Log.DEBUG);
        }
    }

    public static void logErrorWithTag(final String tag, final Object message) {
        if (debugEnabled) {
            writeLog(tag, "" + message, null, Log.ERROR);
        } else {
            Log.e("LuckyLog", "" + message);
        }
    }

    public static void logFormatted(final String tag, final Object format, final Object... args) {
        if (debugEnabled) {
            writeLog(tag, formatMessage(format, args), null, Log.DEBUG);
        }
    }

    /**
     * Tries String.format with the US locale. If that throws or changes nothing, the arguments are
     * appended after spaces instead. For example, "id=%d" with 7 gives "id=7", while "done" with
     * "x" formats to an unchanged "done" and so becomes "done x".
     */
    private static String formatMessage(final Object format, final Object... args) {
        final StringBuilder result = new StringBuilder("" + format);
        try {
            final String formatString = String.format(Locale.US, "" + format, args);
            // The builder is cleared and refilled only after format succeeds, so a failure leaves
            // the raw format in place.
            result.delete(0, result.length()).append(formatString);
        } catch (Exception ignored) {
        }
        if (("" + format).equals(result.toString())) { // format failed or had no placeholders
            for (final Object arg : args) {
                result.append(" ").append(arg);
            }
        }
        return result.toString();
    }

    /**
     * Builds a "(File.java:42): message" line plus any stack trace, then writes it out in pieces.
     * A level missing from the switch, such as ASSERT, prints nothing.
     */
    private static void writeLog(final String tag, final String msg, final Throwable tr, final int level) {
        final StringBuilder sb = new StringBuilder();
        // Index 5 assumes the public log method calls writeLog directly; an extra wrapper frame in
        // between would shift the reported caller.
        sb.append(getCallerLocation(5)).append(": ");
        if (!TextUtils.isEmpty(msg)) {
            sb.append(msg);
        }
        if (tr != null) {
            if (!TextUtils.isEmpty(msg)) {
                sb.append("\n");
            }
            sb.append(LogUtils.getStackTraceString(tr));
        }
        String message = sb.toString();
        // Text goes out in 4000-character pieces, so 9000 characters are written as 4000, 4000 and
        // 1000. The location prefix means the loop always runs at least once.
        while (message.length() > 0) {
            int maxLogSize = 4000;
            String msgInf = "";
            if (message.length() >= maxLogSize) {
                msgInf = message.substring(0, maxLogSize);
                message = message.substring(maxLogSize);
            } else {
                msgInf = message;
                message = "";
            }
            switch (level) {
                case Log.DEBUG:
                    Log.d(tag, msgInf);
                    break;
                case Log.VERBOSE:
                    Log.v(tag, msgInf);
                    break;
                case Log.INFO:
                    Log.i(tag, msgInf);
                    break;
                case Log.ERROR:
                    Log.e(tag, msgInf);
                    break;
                case Log.WARN:
                    Log.w(tag, msgInf);
                    break;
            }
        }
    }

    /**
     * Expects a non-null throwable.
     */
    public static String getStackTraceString(final Throwable tr) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Falls back to the file name alone when the line number is negative, and to (Unknown Source)
     * when no file name is recorded.
     */
    private static String getCallerLocation(final int callStackIndex) {
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StackTraceElement element;
        element = stackTrace[callStackIndex];
        String locationString;
        if (element.getFileName() != null && element.getLineNumber() >= 0) {
            locationString = "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
        } else if (element.getFileName() != null) {
            locationString = "(" + element.getFileName() + ")";
        } else {
            locationString = "(Unknown Source)";
        }
        return locationString;
    }
}
