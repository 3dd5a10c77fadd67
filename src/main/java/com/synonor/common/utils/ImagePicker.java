/*
 * Lets the user pick an image from the gallery or take a photo, through a shared singleton. init
 * must be called first: it binds the activity and sets the static temp file and URI the camera
 * writes to. showChooser opens a bottom dialog whose items request permissions through
 * RxPermissions and, when granted, start the matching activity for result with a shifted request
 * code. Results arrive in the activity's onActivityResult, and refusals or dismissal reach
 * cancelListener.
 */
package com.synonor.common.utils;

import app.util.ApplicationHolder;
import app.util.FileUtils;
import app.util.ToastUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.synonor.common.dialog.widget.IosBottomDialog;

import java.io.File;

/**
 * 选取图片
 *
 */

public class ImagePicker {

    public static ImagePicker instance;
    public CancelListener cancelListener;
    public Activity activity;

    public static Uri tempUri;
    public static File tempFile;

    /**
     * Each call adds a new lifecycle observer; it clears the activity on destroy only if that
     * activity is still the bound one, so a later init for another activity is not undone.
     */
    public static synchronized ImagePicker init(Activity activity, String fileName) {
        if (instance == null) {
            instance = new ImagePicker();
        }
        instance.activity = activity;
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && instance != null && instance.activity == activity) {
                    instance.activity = null;
                }
            });
        }
        tempFile = new File(FileUtils.getCacheDirectory(ApplicationHolder.getContext()), fileName);
        // From Android 7.0 a FileProvider URI is used; its authority, package name plus
        // ".fileprovider", must match a provider the app declares.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            tempUri = Uri.fromFile(tempFile);
        } else {
            // 通过FileProvider创建一个content类型的Uri，适配Android 7.0
            tempUri = FileProvider.getUriForFile(ApplicationHolder.getContext(), activity.getPackageName() + ".fileprovider", tempFile);
        }
        return instance;
    }

    /**
     * The single granted flag comes from RxPermissions, which reports true only when every
     * requested permission was granted.
     */
    private void onStoragePermissionResult(int requestCode, Boolean granted) throws Exception {
        if (granted) {
            pickFromGallery(requestCode);
        } else {
            if (this.cancelListener != null) {
                this.cancelListener.onCancel();
            }
            ToastUtils.show("未获取读取相册权限");
        }
    }

    private void requestStoragePermission(int requestCode) {
        // Requires a FragmentActivity; the cast fails for any other activity.
        new RxPermissions((FragmentActivity) activity).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(result -> onStoragePermissionResult(requestCode,result));
    }


    private void onCameraPermissionResult(int requestCode, Boolean granted) throws Exception {
        if (granted) {
            captureFromCamera(requestCode);
        } else {
            if (this.cancelListener != null) {
                this.cancelListener.onCancel();
            }
            ToastUtils.show("未获取摄像头权限");
        }
    }

    private void requestCameraPermission(int requestCode) {
        new RxPermissions((FragmentActivity) activity).request(Manifest.permission.CAMERA).subscribe(result -> onCameraPermissionResult(requestCode,result));
    }

    private void onCancel() {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel();
        }
    }

    /**
     * -1 means the caller supplied no request code.
     */
    public ImagePicker show() {
        return showChooser(-1);
    }

    public ImagePicker showChooser(int requestCode) {
        new IosBottomDialog.Builder(this.activity).setTitle("提示", Color.RED).addItem("从相册中选择图片", Color.DKGRAY, () -> {
            requestStoragePermission(requestCode);
        }).addItem("拍照", Color.DKGRAY, () -> {
            requestCameraPermission(requestCode);
        }).setCancelListener(this::onCancel).build().show();
        // Returns the singleton, which is this object when obtained from init.
        return instance;
    }


    public final void pickFromGallery(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Gallery results use requestCode + 2, or 2 when requestCode is -1; e.g. 100 becomes 102.
        int innerCode = requestCode;
        if (-1 != innerCode) {
            innerCode += 2;
        } else {
            innerCode = 2;
        }
        this.activity.startActivityForResult(intent, innerCode);
    }

    public void captureFromCamera(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to tempFile instead of returning a
        // thumbnail.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        // Camera results use requestCode + 1, or 1 when requestCode is -1; e.g. 100 becomes 101.
        int innerCode = requestCode;
        if (-1 != innerCode) {
            innerCode++;
        } else {
            innerCode = 1;
        }
        this.activity.startActivityForResult(intent, innerCode);
    }

    public interface CancelListener {
        void onCancel();
    }
}
