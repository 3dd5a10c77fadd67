package app.collections

import java.util.Arrays
import java.util.Collections

/**
 * Returns the array itself when it may be reused as an Object[], otherwise a copy typed as Object[].
 */
fun <T> copyToArrayOfAny(array: Array<out T>, isVarargs: Boolean): Array<Any?> {
    val result = if (isVarargs && array.javaClass == Array<Any?>::class.java) {
        array
    } else {
        Arrays.copyOf(array, array.size, Array<Any?>::class.java)
    }
    @Suppress("UNCHECKED_CAST")
    return result as Array<Any?>
}

fun <T> singletonList2(element: T): List<T> {
    val list = Collections.singletonList(element)
    return list
}
