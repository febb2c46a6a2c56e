/*
 * Draws 2000 times from RandomAdapter and from the shared RandomSource over several widths,
 * checking each result lies from the lower bound up to but not including the upper one. It then
 * checks that an empty range or reversed bounds throw.
 */
package org.jaldelia.app.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.random.RandomAdapter;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.random.RandomSource;

/** RandomAdapter (app.random) and RandomSource's range rules (util.random). */
@RunWith(RobolectricTestRunner.class)
public class RandomTest {

    @Test
    public void drawsInRangeOnEveryBranch() {
        RandomAdapter random = new RandomAdapter();
        Set<Integer> widthSixteen = new HashSet<>();
        for (int i = 0; i < 2000; i++) {
            int channel = RandomSource.Companion.getSharedSource().nextInt(0, 255);
            assertTrue(channel >= 0 && channel < 255);
            int any = random.nextInt(0, 3);
            assertTrue(any >= 0 && any < 3);
            // Power-of-two widths take log2(width) bits: 16 values, and width 1 takes none.
            int p = random.nextInt(10, 26);
            assertTrue(p >= 10 && p < 26);
            widthSixteen.add(p);
            // A width of 1 leaves a single value, so 7 is the only possible answer.
            assertEquals(7, random.nextInt(7, 8));
            // The width here, 0 minus MIN_VALUE, is 2^31, one more than an int can hold.
            assertTrue(random.nextInt(Integer.MIN_VALUE, 0) < 0);
            // Wider than Int.MAX_VALUE: whole ints are drawn until one lands in range.
            int wide = random.nextInt(-5, Integer.MAX_VALUE);
            assertTrue(wide >= -5 && wide != Integer.MAX_VALUE);
        }
        // Each of the 16 values misses all 2000 draws with probability (15/16)^2000, so a missing
        // value points to a skewed draw.
        assertEquals(16, widthSixteen.size());
        // Equal bounds leave an empty range.
        assertThrows(IllegalArgumentException.class, () -> random.nextInt(5, 5));
        assertThrows(IllegalArgumentException.class, () -> RandomSource.SharedSource.INSTANCE.nextInt(5, 4));
    }
}
