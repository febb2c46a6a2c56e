package util.random

abstract class RandomSource {
    open fun nextInt(): Int =
        nextBits(32)

    /**
     * Returns a random integer in the specified range: [rangeFrom, rangeUntil).
     *
     * The generation is uniform: probability of every number in the range to appear is (roughly) the same.
     */
    open fun nextInt(rangeFrom: Int, rangeUntil: Int): Int {
        // rangeUntil is exclusive, so equal bounds also count as empty.
        if (rangeUntil <= rangeFrom)
            throw IllegalArgumentException("Random range is empty: [$rangeFrom, $rangeUntil).")
        val n = rangeUntil - rangeFrom
        // The subtraction wraps negative when the range is wider than Int.MAX_VALUE; MIN_VALUE is
        // the one wrapped width, 2^31, still handled here.
        return if (n > 0 || n == Integer.MIN_VALUE) {
            // Power-of-two width: take exactly log2(n) bits, e.g. n = 16 gives nBits = 4.
            if (n and -n == n) {
                val nBits = 31 - Integer.numberOfLeadingZeros(n)
                return rangeFrom + nextBits(nBits)
            }
            else {
                var result: Int
                do {
                    // Drops the sign bit so bits is in 0..Int.MAX_VALUE and the remainder is never
                    // negative.
                    val bits = nextInt() ushr 1
                    result = bits % n
                } while (bits - result + (n - 1) < 0)
                rangeFrom + result
            }
        } else {
            // Width over 2^31: draw full ints until one lands in range; each draw succeeds with
            // probability above one half.
            var rnd: Int
            do {
                rnd = nextInt()
            } while (rnd !in rangeFrom until rangeUntil)
            rnd
        }
    }
    /**
     * Generates a specified number of random bits.
     *
     * @param bitCount the number of bits to generate, in 0..32 range.
     * @return the generated bits stored in an Int. Bits beyond the [bitCount] range will be 0.
     */
    abstract fun nextBits(bitCount: Int): Int

    object SharedSource : RandomSource() {
        override fun nextBits(bitCount: Int): Int =
            sharedSource.nextBits(bitCount)
    }

    /**
     * Forwards every call to [threadLocalSource].
     */
    class DelegatingSource : RandomSource() {
        override fun nextInt(): Int =
            threadLocalSource.nextInt()

        override fun nextBits(bitCount: Int): Int =
            threadLocalSource.nextBits(bitCount)

        override fun nextInt(rangeFrom: Int, rangeUntil: Int): Int =
            threadLocalSource.nextInt(rangeFrom, rangeUntil)
    }

    companion object {
        /**
         * Both shared sources end at threadLocalSource, so every thread draws from its own Random.
         */
        val sharedSource: DelegatingSource = DelegatingSource()
        /**
         * Source backed by a per-thread [java.util.Random].
         */
        val threadLocalSource: RandomSource = ThreadRandom()
    }
}
