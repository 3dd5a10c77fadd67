package app.coroutine

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Cancels the [Job] of [context], if there is one, with an optional [cause].
 */
public fun cancel(context: CoroutineContext, cause: CancellationException? = null) {
    // Without a Job in the context this does nothing.
    context[Job]?.cancel(cause)
}

/**
 * Throws the cancellation exception of this [Job] if it is not active anymore.
 *
 * @throws CancellationException if the job was cancelled.
 * */
public fun Job.ensureActive(): Unit {
    if (!isActive()) {
        // This throws the job's own exception, so callers see the actual cancellation cause.
        throw getCancellationException()
    }
}

/**
 * Throws an exception if the [Job] of the coroutine in this context is not active anymore.
 */
public fun CoroutineContext.ensureActive() {
    get(Job)?.ensureActive()
}
