/*
 * Starts or resumes a coroutine through its context's interceptor as a cancellable resume, the way
 * kotlinx.coroutines does, but catches any throwable raised during that call and hands it to the
 * completion continuation as a failure instead of letting it reach the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine2

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

object CoroutineResumer {

    @JvmStatic
    fun resumeSafely(continuation: Continuation<Unit>, completion: Continuation<*>) {
        try {
            continuation.intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            // exceptions thrown while resuming are delivered to completion
            completion.resumeWith(Result.failure(e))
        }
    }

    @JvmStatic
    fun <R, T> startCoroutineSafely(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null,
    ) {
        try {
            // createCoroutineUnintercepted builds the coroutine without running it, and
            // intercepted wraps it with the context's dispatcher, so the first step is dispatched
            // rather than run inline; onCancellation is passed through to the cancellable resume.
            block.createCoroutineUnintercepted(receiver, completion).intercepted()
                .resumeCancellableWith(Result.success(Unit), onCancellation)
        } catch (e: Throwable) {
            // exceptions thrown while starting are delivered to completion
            completion.resumeWith(Result.failure(e))
        }
    }
}
