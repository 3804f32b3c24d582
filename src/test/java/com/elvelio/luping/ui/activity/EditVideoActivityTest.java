/*
 * Tests the screen that plays a recording, reverses it and saves it. everyFilePlays gives every
 * data source a two-second MediaInfo so any path handed to MediaPlayer can be prepared; open
 * passes the path in the videoPath extra and player reads the private mediaPlayer field. The main
 * test walks the three tool buttons, play and pause, a reverse run in the background that reports
 * through a loading popup and a toast, a second backward click that reuses the result, saving it,
 * and switching back to forward. The second test uses a file that does not exist, so reversal,
 * saving and playback all fail.
 */
package com.elvelio.luping.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.elvelio.luping.AppTestBase;
import com.elvelio.luping.R;
import com.elvelio.luping.util.ScreenRecordFileUtils;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;

public class EditVideoActivityTest extends AppTestBase {
    @Before
    public void everyFilePlays() {
        // A provider answers for any source, including the reversed file whose path is only known
        // after the run.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    private static EditVideoActivity open(String path) {
        return Robolectric.buildActivity(EditVideoActivity.class, new Intent().putExtra("videoPath", path)).setup().get();
    }

    @Test
    public void playsReversesOnceAndSaves() throws Exception {
        // The clip carries a tone, so the reverse run has an audio stream to process as well.
        String path = clip(new File(ScreenRecordFileUtils.getScreenRecordDir(), "0_1.mp4"), 2, true).getPath();
        EditVideoActivity activity = open(path);

        Class<?>[] screens = {CutActivity.class, SpeedActivity.class, SequenceActivity.class};
        int[] tools = {R.id.rb_tailoring, R.id.rb_variable_speed, R.id.rb_upend};
        for (int i = 0; i < 3; i++) {
            click(activity.findViewById(tools[i]));
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(new ComponentName(activity, screens[i]), opened.getComponent());
            assertEquals(path, opened.getStringExtra("videoPath"));
        }

        click(activity.findViewById(R.id.palyLogo));
        assertTrue(player(activity).isPlaying());
        click(activity.findViewById(R.id.sequence_start));
        assertFalse(player(activity).isPlaying());

        TextView forward = activity.findViewById(R.id.tv_right);
        TextView backward = activity.findViewById(R.id.tv_back);
        // The toggle backgrounds switch as soon as backward is clicked, before the reverse run
        // ends.
        click(backward);
        assertEquals(R.drawable.bg_toggle_selected, shadowOf(backward.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_toggle_normal, shadowOf(forward.getBackground()).getCreatedFromResId());
        BasePopupView popup = ReflectionHelpers.getField(activity, "loadingPopup");
        // Having a parent means the loading popup is attached while the run is going.
        assertTrue(popup.getParent() != null);
        // The reverse runs off the main thread, so await keeps idling the looper until its
        // completion toast has been posted.
        await(() -> "视频倒放完成".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(popup.getParent());
        // Progress text other than 0% shows the run reported progress into the popup before it
        // closed.
        assertNotEquals("0%", ((TextView) popup.findViewById(R.id.tv_progress)).getText().toString());
        String reversed = ReflectionHelpers.getField(activity, "processedPath");
        // Reversal keeps the length: two seconds within 0.2.
        assertEquals(2.0, videoSeconds(reversed), 0.2);
        // When the run ends the player is switched to the reversed file and started.
        assertEquals(DataSource.toDataSource(reversed), shadowOf(player(activity)).getDataSource());
        assertTrue(player(activity).isPlaying());

        click(backward);
        // A second backward click starts no new run: the cache folder still holds one file and the
        // player keeps the reversed source.
        assertEquals(1, new File(ScreenRecordFileUtils.getMyCacheDir()).list().length);
        assertEquals(DataSource.toDataSource(reversed), shadowOf(player(activity)).getDataSource());

        click(activity.findViewById(R.id.cut_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving adds a recording next to the source clip, so the list has two entries; the first
        // is the saved copy, byte for byte as long as the reversed file.
        assertEquals(2, ScreenRecordFileUtils.getRecordList().size());
        String saved = ScreenRecordFileUtils.getRecordList().get(0).getPath();
        assertEquals(new File(reversed).length(), new File(saved).length());

        // Forward goes back to the original path and restarts playback without any new run.
        click(forward);
        assertEquals(R.drawable.bg_toggle_selected, shadowOf(forward.getBackground()).getCreatedFromResId());
        assertEquals(DataSource.toDataSource(path), shadowOf(player(activity)).getDataSource());
        assertTrue(player(activity).isPlaying());

        click(activity.findViewById(R.id.cut_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedReverseDismissesThePopup() throws Exception {
        // Never created, so every step that reads it fails.
        String missing = new File(ScreenRecordFileUtils.getScreenRecordDir(), "missing.mp4").getPath();
        EditVideoActivity activity = open(missing);
        click(activity.findViewById(R.id.tv_back));
        BasePopupView popup = ReflectionHelpers.getField(activity, "loadingPopup");
        // A failed run must also detach the popup, and it leaves processedPath null, so saving has
        // nothing to copy and shows the failure toast.
        await(() -> popup.getParent() == null);
        assertNull(ReflectionHelpers.getField(activity, "processedPath"));
        click(activity.findViewById(R.id.cut_save));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());

        // As on a device, the missing file cannot be prepared: a tap plays nothing and the screen stays.
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing), new IOException(missing));
        click(activity.findViewById(R.id.palyLogo));
        // The prepare failure leaves no player behind.
        assertNull(player(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sequence_start).getVisibility());
    }

    private static MediaPlayer player(EditVideoActivity activity) {
        return ReflectionHelpers.getField(activity, "mediaPlayer");
    }
}
