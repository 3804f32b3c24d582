/*
 * Builds the FFmpeg trim command from two seek bars whose progress is a time in millis from 0 to
 * the video's duration; both bars share one listener that redraws the range label, and
 * buildCommand refuses an empty or inverted range.
 */
package com.elvelio.luping.ui.activity;

import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.coder.ffmpeg.utils.FFmpegUtils;
import com.elvelio.luping.R;
import com.elvelio.luping.R$layout;
import com.elvelio.luping.util.ScreenRecordFileUtils;
import com.elvelio.luping.util.TimeFormat;

/**
 * Trim tool: the two bars pick a start and an end in millis within the video's length, and save
 * keeps the part between them.
 */
public class CutActivity extends VideoToolActivity {
    @BindView(R.id.seek_start)
    SeekBar seekStart;
    @BindView(R.id.seek_end)
    SeekBar seekEnd;
    @BindView(R.id.tv_range)
    TextView tvRange;

    @Override
    protected int getLayoutId() {
        return R$layout.activity_cut;
    }

    @Override
    protected void initData() {
        super.initData();
        // Both bars use the duration as their max, so one step of progress is one millisecond of
        // video.
        int duration = ScreenRecordFileUtils.getVideoDuration(videoPath);
        seekStart.setMax(duration);
        seekEnd.setMax(duration);
        // The end bar starts at the full length, so the first range shown is the whole video.
        seekEnd.setProgress(duration);
        showRange();
    }

    @Override
    protected void initListeners() {
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        seekStart.setOnSeekBarChangeListener(listener);
        seekEnd.setOnSeekBarChangeListener(listener);
    }

    private void showRange() {
        tvRange.setText(TimeFormat.formatDuration(seekStart.getProgress()) + " - " + TimeFormat.formatDuration(seekEnd.getProgress()));
    }

    @Override
    protected String[] buildCommand(String outPath) {
        int start = seekStart.getProgress();
        int end = seekEnd.getProgress();
        if (end <= start) {
            showToast("结束时间须晚于开始时间");
            return null;
        }
        // Converts to seconds and passes a length, not an end: start 2500 and end 7000 cut 4.5
        // seconds beginning at 2.5.
        return FFmpegUtils.cutVideo(videoPath, start / 1000f, (end - start) / 1000f, outPath);
    }
}
