package app.core.kotlin

/**
 * Wraps [exception] in a [Result.Failure] marker.
 */
internal inline fun createFailure(exception: Throwable): Any =
    Result.Failure(exception)

/**
 * Throws the wrapped exception if [result] is a failure.
 */
internal fun throwOnFailure(result: Any?) {
    // Only the Failure marker throws. Any other value, null included, returns normally.
    if (result is Result.Failure) throw result.exception
}
