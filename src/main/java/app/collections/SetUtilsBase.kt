/*
 * Wraps Collections.singleton to give an immutable one-element set, exposed as a static for Java
 * callers.
 */
package app.collections

import java.util.Collections

open class SetUtilsBase {
    companion object {
        @JvmStatic
        fun <T> singleton2(element: T): Set<T> {
            val set = Collections.singleton<T>(element)
            return set
        }
    }
}
