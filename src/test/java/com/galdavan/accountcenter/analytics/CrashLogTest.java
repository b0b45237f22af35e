/*
 * Checks crash and diagnostic logging through the app's UI. With the crash log flag in the account
 * center's configuration, a call to the default uncaught-exception handler puts a crash file to
 * the store, which StubServers records, and also keeps the crash in ADSEventLogger's local store.
 * Without the flag, neither happens. A device named as the test group sends a diagnostic message
 * on sign-in.
 */
package com.galdavan.accountcenter.analytics;

import android.provider.Settings;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;

import org.junit.After;
import org.junit.Test;

import java.util.List;

import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Crash logs and diagnostics of the account center: with the configuration's crash log flag an uncaught exception
 * is kept and written to the crash-log store; a designated test device sends a diagnostic snapshot to the message
 * log when its user signs in.
 */
public class CrashLogTest extends NacTest {

    private final Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreTheJvmHandler() {
        // The account center puts its crash handler in front of the JVM's; the next test's app starts without it.
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    @Test
    public void anUncaughtExceptionIsWrittenToTheCrashLogStore() {
        // Set before open, since the flag comes with the account center's configuration.
        StubServers.accountCenterConfig("crashLogFeatureFlag", "true");
        NacSession.open(home, "My account");

        // The default handler is now the account center's; calling it directly reports the crash
        // without throwing on the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("the account center broke"));
        NacSession.waitFor(() -> !StubServers.loggedMessages().isEmpty());

        String log = StubServers.loggedMessages().get(0);
        // Requires a PUT of a JSON file, named by a segment, an underscore and a number, with a
        // JSON body.
        assertTrue(log, log.matches("PUT crashlogs\\.example/crashLogs-Dev/[^/ ]+_\\d+\\.json \\{.*"));
        assertTrue(log, log.contains("java.lang.IllegalStateException: the account center broke"));
        assertTrue(log, log.contains("Android"));
        assertTrue(log, log.contains("3.21.0"));
        // The crash stays in the local store too.
        assertEquals(1, new ADSEventLogger(home).getCrashLogData(10).size());
    }

    @Test
    public void withoutTheFlagNoCrashIsKept() {
        NacSession.open(home, "My account");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("the account center broke"));
        // Nothing is awaited here, so the looper is run once before the checks that nothing was
        // kept or sent.
        NacSession.idle();
        assertTrue(new ADSEventLogger(home).getCrashLogData(10).isEmpty());
        assertTrue(StubServers.loggedMessages().isEmpty());
    }

    @Test
    public void aTestDeviceSendsADiagnosticSnapshotWhenItsUserSignsIn() {
        NacSession.open(home, "My account");
        // The device name is set after open and before sign-in, the point at which the snapshot is
        // sent.
        Settings.Global.putString(home.getContentResolver(), Settings.Global.DEVICE_NAME, "TestGroup");
        NacSession.signIn(home);
        NacSession.waitFor(() -> !StubServers.loggedMessages().isEmpty());

        List<String> logs = StubServers.loggedMessages();
        String log = logs.get(0);
        assertTrue(log, log.startsWith("POST logging.example/message.json {"));
        assertTrue(log, log.contains("\"QA\""));
        assertTrue(log, log.contains("Embedded"));
    }
}
