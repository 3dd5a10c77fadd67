package app.coroutine4

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Exposes the suspension marker to Java callers as a static method.
 */
object CoroutineIntrinsics {

    /**
     * Marker value returned by a suspending function that has suspended.
     */
    @JvmStatic
    fun getCoroutineSuspended(): Any? =
            COROUTINE_SUSPENDED
}
