/*
 * Maps empty-state page types to the image, message and optional button text to show. Only
 * NO_DATA, NO_NETWORK and LOST_CONTENT have entries at start; callers register the others through
 * addPageBeans on the shared instance from getInstance.
 */
package com.synonor.common.utils

import res.Drawables

/**
 * 加载失败的占位工具类
 */
class DefaultPageUtils {
    data class DefaultPageBean(
        var errorImg: Int = Drawables.noData,
        var errorMsg: String = "暂无数据",
        var btnMsg: String? = null
    )

    enum class TYPE {
        NO_SCORE,
        CONTENT_OFFLINE,
        NO_SEARCH_RESULTS,
        NO_PRODUCT,
        NO_QUERY_RESULTS,
        NO_MESSAGE,
        NO_COUPON,
        NO_ORDER,
        NO_DATA,
        NO_DEVICES,
        NO_ADDRESS,
        NO_REGISTERED_EVENTS,
        NO_EXERCISE_RECORD,
        NO_CONTESTANTS,
        NO_RUNNING_GROUP,
        NO_NETWORK,
        LOST_PAGE,
        LOST_CONTENT
    }

    /**
     * Looking up a TYPE with no entry returns null from this map.
     */
    val pageBeans: MutableMap<TYPE, DefaultPageBean> =
        mutableMapOf(
            TYPE.NO_DATA to DefaultPageBean(Drawables.noData, "暂无数据"),
            TYPE.NO_NETWORK to
                DefaultPageBean(Drawables.loadError, "暂无网络", "重新加載"),
            TYPE.LOST_CONTENT to
                DefaultPageBean(Drawables.loadError, "内容迷路啦,请稍后重试～", "重新加载")
        )


    fun addPageBeans(map: Map<TYPE, DefaultPageBean>) {
        // An entry whose key already exists overwrites the earlier bean, so the last call wins.
        map.forEach { (key, value) ->
            pageBeans[key] = value
        }
    }

    companion object DefaultPageCompanion {
        /**
         * The constructor is public, so an instance created directly has its own separate map.
         */
        fun getInstance(): DefaultPageUtils {
            return lazyInstance.value
        }

        private val lazyInstance: Lazy<DefaultPageUtils> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                DefaultPageUtils()
            }
    }
}
