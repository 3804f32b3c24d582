// Stand-in for the FFmpeg library's runner: runs Debian's ffmpeg off the main thread, callbacks on the main thread.
package com.coder.ffmpeg.jni;

import android.os.Handler;
import android.os.Looper;

import com.coder.ffmpeg.call.CommonCallBack;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpegCommand {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    private FFmpegCommand() {
    }

    /**
     * Runs the command (its first element is the program) and reports start, progress from
     * ffmpeg's own report, complete on success and cancel when the run fails.
     */
    public static void runAsync(String[] cmd, CommonCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callBack::onStart);
        new Thread(() -> {
            boolean ok;
            try {
                // Starts an outside program named by cmd[0], such as the host's ffmpeg, in its own
                // process, whereas the library runs its bundled FFmpeg through native code inside
                // the app.
                Process process = new ProcessBuilder(Arrays.asList(cmd)).redirectErrorStream(true).start();
                process.getOutputStream().close();
                readReport(new InputStreamReader(process.getInputStream()), main, callBack);
                ok = process.waitFor() == 0;
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
                ok = false;
            }
            main.post(ok ? callBack::onComplete : callBack::onCancel);
        }, "ffmpeg").start();
    }

    private static void readReport(Reader report, Handler main, CommonCallBack callBack) throws IOException {
        double duration = 0;
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = report.read()) != -1) {
            if (c != '\r' && c != '\n') {
                line.append((char) c);
                continue;
            }
            Matcher m = DURATION.matcher(line);
            if (duration == 0 && m.find()) {
                duration = seconds(m);
            }
            m = TIME.matcher(line);
            if (duration > 0 && m.find()) {
                int progress = (int) Math.min(100, seconds(m) * 100 / duration);
                main.post(() -> callBack.onProgress(progress));
            }
            line.setLength(0);
        }
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
