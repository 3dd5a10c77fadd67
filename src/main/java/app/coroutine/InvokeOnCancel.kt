package app.coroutine

/**
 * Job node that passes the cause to [handler] each time it is notified.
 */
internal class InvokeOnCancel(@JvmField val handler: (Throwable?) -> Unit) : JobNode() {
    override fun invoke(cause: Throwable?) {
        // There is no guard here, so every notification reaches the handler, repeats included.
        handler.invoke(cause)
    }
}
