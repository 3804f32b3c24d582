/*
 * Runs the trim, speed and reverse tools on real ffmpeg clips and measures their output with
 * ffprobe. open writes a clip with a tone into the app's files folder, registers its duration with
 * the metadata shadow and starts the tool screen with the videoPath extra; save clicks save, waits
 * for the completion toast and returns the single new file in the recordings folder. The last test
 * covers a refused trim range and a run whose source was deleted.
 */
package com.elvelio.luping.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elvelio.luping.AppTestBase;
import com.elvelio.luping.R;
import com.elvelio.luping.util.ScreenRecordFileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class VideoToolActivityTest extends AppTestBase {
    /**
     * Path of the clip most recently made by open; the failure test deletes it to make the run
     * fail.
     */
    private String source;

    private <T extends Activity> T open(Class<T> screen, int seconds) throws Exception {
        source = clip(new File(RuntimeEnvironment.getApplication().getFilesDir(), "source.mp4"), seconds, true).getPath();
        // The duration is registered in milliseconds as a string: three seconds give 3000, which
        // the end seek bar takes as its maximum.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, seconds * 1000 + "");
        return Robolectric.buildActivity(screen, new Intent().putExtra("videoPath", source)).setup().get();
    }

    /** Saves and returns the one new file in the recordings folder. */
    private static String save(Activity activity) throws Exception {
        click(activity.findViewById(R.id.cut_save));
        await(() -> "已保存到录屏列表".equals(ShadowToast.getTextOfLatestToast()));
        String[] saved = new File(ScreenRecordFileUtils.getScreenRecordDir()).list();
        assertEquals(1, saved.length);
        // Exactly one file may appear, named 0_ followed by digits and .mp4.
        assertTrue(saved[0].matches("0_\\d+\\.mp4"));
        return ScreenRecordFileUtils.getScreenRecordDir() + saved[0];
    }

    @Test
    public void trimKeepsThePickedPart() throws Exception {
        CutActivity activity = open(CutActivity.class, 3);
        SeekBar start = activity.findViewById(R.id.seek_start);
        SeekBar end = activity.findViewById(R.id.seek_end);
        assertEquals(3000, end.getMax());
        // A start at 500 ms and an end at 2000 ms keep 1.5 seconds; the range label shows whole
        // seconds, so 0.5 s reads as 00:00:00.
        start.setProgress(500);
        end.setProgress(2000);
        assertEquals("00:00:00 - 00:00:02", ((TextView) activity.findViewById(R.id.tv_range)).getText().toString());
        assertEquals(1.5, videoSeconds(save(activity)), 0.15);
    }

    @Test
    public void speedChangesLengthAndSound() throws Exception {
        SpeedActivity activity = open(SpeedActivity.class, 2);
        String saved = save(activity);
        // Saved at the screen's starting speed, the two-second clip comes out at one second, and
        // the audio stream is shortened to match the video.
        assertEquals(1.0, videoSeconds(saved), 0.2);
        assertEquals(1.0, Double.parseDouble(run("ffprobe", "-v", "error", "-select_streams", "a:0",
                "-show_entries", "stream=duration", "-of", "csv=p=0", saved)), 0.2);
    }

    @Test
    public void reverseKeepsTheLength() throws Exception {
        SequenceActivity activity = open(SequenceActivity.class, 2);
        // Reversal keeps the two-second length within 0.2.
        assertEquals(2.0, videoSeconds(save(activity)), 0.2);
        click(activity.findViewById(R.id.cut_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void badChoiceOrFailedRunSavesNothing() throws Exception {
        CutActivity cut = open(CutActivity.class, 2);
        ((SeekBar) cut.findViewById(R.id.seek_start)).setProgress(2000);
        // With the start moved to 2000 ms, the end of the two-second clip, no later end is
        // possible, so save is refused with a toast before any run.
        click(cut.findViewById(R.id.cut_save));
        assertEquals("结束时间须晚于开始时间", ShadowToast.getTextOfLatestToast());

        SequenceActivity sequence = open(SequenceActivity.class, 2);
        // Deleting the source after the screen opened makes the background run fail.
        assertTrue(new File(source).delete());
        click(sequence.findViewById(R.id.cut_save));
        await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed run leaves the recordings folder empty and only one view in the content
        // frame, so nothing shown during the run stays on screen.
        assertEquals(0, new File(ScreenRecordFileUtils.getScreenRecordDir()).list().length);
        assertEquals(1, ((ViewGroup) sequence.findViewById(android.R.id.content)).getChildCount());
    }
}
