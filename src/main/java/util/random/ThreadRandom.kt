/*
 * Gives each thread its own java.util.Random, created on first use, for ThreadLocalRandomBase to
 * read.
 */
package util.random

import java.util.Random

class ThreadRandom : ThreadLocalRandomBase() {
    class RandomStorage : ThreadLocal<Random>() {
        override fun initialValue(): Random {
           return Random()
        }
    }
    val storage: ThreadLocal<Random> = RandomStorage()
}
