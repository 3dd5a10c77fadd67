/*
 * Runs a runtime-permission request for the permission names passed in the intent. The caller gets
 * a "code" extra back: 2433 from finishWithGranted or 2434 from finishWithRetry, with the caller's
 * request code used as the result code. onCreate asks the system. onRequestPermissionsResult and a
 * return from app settings both call checkPermissions, which finishes or shows the rationale
 * dialog. The dialog's buttons either finish with retry or open settings, so the flow repeats
 * until it finishes. The static permissionRequesting flag is raised in onCreate and lowered by the
 * finish helpers, onStop and onDestroy.
 */
package com.brarinex.byjk.bankofbeijingpay.activity;

import app.dialog.ContentDialog;
import app.dialog.TipDialog;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.applog.tracker.Tracker;

import res.Strings;

import app.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public final class MyPermissionActivity extends AppCompatActivity {
    public static final String TAG = MyPermissionActivity.class.getSimpleName();

    public static boolean permissionRequesting = false;
    public ContentDialog dialog;
    public String[] permissions;
    public int requestCode;
    /**
     * Read from the KEY_PERMISSIONS_MUST extra, default false. Only when true do permissions
     * denied without a rationale still get the dialog instead of an immediate retry result.
     */
    public boolean mustRequest;

    /**
     * 用户没有授权的权限
     */
    public String[] pendingPermissions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Raised before any early return; the finish helpers, onStop and onDestroy lower it again.
        permissionRequesting = true;
        Intent intent = getIntent();
        // Below API 23 there are no runtime permissions, so the caller is told they are granted.
        if (intent == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            finishWithGranted();
            return;
        }
        permissions = intent.getStringArrayExtra("KEY_PERMISSIONS_LIST");
        if (permissions == null || permissions.length <= 0) {
            finishWithGranted();
        }
        int callerIdentifyCode = intent.getIntExtra("KEY_PERMISSIONS_HASHCODE", 0);
        // Echoed back as the result code of setResult, default 1. The caller tells outcomes apart
        // by the "code" extra.
        requestCode = intent.getIntExtra("KEY_PERMISSIONS_REQUEST_CODE", 1);

        mustRequest = intent.getBooleanExtra("KEY_PERMISSIONS_MUST", false);

        if (permissions != null) {
            // pendingPermissions keeps the set denied at launch. checkPermissions later scans it
            // for rationale, even after the dialog narrows permissions.
            List<String> pendingPermissionsList = filterDeniedPermissions(permissions);
            pendingPermissions = new String[pendingPermissionsList.size()];
            pendingPermissions = pendingPermissionsList.toArray(pendingPermissions);
            if (pendingPermissions.length > 0) {
                // The full permissions array is requested. onRequestPermissionsResult does not
                // look at 2432 and rechecks current state instead.
                requestPermissions(permissions, 2432);
            } else {
                // Nothing is missing, so checkPermissions goes straight to finishWithGranted.
                checkPermissions();
            }
        } else {
            finish();
        }
        DebugLog.d(TAG, "申请权限onCreate");
    }

    /**
     * Decides the next step from current grant state. With nothing denied, the caller is told
     * granted. If any launch-denied permission now shows a rationale, the dialog lists every
     * denied one. Otherwise, denied permissions without a rationale get the dialog only when
     * mustRequest is set; if it is not, the caller gets a retry result.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void checkPermissions() {
        List<String> deniedPermissions = filterDeniedPermissions(permissions);
        if (!deniedPermissions.isEmpty()) {//检测是否还有权限没有同意，
            //被拒绝过一次的进行解释
            List<String> showPermissions = new ArrayList<String>(1);
            for (String per : pendingPermissions) {
                if (shouldShowRequestPermissionRationale(per)) {
                    showPermissions.add(per);
                }
            }
            if (!showPermissions.isEmpty()) {//有权限被拒绝过一次，进行解释
                showRationaleDialog(deniedPermissions);
            } else {
                //未被拒绝过权限的进行解释
                List<String> mPerms = new ArrayList<String>(1);
                for (String per : deniedPermissions) {
                    if (!shouldShowRequestPermissionRationale(per)) {
                        mPerms.add(per);
                    }
                }
                // Reached only when every denied permission shows a rationale but none of the
                // launch-denied ones do; the caller is then told granted.
                if (mPerms.isEmpty()) { //没有未被拒绝权限的
                    finishWithGranted();
                } else {
                    if (mustRequest) {
                        showRationaleDialog(mPerms);
                    } else {
                        //没有必须申请的权限
                        finishWithRetry();
                    }
                }
            }
        } else {//已同意给所有权限
            finishWithGranted();
        }
    }


    /**
     * Static entry used by the dialog's cancel button to send the retry result.
     */
    public static void retryAndFinish(final MyPermissionActivity activity) {
        activity.finishWithRetry();
    }


    /**
     * Check if the calling context has a set of permissions.
     *
     * @param context the calling context.
     * @param perms   one ore more permissions, such as {@link Manifest.permission#CAMERA}.
     * @return true if all permissions are already granted, false if at least one permission is not
     * yet granted.
     * @see Manifest.permission
     */
    public static boolean hasAllPermissions(Context context, String[] perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    /**
     * Filter all the rejected permission.
     *
     * @param perms one or more permissions.
     * @return all rejected permissions.
     */
    public final List<String> filterDeniedPermissions(String... perms) {
        // Checks one permission at a time, so the list keeps input order and duplicates. Empty
        // input gives an empty list.
        List<String> list = new ArrayList<String>(1);
        for (String per : perms) {
            if (!EasyPermissions.hasPermissions(this, per)) {
                list.add(per);
            }
        }
        return list;
    }


    /**
     * The outcome is carried only by the "code" extra (2434); the result code is the caller's
     * requestCode, not RESULT_OK or RESULT_CANCELED.
     */
    public final void finishWithRetry() {
        permissionRequesting = false;
        Intent intent = new Intent();
        intent.putExtra("code", 2434);
        setResult(requestCode, intent);
        finish();
    }

    /**
     * Same shape as finishWithRetry but with code 2433. Also used when there is nothing to ask for
     * or the platform has no runtime permissions.
     */
    public final void finishWithGranted() {
        permissionRequesting = false;
        Intent intent = new Intent();
        intent.putExtra("code", 2433);
        setResult(requestCode, intent);
        finish();
    }

    /**
     * Ignores the delivered arrays and re-reads grant state, so the system prompt and the settings
     * return take the same path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        checkPermissions();
    }

    /**
     * 显示权限申请提示框
     */
    public final void showRationaleDialog(List<String> currentPermissions) {
        // Builds the message from readable group names. Camera maps to one label, both storage
        // permissions share another, and anything else shows its raw name. Duplicates are dropped,
        // so READ and WRITE storage give one entry; names are joined with a full-width comma.
        List<String> permissionGroups = new ArrayList<String>();
        for (String perm : currentPermissions) {
            String groupName;
            switch (perm) {
                case Manifest.permission.CAMERA:
                    groupName = getString(Strings.permissionCamera);
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    groupName = getString(Strings.permissionStorage);
                    break;
                default:
                    groupName = perm;
                    break;
            }
            if (!permissionGroups.contains(groupName)) {
                permissionGroups.add(groupName);
            }
        }
        String permissionName = getString(Strings.permissionRationale, TextUtils.join("，", permissionGroups));
        // Narrows permissions to the ones shown, so the next checkPermissions considers only
        // these.
        permissions = currentPermissions.toArray(new String[currentPermissions.size()]);

        TipDialog dialogBuilder = new TipDialog(this);
        dialog = dialogBuilder.dialog;
        // The dialog is not cancelable and onKeyDown swallows back, so the user must pick one of
        // the two buttons.
        dialog.setCancelable(false);
        View.OnClickListener onclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                retryAndFinish(MyPermissionActivity.this);
                dialog.dismiss();
            }
        };
        // Opens this app's system settings page under request 1; onActivityResult rechecks when
        // the user returns.
        View.OnClickListener onclickListener2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 1);
            }
        };
        String contentTitle = getString(Strings.permissionTitle);
        String contentText = getString(Strings.permissionCancel);
        // contentText (permissionCancel) labels the cancel button, and cancelBtnText
        // (permissionSettings) labels the confirm button, which opens settings.
        String cancelBtnText = getString(Strings.permissionSettings);
        if (!dialogBuilder.activity.isFinishing()) {
            if (contentTitle != null && !TextUtils.isEmpty(contentTitle.toString())) {
                dialogBuilder.titleView.setText(contentTitle.toString());
            } else {
                dialogBuilder.titleView.setVisibility(View.GONE);
            }
            dialogBuilder.footer.setVisibility(View.GONE);
            dialogBuilder.buttonPanel.setVisibility(View.VISIBLE);
            dialogBuilder.messageView.setText(permissionName == null ? "" : permissionName);
            dialogBuilder.cancelButton.setText(contentText == null ? "" : contentText);
            dialogBuilder.confirmButton.setText(cancelBtnText == null ? "" : cancelBtnText);
            dialogBuilder.cancelButton.setOnClickListener(onclickListener);
            dialogBuilder.confirmButton.setOnClickListener(onclickListener2);
            dialogBuilder.dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a still-visible dialog so its window is not left attached to a destroyed
        // activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        permissionRequesting = false;
        DebugLog.d(TAG, "dev--申请权限--onDestroy");
    }

    /**
     * Consuming back means the screen ends through a result helper rather than a plain back-press
     * finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//禁止返回
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.d(TAG, "dev--onPause--isFinish=" + isFinishing());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Also cleared on stop, which includes leaving for the settings screen, so the flag can
        // read false while this activity still waits to recheck.
        permissionRequesting = false;
        DebugLog.d(TAG, "dev--申请权限--onStop");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {//去设置后回到app检查权限
            checkPermissions();
        }
    }
}
