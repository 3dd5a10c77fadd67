/*
 * Continuation contract that exposes a context and receives a coroutine's result as a success or a
 * failure.
 */
package app.coroutine3

import kotlin.coroutines.CoroutineContext

interface Continuation<in T> {
    val context: CoroutineContext
    fun resumeWith(result: Result<T>)
}
