package com.elvelio.luping.ui.activity;

import android.widget.RadioGroup;

import butterknife.BindView;

import com.coder.ffmpeg.utils.FFmpegUtils;
import com.elvelio.luping.R;
import com.elvelio.luping.R$layout;

/**
 * Speed tool: save writes the video played at the chosen factor, one per radio button in order.
 */
public class SpeedActivity extends VideoToolActivity {
    private static final float[] SPEEDS = {0.5f, 1.5f, 2f};
    @BindView(R.id.rg_speed)
    RadioGroup rgSpeed;

    @Override
    protected int getLayoutId() {
        return R$layout.activity_speed;
    }

    @Override
    protected String[] buildCommand(String outPath) {
        int index = rgSpeed.indexOfChild(rgSpeed.findViewById(rgSpeed.getCheckedRadioButtonId()));
        return FFmpegUtils.changeSpeed(videoPath, SPEEDS[index], outPath);
    }
}
