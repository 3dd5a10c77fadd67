/*
 * Lets an element record which heap holds it and its slot there.
 */
package collections

interface HeapNode {
    fun getHeapIndex(): Int
    fun setHeap(heap: IndexedHeap<*>?)

    fun setHeapIndex(index: Int)
    fun getHeap(): IndexedHeap<*>?
}
