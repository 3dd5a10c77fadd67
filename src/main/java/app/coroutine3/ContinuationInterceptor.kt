/*
 * Context element that wraps continuations. Its get and minusKey match the companion Key, and also
 * any CoroutineKey for which this element's key is a subkey and whose cast accepts the element.
 */
package app.coroutine3

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface ContinuationInterceptor: CoroutineContext.Element {
    companion object Key: CoroutineContext.Key<ContinuationInterceptor>
    fun <T> interceptContinuation(continuation: Continuation<T>) : Continuation<T>
    fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        // 什么都不做
    }

    // 支持多态键：子键匹配时通过 safeCast 取出元素
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // A polymorphic key matches only if it is this element's key or has it as its topmost
        // base, and the element also passes the key's cast.
        if (key is CoroutineKey<*, *>) {
            @Suppress("UNCHECKED_CAST")
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        @Suppress("UNCHECKED_CAST")
        return if (Key === key) this as E else null
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is CoroutineKey<*, *>) {
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        // For a plain key, only the companion Key removes this element, which leaves an empty
        // context.
        return if (Key === key) EmptyCoroutineContext else this
    }
}
