/*
 * The reverse tool supplies only its layout and a reversal command; loading, saving and progress
 * come from VideoToolActivity.
 */
package com.elvelio.luping.ui.activity;

import com.coder.ffmpeg.utils.FFmpegUtils;
import com.elvelio.luping.R$layout;

/**
 * Reverse tool: save writes the video played backwards.
 */
public class SequenceActivity extends VideoToolActivity {
    @Override
    protected int getLayoutId() {
        return R$layout.activity_sequence;
    }

    @Override
    protected String[] buildCommand(String outPath) {
        return FFmpegUtils.reverseVideo(videoPath, outPath);
    }
}
