package com.elvelio.luping.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;

import com.elvelio.luping.R;
import com.elvelio.luping.util.toast.ToastUtils;

/**
 * Sets the screen's layout, binds its views, then calls initStatusBar, initView, initData and
 * initListeners in that order.
 */
public abstract class BaseActivity extends Activity {
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /**
     * By default: fits the system windows, a white status bar with dark icons.
     */
    protected void initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        initView();
        initData();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }
}
