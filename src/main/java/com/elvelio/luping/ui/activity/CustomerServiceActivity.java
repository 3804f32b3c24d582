/*
 * Runs the customer service screen, whose views and click handlers are bound by
 * CustomerServiceActivity_ViewBinding, and sends every click to onViewClicked. The clicks close
 * the screen, open a chat through a URI scheme, copy a public account name to the clipboard or
 * open the promotion page. A phone call takes the longest path: a confirm dialog, then
 * requestCallPermission, then callService, either at once or after onRequestPermissionsResult once
 * CALL_PHONE has been granted. Request code 1 links the permission request to its result.
 */
package com.elvelio.luping.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elvelio.luping.R;
import com.elvelio.luping.R$layout;
import com.elvelio.luping.base.BaseActivity;
import com.elvelio.luping.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    ImageView btnLeft;
    @BindView(R.id.tv_QQ)
    TextView tvQQ;
    @BindView(R.id.goto_QQ)
    TextView gotoQQ;
    @BindView(R.id.scroll)
    NestedScrollView scroll;

    @Override
    protected int getLayoutId() {
        return R$layout.activity_customer_service;
    }

    /**
     * White status bar with dark icons so that the icons stay readable, and fitsSystemWindows
     * keeps the content below the bar.
     */
    @Override
    protected void initStatusBar() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.white);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Below Android M the permission is granted at install time, so the call is placed at once;
     * otherwise it asks only if CALL_PHONE is missing, using request code 1, which
     * onRequestPermissionsResult matches.
     */
    private void requestCallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CALL_PHONE);
            }
            if (!permissionList.isEmpty()) {
                requestPermissions(permissionList.toArray(new String[permissionList.size()]), 1);
            } else {
                callService();
            }
        } else {
            callService();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Empty results mean the request was cancelled: no call is placed.
                if (grantResults.length == 0) {
                    return;
                }
                // A single denied entry shows a toast and stops, so the call is placed only when
                // every requested permission was granted.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "未允许拨打电话！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                callService();
                break;
            default:
                break;
        }
    }

    /**
     * ACTION_CALL places the call without going through the dialer. A failure to start it, such as
     * a missing permission or no handling app, is only printed and gives no message on screen.
     */
    private void callService() {
        try {
            Uri dialUri = Uri.parse("tel:0000000000");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(dialUri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_left, R.id.goto_QQ, R.id.call, R.id.copy_public_account, R.id.intoPopularized})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // back button
            case R.id.btn_left:
                finish();
                break;
            // open QQ chat
            case R.id.goto_QQ:
                // When no installed app handles this URI scheme, startActivity throws, and the
                // catch shows an install prompt in place of the chat.
                try {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456";//uin是发送过去的qq号码
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CustomerServiceActivity.this, "您还没有安装QQ，请先安装软件", Toast.LENGTH_LONG).show();
                }
                break;
            // call customer service
            case R.id.call:
                showCallConfirmDialog();
                break;
            // copy public account name
            case R.id.copy_public_account:
                copyPublicAccount();
                break;
            // open promotion page
            case R.id.intoPopularized:
                // Opens the page in whatever app handles a VIEW intent for an http URL.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri contentUrl = Uri.parse("http://promotion.example/");
                intent.setData(contentUrl);
                startActivity(intent);
                break;
        }
    }

    /**
     * Any exception from the clipboard service ends in the failure toast, and the success toast
     * shows only after setPrimaryClip returns.
     */
    private void copyPublicAccount() {
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("gzh", "示例公众号"));
            ToastUtils.show("公众号复制完成");
        } catch (Exception e) {
            ToastUtils.show("公众号复制失败请重试~");
        }
    }

    private void showCallConfirmDialog() {
        // Skips the dialog once the activity is destroyed, since a dialog cannot be shown on a
        // window that is gone.
        if (!isDestroyed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("是否确定拨打客服电话？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog is closed before the permission request, so the system permission
                    // prompt does not appear on top of it.
                    dialog.dismiss();
                    requestCallPermission();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }
}
