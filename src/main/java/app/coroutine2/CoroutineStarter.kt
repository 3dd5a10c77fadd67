/*
 * Runs a suspending block at once on the calling thread, skipping the dispatcher for its first
 * step, in the manner of the undispatched start paths of kotlinx.coroutines.
 * startCoroutineUndispatched invokes the block with the completion, after wrapping it with the
 * debug probe, and sets the completion's thread context around that step. It reports a direct
 * result or a throw to that continuation. startUndispatchedOrReturn instead returns to its caller.
 * A suspended block, or a scope still waiting for children, gives COROUTINE_SUSPENDED, an
 * exceptional final state is rethrown, and any other state is unboxed and returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine2

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverFromStackFrame
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

object CoroutineStarter {

    @JvmStatic
    fun <R, T> startCoroutineUndispatched(
        block: suspend R.() -> T, receiver: R, completion: Continuation<T>,
    ) {
        val actual = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            // The thread-local context elements stay installed only for the synchronous first
            // step; the finally restores the old values even when the block throws, so the calling
            // thread is left as it was.
            val oldValue = updateThreadContext(context, null)
            // Calling the suspend lambda as a two-argument function with an explicit continuation
            // runs it up to its first suspension point; it returns either COROUTINE_SUSPENDED or
            // the block's final value.
            try {
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, actual)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            actual.resumeWith(Result.failure(e))
            return
        }
        // A suspended block resumes actual by itself later, so only a value returned directly is
        // delivered here; delivering it in both cases would resume the continuation twice.
        if (result !== COROUTINE_SUSPENDED) {
            actual.resumeWith(Result.success(result as T))
        }
    }

    @JvmStatic
    fun <T, R> startUndispatchedOrReturn(
        scope: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T,
    ): Any? {
        val result = try {
            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, scope)
        } catch (e: Throwable) {
            // The throw is wrapped as CompletedExceptionally so it goes through makeCompletingOnce
            // like a normal result, which completes the scope before the exception is rethrown
            // below.
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        // makeCompletingOnce moves the scope into its completing state and returns the final
        // state, or COMPLETING_WAITING_CHILDREN while child coroutines are still running.
        val state = scope.makeCompletingOnce(result)
        // still waiting for children to complete
        if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        if (state is CompletedExceptionally) {
            val exception = state.cause
            val uCont = scope.uCont
            // With stack-trace recovery on and a continuation that is a stack frame, the exception
            // is rebuilt with the caller's frames; otherwise the original cause is thrown
            // unchanged.
            throw if (RECOVER_STACK_TRACES && uCont is CoroutineStackFrame) {
                recoverFromStackFrame(exception, uCont)
            } else {
                exception
            }
        }
        return state.unboxState()
    }
}
