package com.elvelio.luping.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coder.ffmpeg.call.CommonCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.lxj.xpopup.XPopup;
import com.elvelio.luping.R;
import com.elvelio.luping.base.BaseActivity;
import com.elvelio.luping.dialog.LoadingPop;
import com.elvelio.luping.util.ScreenRecordFileUtils;

/**
 * A tool screen (trim, speed, reverse) for the video in the "videoPath" extra: shows its frame,
 * and save runs the tool's FFmpeg command into a new file in the recordings folder.
 */
public abstract class VideoToolActivity extends BaseActivity {
    @BindView(R.id.cut_back)
    ImageView cutBack;
    @BindView(R.id.cut_save)
    ImageView cutSave;
    @BindView(R.id.palyLogo)
    ImageView palyLogo;
    protected String videoPath;

    /**
     * The command that writes the edited video to outPath, or null after telling the user that
     * the choice is not valid.
     */
    protected abstract String[] buildCommand(String outPath);

    @Override
    protected void initData() {
        videoPath = getIntent().getStringExtra("videoPath");
        Glide.with(this).load(videoPath).into(palyLogo);
    }

    @OnClick({R.id.cut_back, R.id.cut_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cut_back:
                finish();
                break;
            case R.id.cut_save:
                save();
                break;
        }
    }

    private void save() {
        String[] command = buildCommand(ScreenRecordFileUtils.getScreenRecordDir() + "0_" + System.currentTimeMillis() + ".mp4");
        if (command == null) {
            return;
        }
        final LoadingPop loadingPop = new LoadingPop(this);
        FFmpegCommand.runAsync(command, new CommonCallBack() {
            @Override
            public void onStart() {
                new XPopup.Builder(VideoToolActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(loadingPop);
                loadingPop.show();
            }

            @Override
            public void onProgress(int progress) {
                loadingPop.setProgress(progress);
            }

            @Override
            public void onCancel() {
                loadingPop.dismiss();
                showToast("保存失败");
            }

            @Override
            public void onComplete() {
                loadingPop.dismiss();
                showToast("已保存到录屏列表");
            }
        });
    }
}
