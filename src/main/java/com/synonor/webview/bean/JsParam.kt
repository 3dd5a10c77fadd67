/*
 * Keeps a name and a parameter string together, both nullable.
 */
package com.synonor.webview.bean

import androidx.annotation.Keep

@Keep
data class JsParam(val name: String?, val param: String?)
