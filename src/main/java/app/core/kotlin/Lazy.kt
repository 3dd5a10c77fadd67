package app.core.kotlin

/**
 * Exposes only value. When and how often it is computed depends on the implementation.
 */
public interface Lazy<out T> {
    /**
     * Gets the lazily initialized value of the current Lazy instance.
     */
    public val value: T
}
