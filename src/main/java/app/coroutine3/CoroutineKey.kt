package app.coroutine3

import kotlin.coroutines.CoroutineContext

abstract class CoroutineKey<B: CoroutineContext.Element, out E: B>(baseKey: CoroutineContext.Key<B>, private val safeCast: (element:CoroutineContext.Element)->E?) :
    CoroutineContext.Key<E> {
    /**
     * A chain of keys collapses to its first plain base: a key C built on B, which is built on
     * plain A, has topmostKey A.
     */
    val topmostKey: CoroutineContext.Key<*> = if (baseKey is CoroutineKey<*, *>) baseKey.topmostKey else baseKey
    fun tryCast(element: CoroutineContext.Element): E? = safeCast(element)

    /**
     * True for this key itself or for its topmost base key.
     */
    fun isSubKey(key: CoroutineContext.Key<*>): Boolean =
        key === this || topmostKey === key

}
