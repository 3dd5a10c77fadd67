/*
 * Closes a nullable Closeable. When a cause is given, a failure in close is added to it as
 * suppressed instead of being thrown.
 */
package io

import app.core.kotlin.ThrowableUtils
import java.io.Closeable

fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            ThrowableUtils.addSuppressedException(cause, closeException)
        }
}
