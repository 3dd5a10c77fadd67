/*
 * Declares callbacks for a file task's progress, start, pause, success or failure.
 */
package progress

interface ProgressCallback {

    fun onProgress(current: Int, total: Int)

    fun onSuccess(filePath: String)

    fun onError()

    fun onPause2(filePath: String)

    fun onStart2(filePath: String)
}
