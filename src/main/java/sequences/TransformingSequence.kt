/*
 * Maps a sequence lazily. Each iterator() call starts a fresh iterator over the source, and the
 * transformer runs once per next() and never on hasNext().
 */
package sequences

class TransformingSequence<T, R>(
   val sequence: Sequence<T>,
   val transformer: Function1<T, R>
) : Sequence<R> {
   override fun iterator(): Iterator<R> {
      return object : Iterator<R> {
         val iterator: Iterator<T>

         override operator fun hasNext(): Boolean {
            return this.iterator.hasNext()
         }

         override operator fun next(): R {
            return this@TransformingSequence.transformer
               .invoke(this.iterator.next())
         }

         init {
            this.iterator = this@TransformingSequence.sequence.iterator()
         }
      }
   }
}
