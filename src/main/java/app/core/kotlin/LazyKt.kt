package app.core.kotlin

/**
 * Creates a new instance of the [Lazy] that uses the specified initialization function [initializer]
 * and thread-safety [mode].
 */
public fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
    when (mode) {
        // The branches cover every LazyThreadSafetyMode constant, so the when needs no else
        // branch.
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }

/**
 * Ensures the values initialization in a synchronized way.
 */
public fun <T> lazySynchronized(initializer: () -> T): Lazy<T> =
    SynchronizedLazyImpl(initializer)
