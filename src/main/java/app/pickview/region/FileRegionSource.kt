/*
 * Supplies the picker's region data from a JSON file in the app's internal files directory, at the
 * relative path given by RegionFilePaths. On subscription the whole file is read into memory,
 * decoded as UTF-8, parsed and emitted as one RegionBean, and the stream then completes. Any
 * exception in the read or the parse, such as a missing file, is printed and caught. The
 * subscriber then sees an empty stream that completes, not an error.
 */
package app.pickview.region

import android.content.Context
import android.text.TextUtils
import com.synonor.pickview.city.RegionBean
import datepicker.DataUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class FileRegionSource : RegionSource {
    override fun load(context: Context): Observable<RegionBean?>? {
        return Observable.create(FileRegionSubscriber(context))
    }

    private class FileRegionSubscriber : ObservableOnSubscribe<RegionBean?> {
        private val context: Context

        constructor(context: Context) {
            this.context = context
        }

        @Throws(IOException::class)
        override fun subscribe(emitter: ObservableEmitter<RegionBean?>) {
            var fileInputStream: FileInputStream? = null
            var byteArrayOutputStream: ByteArrayOutputStream? = null
            try {
                val file = File(context.filesDir, RegionFilePaths.getRegionFilePath())
                fileInputStream = FileInputStream(file)
                byteArrayOutputStream = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                var len: Int
                // read returns -1 at end of stream, and each pass copies only the len bytes it
                // actually read. For example, a 2500-byte file is copied as chunks of 1024, 1024
                // and 452 bytes.
                while (fileInputStream.read(buffer).also { len = it } != -1) {
                    byteArrayOutputStream.write(buffer, 0, len)
                }
                val jsonBytes = byteArrayOutputStream.toByteArray()
                val json = String(jsonBytes, Charsets.UTF_8)
                if (!TextUtils.isEmpty(json)) {
                    val regionBean: RegionBean? = DataUtils.Companion.parseJson(
                        json,
                        RegionBean::class.java
                    )
                    regionBean?.let { emitter.onNext(it) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                byteArrayOutputStream?.close()
                fileInputStream?.close()
                // onComplete is in finally, so the stream also ends after a read or parse failure
                // that was caught above.
                emitter.onComplete()
            }
        }
    }
}
