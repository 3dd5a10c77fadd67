package app.event

/** An EventBus message: a code telling what happened, and its data. */
class Event<T>(val code: Int, val data: T? = null)
