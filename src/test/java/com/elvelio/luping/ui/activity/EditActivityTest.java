/*
 * Tests the edit screen for a recording. The first test writes a real two-second clip with ffmpeg,
 * registers a preview frame with the metadata shadow and a duration with the media player shadow,
 * then opens the screen with the path in the videoPath extra. It checks the preview bitmap, that
 * each of the three tool rows opens its own screen with the same path, and that taps on the
 * surface and clicks on the start icon toggle the MediaPlayer held in the activity's private
 * mediaPlayer field. The second test opens the screen with no path and expects the start icon to
 * create no player.
 */
package com.elvelio.luping.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvelio.luping.AppTestBase;
import com.elvelio.luping.R;
import com.elvelio.luping.util.ScreenRecordFileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

public class EditActivityTest extends AppTestBase {
    @Test
    public void previewsPlaysAndOpensTools() throws Exception {
        String path = clip(new File(ScreenRecordFileUtils.getScreenRecordDir(), "0_1.mp4"), 2, false).getPath();
        Bitmap frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(path, 1, frame); // the host reads getFrameAtTime() at 1 µs
        // ShadowMediaPlayer accepts a data source only once media info is registered for it; 2000
        // ms matches the clip's two seconds and 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2000, 0));
        EditActivity activity = Robolectric.buildActivity(EditActivity.class,
                new Intent().putExtra("videoPath", path)).setup().get();

        ImageView logo = activity.findViewById(R.id.palyLogo);
        // sameAs compares pixels, so the preview must show exactly the frame registered above.
        assertTrue(frame.sameAs(((BitmapDrawable) logo.getDrawable()).getBitmap()));

        ViewGroup tools = activity.findViewById(R.id.editRv);
        String[] names = {"裁剪", "变速", "倒放"};
        Class<?>[] screens = {CutActivity.class, SpeedActivity.class, SequenceActivity.class};
        for (int i = 0; i < 3; i++) {
            View row = tools.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            click(row);
            // Each click selects the clicked row and opens its screen, which is consumed here so
            // the next iteration reads its own intent.
            assertTrue(tools.getChildAt(i).isSelected());
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(new ComponentName(activity, screens[i]), opened.getComponent());
            assertEquals(path, opened.getStringExtra("videoPath"));
        }
        // Selection moves with each click: once row 2 was clicked last, row 0 is no longer
        // selected.
        assertFalse(tools.getChildAt(0).isSelected());

        View surface = activity.findViewById(R.id.editSv);
        View start = activity.findViewById(R.id.editStart);
        // The surface responds to touch events rather than clicks, so tap dispatches a down and an
        // up directly.
        tap(surface);
        // Read through reflection after the first tap has started playback.
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, logo.getVisibility());
        assertEquals(View.GONE, start.getVisibility());
        // A second tap pauses and brings back the start icon, which then toggles play and pause on
        // its own.
        tap(surface);
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, start.getVisibility());
        click(start);
        assertTrue(player.isPlaying());
        click(start);
        assertFalse(player.isPlaying());

        // cut_back finishes the screen.
        click(activity.findViewById(R.id.cut_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAVideoTheStartIconPlaysNothing() {
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        click(activity.findViewById(R.id.editStart));
        // Without a videoPath extra there is nothing to play, so the click must create no player
        // and leave the icon visible.
        assertNull(ReflectionHelpers.getField(activity, "mediaPlayer"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editStart).getVisibility());
    }

    /**
     * Sends a down and an up at (1, 1) with the same timestamp, then idles the main looper so any
     * work the tap posts has run before the caller checks the result.
     */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }
}
