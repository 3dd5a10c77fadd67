/*
 * Keeps one compress engine for the picture selector that runs Luban over the given URIs, leaving
 * files under 100 KB as they are, and reports each source's result through the selector's
 * callback.
 */
package engine

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/** The picture selector's compress engine: Luban, files over 100 KB. */
object CompressEngineProvider {
    private val engine = CompressFileEngine { context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener? ->
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
            override fun onStart() {}
            override fun onSuccess(src: String?, file: File?) { call?.onCallback(src, file?.absolutePath) }
            // A failed compression still calls back, with a null path for that source.
            override fun onError(src: String?, e: Throwable?) { call?.onCallback(src, null) }
        }).launch()
    }

    @JvmStatic fun get(): CompressFileEngine = engine
    @JvmStatic fun create(): CompressFileEngine = engine
}
