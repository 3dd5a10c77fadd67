/*
 * Declares a function-like value source that maps T to V, with a nested node of the same shape.
 */
package app.core.reflect

import app.core.kotlin.KotlinMarker
import app.functional.UnaryFunction

interface Lookup<T, V> : Source<V>, UnaryFunction<T, V> {

    fun getNode(): LookupNode<T, V>

    operator fun get(t: T): V

    interface LookupNode<T, V> : ValueSource<V>, KotlinMarker, UnaryFunction<T, V>
}
