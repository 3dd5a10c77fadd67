package app.core.kotlin

/**
 * Adds the specified [exception] to the exceptions suppressed by this one,
 * unless it is this same throwable.
 */
public fun Throwable.addSuppressedException(exception: Throwable) {
    // The check uses reference identity, so a throwable never suppresses itself.
    if (this !== exception) {
        platform.PlatformSupport.implementations.addSuppressed(this, exception)
    }
}
