/*
 * Supplies BaseRandom with whatever java.util.Random its RandomStorage returns on each read.
 */
package random

import java.util.Random

internal class PerThreadRandom : BaseRandom() {
    private val storage = RandomStorage()

    override val random: Random
        get() = storage.get()
}
