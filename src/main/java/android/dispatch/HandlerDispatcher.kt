/*
 * Runs blocks on an Android Handler's thread by posting them, and pairs each instance with a
 * counterpart flagged invokeImmediately. The flag changes only S: the flagged variant reports
 * false when the caller is already on the handler's Looper, while the plain one always reports
 * true.
 */
package android.dispatch

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext

internal class HandlerDispatcher(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : AndroidDispatcherBase() {

    constructor(handler: Handler, name: String? = null) : this(handler, name, false)

    /**
     * For the flagged instance this starts as the instance itself, so its immediate resolves to
     * itself without building another.
     */
    @Volatile
    private var _immediate: HandlerDispatcher? =
        if (invokeImmediately) this else null

    // The immediate variant is created once and cached in _immediate
    private val immediate: HandlerDispatcher =
        _immediate ?: HandlerDispatcher(handler, name, true).also { _immediate = it }

    override fun R(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun S(context: CoroutineContext): Boolean {
        // Example: called on the immediate variant from the handler's own looper, this gives
        // false; from any other thread, it gives true.
        return !invokeImmediately || Looper.myLooper() != handler.looper
    }

    override fun T(): HandlerDispatcher = immediate

    /**
     * Equality and hash both use the handler's identity, so the plain and immediate variants of
     * one handler compare equal.
     */
    override fun equals(other: Any?): Boolean = other is HandlerDispatcher && other.handler === handler

    override fun hashCode(): Int = System.identityHashCode(handler)

    override fun toString(): String = U() ?: (name ?: handler.toString()) + if (invokeImmediately) ".immediate" else ""
}
