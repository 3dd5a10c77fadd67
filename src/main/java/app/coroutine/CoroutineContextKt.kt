package app.coroutine

import collections.systemProperty
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CoroutineDispatcher
import scheduling.DefaultScheduler

/**
 * Whether the coroutine scheduler is used, selected by the `kotlinx.coroutines.scheduler` system property.
 */
@JvmField
internal val useCoroutinesScheduler = when (val value = systemProperty("kotlinx.coroutines.scheduler")) {
    // An unset or empty property counts as on. Any value other than on or off throws when this
    // value is first initialised.
    null, "", "on" -> true
    "off" -> false
    else -> error("System property 'kotlinx.coroutines.scheduler' has unrecognized value '$value'")
}

internal fun defaultDispatcher(): CoroutineDispatcher =
    if (useCoroutinesScheduler) DefaultScheduler else kotlinx.coroutines.a_2.c

/** Returns "name#id" of the coroutine in [context] in debug mode, or `null` if it has no id. */
internal fun coroutineName(context: CoroutineContext): String? {
    if (!DEBUG) return null
    val coroutineId = context[CoroutineId] ?: return null
    val name = context[CoroutineNameElement]?.name ?: "coroutine"
    return "$name#${coroutineId.id}"
}

internal fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val combined = coroutineContext + context
    // In debug mode each call takes a fresh id from the shared counter.
    val debug = if (DEBUG) combined + CoroutineId(COROUTINE_ID.incrementAndGet()) else combined
    // The default dispatcher is added only when the merged context has no interceptor, so an
    // explicit one is kept.
    return if (combined !== DispatcherRef.dispatcher && combined[ContinuationInterceptor] == null)
        debug + DispatcherRef.dispatcher else debug
}

/**
 * Walks up the caller frames to the nearest [UndispatchedCoroutine], stopping at a [DispatchedCoroutine].
 */
internal fun findUndispatchedCompletion(continuation: CoroutineStackFrame): UndispatchedCoroutine<*>? {
    var cont: CoroutineStackFrame? = continuation
    while (cont != null) {
        // A dispatched coroutine ends the search. The starting frame itself is never returned,
        // since the caller is taken before the check.
        if (cont is DispatchedCoroutine<*>) return null
        cont = cont.callerFrame
        if (cont is UndispatchedCoroutine<*>) return cont
    }
    return null
}

/**
 * Saves [context] and [value] in the undispatched coroutine that [continuation] runs in,
 * if [context] is marked as undispatched.
 */
internal fun undispatchedResult(
    continuation: Continuation<*>,
    context: CoroutineContext,
    value: Any?,
): UndispatchedCoroutine<*>? {
    if (continuation !is CoroutineStackFrame) return null
    // Without the marker nothing is saved and null is returned.
    if (context[UndispatchedMarker] == null) return null
    return findUndispatchedCompletion(continuation)?.also {
        it.saveThreadContext(context, value)
    }
}
