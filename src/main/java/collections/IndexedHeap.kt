/*
 * Keeps elements in an array-backed binary min-heap ordered by compareTo, where each element
 * stores its own slot and owning heap so it can be removed from the middle without a search. add
 * places a node at the end and sifts it up, while removeAt moves the last node into the freed slot
 * and sifts it up or down. swap is the only method that moves nodes between slots, and it rewrites
 * both stored indexes so they keep matching the array. remove, poll and peekLocked lock on the
 * heap itself; add, peek and the sift methods take no lock of their own.
 */
package collections

import app.coroutine.Assertions

class IndexedHeap<T>
        where T : HeapNode, T : Comparable<T> {
    /**
     * Volatile, so an unsynchronized isEmpty call sees the latest count.
     */
    @Volatile
    var size = 0
    /**
     * Null until the first add; slots at index size and above hold null.
     */
    var items: Array<T?>? = null

    fun peek(): T? {
        val items = items
        // Gives null both before any add and once the heap is empty, because removeAt clears each
        // vacated slot.
        return items?.get(0)
    }

    fun add(node: T) {
        // A node may sit in only one heap at a time; with assertions on, adding a node that still
        // has a heap fails.
        if (Assertions.isEnabled() && node.getHeap() != null) throw AssertionError()
        node.setHeap(this)
        val items = ensureCapacity()
        // The node takes the first free slot, e.g. with size 3 it goes to index 3 and size becomes
        // 4.
        val index: Int = size++
        items[index] = node
        node.setHeapIndex(index)
        siftUp(index)
    }

    fun ensureCapacity(): Array<T?> {
        val items = items
        if (items == null) {
            // The first allocation has four slots.
            val newItems = arrayOfNulls<HeapNode>(4) as Array<T?>
            this.items = newItems
            return newItems
        } else if (size >= items.size) {
            // Doubles when full, e.g. size 4 in four slots grows to eight, with the new slots
            // null.
            val newItems = items.copyOf(size * 2)
            this.items = newItems
            return newItems
        } else {
            return items
        }
    }

    fun remove(node: T): Boolean = synchronized(this) {
        // A node with no heap is not stored anywhere, so nothing is removed.
        if (node.getHeap() == null) {
            false
        } else {
            val index = node.getHeapIndex()
            if (Assertions.isEnabled() && index < 0) throw AssertionError()
            removeAt(index)
            true
        }
    }

    fun removeAt(index: Int): T {
        if (Assertions.isEnabled() && size <= 0) throw AssertionError()
        val items = items!!
        // Decrementing first makes size the index of the last node.
        size--
        if (index < size) {
            // swap last & deleted.
            swap(index, size)
            // The moved-in node can be smaller than its new parent, e.g. in [1,5,2,6,7,3,4]
            // removing index 4 puts 4 there, its parent at index 1 holds 5, so they swap and
            // sifting continues up from index 1.
            val parent = (index - 1) / 2
            if (index > 0 && items[index]!! < items[parent]!!) {
                swap(index, parent)
                siftUp(parent)
            } else {
                siftDown(index)
            }
        }
        // After any swap the node to drop sits at index size; when index was already the last slot
        // it is the removed node itself.
        val lastNode = items[size]!!
        if (Assertions.isEnabled() && lastNode.getHeap() != this) throw AssertionError()
        // Clearing heap and index makes a later remove return false and lets the node be added
        // again.
        lastNode.setHeap(null)
        lastNode.setHeapIndex(-1)
        // Let's GC
        items[size] = null
        return lastNode
    }

    fun isEmpty(): Boolean {
        return size == 0
    }

    fun peekLocked(): T? = synchronized(this) { peek() }

    /**
     * Returns the smallest node, or null when empty, under the same lock as remove.
     */
    fun poll(): T? = synchronized(this) {
        if (size > 0) {
            return removeAt(0)
        } else {
            return null
        }
    }

    fun siftDown(rootIndex: Int) {
        var index = rootIndex
        val items = items!!
        val x = items[index]!!
        var childIndex: Int
        val half = size
        // Continues while index still has a left child, e.g. with size 5 index 1 has children 3
        // and 4.
        while (index * 2 + 1 < half) {
            val leftIndex: Int = index * 2 + 1
            val rightIndex: Int = leftIndex + 1
            // select less item
            childIndex = if (rightIndex < half && items[rightIndex]!! < items[leftIndex]!!) rightIndex else leftIndex
            val childItem = items[childIndex]!!
            // Stops once x is no larger than its smaller child, so equal keys stay where they are.
            if (x <= childItem) break
            swap(index, childIndex)
            // next.
            index = childIndex
        }
    }

    fun siftUp(rootIndex: Int) {
        var index = rootIndex
        val items = items!!
        while (index > 0) {
            val parentIndex = (index - 1) / 2
            val parent = items[parentIndex]!!
            // Equal keys stop the climb, so a new node never passes an equal parent.
            if (parent <= items[index]!!) break
            // parent > x
            swap(index, parentIndex)
            index = parentIndex
        }
    }

    /**
     * Besides exchanging the slots, it updates each node's stored index so remove can find it
     * later.
     */
    fun swap(a: Int, b: Int) {
        val items = items!!
        val a2 = items[b]!!
        val b2 = items[a]!!
        items[a] = a2
        items[b] = b2
        a2.setHeapIndex(a)
        b2.setHeapIndex(b)
    }
}
