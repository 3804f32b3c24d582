/*
 * Shows a short toast with App's instance as context, so App.onCreate must already have run.
 */
package com.elvelio.luping.util.toast;

import android.widget.Toast;

import com.elvelio.luping.App;

public class ToastUtils {
    public static void show(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
