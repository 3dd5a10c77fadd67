package app.coroutine

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * A background job performed by a coroutine, kept in the coroutine context under [Key].
 */
public interface Job : CoroutineContext.Element {

  /**
   * Key for [Job] instance in the coroutine context.
   */
  public companion object Key : CoroutineContext.Key<Job>

  /**
   * Cancels this job with an optional cancellation [cause].
   */
  public fun cancel(cause: CancellationException? = null)

  /**
   * Returns `true` when this job is active.
   */
  public fun isActive(): Boolean

  /**
   * Returns the cancellation exception of this job.
   */
  public fun getCancellationException(): CancellationException

  /**
   * Registers [handler] to be invoked on completion of this job.
   *
   * The resulting [DisposableHandle] can be used to _dispose_ the registration of this handler.
   */
  public fun invokeOnCompletion(
    onCancelling: Boolean = false,
    invokeImmediately: Boolean = true,
    handler: (Throwable?) -> Unit,
  ): DisposableHandle

  /**
   * Attaches [child] to this job and returns a handle for it.
   */
  public fun attachChild(child: ChildJob): ChildHandle

  /**
   * Starts this job if it was not started yet.
   */
  public fun start(): Boolean
}
