package com.elvelio.luping;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * Runs each test in the app under Robolectric. CrashHandler's main-loop guard re-enters
 * Looper.loop(), which parks Robolectric's test thread, so its message is dropped before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void dropMainLoopGuard() {
        shadowOf(Looper.getMainLooper().getQueue()).reset();
    }

    /** A click as the user makes it; the idle lets ButterKnife's click guard re-enable. */
    protected static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that other threads post back. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs Debian's ffmpeg or ffprobe and returns what it printed. */
    protected static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        assertTrue(out, process.waitFor() == 0);
        return out.trim();
    }

    /** A test clip of the given seconds, with a tone when sound is asked for. */
    protected static File clip(File file, int seconds, boolean sound) throws Exception {
        file.getParentFile().mkdirs();
        String video = "testsrc=duration=" + seconds + ":size=160x120:rate=25";
        if (sound) {
            run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", video, "-f", "lavfi", "-i",
                    "sine=duration=" + seconds, "-pix_fmt", "yuv420p", "-shortest", file.getPath());
        } else {
            run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", video, "-pix_fmt", "yuv420p", file.getPath());
        }
        return file;
    }

    /** Seconds of the file's video stream, read by ffprobe. */
    protected static double videoSeconds(String path) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=duration", "-of", "csv=p=0", path));
    }
}
