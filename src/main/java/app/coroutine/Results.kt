package app.coroutine

import collections.recoverFromStackFrame
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/** Turns a completion state into a [Result], recovering the stack trace of a failure when enabled. */
@Suppress("UNCHECKED_CAST")
internal fun <T> recoverStackTrace(value: Any?, continuation: Continuation<T>): Result<T> {
    // Only the CompletedExceptionally wrapper marks a failure; any other value, null included, is
    // returned as success.
    if (value is CompletedExceptionally) {
        var cause = value.cause
        // Recovery copies from a stack frame, so a continuation that is not a CoroutineStackFrame
        // keeps the original cause.
        cause = if (isStackTraceRecoveryEnabled() && continuation is CoroutineStackFrame)
            recoverFromStackFrame(cause, continuation)
        else cause
        return Result.failure<T>(cause)
    }

    return Result.success<T>(value as T)
}

/** Turns a [Result] into a completion state, recovering the stack trace of a failure when enabled. */
internal fun <T> toState(result: Result<T>, continuation: CancellableContinuation<*>): Any? {
    val exceptionOrNull = result.exceptionOrNull()
    if (exceptionOrNull != null) {
        var e = exceptionOrNull
        // This follows the same rule as recoverStackTrace: without recovery or a stack frame, the
        // exception is wrapped unchanged.
        if (isStackTraceRecoveryEnabled() && continuation is CoroutineStackFrame) {
            e = recoverFromStackFrame(e, continuation)
        }
        return CompletedExceptionally(e)
    }
    return result.getOrNull()
}

/** Turns a [Result] into a completion state, attaching [onCancellation] to a successful value. */
internal fun <T> toResult(
    result: Result<T>,
    onCancellation: ((Throwable) -> Unit)? = null
): Any? {
    val exceptionOrNull = result.exceptionOrNull()
    // Only a successful value carries the cancellation callback; a failure drops onCancellation.
    return if (exceptionOrNull == null) {
        if (onCancellation != null) {
            CompletedWithCancellation(result.getOrNull(), onCancellation)
        } else {
            result.getOrNull()
        }
    } else {
        CompletedExceptionally(exceptionOrNull)
    }
}
