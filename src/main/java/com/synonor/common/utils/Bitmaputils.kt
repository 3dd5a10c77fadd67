/*
 * Writes bitmaps as JPEG either into the app's private files directory or into the shared DCIM
 * folder, where the image is also registered with MediaStore and announced to the media scanner.
 * saveBitmapToCamera is the entry point for gallery saves: below API 30 it defers saveToDcim to
 * the storage permission helper's callback, otherwise it calls it directly. Failures are printed
 * and otherwise swallowed, so callers get no result back.
 */
package com.synonor.common.utils

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.common.StoragePermissionHelper as PermissionHelper
import app.util.ToastUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Desc Bitmap的工具类
 */
object Bitmaputils {
    /**
     * 将 Bitmap 保存到 DCIM 目录
     * @param context 上下文
     * @param bitmap 要保存的位图
     * @param bitName 文件名
     * @param quality 图片的质量
     * @param isShowToast 是否显示保存成功的提示信息
     */
    @SuppressLint("SdCardPath")
    fun saveToDcim(
        context: Context,
        bitmap: Bitmap?,
        bitName: String,
        quality: Int,
        isShowToast: Boolean
    ) {
        // Builds an absolute path under the external storage root, e.g. bitName photo.jpg gives
        // <root>/DCIM/photo.jpg.
        val fileName = Environment.getExternalStorageDirectory().path + "/DCIM/" + bitName
        val file = File(fileName)
        // Removing an existing file of the same name makes this write replace it.
        if (file.exists()) {
            file.delete()
        }

        var saved = false
        try {
            FileOutputStream(file).use { out ->
            if (bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, out) == true) {
                out.flush()
                out.close()
                saved = true
                // 保存图片后发送广播通知更新数据库
                val values = ContentValues().apply {
                    // The row records the written file's own path instead of letting MediaStore
                    // choose a location.
                    put(MediaStore.Images.Media.DATA, file.absolutePath)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                }
                context.contentResolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://$fileName")
                    )
                )
            }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The toast is shown only when isShowToast is set and the save succeeded.
        if (isShowToast && saved) {
            ToastUtils.show("已保存到相册")
        }
    }

    /**
     * 保存一张Bitmap到应用私有目录
     * @param context 上下文
     * @param bitmap 要保存的位图
     * @param filename 文件名
     */
    fun saveToAppFiles(
        context: Context,
        bitmap: Bitmap?,
        filename: String
    ) {
        // Opening the stream creates or truncates the file, so with a null bitmap the file is left
        // empty.
        val out: FileOutputStream = try {
            FileOutputStream(File(context.filesDir, filename))
        } catch (e: Exception) {
            e.stackTrace
            return
        }
        try {
            // Fixed quality 80, the same as the default quality of saveBitmapToCamera.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, out)
        } catch (e: Exception) {
            e.stackTrace
        } finally {
            try {
                // Closed in finally so the stream is released even if compress throws.
                out.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 将Bitmap保存到相册
     * @param context 上下文
     * @param bitName 文件名
     * @param quality JPEG 格式图片的质量 为0 - 100
     * @param isShowToast 是否显示提示消息
     */
    fun saveBitmapToCamera(
        context: Context,
        bitmap: Bitmap?,
        bitName: String,
        quality: Int = 80,
        isShowToast: Boolean = true
    ) {
        //安卓11以下经 PermissionHelper 回调后再保存
        if (Build.VERSION.SDK_INT < 30) {
            // The save runs only inside the callback handed to the helper.
            PermissionHelper.getInstance().requestStoragePermission(context) {
                saveToDcim(context, bitmap, bitName, quality, isShowToast)
            }
        } else {
            saveToDcim(context, bitmap, bitName, quality, isShowToast)
        }
    }
}
