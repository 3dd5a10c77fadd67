package app.coroutine

/**
 * Base class of job nodes that handle cancellation, such as [OnceCancelHandler].
 */
internal abstract class CancelHandler : JobNode()
