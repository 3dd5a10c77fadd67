/*
 * Reads and writes JPEG bitmaps. saveToFiles and loadBitmap pair up by file name on the app's
 * private files directory. saveBitmapToCamera writes into the shared DCIM folder, first waiting
 * for a storage permission grant below API 30, and registers the file with MediaStore. scaleBitmap
 * cuts a region of a bitmap whose size is derived from the screen width.
 */
package com.lanvonor.app.caa.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.common.StoragePermissionHelper
import app.util.ScreenUtils
import app.util.ToastUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {

    /**
     * Returns a top-left crop, not a resized copy. The width is newWidth capped at the bitmap
     * width, and the height is that width divided by the screen width times newHeight, capped at
     * the bitmap height. For example, with a 1080 screen, newWidth 540 and newHeight 1920, a
     * 1000x3000 bitmap gives 540x960, while a 400-wide bitmap gives 400 by 400/1080*1920 = 711.
     */
    fun scaleBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        var newHeight1 = newHeight
        var newWidth1 = newWidth
        val width = bitmap.width
        val height = bitmap.height
        if (width <= newWidth1) {
            newWidth1 = bitmap.width
        }
        newHeight1 = (newWidth1.toFloat() / ScreenUtils.screenWidth() * newHeight1.toFloat()).toInt()
        return if (newHeight1 > height) {
            Bitmap.createBitmap(bitmap, 0, 0, newWidth1, height, null, false)
        } else {
            Bitmap.createBitmap(bitmap, 0, 0, newWidth1, newHeight1, null, false)
        }
    }

    /**
     * Returns null when the file is missing or reading throws, and decodeFile also yields null for
     * a file it cannot decode.
     */
    fun loadBitmap(context: Context, filename: String): Bitmap? {
        val bitmap: Bitmap?
        try {
            val fis = File(context.filesDir, filename)
            if (!fis.exists()) return null
            val filePath = context.filesDir.path + "/" + filename
            bitmap = BitmapFactory.decodeFile(filePath)
        } catch (e: Exception) {
            return null
        }
        return bitmap
    }

    private fun saveToDcim(mContext: Context, mBitmap: Bitmap?, mBitID: String, mQuality: Int, isShowToast: Boolean) {
        val fileName = Environment.getExternalStorageDirectory().path + "/DCIM/" + mBitID
        val file = File(fileName)
        // Any earlier file with the same name is removed so the new image replaces it.
        if (file.exists()) {
            file.delete()
        }

        var saved = false
        try {
            FileOutputStream(file).use { fos ->
            if (mBitmap?.compress(Bitmap.CompressFormat.JPEG, mQuality, fos) == true) {
                fos.flush()
                fos.close()
                val values = ContentValues()
                // The written file is inserted into MediaStore by its path, and a scan broadcast
                // is sent so gallery apps see it.
                values.put(MediaStore.Images.Media.DATA, file.absolutePath)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                mContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                mContext.sendBroadcast(
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$fileName"))
                )
                saved = true
            }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The toast follows only a successful write, and I/O failures are just printed.
        if (isShowToast && saved) {
            ToastUtils.show("已保存到相册")
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 80 under the name that loadBitmap later reads. The file
     * is opened before the null check, so a null bitmap leaves an empty file.
     */
    fun saveToFiles(context: Context, mBitmap: Bitmap?, filename: String) {
        var fos: FileOutputStream? = null

        try {
            val imgFile = File(context.filesDir, filename)
            fos = FileOutputStream(imgFile)
            mBitmap?.compress(Bitmap.CompressFormat.JPEG, 80, fos)
        } catch (e: Exception) {
            e.stackTrace
        } finally {
            // The stream is closed in finally whether or not compression threw.
            try {
                if (fos != null) {
                    fos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * quality is passed straight to JPEG compression, which accepts 0 to 100, and the success
     * toast is on by default.
     */
    fun saveBitmapToCamera(context: Context, bitmap: Bitmap?, bitName: String, quality: Int = 80,isShowToast:Boolean = true) {
        if (Build.VERSION.SDK_INT < 30) {  //android10及以下的设备，先申请存储权限再保存
            StoragePermissionHelper.getInstance().requestStoragePermission(context) {
                saveToDcim(context,bitmap,bitName,quality,isShowToast)
            }
        }else {
            saveToDcim(context,bitmap,bitName,quality,isShowToast)
        }
    }
}
