/*
 * A custom popup that inflates pop_loading into itself and shows FFmpeg progress both on its bar
 * and as text.
 */
package com.elvelio.luping.dialog;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.elvelio.luping.R;
import com.elvelio.luping.R$layout;

/**
 * The progress popup shown while FFmpeg runs.
 */
public class LoadingPop extends BasePopupView {
    private final ProgressBar progressBar;
    private final TextView tvProgress;

    public LoadingPop(Context context) {
        super(context);
        inflate(context, R$layout.pop_loading, this);
        progressBar = findViewById(R.id.pb_loading);
        tvProgress = findViewById(R.id.tv_progress);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The label repeats the bar's value as a percentage, so 42 shows "42%".
        tvProgress.setText(progress + "%");
    }
}
