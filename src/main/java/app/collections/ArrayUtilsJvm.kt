/*
 * Static helpers over generic arrays, built on ArrayUtilsBase and callable from Java as statics
 * through @JvmStatic.
 */
package app.collections

import java.util.Arrays

public open class ArrayUtilsJvm : ArrayUtilsBase() {
    companion object {
        @JvmStatic
        fun <T> asList2(array: Array<T>): List<T> {
            val list = ArrayViews.asList(array)
            return list
        }

        @JvmStatic
        public fun <T> copyInto(array: Array<T>, destination: Array<T>, destinationOffset: Int = 0, startIndex: Int = 0, endIndex: Int = array.size): Array<T> {
            // Copies endIndex - startIndex elements, so with the defaults all of array lands at
            // the start of destination; out-of-range bounds make System.arraycopy throw.
            System.arraycopy(array, startIndex, destination, destinationOffset, endIndex - startIndex)
            return destination
        }

        @JvmStatic
        fun <T> sortWith(array: Array<T>, comparator: Comparator<in T>) {
            if (array.size > 1) {
                Arrays.sort(array, comparator)
            }
        }
    }
}
