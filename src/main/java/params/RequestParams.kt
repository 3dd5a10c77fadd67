/*
 * Collects name/value pairs in insertion order and turns them into a JSON request body with Gson;
 * builder() starts an empty set, and add and addAll chain on it.
 */
package params

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

/** Builds a JSON request body from name/value pairs. */
class RequestParams private constructor() {
    private val params = LinkedHashMap<String, Any?>()

    /**
     * A repeated key keeps its first position but takes the new value.
     */
    fun add(key: String, value: Any?) = apply { params[key] = value }

    fun addAll(map: Map<String, Any?>?) = apply { map?.let { params.putAll(it) } }

    fun build(): RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))

    fun jsonBody() = build()

    companion object {
        @JvmStatic
        fun builder() = RequestParams()
    }
}
