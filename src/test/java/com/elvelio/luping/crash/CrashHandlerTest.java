/*
 * Checks the crash guard that App installs at startup: a throwable thrown on a worker thread is
 * logged once under the CrashHandler tag with the thread name and the throwable, and a second
 * install does not take over.
 */
package com.elvelio.luping.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvelio.luping.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CrashHandlerTest extends AppTestBase {
    /** App installed the guard: a throwable on another thread reaches its listener; a later install changes nothing. */
    @Test
    public void otherThreadThrowableReachesTheListener() throws Exception {
        // Set only if the second install became the active listener, so it must stay false.
        AtomicBoolean second = new AtomicBoolean();
        CrashHandler.install((thread, throwable) -> second.set(true));
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        }, "worker");
        worker.start();
        worker.join();
        // The worker is joined first, so its throwable has been handled before the log is read.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CrashHandler");
        assertEquals(1, logs.size());
        assertEquals("crash on worker", logs.get(0).msg);
        assertEquals("boom", logs.get(0).throwable.getMessage());
        assertTrue(!second.get());
    }
}
