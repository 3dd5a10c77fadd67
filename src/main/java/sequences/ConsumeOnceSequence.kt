/*
 * Lets a sequence be iterated only once. The first iterator() call atomically swaps the stored
 * sequence for null, so every later call, on any thread, throws IllegalStateException.
 */
package sequences

import java.util.concurrent.atomic.AtomicReference

class ConsumeOnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
   val sequence: AtomicReference<Sequence<T>?> 

   override fun iterator(): Iterator<T> {
      val current: Sequence<T>? = this.sequence.getAndSet(null)
      if (current != null) {
         return current.iterator()
      } else {
         throw IllegalStateException("This sequence can be consumed only once.".toString())
      }
   }

   init {
      this.sequence = AtomicReference<Sequence<T>?>(sequence)
   }
}
