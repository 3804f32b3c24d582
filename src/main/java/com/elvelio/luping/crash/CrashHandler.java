/*
 * Keeps the main thread alive after exceptions. install posts a task to the main looper that runs
 * Looper.loop() inside a try/catch in an endless for loop, so a throw on the main thread goes to
 * the listener and the loop is entered again. A LoopExitException thrown out of the loop ends that
 * task instead. install also sets a default uncaught-exception handler that passes crashes from
 * other threads to the same listener.
 */
package com.elvelio.luping.crash;

import android.os.Handler;
import android.os.Looper;

public final class CrashHandler {

    private static CrashListener listener; // 监听者
    private static boolean installed; // 是否已经安装

    public static synchronized void install(CrashListener listener) {
        // Later calls return here and keep the first listener, even if they pass a different one.
        if (CrashHandler.installed) return;

        CrashHandler.installed = true;
        CrashHandler.listener = listener;

        final Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {
                for (; ; ) {
                    try {
                        Looper.loop(); // 主线程进入消息循环
                    } catch (Throwable e) {
                        if (e instanceof LoopExitException) return;

                        // 保证 Looper.loop() 一直在循环就行
                        if (CrashHandler.listener != null) {
                            CrashHandler.listener.onCrash(Looper.getMainLooper().getThread(), e);
                        }
                    }
                }
            }
        });

        final Thread.UncaughtExceptionHandler oldUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (CrashHandler.listener != null) {
                    CrashHandler.listener.onCrash(t, e);
                }
            }
        });
    }

    // 监听者
    public interface CrashListener {
        void onCrash(Thread thread, Throwable throwable);
    }
}
