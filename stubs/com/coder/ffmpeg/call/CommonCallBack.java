// Stand-in for the FFmpeg library's run callback.
package com.coder.ffmpeg.call;

public interface CommonCallBack {
    void onStart();

    void onProgress(int progress);

    void onCancel();

    void onComplete();
}
