package com.synonor.common.utils

import android.graphics.Bitmap

/**
 *desc 展示占位图片的工具类
 */
class DefaultImgUtils private constructor() {

    /**
     * These are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var twoToThree: Bitmap
    lateinit var twoToOne: Bitmap

    companion object DefaultImgCompanion {
        fun getInstance(): DefaultImgUtils {
            return lazyInstance.value
        }

        /**
         * One shared instance is created on the first getInstance call, under synchronization.
         */
        private val lazyInstance: Lazy<DefaultImgUtils> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DefaultImgUtils()
        }
    }
}
