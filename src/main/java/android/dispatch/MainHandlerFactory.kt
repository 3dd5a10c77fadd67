/*
 * Builds the main-Looper dispatcher once, when the object is first used, backed by a Handler
 * created in async mode; createHandler chooses how to build that Handler by SDK level.
 */
package android.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any exception while building the handler is swallowed here, which leaves mainDispatcher
     * null.
     */
    val mainDispatcher: AndroidDispatcherBase? = kotlin.runCatching {
        HandlerDispatcher(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()

    // Creates an asynchronous Handler through reflection where the platform supports it
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From P on, the static createAsync factory is invoked reflectively.
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            // Between JELLY_BEAN and P, the three-argument constructor is looked up reflectively;
            // if it is absent, a plain Handler is returned instead.
            val constructor =
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }
            return constructor.newInstance(looper, null, true)
        }
        return Handler(looper)
    }
}
