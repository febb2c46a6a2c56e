/*
 * Serves ints from the calling thread's Random in ThreadRandom; nextBits keeps the top bitCount
 * bits, and a bitCount of 0 gives 0.
 */
package util.random

abstract class ThreadLocalRandomBase : RandomSource() {

    override fun nextInt(): Int =
        ((this as ThreadRandom).storage.get()!!).nextInt()

    override fun nextBits(bitCount: Int): Int =
        ((this as ThreadRandom).storage.get()!!).nextInt().ushr(32 - bitCount) and (-bitCount shr 31)

}
