package com.synonor.router.impl

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import java.io.File

/** Upload provider ("/upload/uploadFile"): hands the uploaded file's url to the callback. */
interface IUpload : IProvider {
	fun uploadFile(file: File, context: Activity? = null, callback: ((String?) -> Unit)?)

	fun upload(file: File, context: Activity? = null, callback: ((String?) -> Unit)?) = uploadFile(file, context, callback)

	/** The member-cloud form: the same upload, the url to [onSuccess]. */
	fun uploadFileByMemberCloud(file: File, onSuccess: (String?) -> Unit) = uploadFile(file, null, onSuccess)
}
