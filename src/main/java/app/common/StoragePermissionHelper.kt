/*
 * Runs an action once write-storage permission is held, through one shared instance. When the
 * permission is not yet granted, it asks the user through RxPermissions.
 */
package app.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.util.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions

/** Runs an action once storage may be written: at once if granted, else after the user grants it. */
class StoragePermissionHelper private constructor() {

	fun requestStoragePermission(context: Context, action: () -> Unit) {
		val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
		if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
			action()
		} else if (context is FragmentActivity) {
			// Asking needs a FragmentActivity. Any other context without the permission only gets
			// a toast, and the action never runs.
			RxPermissions(context).request(permission).subscribe { granted ->
				if (granted) action() else ToastUtils.show("未获得存储权限")
			}
		} else {
			ToastUtils.show("未获得存储权限")
		}
	}

	companion object {
		private val instance = StoragePermissionHelper()

		@JvmStatic
		fun getInstance() = instance
	}
}
