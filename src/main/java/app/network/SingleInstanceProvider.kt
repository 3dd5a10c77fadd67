package app.network

/** Wraps a provider so that its first value is kept and returned on every later get(). */
class SingleInstanceProvider<T> private constructor(private var delegate: Provider<T>?) : Provider<T> {
    private var instance: T? = null

    @Synchronized
    override fun get(): T {
        delegate?.let { instance = it.get(); delegate = null }
        @Suppress("UNCHECKED_CAST")
        return instance as T
    }

    companion object {
        fun <T> provider(delegate: Provider<T>): Provider<T> =
            delegate as? SingleInstanceProvider<T> ?: SingleInstanceProvider(delegate)
    }
}
