/*
 * Wraps an iterator as a sequence and marks sequences as single-use, without ever wrapping one
 * twice.
 */
package sequences

fun <T> Iterator<T>.asSequence(): Sequence<T> {
   return (object : Sequence<T> {
      override fun iterator(): Iterator<T> {
         return this@asSequence
      }
   }).constrainOnce()
}

fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
   return (if (this is ConsumeOnceSequence<*>) this else ConsumeOnceSequence(this)) as Sequence<T>
}
