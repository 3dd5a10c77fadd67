package app.coroutine

/**
 * Node registered on a [JobSupport] to be notified of its completion; disposing it removes it from the job.
 */
internal abstract class JobNode : LinkedNode(), DisposableHandle, Incomplete {
    /**
     * This is set when the node is registered; dispose or toString before that throws.
     */
    lateinit var job: JobSupport

    override fun dispose() {
        job.removeNode(this)
    }

    override fun toString(): String = "${getClassSimpleName(this)}@${hexAddress(this)}[job@${hexAddress(job)}]"
    /**
     * A single node counts as active and holds no node list of its own.
     */
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
}
