/*
 * Checks the util package's small helpers under Robolectric, namely Base64 decoding, response
 * parsing, cache and file sizes, duration text and the resend countdown, and provides write, the
 * zero-filled file maker that ScreenRecordFileUtilsTest imports. Sizes come from files of known
 * byte counts, so each expected string follows from dividing by 1024.
 */
package com.elvelio.luping.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.elvelio.luping.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

public class UtilTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Creates missing parent folders and writes bytes zeros, overwriting any existing file; the
     * file is returned so a call can be used inline.
     */
    static File write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void base64DecodesEachPaddingFormAndRejectsBadInput() {
        // Four characters give three bytes, one pad two bytes and two pads one byte, and the
        // newline and space inside "TWFu\n eSBN" are skipped; input that is only whitespace gives
        // an empty array, not null.
        assertArrayEquals("Man".getBytes(), Base64Decoder.decode("TWFu"));
        assertArrayEquals("Ma".getBytes(), Base64Decoder.decode("TWE="));
        assertArrayEquals("Many M".getBytes(), Base64Decoder.decode("TWFu\n eSBN"));
        assertArrayEquals("M".getBytes(), Base64Decoder.decode("TQ=="));
        assertArrayEquals(new byte[0], Base64Decoder.decode(" "));
        // null results: a length not a multiple of four, a character outside the alphabet, three
        // pads, and TR== or TWF=, whose last character sets bits below the decoded bytes.
        assertNull(Base64Decoder.decode("TWF"));
        assertNull(Base64Decoder.decode("TW@u"));
        assertNull(Base64Decoder.decode("TR=="));
        assertNull(Base64Decoder.decode("TWF="));
        assertNull(Base64Decoder.decode("T==="));
        assertNull(Base64Decoder.decode(null));
    }

    @Test
    public void responseParserDecodesOrReportsTheError() {
        // The quoted Base64 body is decoded to the JSON text; empty input and undecodable input
        // each give a fixed error JSON with code -1.
        assertEquals("{\"a\":1}", ResponseParser.parseResponse("\"eyJhIjoxfQ==\""));
        assertEquals("{\"showapi_res_error\":\"连接服务器失败！\",\"showapi_res_code\":\"-1\",}", ResponseParser.parseResponse(""));
        assertEquals("{\"showapi_res_error\":\"返回值有误！\",\"showapi_res_code\":\"-1\",}", ResponseParser.parseResponse("e@=="));
    }

    @Test
    public void cacheIsMeasuredAndCleared() throws Exception {
        write(new File(context.getCacheDir(), "a.bin"), 1024);
        write(new File(context.getCacheDir(), "dir/b.bin"), 512);
        File external = write(new File(context.getExternalCacheDir(), "c.bin"), 512);
        // 1024 + 512 bytes inside the internal cache, the second in a subfolder, are 1536 bytes,
        // or 1.50K; the external 512 count only once storage reads as mounted, giving 2048, or
        // 2.00K.
        assertEquals("1.50K", CacheUtils.getCacheSize(context));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals("2.00K", CacheUtils.getCacheSize(context));
        CacheUtils.clearCache(context);
        assertFalse(new File(context.getCacheDir(), "a.bin").exists());
        assertFalse(external.exists());
        assertEquals("0.00K", CacheUtils.getCacheSize(context));

        // Below 1K the value is still shown in K (512 gives 0.50K); each further unit is 1024
        // times the last.
        assertEquals("0.50K", CacheUtils.formatSize(512));
        assertEquals("1.50M", CacheUtils.formatSize(1572864));
        assertEquals("1.50G", CacheUtils.formatSize(1.5 * (1 << 30)));
        assertEquals("1.50T", CacheUtils.formatSize(1.5 * (1L << 40)));
    }

    @Test
    public void fileSizeOfFileFolderAndMissingFile() throws Exception {
        File dir = new File(context.getFilesDir(), "sizes");
        File measured = write(new File(dir, "a"), 1536);
        assertEquals("1.50KB", FileSizeUtils.getFileSize(measured.getPath()));
        // Measuring leaves no descriptor of this process open on the file.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(measured.getCanonicalPath(), fd.getCanonicalPath());
        }
        // Adds 1048576 - 1536 bytes in a subfolder, so the folder totals exactly 1 MiB.
        write(new File(dir, "sub/b"), 1024 * 1024 - 1536);
        assertEquals("1.00MB", FileSizeUtils.getFileSize(dir.getPath()));
        assertEquals("100.00B", FileSizeUtils.getFileSize(write(new File(dir, "c"), 100).getPath()));
        File missing = new File(dir, "missing");
        // The test expects measuring a missing path to report 0B and leave the file created.
        assertEquals("0B", FileSizeUtils.getFileSize(missing.getPath()));
        assertTrue(missing.exists());
    }

    @Test
    public void durationIsHoursMinutesSeconds() {
        // 3725999 ms is 3725.999 s, or 1 h 2 min 5 s: the fraction is cut off, not rounded up to
        // 06.
        assertEquals("01:02:05", TimeFormat.formatDuration(3725999));
        assertEquals("10:10:10", TimeFormat.formatDuration(36610000));
        assertEquals("00:00:00", TimeFormat.formatDuration(0));
    }

    @Test
    public void verifyCodeTimerCountsDownThenReenables() {
        TextView view = new TextView(context);
        new VerifyCodeTimer(3000, 1000, view).start();
        idle();
        // The first tick shows the full 3 seconds and disables the view; one second later it shows
        // 2, and past the 3000 ms total it shows the resend text and is enabled again.
        assertEquals("3秒后重发", view.getText().toString());
        assertFalse(view.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2秒后重发", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("重新发送", view.getText().toString());
        assertTrue(view.isEnabled());
    }
}
