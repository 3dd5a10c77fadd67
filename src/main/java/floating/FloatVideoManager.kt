package floating

import com.shuyu.gsyvideoplayer.GSYVideoManager

/** The small window's own media manager, so its playback is apart from the page player's. */
class FloatVideoManager private constructor() : GSYVideoManager() {
    companion object {
        private val manager by lazy { FloatVideoManager() }

        @JvmStatic fun instance(): FloatVideoManager = manager

        fun releaseAllVideos() {
            manager.listener()?.onCompletion()
            manager.releaseMediaPlayer()
        }
    }
}
