/*
 * Plays a video and lets the user switch between it and a reversed copy, or open the cut, speed
 * and reverse editors on it. Three paths share the state: videoPath is the input from the intent,
 * processedPath is the reversed file once FFmpeg has produced it, and currentPath is what
 * playVideo should load, with empty meaning videoPath. The tv_right and tv_back toggles release
 * the player and call playVideo again so it loads the chosen file from the start. The first
 * tv_back click instead runs reverseVideo, whose callback shows a progress popup and starts
 * playback of the result. cut_save copies currentPath into the recordings directory.
 */
package com.elvelio.luping.ui.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coder.ffmpeg.call.CommonCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.coder.ffmpeg.utils.FFmpegUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.elvelio.luping.R;
import com.elvelio.luping.R$layout;
import com.elvelio.luping.base.BaseActivity;
import com.elvelio.luping.dialog.LoadingPop;
import com.elvelio.luping.util.ScreenRecordFileUtils;
import com.elvelio.luping.widget.ResizeAbleSurfaceView;

public class EditVideoActivity extends BaseActivity {

    @BindView(R.id.cut_back)
    ImageView cutBack;
    @BindView(R.id.cut_save)
    ImageView cutSave;
    @BindView(R.id.palyLogo)
    ImageView palyLogo;
    @BindView(R.id.sequence_sv)
    ResizeAbleSurfaceView sequenceSv;
    @BindView(R.id.sequence_start)
    ImageView sequenceStart;
    @BindView(R.id.cutVideo_rl)
    RelativeLayout cutVideoRl;
    @BindView(R.id.cut_tip)
    TextView cutTip;
    @BindView(R.id.cut_rv)
    RecyclerView cutRv;
    @BindView(R.id.cut_potion)
    ImageView cutPotion;
    @BindView(R.id.cut_seekbar_ll)
    LinearLayout cutSeekbarLl;
    @BindView(R.id.layout_tailoring)
    LinearLayout layoutTailoring;
    @BindView(R.id.Levelmb)
    TextView Levelmb;
    @BindView(R.id.seekbar_mb1)
    SeekBar seekbarMb1;
    @BindView(R.id.maxLevelmb)
    TextView maxLevelmb;
    @BindView(R.id.layout_variable_speed)
    LinearLayout layoutVariableSpeed;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.layout_upend)
    LinearLayout layoutUpend;
    @BindView(R.id.rb_tailoring)
    RadioButton rbTailoring;
    @BindView(R.id.rb_variable_speed)
    RadioButton rbVariableSpeed;
    @BindView(R.id.rb_upend)
    RadioButton rbUpend;
    /**
     * Null whenever a new file must be loaded; playVideo creates it, and each switch of path
     * releases and nulls it first.
     */
    private MediaPlayer mediaPlayer;
    private String videoPath;
    /**
     * Stays empty until a reversal completes, then holds its output path for the activity's life;
     * a cancelled run leaves it empty, so the next tv_back click reverses again.
     */
    private String processedPath;
    /**
     * Set to processedPath while the reversed copy is shown and to null by tv_right; playVideo
     * falls back to videoPath when it is empty.
     */
    private String currentPath;
    /**
     * Assigned in the reversal callback's onStart; onCancel and onComplete dismiss the popup
     * through this field.
     */
    BasePopupView loadingPopup;

    @Override
    protected int getLayoutId() {
        return R$layout.activity_edit_video;
    }

    @Override
    protected void initData() {
        // Empties the cache directory where reverseVideo writes its output, removing reversed
        // files left there by earlier runs.
        ScreenRecordFileUtils.deleteDirectory(ScreenRecordFileUtils.getMyCacheDir());
        videoPath = getIntent().getStringExtra("videoPath");
        Glide.with(this).load(videoPath).into(palyLogo);
    }

    @Override
    protected void initListeners() {
        sequenceSv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes the whole gesture so ACTION_UP is delivered, and toggles playback once
                // per tap.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    playVideo();
                }
                return true;
            }
        });
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(com.just.library.R.color.white).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Only a playing player is paused; the start button returns so the user can resume
            // with a tap.
            sequenceStart.setVisibility(View.VISIBLE);
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return from another activity, such as an editor opened by the radio buttons, the
        // cover is shown again over the paused surface; playVideo hides it when playback resumes.
        if (!TextUtils.isEmpty(videoPath)) {
            palyLogo.setVisibility(View.VISIBLE);
            Glide.with(this).load(videoPath).into(palyLogo);
        }
    }

    @OnClick({R.id.cut_back, R.id.cut_save, R.id.palyLogo, R.id.sequence_start, R.id.rb_tailoring, R.id.rb_variable_speed, R.id.rb_upend, R.id.tv_right, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cut_back:
                finish();
                break;
            case R.id.cut_save:
                // Copies the reversed video into the recordings folder.
                String savePath = ScreenRecordFileUtils.getScreenRecordDir() + "0_" + System.currentTimeMillis() + ".mp4";
                // The toast text is chosen by the boolean that copyFile returns.
                showToast(ScreenRecordFileUtils.copyFile(this, currentPath, savePath, false) ? "保存成功" : "保存失败");
                break;
            case R.id.palyLogo:
            case R.id.sequence_start:
                playVideo();
                break;
            case R.id.rb_tailoring:
                // Each editor receives videoPath, the original input, even while the reversed copy
                // is on show.
                startActivity(new Intent(this, CutActivity.class).putExtra("videoPath", videoPath));
                break;
            case R.id.rb_variable_speed:
                startActivity(new Intent(this, SpeedActivity.class).putExtra("videoPath", videoPath));
                break;
            case R.id.rb_upend:
                startActivity(new Intent(this, SequenceActivity.class).putExtra("videoPath", videoPath));
                break;
            case R.id.tv_right:
                tvRight.setBackground(getResources().getDrawable(R.drawable.bg_toggle_selected));
                tvBack.setBackground(getResources().getDrawable(R.drawable.bg_toggle_normal));
                if (mediaPlayer != null)
                    mediaPlayer.pause();
                // Clearing currentPath makes playVideo load videoPath; the player is released
                // first so playVideo builds a new one instead of resuming the reversed file.
                currentPath = null;
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying())
                        mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                playVideo();
                break;
            case R.id.tv_back:
                tvRight.setBackground(getResources().getDrawable(R.drawable.bg_toggle_normal));
                tvBack.setBackground(getResources().getDrawable(R.drawable.bg_toggle_selected));
                if (mediaPlayer != null)
                    mediaPlayer.pause();
                // Reverse only once; later clicks just restart playback
                if (TextUtils.isEmpty(processedPath)) {
                    // Runs asynchronously; playback switches to the result only when the
                    // callback's onComplete fires.
                    reverseVideo();
                } else {
                    // processedPath already holds the reversed file, so it is played from the
                    // start without running FFmpeg again.
                    currentPath = processedPath;
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying())
                            mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    playVideo();
                }
                break;
        }
    }

    /**
     * The first call creates, prepares and starts a player from currentPath, or videoPath while
     * there is no reversed result on show. Later calls pause or
     * resume it. Callers that want a fresh start must release and null mediaPlayer first. A player
     * that cannot be prepared is released, and the next call tries again.
     */
    public void playVideo() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            sequenceSv.resize(1080, 1920);
            try {
                // An empty or null currentPath means the original: after tv_right sets it to null,
                // videoPath is loaded here.
                mediaPlayer.setDataSource(TextUtils.isEmpty(currentPath) ? videoPath : currentPath);
                // prepare() is synchronous, so the UI thread waits until the file is ready.
                mediaPlayer.prepare();
                mediaPlayer.setDisplay(sequenceSv.getHolder());
            } catch (Exception e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
            palyLogo.setVisibility(View.GONE);
            mediaPlayer.start();
            sequenceStart.setVisibility(View.GONE);
            // Set after start. When playback ends, the start button and a cover of videoPath
            // return while the player stays non-null, so the next call takes the else branch and
            // start() plays the same file again from the beginning.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    sequenceStart.setVisibility(View.VISIBLE);
                    palyLogo.setVisibility(View.VISIBLE);
                    Glide.with(EditVideoActivity.this).load(videoPath).into(palyLogo);
                }
            });
        } else {
            if (mediaPlayer.isPlaying()) {
                sequenceStart.setVisibility(View.VISIBLE);
                mediaPlayer.pause();
            } else {
                palyLogo.setVisibility(View.GONE);
                // The display is attached again before resuming so the player draws on the
                // holder's current surface, which the SurfaceView can recreate while the activity
                // is in the background.
                mediaPlayer.setDisplay(sequenceSv.getHolder());
                sequenceStart.setVisibility(View.GONE);
                mediaPlayer.start();
            }
        }
    }

    private void reverseVideo() {
        // The output goes to the cache directory under "0_" plus the current time in milliseconds;
        // runAsync runs the command built by FFmpegUtils.reverseVideo without blocking this call.
        String name = "0_" + System.currentTimeMillis() + ".mp4";
        String outPath = ScreenRecordFileUtils.getMyCacheDir() + name;
        FFmpegCommand.runAsync(FFmpegUtils.reverseVideo(videoPath, outPath), createReverseCallback("视频倒放完成", outPath));
    }

    private CommonCallBack createReverseCallback(final String toastMsg, final String outputPath) {
        // One LoadingPop per reversal, shared by all four callbacks: onStart shows it and
        // onProgress feeds it each progress value.
        final LoadingPop loadingPop = new LoadingPop(this);
        return new CommonCallBack() {
            @Override
            public void onCancel() {
                // Relies on onStart having stored the popup in loadingPopup; processedPath is left
                // untouched.
                loadingPopup.dismiss();
            }

            @Override
            public void onProgress(int progress) {
                loadingPop.setProgress(progress);
            }

            @Override
            public void onComplete() {
                loadingPopup.dismiss();
                // The old player is released so playVideo builds a new one on outputPath instead
                // of resuming the previous file.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying())
                        mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                showToast(toastMsg);
                processedPath = outputPath;
                currentPath = processedPath;
                playVideo();
            }

            @Override
            public void onStart() {
                // The builder is set so neither the back button nor a touch outside dismisses the
                // popup; asCustom hands these settings to loadingPop before it is shown.
                XPopup.Builder builder = new XPopup.Builder(EditVideoActivity.this);
                builder.dismissOnBackPressed(false);
                builder.dismissOnTouchOutside(false);
                builder.asCustom(loadingPop);
                loadingPop.show();
                loadingPopup = loadingPop;
            }
        };
    }
}
