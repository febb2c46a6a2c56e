package okio;

import java.util.Arrays;

/**
 * Byte string whose bytes stay in the arrays of a buffer's segments. Text operations, substrings
 * and conversions first copy everything into a flat ByteString through h().
 */
public final class s extends ByteString {
    public final transient byte[][] g;
    // The first g.length entries hold the cumulative end offset of each segment,
    // the next g.length entries hold the start position inside each segment's array.
    public final transient int[] h_3;

    /**
     * Shares the arrays of the first byteCount bytes of buffer without copying them, and sets
     * shared on every segment it references.
     */
    public s(Buffer buffer, int byteCount) {
        super(null);

        Util.checkOffsetAndCount(buffer.size, 0L, byteCount);

        int offset = 0;
        int segmentCount = 0;

        // Count the segments that hold the first byteCount bytes.
        for (Segment segment = buffer.head; offset < byteCount; segment = segment.next) {
            // An empty segment in the chain is treated as a broken invariant, not skipped.
            if (segment.limit == segment.pos) {
                throw new AssertionError("s.limit == s.pos");
            }
            offset += segment.limit - segment.pos;
            segmentCount++;
        }

        // The second pass walks the same chain, so it visits exactly segmentCount segments.
        g = new byte[segmentCount][];
        h_3 = new int[segmentCount * 2];
        offset = 0;
        segmentCount = 0;
        for (Segment segment = buffer.head; offset < byteCount; segment = segment.next) {
            g[segmentCount] = segment.data;
            offset += segment.limit - segment.pos;
            // The last segment may hold more than byteCount. Clamping makes the final end offset
            // equal byteCount, e.g. segments of 8192 and 8192 with byteCount 10000 give ends 8192
            // and 10000.
            if (offset > byteCount) {
                offset = byteCount;
            }
            h_3[segmentCount] = offset;
            h_3[g.length + segmentCount] = segment.pos;
            segment.shared = true;
            segmentCount++;
        }
    }

    @Override
    public String utf8() {
        return h().utf8();
    }

    @Override
    public String base64() {
        return h().base64();
    }

    @Override
    public ByteString toAsciiLowercase() {
        return h().toAsciiLowercase();
    }

    @Override
    public int size() {
        // Total length is the last cumulative end offset.
        return h_3[g.length - 1];
    }

    @Override
    public ByteString toAsciiUppercase() {
        return h().toAsciiUppercase();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ByteString) {
            ByteString byteString = (ByteString) o;
            // Length is checked first, then content through the range compare, so this equals flat
            // ByteString values with the same bytes.
            if (byteString.size() == size() && rangeEquals(0, byteString, 0, size())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public byte[] toByteArray() {
        int[] directory = this.h_3;
        byte[][] segments = this.g;
        byte[] result = new byte[directory[segments.length - 1]];
        int segmentCount = segments.length;
        int s = 0;
        int segmentOffset = 0;
        while (s < segmentCount) {
            int[] offsets = this.h_3;
            int segmentPos = offsets[segmentCount + s];
            int nextSegmentOffset = offsets[s];
            // Each slice length is this segment's end minus the previous end, e.g. ends 3 and 7
            // copy 3 then 4 bytes.
            System.arraycopy(this.g[s], segmentPos, result, segmentOffset, nextSegmentOffset - segmentOffset);
            s++;
            segmentOffset = nextSegmentOffset;
        }
        return result;
    }

    @Override
    public String hex() {
        return h().hex();
    }

    public final ByteString h() {
        return new ByteString(toByteArray());
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a string whose hash really is 0 is recomputed on every
        // call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int segmentCount = this.g.length;
        int s = 0;
        int segmentOffset = 0;
        int result = 1;
        while (s < segmentCount) {
            byte[] segment = this.g[s];
            int[] directory = this.h_3;
            int segmentPos = directory[segmentCount + s];
            int nextSegmentOffset = directory[s];
            int segmentLimit = (nextSegmentOffset - segmentOffset) + segmentPos;
            while (segmentPos < segmentLimit) {
                // Starts at 1 and folds bytes in order, so where segments split does not change
                // the result.
                result = (result * 31) + segment[segmentPos];
                segmentPos++;
            }
            s++;
            segmentOffset = nextSegmentOffset;
        }
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        return h().toString();
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        return h().substring(beginIndex, endIndex);
    }

    public final int b(int offset) {
        // Searching for offset+1 finds the segment holding offset. With ends [3, 7], offset 2
        // finds index 0 and offset 3 gives insertion point 1.
        int binarySearch = Arrays.binarySearch(this.h_3, 0, this.g.length, offset + 1);
        return binarySearch >= 0 ? binarySearch : ~binarySearch;
    }

    @Override
    public byte getByte(int offset) {
        Util.checkOffsetAndCount(this.h_3[this.g.length - 1], offset, 1L);
        int s = b(offset);
        int segmentOffset = s == 0 ? 0 : this.h_3[s - 1];
        int start = this.h_3[this.g.length + s];
        // Position in the string minus the segment's start, plus its start inside the array, e.g.
        // offset 5, segment start 3, array start 10 gives index 12.
        return this.g[s][(offset - segmentOffset) + start];
    }

    @Override
    public void write(Buffer buffer) {
        int segmentCount = this.g.length;
        int segmentOffset = 0;
        int s = 0;
        while (s < segmentCount) {
            int segmentPos = this.h_3[segmentCount + s];
            int segmentLimit = this.h_3[s];
            // The limit is the array start plus this segment's length. The array is shared, not
            // copied.
            Segment segment = new Segment(this.g[s], segmentPos, (segmentPos + segmentLimit) - segmentOffset, true, false);
            // In an empty buffer the new segment links to itself in both directions.
            if (buffer.head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                buffer.head.prev.push(segment);
            }
            s++;
            segmentOffset = segmentLimit;
        }
        // The buffer grows by the total length, which is the final end offset.
        buffer.size += segmentOffset;
    }

    @Override
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // An out-of-range request returns false instead of throwing.
        if (offset < 0 || offset > size() - byteCount) {
            return false;
        }
        int segmentIndex = b(offset);
        while (byteCount > 0) {
            int segmentOffset;
            if (segmentIndex == 0) {
                segmentOffset = 0;
            } else {
                segmentOffset = this.h_3[segmentIndex - 1];
            }
            // This reduces to the bytes left in this segment after offset. After the first
            // segment, offset sits on a boundary, so later segments are read from their start.
            int min = Math.min(byteCount, (segmentOffset + (this.h_3[segmentIndex] - segmentOffset)) - offset);
            int[] directory = this.h_3;
            byte[][] segments = this.g;
            if (!other.rangeEquals(otherOffset, segments[segmentIndex],
                    offset - segmentOffset + directory[segments.length + segmentIndex], min)) {
                return false;
            }
            offset += min;
            otherOffset += min;
            byteCount -= min;
            segmentIndex++;
        }
        return true;
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Also rejects ranges that fall outside the other array.
        if (offset < 0 || offset > size() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int segmentIndex = b(offset);
        while (byteCount > 0) {
            int segmentOffset;
            if (segmentIndex == 0) {
                segmentOffset = 0;
            } else {
                segmentOffset = this.h_3[segmentIndex - 1];
            }
            int min = Math.min(byteCount, (segmentOffset + (this.h_3[segmentIndex] - segmentOffset)) - offset);
            int[] directory = this.h_3;
            byte[][] segments = this.g;
            if (!Util.arrayRangeEquals(segments[segmentIndex], offset - segmentOffset + directory[segments.length + segmentIndex],
                    other, otherOffset, min)) {
                return false;
            }
            offset += min;
            otherOffset += min;
            byteCount -= min;
            segmentIndex++;
        }
        return true;
    }
}
