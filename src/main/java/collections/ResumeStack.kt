/*
 * Collects resume tasks with their values in two parallel fixed-size arrays, then dispatches each
 * pushed pair, last pushed first.
 */
package collections

import app.coroutine.ResumeTask
import kotlin.coroutines.CoroutineContext

class ResumeStack(val context: CoroutineContext, size: Int) {
    var count: Int = 0
    /**
     * Null allowed.
     */
    val values = arrayOfNulls<Any>(size)
    val continuations = arrayOfNulls<ResumeTask<*>>(size)

    /**
     * Uses this context argument, not the constructor's, and leaves count unchanged, so a second
     * call dispatches the same pairs again.
     */
    fun resumeAll(context: CoroutineContext) {
        var index = count - 1
        if (index >= 0) {
            do {
                val continuation = continuations[index]
                val value = values[index]
                continuation!!.dispatch(context, value)
            } while (--index >= 0)
        }
    }

    fun push(continuation: ResumeTask<*>, value: Any?) {
        values[count] = value
        continuations[count] = continuation
        count++
    }
}
