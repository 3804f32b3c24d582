/*
 * Keeps one App instance for static access, installs a crash listener at start-up that logs the
 * thread name and throwable, and stores the three recording settings as ints in the private
 * "record_settings" preferences, each read with default 0.
 */
package com.elvelio.luping;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.elvelio.luping.crash.CrashHandler;

/**
 * Installs the crash guard and keeps the recording settings that RecordService reads at each
 * recording: audio mode (1 records the microphone, 0 not), orientation (0 portrait, 1 landscape)
 * and bit-rate level (0 standard, 1 high, 2 super).
 */
public class App extends Application {
    /**
     * Set in onCreate; getInstance returns null before the application has been created.
     */
    private static App instance;
    private SharedPreferences settings;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        settings = getSharedPreferences("record_settings", MODE_PRIVATE);
        CrashHandler.install(new CrashHandler.CrashListener() {
            @Override
            public void onCrash(Thread thread, Throwable throwable) {
                Log.e("CrashHandler", "crash on " + thread.getName(), throwable);
            }
        });
    }

    public int getAudioMode() {
        return settings.getInt("audioMode", 0);
    }

    public void setAudioMode(int audioMode) {
        // apply writes to disk in the background, but the next getAudioMode call already returns
        // the new value.
        settings.edit().putInt("audioMode", audioMode).apply();
    }

    public int getOrientation() {
        return settings.getInt("orientation", 0);
    }

    public void setOrientation(int orientation) {
        settings.edit().putInt("orientation", orientation).apply();
    }

    public int getBitRateLevel() {
        return settings.getInt("bitRateLevel", 0);
    }

    public void setBitRateLevel(int bitRateLevel) {
        settings.edit().putInt("bitRateLevel", bitRateLevel).apply();
    }
}
