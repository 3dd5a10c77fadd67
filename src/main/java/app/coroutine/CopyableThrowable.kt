package app.coroutine

/**
 * Implemented by throwables that can create a copy of themselves.
 */
public interface CopyableThrowable<T> where T: Throwable, T: CopyableThrowable<T> {
    /**
     * The result is nullable, so callers must handle a throwable that gives no copy.
     */
    public fun createCopy(): T?
}
