package com.crashlytics.android;

/**
 * Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android:crashlytics), which no registry here serves.
 * There is no crash report server here, so the log lines go nowhere.
 */
public class Crashlytics {

    /**
     * Unlike Fabric Crashlytics, which keeps each logged line with the next crash report, this
     * stub drops the message.
     */
    public static void log(String msg) {
    }
}
