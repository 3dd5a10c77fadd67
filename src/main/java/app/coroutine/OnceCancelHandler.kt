/*
 * Cancel handler whose callback fires at most once, even if invoke is called repeatedly or from
 * several threads, by atomically flipping an int flag from 0 to 1.
 */
package app.coroutine

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/** Cancel handler that passes the cause to [handler] at most once. */
internal class OnceCancelHandler(
        @JvmField val handler: (Throwable?) -> Unit
) : CancelHandler() {
    /**
     * Must stay volatile and keep this name, because the field updater below finds it by the
     * string "_invoked" and rejects non-volatile fields.
     */
    @Volatile
    private var _invoked = 0

    override fun invoke(cause: Throwable?) {
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            handler.invoke(cause)
        }
    }

    companion object {
        @JvmField
        val INVOKED_UPDATER: AtomicIntegerFieldUpdater<OnceCancelHandler> =
                AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler::class.java, "_invoked")
    }
}
