/*
 * Toasts use the application context. A call made off the main thread is reposted to it through a
 * single Handler on the main looper.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Short toasts from any thread; a null or empty message shows nothing. */
object ToastUtils {
	private val main = Handler(Looper.getMainLooper())

	@JvmStatic
	fun show(msg: CharSequence?) {
		if (msg.isNullOrEmpty()) return
		// A toast must be made on the main thread; from any other thread the same call is posted
		// there, runs again and takes this branch.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(ApplicationHolder.getContext(), msg, Toast.LENGTH_SHORT).show()
		} else {
			main.post { show(msg) }
		}
	}

	@JvmStatic
	fun showToast(msg: CharSequence?) = show(msg)

	@JvmStatic
	fun showShort(msg: CharSequence?) = show(msg)

	@JvmStatic
	fun showMessage(msg: CharSequence?) = show(msg)

	@JvmStatic
	fun showText(msg: CharSequence?) = show(msg)

	@JvmStatic
	fun showTip(msg: CharSequence?) = show(msg)

	@JvmStatic
	fun showError(msg: CharSequence?) = show(msg)

	@JvmStatic
	fun showWarning(msg: CharSequence?) = show(msg)

	@JvmStatic
	fun showWarningToast(msg: CharSequence?) = show(msg)
}
