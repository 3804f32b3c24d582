/*
 * Drives the customer service screen under Robolectric. Each test gets a fresh activity from open,
 * clicks controls through AppTestBase.click so the main looper idles after each, and reads the
 * results from shadows of the activity, toasts, dialogs and the clipboard. The call button always
 * goes through a confirmation dialog, which confirmCall answers, and whether a call intent or a
 * permission request follows depends on the CALL_PHONE grant. One test walks every control in
 * turn; the others cover a denied call permission and a chat intent that nothing resolves.
 */
package com.elvelio.luping.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.View;

import com.elvelio.luping.AppTestBase;
import com.elvelio.luping.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CustomerServiceActivityTest extends AppTestBase {
    /**
     * Rebuilt before every test, so intents started in one test are not seen by the next.
     */
    private CustomerServiceActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
    }

    @Test
    public void everyControlDoesItsJob() {
        // The white status bar colour is checked together with the light-status-bar flag, which
        // makes the status bar icons dark on that background.
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        ResolveInfo qq = new ResolveInfo();
        qq.activityInfo = new ActivityInfo();
        qq.activityInfo.packageName = "com.tencent.mobileqq";
        qq.activityInfo.name = "Chat";
        Intent chat = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456"));
        // Registering a resolver for exactly this intent makes it resolvable, so the goto_QQ click
        // starts it instead of showing the install hint that the last test expects.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(chat, qq);
        click(activity.findViewById(R.id.goto_QQ));
        assertEquals(chat.getData(), shadowOf(activity).getNextStartedActivity().getData());

        // With CALL_PHONE granted before the click, confirming the dialog leads straight to an
        // ACTION_CALL intent rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        confirmCall();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0000000000", call.getDataString());

        click(activity.findViewById(R.id.copy_public_account));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例公众号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("公众号复制完成", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.intoPopularized));
        Intent promotion = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, promotion.getAction());
        assertEquals("http://promotion.example/", promotion.getDataString());

        // btn_left acts as the back control and finishes the screen.
        click(activity.findViewById(R.id.btn_left));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedCallPermissionPlacesNoCall() {
        confirmCall();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS; it is consumed here so the null check below sees only what
        // the denial starts.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // The result -1 is PackageManager.PERMISSION_DENIED, so the handler takes the denial path:
        // a toast and no call intent.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{-1});
        assertEquals("未允许拨打电话！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutQqShowsTheInstallHint() {
        // checkActivities(true) makes startActivity fail for any intent nothing resolves, so with
        // no resolver registered the goto_QQ click falls back to the install hint toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity.findViewById(R.id.goto_QQ));
        assertEquals("您还没有安装QQ，请先安装软件", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the call button, checks the confirmation dialog's message and presses its positive
     * button; the caller decides the outcome by granting CALL_PHONE or not.
     */
    private void confirmCall() {
        click(activity.findViewById(R.id.call));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否确定拨打客服电话？", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
