/*
 * Basic sequence operations. asIterable delegates each iterator() call to the sequence, map wraps
 * it lazily, and the list builders drain one iterator into an ArrayList.
 */
package sequences

import collections.toReadOnlyList

fun <T> Sequence<T>.asIterable(): Iterable<T> {
   return (object : Iterable<T> {
      override fun iterator(): Iterator<T> {
         return this@asIterable.iterator()
      }
   }) as Iterable<T>
}

fun <T, R> Sequence<T>.map(transform: Function1<T, R>): Sequence<R> {
   return TransformingSequence(this, transform)
}

/**
 * Adds items in iteration order, duplicates included, and returns the same destination it was
 * given.
 */
fun <T, C : MutableCollection<in T>> Sequence<T>.toCollection(destination: C): C {
   val iterator: Iterator<T> = iterator()

   while (iterator.hasNext()) {
      val item: T = iterator.next()
      destination.add(item)
   }

   return destination
}

fun <T> Sequence<T>.toList(): List<T> {
   return toReadOnlyList(toMutableList())
}

fun <T> Sequence<T>.toMutableList(): MutableList<T> {
   return toCollection(ArrayList<T>())
}
