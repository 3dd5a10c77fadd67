/*
 * Creates the coroutine from a suspend receiver lambda without interception, then wraps it by
 * intercepted(). Resuming it with Unit runs the body until it first suspends or ends, and
 * completion receives the result.
 */
package app.coroutine3

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * 启动协程操作
 */
fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) {
    createCoroutineUnintercepted(receiver, completion).intercepted()
        .resumeWith(Result.success(Unit))
}
