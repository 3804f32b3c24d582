/*
 * Checks ScreenRecordFileUtils on files under the Robolectric app's files directory: plain copies
 * with an optional scan broadcast, the MediaStore route that stores a recording with its width,
 * height and duration, a list file in ffmpeg's concat format, recursive deletion, the fixed
 * folders, segment naming by audio prefix, and name helpers. Files are zero-filled by
 * UtilTest.write, so most checks compare lengths, and video metadata comes from
 * ShadowMediaMetadataRetriever entries keyed by path.
 */
package com.elvelio.luping.util;

import static com.elvelio.luping.util.UtilTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.elvelio.luping.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

public class ScreenRecordFileUtilsTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every path below is built on this directory, and the folder test expects
     * ScreenRecordFileUtils's folders to resolve under it too.
     */
    private final String files = context.getFilesDir().getAbsolutePath();

    @Test
    public void copiesAndScans() throws Exception {
        File source = write(new File(files, "a.mp4"), 2048);
        String target = files + "/b.mp4";
        // Pre-filling the target with 4096 bytes makes the 2048 check prove that copyFile replaces
        // an existing target rather than keeping or appending to it.
        write(new File(target), 4096);
        assertTrue(ScreenRecordFileUtils.copyFile(context, source.getPath(), target, false));
        assertEquals(2048, new File(target).length());
        assertFalse(ScreenRecordFileUtils.copyFile(context, files + "/missing.mp4", target, false));
        assertFalse(ScreenRecordFileUtils.copyFileAndScan(context, files + "/missing.mp4", target, false));

        assertTrue(ScreenRecordFileUtils.copyFileAndScan(context, source.getPath(), files + "/c.mp4", false));
        // Index 0 being the scan for c.mp4 shows that neither the plain copy nor the failed
        // copyFileAndScan above sent any broadcast.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(new File(files, "c.mp4")), scan.getData());
        assertEquals(2048, new File(files, "c.mp4").length());
    }

    /** On Android 11 and later a recording goes into MediaStore with what the device reads of it. */
    @Test
    public void recordingIsInsertedIntoMediaStore() throws Exception {
        // The source's own name, 0_5.mp4, is what the row must show as DISPLAY_NAME, not the
        // target's name.
        String source = Files.write(new File(files, "0_5.mp4").toPath(), "a recording".getBytes()).toString();
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        // Metadata is keyed by the exact source path; duration is in milliseconds and comes back
        // as the int 3000.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        // With true the target path goes unused: nothing is created there, and the recording
        // becomes a row in the external video collection instead.
        assertTrue(ScreenRecordFileUtils.copyFileAndScan(context, source, files + "/unused.mp4", true));
        assertFalse(new File(files, "unused.mp4").exists());
        ContentResolver resolver = context.getContentResolver();
        try (Cursor row = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("0_5.mp4", row.getString(row.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
            assertEquals(720, row.getInt(row.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)));
            assertEquals(1280, row.getInt(row.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)));
            assertEquals(3000, row.getInt(row.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
            assertEquals("video/mp4", row.getString(row.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)));
            // DATA names the stored copy, whose bytes must equal the source's.
            String copy = row.getString(row.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            assertArrayEquals(Files.readAllBytes(new File(source).toPath()), Files.readAllBytes(new File(copy).toPath()));
        }
        assertFalse(ScreenRecordFileUtils.copyFile(context, files + "/missing.mp4", files + "/x.mp4", true));

        // A MediaStore that refuses the row (insert gives null) is a failed save.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        // Inserting the row is the step that fails here, since this provider's insert returns
        // null; the source still exists.
        assertFalse(ScreenRecordFileUtils.copyFile(context, source, files + "/unused.mp4", true));
    }

    @Test
    public void concatListIsWrittenAfresh() throws Exception {
        // The first call leaves a list naming old.mp4, so the exact content checked below proves
        // the second call replaces the file rather than appending.
        ScreenRecordFileUtils.createConcatListFile(files, context, "/x/old.mp4");
        String list = ScreenRecordFileUtils.createConcatListFile(files, context, "/x/0_1.mp4", "1_2.mp4");
        assertEquals(files + "/input.txt", list);
        // Each entry is "file ", the bare file name and a newline: /x/0_1.mp4 loses its folder,
        // and 1_2.mp4 is kept as given.
        assertEquals("file 0_1.mp4\nfile 1_2.mp4\n", new String(Files.readAllBytes(new File(list).toPath())));
    }

    @Test
    public void deletesFilesAndFolders() throws Exception {
        File dir = new File(files, "tree");
        File leaf = write(new File(dir, "a/b/c.mp4"), 10);
        File single = write(new File(dir, "d.mp4"), 10);
        assertTrue(ScreenRecordFileUtils.deleteFile(single.getPath()));
        // deleteFile gives true for a file that was there and false on the same path once it is
        // gone.
        assertFalse(ScreenRecordFileUtils.deleteFile(single.getPath()));
        // deleteDirectory refuses an existing plain file; folder a, holding b/c.mp4, is then
        // removed whole.
        assertFalse(ScreenRecordFileUtils.deleteDirectory(leaf.getPath()));
        assertTrue(ScreenRecordFileUtils.deleteDirectory(new File(dir, "a").getPath()));
        // delete accepts a file or a folder with its contents, and gives false once the path is
        // gone.
        assertTrue(ScreenRecordFileUtils.delete(write(new File(dir, "e.mp4"), 1).getPath()));
        assertTrue(ScreenRecordFileUtils.delete(dir.getPath()));
        assertFalse(dir.exists());
        assertFalse(ScreenRecordFileUtils.delete(dir.getPath()));
    }

    @Test
    public void foldersExistAndEndWithASeparator() {
        // Each getter ends with a separator, so a file name can be appended directly.
        assertEquals(files + "/MyCache/", ScreenRecordFileUtils.getMyCacheDir());
        assertEquals(files + "/XbsScreenRecord/", ScreenRecordFileUtils.getScreenRecordDir());
        assertEquals(files + "/XbsScreenRecord/XbsRecordCache/", ScreenRecordFileUtils.getRecordCacheDir());
        assertEquals(files + "/Screenshot/", ScreenRecordFileUtils.getScreenshotDir());
        assertEquals(Environment.getExternalStorageDirectory() + "/luping/", ScreenRecordFileUtils.getLupingDir());
        // getScreenRecordDir is not in the loop, but the record cache being a directory inside it
        // means it exists too.
        for (String dir : Arrays.asList(ScreenRecordFileUtils.getMyCacheDir(), ScreenRecordFileUtils.getRecordCacheDir(),
                ScreenRecordFileUtils.getScreenshotDir(), ScreenRecordFileUtils.getLupingDir())) {
            assertTrue(dir, new File(dir).isDirectory());
        }
    }

    @Test
    public void segmentPathsKeepTheAudioPrefix() throws Exception {
        String dir = ScreenRecordFileUtils.getScreenRecordDir();
        String withAudio = write(new File(dir, "1_7.mp4"), 1).getPath();
        String silent = write(new File(dir, "0_7.mp4"), 1).getPath();
        // 1_7.mp4, which exists, keeps the 1_ prefix, while 1_missing.mp4, which does not, falls
        // back to 0_; 0_7.mp4 gives 0_.
        assertEquals(dir + "0_", ScreenRecordFileUtils.getFirstSegmentPath(dir + "1_missing.mp4"));
        assertEquals(dir + "1_", ScreenRecordFileUtils.getFirstSegmentPath(withAudio));
        assertEquals(dir + "0_", ScreenRecordFileUtils.getFirstSegmentPath(silent));
        // The next path is the same prefix, some digits and .mp4; only the form of the digits is
        // checked.
        assertTrue(ScreenRecordFileUtils.getNextSegmentPath(withAudio).matches(dir + "1_\\d+\\.mp4"));
        assertTrue(ScreenRecordFileUtils.getNextSegmentPath(dir + "1_missing.mp4").matches(dir + "0_\\d+\\.mp4"));
        // A list holding 0_7.mp4 then 1_7.mp4 yields a 1_ path, and an empty list yields 0_.
        assertTrue(ScreenRecordFileUtils.getSegmentPathForList(new ArrayList<>(Arrays.asList(silent, withAudio))).matches(dir + "1_\\d+\\.mp4"));
        assertTrue(ScreenRecordFileUtils.getSegmentPathForList(new ArrayList<>()).matches(dir + "0_\\d+\\.mp4"));
    }

    @Test
    public void namesExtensionsDurationAndRename() throws Exception {
        assertEquals("0_1.mp4", ScreenRecordFileUtils.getFileName("/a/b/0_1.mp4"));
        assertEquals("plain", ScreenRecordFileUtils.getFileName("plain"));
        // The extension is the text after the last dot (a.b.mp4 gives mp4); a name with no dot
        // comes back whole, and so does "a.".
        assertEquals("mp4", ScreenRecordFileUtils.getFileExtension("a.b.mp4"));
        assertEquals("video", ScreenRecordFileUtils.getFileExtension("video"));
        assertEquals("a.", ScreenRecordFileUtils.getFileExtension("a."));

        String video = write(new File(files, "v.mp4"), 1).getPath();
        // With no metadata for the path the duration reads as 0.
        assertEquals(0, ScreenRecordFileUtils.getVideoDuration(video));
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "2500");
        assertEquals(2500, ScreenRecordFileUtils.getVideoDuration(video));

        ScreenRecordFileUtils.renameFile(video, files + "/w.mp4");
        assertFalse(new File(video).exists());
        // One byte at w.mp4 shows the content moved with the file rather than being recreated
        // empty.
        assertEquals(1, new File(files, "w.mp4").length());
    }
}
