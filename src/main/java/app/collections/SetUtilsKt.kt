/*
 * Read-only set helpers built on SetUtilsBase; the file-level suppression lets emptySet return the
 * standard library's internal EmptySet object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections

import kotlin.collections.EmptySet

open class SetUtils : SetUtilsBase() {
    companion object {
        @JvmStatic
        fun <T> emptySet(): Set<T> {
            return EmptySet
        }

        /**
         * Replaces empty and single-element sets with compact read-only ones.
         */
        @JvmStatic
        fun <T> optimizeReadOnlySet(set: Set<T>): Set<T> {
            // A one-element set is rebuilt as a singleton of its only element, and larger sets
            // come back unchanged.
            return when (set.size) {
                0 -> emptySet()
                1 -> SetUtilsBase.singleton2(set.iterator().next())
                else -> set
            }
        }
    }
}
