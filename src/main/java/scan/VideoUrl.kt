package scan

import com.shuyu.gsyvideoplayer.model.GSYVideoModel

/** One playable address of a live or replay (a quality or a part), with its label. */
class VideoUrl(url: String?, title: String?) : GSYVideoModel(url, title)
