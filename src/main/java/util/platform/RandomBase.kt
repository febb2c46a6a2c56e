/*
 * Instances keep no state of their own, so every instance, subclass or not, reads from that one
 * shared source.
 */
package util.platform

import util.random.RandomSource

/**
 * Draws its bits from RandomSource's shared source, as RandomSource.SharedSource does, but can be
 * extended.
 */
open class RandomBase : RandomSource() {
    override fun nextBits(bitCount: Int): Int =
        RandomSource.sharedSource.nextBits(bitCount)
}
