/*
 * Declares Source as a ValueSource that adds no members of its own.
 */
package app.core.reflect

interface Source<V> : ValueSource<V> {
}
