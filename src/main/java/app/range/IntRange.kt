package app.range

/**
 * A range of values of type `Int`.
 */
class IntRange(
    start: Int,
    endInclusive: Int
) : IntProgression(
    start,
    endInclusive,
    1
), ClosedRange<Int> {

    companion object {
        /** An empty range of values of type Int.  */
        val EMPTY = IntRange(1, 0)
    }

    override val endInclusive: Int
        get() = last

    override val start: Int
        get() = first

    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal whatever their bounds. hashCode returns -1 for every empty range
     * to match.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1
        else 31 * first + last

    override fun toString(): String = "$first..$last"
}
