/*
 * Drives the main recording screen under Robolectric. start launches the app's launcher activity
 * and flattens its visible views into text through describe. recordsTheScreen and
 * settingsDriveTheNextRecording bind a RecordService built by Robolectric and answer the
 * screen-capture consent with a proxy projection through consentAndBind and consent, then read the
 * service's MediaRecorder through its shadow. The settings test shows that choices made on one
 * activity instance are kept in App and applied by the next, while the remaining tests cover a
 * denied microphone, a refused consent and a recordings list built from files in the recordings
 * folder.
 */
package com.elvelio.luping.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvelio.luping.App;
import com.elvelio.luping.AppTestBase;
import com.elvelio.luping.R;
import com.elvelio.luping.service.RecordService;
import com.elvelio.luping.util.ScreenRecordFileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;

public class MainActivityTest extends AppTestBase {
    /** Starts the app as the launcher does and prints what the main screen shows. */
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // Checking the class name prefix also accepts a nested or anonymous class declared inside
        // CrashHandler.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("com.elvelio.luping.crash.CrashHandler"));
        // The launch intent comes from the manifest through the package manager, so the test
        // checks which activity the launcher would start rather than assuming it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        StringBuilder shown = new StringBuilder();
        describe(activity.getWindow().getDecorView(), shown);
        // Printed so the visible text can be read in the test output; the assertion below checks
        // one fixed run of it.
        System.out.println("Main screen (" + screen.getSimpleName() + "):" + shown);
        assertEquals(MainActivity.class, screen);
        // Expected in view order: the record button, the elapsed time at zero, the cb_audio
        // checkbox unchecked and the orientation radio button checked.
        assertTrue(shown.toString(), shown.toString().contains("[开始录制] [00:00:00] [麦克风 off] [竖屏 on]"));
        // With no recordings on disk the list has no rows.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.rv_video)).getChildCount());
    }

    /**
     * Walks the tree depth first and skips any view that is not VISIBLE together with its
     * children. Each TextView, buttons included since they are TextViews, adds its text in
     * brackets, with on or off for a CheckBox or RadioButton; other leaf views add nothing.
     */
    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            out.append(" [").append(((TextView) view).getText());
            if (view instanceof CheckBox || view instanceof RadioButton) {
                out.append(((android.widget.Checkable) view).isChecked() ? " on" : " off");
            }
            out.append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Consent, the service bound and started with the screen, the elapsed time, stop and the list. */
    @Test
    public void recordsTheScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The service is bound before the consent is answered, so by the time this returns it is
        // recording.
        RecordService service = consentAndBind(activity);
        TextView record = activity.findViewById(R.id.record);
        assertTrue(service.isRecording());
        assertEquals("停止录制", record.getText().toString());
        // While recording the service runs in the foreground under notification id 1.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());

        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) ReflectionHelpers.getField(service, "mediaRecorder"));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // Audio source 0 is MediaRecorder.AudioSource.DEFAULT, used while the cb_audio setting is
        // off; the settings test sees MIC once it is on.
        assertEquals(0, recorder.getAudioSource());
        // In the default orientation the video size follows the display metrics directly; the
        // settings test sees width and height swapped after choosing landscape.
        assertEquals(metrics.widthPixels, recorder.getVideoWidth());
        assertEquals(metrics.heightPixels, recorder.getVideoHeight());
        // Expected bit rate for the default level; the settings test expects a different value
        // after choosing rb_super.
        assertEquals(921600, recorder.getVideoEncodingBitRate());
        // The recorder writes into the record cache folder under a name with a prefix taken from
        // the settings: 0_ here, 1_ in the settings test.
        assertTrue(recorder.getOutputPath().startsWith(ScreenRecordFileUtils.getRecordCacheDir() + "0_"));

        TextView time = activity.findViewById(R.id.tv_time);
        // The elapsed time is updated by a timer, so await keeps idling the main looper until one
        // second has been shown.
        await(() -> time.getText().toString().equals("00:00:01"));

        // The device's recorder writes the file; Robolectric's does not.
        assertTrue(new File(service.getOutputPath()).createNewFile());
        // Stopping ends the foreground state and resets the button text.
        click(record);
        assertFalse(service.isRecording());
        assertTrue(shadowOf(service).isForegroundStopped());
        assertEquals("开始录制", record.getText().toString());
        // After the stop the file is gone from the cache path and a row named after it appears, so
        // stopping moves it into the recordings.
        assertFalse(new File(service.getOutputPath()).exists());
        ViewGroup list = activity.findViewById(R.id.rv_video);
        assertEquals(1, list.getChildCount());
        String first = ScreenRecordFileUtils.getFileName(service.getOutputPath());
        assertEquals(first, ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // A second recording reuses the bound service with a fresh projection and counts from zero.
        consent(activity);
        assertTrue(service.isRecording());
        // The elapsed time restarts at zero for the new recording before the timer ticks.
        assertEquals("00:00:00", time.getText().toString());
        await(() -> time.getText().toString().equals("00:00:01"));
        assertTrue(new File(service.getOutputPath()).createNewFile());
        click(record);
        assertEquals(2, list.getChildCount());
        // The first recording has moved to the second row, so the list shows the newest first.
        assertEquals(first, ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    /** The settings are kept across starts and used by the next recording. */
    @Test
    public void settingsDriveTheNextRecording() {
        // Granted before the click, so checking cb_audio keeps the microphone on instead of asking
        // for permission as the denied-microphone test does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        click(first.get().findViewById(R.id.cb_audio));
        click(first.get().findViewById(R.id.rb_landscape));
        click(first.get().findViewById(R.id.rb_super));
        // The first instance is destroyed before the second is built, showing that the settings
        // outlive the activity and are held by App.
        first.pause().stop().destroy();
        App app = App.getInstance();
        // The three clicks are stored as numbers: audio mode 1, orientation 1 and bit rate level
        // 2.
        assertEquals(1, app.getAudioMode());
        assertEquals(1, app.getOrientation());
        assertEquals(2, app.getBitRateLevel());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_audio)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_landscape)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_super)).isChecked());
        RecordService service = consentAndBind(activity);
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) ReflectionHelpers.getField(service, "mediaRecorder"));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        // Landscape swaps width and height relative to the portrait display metrics.
        assertEquals(metrics.heightPixels, recorder.getVideoWidth());
        assertEquals(metrics.widthPixels, recorder.getVideoHeight());
        assertEquals(10485760, recorder.getVideoEncodingBitRate());
        assertTrue(recorder.getOutputPath().contains("/1_"));
        // Stopped here, so that its timer posts no elapsed time into a later test's screen.
        click(activity.findViewById(R.id.record));
        // The stop click ends the recording and with it the timer.
        assertFalse(service.isRecording());
    }

    @Test
    public void deniedMicrophoneTurnsItOff() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CheckBox audio = activity.findViewById(R.id.cb_audio);
        click(audio);
        // Checking cb_audio without RECORD_AUDIO granted asks for that permission first.
        assertEquals(android.Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Result -1 is PackageManager.PERMISSION_DENIED; the denial must uncheck the box and leave
        // the audio mode at 0.
        activity.onRequestPermissionsResult(2, new String[]{android.Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        assertFalse(audio.isChecked());
        assertEquals(0, App.getInstance().getAudioMode());
    }

    @Test
    public void refusedConsentStartsNothing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.record));
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The consent is answered with RESULT_CANCELED and no data; idle lets the result handling
        // run before the checks.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("未允许录屏", ShadowToast.getTextOfLatestToast());
        // A refused consent binds no service and starts none.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        assertNull(shadowOf(activity).getNextStartedService());
    }

    /** Two recordings newest first, each with name, size and duration; a tap opens the player, edit the editor. */
    @Test
    public void listsRecordingsNewestFirst() throws Exception {
        String dir = ScreenRecordFileUtils.getScreenRecordDir();
        // Real clips of one and two seconds named in the recordings' form; the text file beside
        // them shows that other files are left out of the list.
        File older = clip(new File(dir, "0_1000.mp4"), 1, false);
        File newer = clip(new File(dir, "1_2000.mp4"), 2, false);
        assertTrue(new File(dir, "notes.txt").createNewFile());
        // Explicit modified times make the two-second clip the newer file.
        assertTrue(older.setLastModified(1_000_000L));
        assertTrue(newer.setLastModified(2_000_000L));
        // Only the newer clip gets a duration from the metadata shadow; 2000 ms is shown as
        // 00:00:02.
        ShadowMediaMetadataRetriever.addMetadata(newer.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.rv_video);
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("1_2000.mp4", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // Sizes of these small clips are shown in KB.
        assertTrue(((TextView) first.findViewById(R.id.tv_size)).getText().toString().endsWith("KB"));
        assertEquals("00:00:02", ((TextView) first.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals("0_1000.mp4", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        // Tapping a row opens EditVideoActivity, while the row's tv_edit opens EditActivity, each
        // with the file's absolute path.
        click(first);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, EditVideoActivity.class), play.getComponent());
        assertEquals(newer.getAbsolutePath(), play.getStringExtra("videoPath"));
        click(list.getChildAt(1).findViewById(R.id.tv_edit));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, EditActivity.class), edit.getComponent());
        assertEquals(older.getAbsolutePath(), edit.getStringExtra("videoPath"));
    }

    /** Binds the service as the host does, then records. */
    private static RecordService consentAndBind(MainActivity activity) {
        // Robolectric does not start real services on bind, so the service is built and created
        // here and its binder registered for the component; the activity's bindService then
        // connects to this very instance.
        RecordService service = Robolectric.buildService(RecordService.class).create().get();
        Intent bind = new Intent(activity, RecordService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                bind.getComponent(), service.onBind(bind));
        consent(activity);
        // Exactly one bound connection shows the activity bound the service during the consent
        // flow.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        return service;
    }

    /** Clicks record and answers the consent with a projection, as the system does. */
    private static void consent(MainActivity activity) {
        // The consent intent is compared by component with the one
        // MediaProjectionManager.createScreenCaptureIntent() builds.
        click(activity.findViewById(R.id.record));
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(((MediaProjectionManager) activity.getSystemService(Activity.MEDIA_PROJECTION_SERVICE))
                .createScreenCaptureIntent().getComponent(), consent.getComponent());

        // The result data carries an IBinder under EXTRA_MEDIA_PROJECTION; attaching the proxy as
        // the Binder's local interface lets the IMediaProjection lookup on that binder return the
        // proxy itself.
        Binder token = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    // asBinder returns the token; every other method returns false for boolean, 0
                    // for int and null for any other type.
                    if (method.getName().equals("asBinder")) return token;
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                });
        token.attachInterface(projection, IMediaProjection.class.getName());
        Intent data = new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, data);
        // Idle lets the consent result handling and the recording start run before callers check
        // the state.
        idle();
    }
}
