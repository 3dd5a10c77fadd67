/*
 * Returns a non-null value as is; null throws NullPointerException.
 */
package app.network

object Checks {
    fun <T> checkNotNullFromProvides(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
