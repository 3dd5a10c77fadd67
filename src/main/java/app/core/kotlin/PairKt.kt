package app.core.kotlin

/** Returns a 2-element immutable pair containing these elements in this order. */
public inline fun <A, B> pairOf(first: A, second: B): Pair<A, B> =
    Pair(first, second)
