/*
 * Records the screen to an MP4 file from a bound service. A client binds through ServiceBinder,
 * hands over a MediaProjection with setMediaProjection and the screen size with setScreenConfig,
 * then calls startRecording. That call builds a MediaRecorder fed from a surface, mirrors the
 * screen into that surface through a virtual display, starts the recorder and starts a one-second
 * timer that posts the elapsed time as events. stopRecording undoes these steps in turn, and
 * onDestroy calls it as well. The running flag guards both calls, while elapsedMillis keeps its
 * value across recordings until resetElapsedTime is called.
 */
package com.elvelio.luping.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Binder;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;

import com.elvelio.luping.App;
import com.elvelio.luping.R$mipmap;
import com.elvelio.luping.constant.Constants;
import com.elvelio.luping.util.ScreenRecordFileUtils;
import com.elvelio.luping.util.event.EventPoster;
import com.elvelio.luping.util.event.MessageEvent;
import com.elvelio.luping.ui.activity.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RecordService extends Service {
    /**
     * Defaults used until setScreenConfig is called; orientation 0 records width×height, and any
     * other orientation swaps them.
     */
    private int width = 720;
    private int height = 1080;
    /**
     * Stays 0 until setScreenConfig sets it, and is passed as is to the virtual display.
     */
    private int dpi;
    /**
     * True only between a successful startRecording and the next stopRecording, so repeat calls to
     * either return false.
     */
    private boolean running;
    private MediaProjection mediaProjection;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;

    private Disposable timerDisposable;
    private HandlerThread serviceThread;

    private String outputPath;
    /**
     * Grows by 1000 on each timer tick and is not cleared by start or stop, so a second recording
     * goes on counting from where the first ended.
     */
    private long elapsedMillis = 0;

    /**
     * MediaRecorder needs this order: sources, then output format, then size, encoders, file and
     * rate, then prepare(). An audio source set after setOutputFormat throws
     * IllegalStateException. A recorder that cannot be prepared is released, and false is returned.
     */
    private boolean prepareRecorder() {
        mediaRecorder = new MediaRecorder();

        // Set before prepare, so getOutputPath returns this path even when preparing fails; with
        // audio mode 1 and a clock of 12345 the name ends in "1_12345.mp4".
        outputPath = ScreenRecordFileUtils.getRecordCacheDir() + App.getInstance().getAudioMode() +  "_" + System.currentTimeMillis() + ".mp4";
        // Only audio mode 1 records the microphone, and the same check below adds the AAC encoder,
        // so the two checks must stay in step.
        if (App.getInstance().getAudioMode() == 1) {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoSize(width, height);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        // With the defaults, orientation 0 gives 720×1080 with no rotation hint, and any other
        // value gives 1080×720 with a 90 degree hint; startVirtualDisplay swaps the sizes the same
        // way so the display matches the encoded frame.
        if (App.getInstance().getOrientation() == 0) {
            mediaRecorder.setVideoSize(width, height);
            mediaRecorder.setOrientationHint(0);
        }else{
            mediaRecorder.setVideoSize(height, width);
            mediaRecorder.setOrientationHint(90);
        }
        if (App.getInstance().getAudioMode() == 1) {
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        mediaRecorder.setOutputFile(outputPath);
        mediaRecorder.setVideoFrameRate(60);
        // A level outside 0 to 2 sets no bit rate, which leaves the recorder's own default in
        // place.
        switch (App.getInstance().getBitRateLevel()){
            case 0:
                mediaRecorder.setVideoEncodingBitRate(921600);//标清900k
                break;
            case 1:
                mediaRecorder.setVideoEncodingBitRate(4194304);//高清4M
                break;
            case 2:
                mediaRecorder.setVideoEncodingBitRate(10485760);//超清10M
                break;
        }

        try {
            mediaRecorder.prepare();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            mediaRecorder.release();
            return false;
        }
    }

    /**
     * Needs a prepared recorder, because the recorder's input surface exists only after prepare(),
     * and needs a non-null projection, which startRecording checks first.
     */
    private void startVirtualDisplay(){
        if (App.getInstance().getOrientation() == 0) {
            virtualDisplay = mediaProjection.createVirtualDisplay("MainScreen", width, height, dpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
        }else{
            virtualDisplay = mediaProjection.createVirtualDisplay("MainScreen", height, width, dpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
        }
    }

    /**
     * The first tick comes one second after the subscribe, and ticks are handled on the main
     * thread, which is where elapsedMillis is changed.
     */
    private void startTimer() {
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Time is counted in ticks, not read from a clock: three ticks give 3000,
                        // which is posted as ELAPSED_TIME.
                        elapsedMillis += 1000;
                        EventPoster.post(new MessageEvent<Long>(Constants.ELAPSED_TIME, elapsedMillis));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Passing true also removes the notification shown by showForegroundNotification.
     */
    public void removeForeground() {
        stopForeground(true);
    }

    public void resetElapsedTime() {
        elapsedMillis = 0L;
    }

    /**
     * Nothing in this class calls this, so the client must call it to keep the service in the
     * foreground; the channel id set on the builder must match the channel created below.
     */
    public void showForegroundNotification() {
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext());

        Intent nfIntent = new Intent(this, MainActivity.class);

        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R$mipmap.ic_launcher))
                .setSmallIcon(R$mipmap.ic_launcher)
                .setContentText("正在录制视屏")
                .setWhen(System.currentTimeMillis());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("notification_id");
        }

        Notification notification = builder.build();
        // This assignment replaces any defaults with sound only.
        notification.defaults = Notification.DEFAULT_SOUND;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel("notification_id", "notification_name", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(mChannel);
        }
        // The notification id 1 is the one that stopForeground(true) later removes.
        startForeground(1, notification);
    }

    public String getOutputPath() {
        return outputPath;
    }

    public boolean isRecording() {
        return running;
    }

    /**
     * The values are read when recording starts, so a change made during a recording takes effect
     * on the next one.
     */
    public void setScreenConfig(int width, int height, int dpi) {
        this.width = width;
        this.height = height;
        this.dpi = dpi;
    }

    /**
     * stopRecording stops this projection but keeps the reference, so a new projection must be set
     * before recording again.
     */
    public void setMediaProjection(MediaProjection mediaProjection) {
        this.mediaProjection = mediaProjection;
    }

    /**
     * Returns false and does nothing when no projection is set, a recording is running or the
     * recorder cannot be prepared. The recorder is prepared and fed by the display before start(),
     * and running is set only after start() returns.
     */
    public boolean startRecording() {
        if (mediaProjection == null || running) {
            return false;
        }

        if (!prepareRecorder()) {
            return false;
        }
        // The display is attached before start() so that the recorder has frames from its first
        // moment.
        startVirtualDisplay();

        mediaRecorder.start();
        running = true;
        startTimer();
        return true;
    }

    /**
     * Returns false when nothing is recording, which makes the call from onDestroy do nothing for
     * an idle service; otherwise it releases the recorder, then the display, then the projection,
     * then leaves the foreground and stops the timer.
     */
    public boolean stopRecording() {
        if (!running) {
            return false;
        }
        mediaRecorder.setOnErrorListener(null);
        mediaRecorder.setOnInfoListener(null);
        mediaRecorder.setPreviewDisplay(null);
        running = false;
        // The flag is cleared before stop() is called, so the service already reports that it is
        // not recording while teardown runs.
        mediaRecorder.stop();
        mediaRecorder.reset();
        mediaRecorder.release();
        virtualDisplay.release();
        mediaProjection.stop();

        removeForeground();

        disposeTimer();
        return true;
    }

    /**
     * Setting the field to null makes a second call do nothing.
     */
    protected void disposeTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every binder returns this same service instance.
        return new ServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceThread = new HandlerThread("service_thread",
                Process.THREAD_PRIORITY_BACKGROUND);
        serviceThread.start();
        running = false;
    }

    @Override
    public void onDestroy() {
        stopRecording();
        serviceThread.quitSafely();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to restart the service after it is killed; the intent is not read.
        return START_STICKY;
    }

    public class ServiceBinder extends Binder {
        public RecordService getService() {
            return RecordService.this;
        }
    }
}
