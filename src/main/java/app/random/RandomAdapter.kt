/*
 * Declares an open subclass of RandomBase that adds no members of its own.
 */
package app.random

import util.platform.RandomBase

open class RandomAdapter : RandomBase() {

}
