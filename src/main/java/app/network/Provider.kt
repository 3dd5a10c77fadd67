/*
 * Generic supplier: get() returns a value of type T.
 */
package app.network

interface Provider<T> {

    fun get(): T
}
