/*
 * Checks that SharedSegmentsByteString behaves like a flat ByteString while it reads a Buffer's
 * segments in place. The string covers 17000 bytes that start five bytes into the buffer, so it
 * spans three segments. The test compares size, bytes, equality both ways, hash, hex, single bytes
 * at each segment edge, substrings, range checks and writing back into a buffer.
 */
package org.jaldelia.app.okio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import okio.Buffer;
import okio.ByteString;
import okio.SharedSegmentsByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SharedSegmentsByteString reads a buffer's segments in place as one byte string. */
@RunWith(RobolectricTestRunner.class)
public class SharedSegmentsByteStringTest {

    @Test
    public void readsABuffersSegmentsAsOneByteString() throws Exception {
        byte[] data = new byte[20000];
        for (int i = 0; i < data.length; i++) {
            // i / 300 breaks the repeating pattern of i * 7, so a byte read from the wrong offset
            // is unlikely to match by chance.
            data[i] = (byte) (i * 7 + i / 300);
        }
        Buffer buffer = new Buffer().write(data);
        buffer.skip(5);
        // Segments of 8187 (starting at 5 in its array), 8192 and 3616 bytes; the last is cut at 17000.
        SharedSegmentsByteString bytes = new SharedSegmentsByteString(buffer, 17000);
        // After skipping 5 bytes, the string's bytes are data[5] to data[17004].
        byte[] expected = Arrays.copyOfRange(data, 5, 17005);
        ByteString flat = ByteString.of(expected);
        // The shared segments are not recycled, so new writes do not reach the string's bytes.
        buffer.clear();
        new Buffer().write(new byte[20000]);

        assertEquals(17000, bytes.size());
        assertArrayEquals(expected, bytes.toByteArray());
        assertEquals(flat, bytes);
        assertEquals(bytes, flat);
        assertEquals(flat.hashCode(), bytes.hashCode());
        assertEquals(flat.hex(), bytes.hex());
        // These offsets sit on the segment edges: 8186 and 8187 fall either side of the first edge
        // (8187 bytes), 16378 and 16379 either side of the second (8187 + 8192 = 16379), and 16999
        // is the last byte.
        for (int offset : new int[]{0, 8186, 8187, 16378, 16379, 16999}) {
            assertEquals(expected[offset], bytes.getByte(offset));
        }
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> bytes.getByte(17000));
        assertEquals(flat.substring(8000, 16500), bytes.substring(8000, 16500));
        // 16000 + 1001 = 17001 runs one byte past the end, so the check is false even though every
        // shared byte matches.
        assertFalse(bytes.rangeEquals(16000, flat, 16000, 1001));
        assertEquals(flat, new Buffer().write(bytes).readByteString());

        expected[12000]++;
        // Byte 12000 lies in the second segment; one changed byte there must make the two unequal.
        assertNotEquals(ByteString.of(expected), bytes);
        // A copy one byte shorter, with 16999 bytes, must not compare equal.
        assertNotEquals(flat.substring(1), bytes);
    }
}
