package com.crashlytics.android;

import java.util.ArrayDeque;

/**
 * Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android:crashlytics), which no registry here serves.
 * Like Crashlytics it keeps the latest log lines that a crash report would carry; there is no report server.
 */
public class Crashlytics {

    private static final int MAX_LINES = 64;
    private static final ArrayDeque<String> LINES = new ArrayDeque<>();

    public static void log(String msg) {
        synchronized (LINES) {
            if (LINES.size() == MAX_LINES) {
                LINES.removeFirst();
            }
            LINES.addLast(String.valueOf(msg));
        }
    }
}
