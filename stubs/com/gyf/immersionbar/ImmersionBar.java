// Stand-in for ImmersionBar (status bar styling) under the shrunk member names that the app calls.
package com.gyf.immersionbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public final class ImmersionBar {
    private final Activity activity;
    private boolean fitsSystemWindows;
    private int statusBarColor;
    private boolean statusBarDarkFont;
    private int navigationBarColor;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** fitsSystemWindows */
    public ImmersionBar j(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** statusBarColor, a colour resource */
    public ImmersionBar W(int colorRes) {
        statusBarColor = colorRes;
        return this;
    }

    /** statusBarDarkFont */
    public ImmersionBar Y(boolean darkFont) {
        statusBarDarkFont = darkFont;
        return this;
    }

    /** navigationBarColor, a colour resource */
    public ImmersionBar p(int colorRes) {
        navigationBarColor = colorRes;
        return this;
    }

    /** init: applies the settings to the activity's window */
    public void B() {
        Window window = activity.getWindow();
        ViewGroup content = window.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
        if (statusBarColor != 0) {
            window.setStatusBarColor(activity.getColor(statusBarColor));
        }
        if (navigationBarColor != 0) {
            window.setNavigationBarColor(activity.getColor(navigationBarColor));
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(statusBarDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
