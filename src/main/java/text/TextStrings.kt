/*
 * Finds the index of the first occurrence of one character in a CharSequence, optionally ignoring
 * case.
 */
package text

/**
 * Returns the index of the first [char] at or after [startIndex], or -1 if there is none.
 */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public fun CharSequence.indexOfChar(char: Char, startIndex: Int = 0, ignoreCase: Boolean = false): Int {
    // Plain Strings searched case-sensitively go straight to java.lang.String.indexOf.
    if (!ignoreCase && this is String)
        return (this as java.lang.String).indexOf(char.toInt(), startIndex)
    val chars = charArrayOf(char)
    if (!ignoreCase && this is String)
        return (this as java.lang.String).indexOf(chars[0].toInt(), startIndex)
    // A negative start counts as 0; a start at or past the end gives an empty range and -1.
    for (index in startIndex.coerceAtLeast(0)..length - 1) {
        val charAtIndex = get(index)
        for (c in chars) {
            // Ignoring case, a match is equal upper-case or equal lower-case forms.
            if (c == charAtIndex || ignoreCase && (Character.toUpperCase(c) == Character.toUpperCase(charAtIndex)
                    || Character.toLowerCase(c) == Character.toLowerCase(charAtIndex)))
                return index
        }
    }
    return -1
}
