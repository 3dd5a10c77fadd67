package random

import kotlin.random.Random

internal abstract class BaseRandom : Random() {
    abstract val random: java.util.Random
    override fun nextInt(): Int {
        return random.nextInt()
    }

    // Upper bitCount bits of a random int; 0 when bitCount is 0
    override fun nextBits(bitCount: Int): Int {
        // For bitCount 8: ushr 24 keeps the top 8 bits and the mask is -1. For 0: ushr 32 shifts
        // nothing, but the mask is 0.
        return (random.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    }
}
