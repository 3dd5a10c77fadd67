/*
 * Mutable state for one navigation, which the interceptors rewrite; timeout, tag and provider are
 * private and only toString reads them.
 */
package app.router.core

import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider

class RouteParams(var name: String, var bundle: Bundle = Bundle()) {
	var uri: Uri? = null
	private var timeout = 300
	private var tag: Any? = null
	private var provider: IProvider? = null

	override fun toString(): String {
		return """
             PackageParam{uri=$uri, tag=$tag, mBundle=$bundle, timeout=$timeout, provider=$provider}
            """.trimIndent()
	}

}
