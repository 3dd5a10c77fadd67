package preview

import com.luck.picture.lib.PictureSelectorPreviewFragment

/** The image preview page of the rich text. */
class PreviewFragment : PictureSelectorPreviewFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): PreviewFragment = PreviewFragment()
    }
}
