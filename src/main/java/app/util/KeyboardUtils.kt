/*
 * Takes the InputMethodManager from the view's own context. It hides the keyboard for the view's
 * window token or shows it for the view. The activity form uses the focused view, or else the
 * window's decor view.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows or hides the soft keyboard. */
object KeyboardUtils {
	private fun imm(context: Context) = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

	@JvmStatic
	fun hideKeyboard(view: View?) {
		view ?: return
		imm(view.context).hideSoftInputFromWindow(view.windowToken, 0)
	}

	@JvmStatic
	fun hideKeyboard(activity: Activity?) {
		activity ?: return
		hideKeyboard(activity.currentFocus ?: activity.window?.decorView)
	}

	@JvmStatic
	fun hideSoftInput(view: View?) = hideKeyboard(view)

	@JvmStatic
	fun hideSoftInput(activity: Activity?) = hideKeyboard(activity)

	@JvmStatic
	fun hide(view: View?) = hideKeyboard(view)

	@JvmStatic
	fun showKeyboard(view: View?) {
		view ?: return
		// The input method shows the keyboard for the view that has focus, so focus is requested
		// first.
		view.requestFocus()
		imm(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
	}

	@JvmStatic
	fun showSoftInput(view: View?) = showKeyboard(view)
}
