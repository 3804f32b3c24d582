package com.elvelio.luping.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The TextView stays disabled while counting down and is enabled again when the countdown
 * finishes.
 */
public class VerifyCodeTimer extends CountDownTimer {
    public TextView textView;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks. 毫秒
     */
    public VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        // A null textView is ignored here and in onTick.
        if (textView != null) {
            textView.setText("重新发送");
            textView.setEnabled(true);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView != null) {
            // Seconds are truncated, so 59999 ms shows as 59.
            textView.setText(millisUntilFinished / 1000 + "秒后重发");
            textView.setEnabled(false);
        }

    }
}
