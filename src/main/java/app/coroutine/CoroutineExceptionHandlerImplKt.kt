package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Handles uncaught [exception] in the given [context]:
 * 1) If there is [CoroutineExceptionHandler] in the [context], then it is used.
 * 2) Otherwise, or if that handler throws, [handleCoroutineException] is used.
 */
public fun handleUncaughtCoroutineException(context: CoroutineContext, exception: Throwable) {
  try {
    // Invoke an exception handler from the context if present
    context[CoroutineExceptionHandler]?.let {
      it.handleException(context, exception)
      // A context handler that returns normally is final; extension and thread handlers are
      // skipped.
      return
    }
  } catch (t: Throwable) {
    // The context's handler failed: report both exceptions
    handleCoroutineException(context, addSuppressedException(exception, t))
    // Return so the exception is not reported a second time below.
    return
  }
  // No handler in the context: use the extension handlers and the thread's handler
  handleCoroutineException(context, exception)
}

internal fun addSuppressedException(e: Throwable, suppressed: Throwable): Throwable {
  // A throwable cannot be suppressed into itself, so it is returned unwrapped.
  if (e === suppressed) return e
  // The wrapper's cause is the handler failure, and the original exception travels as a suppressed
  // one.
  val wrapper = RuntimeException("Exception while trying to handle coroutine exception", suppressed)
  wrapper.addSuppressed(e)
  return wrapper
}
