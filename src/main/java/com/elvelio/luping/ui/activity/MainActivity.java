/*
 * Drives screen recording from one screen: a click on record asks for capture consent, the result
 * obtains a MediaProjection and binds RecordService, and startRecord hands the service the display
 * size, projection and notification before starting it. Elapsed time arrives as bus events and
 * updates the timer label. The settings controls write through to App at once, and the recordings
 * list is reloaded on each resume and after each stop.
 */
package com.elvelio.luping.ui.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvelio.luping.App;
import com.elvelio.luping.R;
import com.elvelio.luping.R$layout;
import com.elvelio.luping.base.BaseActivity;
import com.elvelio.luping.bean.ScreenRecordBean;
import com.elvelio.luping.constant.Constants;
import com.elvelio.luping.service.RecordService;
import com.elvelio.luping.util.ScreenRecordFileUtils;
import com.elvelio.luping.util.TimeFormat;
import com.elvelio.luping.util.event.EventPoster;
import com.elvelio.luping.util.event.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The start screen: record and stop, the recording settings, the recordings list and the way to
 * customer service. Request code 1 asks for screen-capture consent, 2 for the microphone.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.record)
    TextView record;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.cb_audio)
    CheckBox cbAudio;
    @BindView(R.id.rb_portrait)
    RadioButton rbPortrait;
    @BindView(R.id.rb_landscape)
    RadioButton rbLandscape;
    @BindView(R.id.rb_standard)
    RadioButton rbStandard;
    @BindView(R.id.rb_high)
    RadioButton rbHigh;
    @BindView(R.id.rb_super)
    RadioButton rbSuper;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    /**
     * Set only in onServiceConnected, so a non-null value means the service is bound and
     * connected.
     */
    private RecordService recordService;
    /**
     * Kept from the consent result so startRecord can pass it on, whether it runs at once or after
     * binding completes.
     */
    private MediaProjection mediaProjection;
    private BaseQuickAdapter<ScreenRecordBean, BaseViewHolder> adapter;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            recordService = ((RecordService.ServiceBinder) service).getService();
            // The first recording starts here, since startRecord needs the bound service; later
            // ones start straight from onActivityResult.
            startRecord();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            recordService = null;
        }
    };

    @Override
    protected int getLayoutId() {
        return R$layout.activity_main;
    }

    @Override
    protected void initView() {
        App app = App.getInstance();
        cbAudio.setChecked(app.getAudioMode() == 1);
        (app.getOrientation() == 0 ? rbPortrait : rbLandscape).setChecked(true);
        // The stored level indexes this array, so it must be 0, 1 or 2 or the lookup throws.
        new RadioButton[]{rbStandard, rbHigh, rbSuper}[app.getBitRateLevel()].setChecked(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVideo.setLayoutManager(manager);
        adapter = new BaseQuickAdapter<ScreenRecordBean, BaseViewHolder>(R$layout.adapter_video) {
            @Override
            protected void convert(BaseViewHolder holder, final ScreenRecordBean item) {
                holder.setText(R.id.tv_name, item.getFlieName())
                        .setText(R.id.tv_size, item.getSize())
                        .setText(R.id.tv_duration, TimeFormat.formatDuration(item.getDate()));
                // The edit link opens EditActivity, while a click on the row itself opens
                // EditVideoActivity; both get the path in the "videoPath" extra.
                holder.getView(R.id.tv_edit).setOnClickListener(v -> openVideo(EditActivity.class, item));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> openVideo(EditVideoActivity.class, adapter.getData().get(position)));
        rvVideo.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        EventPoster.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so the list reflects the folder after returning from another
        // screen.
        adapter.setList(ScreenRecordFileUtils.getRecordList());
    }

    @Override
    protected void onDestroy() {
        EventPoster.unregister(this);
        // Only a connected binding is released here.
        if (recordService != null) {
            unbindService(connection);
        }
        super.onDestroy();
    }

    private void openVideo(Class<?> screen, ScreenRecordBean item) {
        startActivity(new Intent(this, screen).putExtra("videoPath", item.getPath()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent<?> event) {
        if (event.getCode() == Constants.ELAPSED_TIME) {
            // The data must be a Long of elapsed millis; any other type sent with this code throws
            // ClassCastException.
            tvTime.setText(TimeFormat.formatDuration((Long) event.getData()));
        }
    }

    @OnClick({R.id.record, R.id.cb_audio, R.id.rb_portrait, R.id.rb_landscape, R.id.rb_standard, R.id.rb_high, R.id.rb_super, R.id.customer_service})
    public void onViewClicked(View view) {
        App app = App.getInstance();
        switch (view.getId()) {
            case R.id.record:
                // The same button stops when the service reports a recording in progress, and
                // otherwise starts the consent flow.
                if (recordService != null && recordService.isRecording()) {
                    stopRecord();
                } else {
                    MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                    startActivityForResult(manager.createScreenCaptureIntent(), 1);
                }
                break;
            case R.id.cb_audio:
                app.setAudioMode(cbAudio.isChecked() ? 1 : 0);
                // The setting is saved before the permission check; a denial is undone in
                // onRequestPermissionsResult.
                if (cbAudio.isChecked() && checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 2);
                }
                break;
            case R.id.rb_portrait:
                app.setOrientation(0);
                break;
            case R.id.rb_landscape:
                app.setOrientation(1);
                break;
            case R.id.rb_standard:
                app.setBitRateLevel(0);
                break;
            case R.id.rb_high:
                app.setBitRateLevel(1);
                break;
            case R.id.rb_super:
                app.setBitRateLevel(2);
                break;
            case R.id.customer_service:
                startActivity(new Intent(this, CustomerServiceActivity.class));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without the microphone the recording stays silent.
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            cbAudio.setChecked(false);
            App.getInstance().setAudioMode(0);
            showToast("未允许录音，将录制无声视频");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1) {
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        // Only a RESULT_OK result is turned into a projection; a refusal leaves the field null.
        mediaProjection = resultCode == RESULT_OK ? manager.getMediaProjection(resultCode, data) : null;
        if (mediaProjection == null) {
            showToast("未允许录屏");
            return;
        }
        // Android 14 refuses a virtual display from a projection without a callback.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
        }, null);
        if (recordService == null) {
            // BIND_AUTO_CREATE creates the service if needed; startRecord then runs from
            // onServiceConnected.
            bindService(new Intent(this, RecordService.class), connection, Context.BIND_AUTO_CREATE);
        } else {
            startRecord();
        }
    }

    private void startRecord() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Capture size and density come from the current display metrics, in pixels.
        recordService.setScreenConfig(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
        recordService.setMediaProjection(mediaProjection);
        recordService.showForegroundNotification();
        // Resets the service's elapsed time before starting, and the label shows zero until the
        // first event arrives.
        recordService.resetElapsedTime();
        if (recordService.startRecording()) {
            tvTime.setText(TimeFormat.formatDuration(0));
            record.setText("停止录制");
        } else {
            // If the start fails the foreground notification is taken down again and the button
            // keeps its start text.
            recordService.removeForeground();
        }
    }

    /**
     * Moves the finished file from the record cache into the recordings folder.
     */
    private void stopRecord() {
        // Recording is stopped before the file at the output path is moved.
        recordService.stopRecording();
        String outputPath = recordService.getOutputPath();
        // The target is the recordings folder plus the name getFileName takes from the output
        // path, so the file keeps its name across the move.
        ScreenRecordFileUtils.renameFile(outputPath, ScreenRecordFileUtils.getScreenRecordDir() + ScreenRecordFileUtils.getFileName(outputPath));
        record.setText("开始录制");
        // Reloads the list so the moved file shows at once.
        adapter.setList(ScreenRecordFileUtils.getRecordList());
    }
}
