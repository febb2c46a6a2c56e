/*
 * Checks text.indexOfChar, which returns the index of the first match at or after a start
 * position, or -1, on both String and StringBuilder input, with a flag to ignore case.
 */
package org.jaldelia.app.text;

import static org.junit.Assert.assertEquals;
import static text.TextStringsKt.indexOfChar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** text.indexOfChar on strings and other char sequences, with and without case. */
@RunWith(RobolectricTestRunner.class)
public class IndexOfCharTest {

    @Test
    public void findsTheFirstMatchAtOrAfterTheStart() {
        assertEquals(2, indexOfChar("abcabc", 'c', 0, false));
        assertEquals(5, indexOfChar("abcabc", 'c', 3, false));
        // A negative start searches from index 0.
        assertEquals(0, indexOfChar("abcabc", 'a', -3, false));
        assertEquals(-1, indexOfChar("abcabc", 'C', 0, false));
        assertEquals(2, indexOfChar("abcabc", 'C', 0, true));
        // Ignoring case, 'b' searched from index 2 skips the 'b' at 1 and matches the 'B' at 4.
        assertEquals(4, indexOfChar(new StringBuilder("abcaBc"), 'b', 2, true));
        assertEquals(1, indexOfChar(new StringBuilder("abcabc"), 'b', -4, false));
        assertEquals(-1, indexOfChar(new StringBuilder("abcabc"), 'B', 0, false));
        // A start equal to the length finds nothing.
        assertEquals(-1, indexOfChar(new StringBuilder("abc"), 'c', 3, true));
    }
}
