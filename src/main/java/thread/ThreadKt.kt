package thread

/**
 * 新起一个线程
 * @param start 是否立即启动
 * @param daemon 是否为守护线程
 * @param contextClassLoader 线程上下文classLoader
 * @param name 线程名字
 * @param priority 线程优先级
 * @param block 线程体
 */
fun startThread(
    start: Boolean = true,
    daemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    return object : Thread() {
        override fun run() {
            block()
        }
    }.apply {
        if (daemon) {
            isDaemon = true
        }
        // The default -1 keeps the priority inherited from the creating thread; positive values go
        // to setPriority, which throws above Thread.MAX_PRIORITY (10).
        if (priority > 0) {
            this.priority = priority
        }
        if (name != null) {
            this.name = name
        }
        if (contextClassLoader != null) {
            this.contextClassLoader = contextClassLoader
        }
        // With start false the caller has to call start() itself.
        if (start) {
            this.start()
        }
    }

}
