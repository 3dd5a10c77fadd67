/*
 * Holds two shared placeholder bitmaps, created once behind a synchronized lazy singleton, for
 * image loads to show until the real picture arrives.
 */
package com.synonor.common.utils

import android.graphics.Bitmap

/**
 *desc 展示占位图片的工具类
 */
class DefaultImgUtils private constructor() {

    /**
     * Plain grey placeholders in 2:3 and 2:1 proportions.
     */
    var twoToThree: Bitmap = placeholder(200, 300)
    var twoToOne: Bitmap = placeholder(200, 100)

    /**
     * RGB_565 uses two bytes per pixel, so the 200 by 300 placeholder takes 120,000 bytes.
     */
    private fun placeholder(width: Int, height: Int) =
        Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).apply { eraseColor(0xFFDDDDDD.toInt()) }

    companion object DefaultImgCompanion {
        fun getInstance(): DefaultImgUtils {
            return lazyInstance.value
        }

        private val lazyInstance: Lazy<DefaultImgUtils> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DefaultImgUtils()
        }
    }
}
