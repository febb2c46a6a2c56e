package h;

import java.util.Arrays;

/**
 * Byte string whose bytes stay in the arrays of a buffer's segments. Text operations, substrings
 * and conversions first copy everything into a flat g_2 through h().
 */
public final class s extends g_2 {
    public final transient byte[][] g;
    // The first g.length entries hold the cumulative end offset of each segment,
    // the next g.length entries hold the start position inside each segment's array.
    public final transient int[] h_3;

    /**
     * Shares the arrays of the first byteCount bytes of buffer without copying them, and sets d on
     * every segment it references.
     */
    public s(d_2 buffer, int byteCount) {
        super(null);

        w.a(buffer.c, 0L, byteCount);

        int offset = 0;
        int segmentCount = 0;

        // Count the segments that hold the first byteCount bytes.
        for (q segment = buffer.b; offset < byteCount; segment = segment.f) {
            // An empty segment in the chain is treated as a broken invariant, not skipped.
            if (segment.c == segment.b) {
                throw new AssertionError("s.limit == s.pos");
            }
            offset += segment.c - segment.b;
            segmentCount++;
        }

        // The second pass walks the same chain, so it visits exactly segmentCount segments.
        g = new byte[segmentCount][];
        h_3 = new int[segmentCount * 2];
        offset = 0;
        segmentCount = 0;
        for (q segment = buffer.b; offset < byteCount; segment = segment.f) {
            g[segmentCount] = segment.a;
            offset += segment.c - segment.b;
            // The last segment may hold more than byteCount. Clamping makes the final end offset
            // equal byteCount, e.g. segments of 8192 and 8192 with byteCount 10000 give ends 8192
            // and 10000.
            if (offset > byteCount) {
                offset = byteCount;
            }
            h_3[segmentCount] = offset;
            h_3[g.length + segmentCount] = segment.b;
            segment.d = true;
            segmentCount++;
        }
    }

    @Override
    public String a() {
        return h().a();
    }

    @Override
    public String b() {
        return h().b();
    }

    @Override
    public g_2 c() {
        return h().c();
    }

    @Override
    public int d() {
        // Total length is the last cumulative end offset.
        return h_3[g.length - 1];
    }

    @Override
    public g_2 e() {
        return h().e();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof g_2) {
            g_2 byteString = (g_2) o;
            // Length is checked first, then content through the range compare, so this equals flat
            // g_2 values with the same bytes.
            if (byteString.d() == d() && a(0, byteString, 0, d())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public byte[] f() {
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
    public String g() {
        return h().g();
    }

    public final g_2 h() {
        return new g_2(f());
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a string whose hash really is 0 is recomputed on every
        // call.
        int cached = this.c;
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
        this.c = result;
        return result;
    }

    @Override
    public String toString() {
        return h().toString();
    }

    @Override
    public g_2 a(int beginIndex, int endIndex) {
        return h().a(beginIndex, endIndex);
    }

    public final int b(int offset) {
        // Searching for offset+1 finds the segment holding offset. With ends [3, 7], offset 2
        // finds index 0 and offset 3 gives insertion point 1.
        int binarySearch = Arrays.binarySearch(this.h_3, 0, this.g.length, offset + 1);
        return binarySearch >= 0 ? binarySearch : ~binarySearch;
    }

    @Override
    public byte a(int offset) {
        w.a(this.h_3[this.g.length - 1], offset, 1L);
        int s = b(offset);
        int segmentOffset = s == 0 ? 0 : this.h_3[s - 1];
        int start = this.h_3[this.g.length + s];
        // Position in the string minus the segment's start, plus its start inside the array, e.g.
        // offset 5, segment start 3, array start 10 gives index 12.
        return this.g[s][(offset - segmentOffset) + start];
    }

    @Override
    public void a(d_2 buffer) {
        int segmentCount = this.g.length;
        int segmentOffset = 0;
        int s = 0;
        while (s < segmentCount) {
            int segmentPos = this.h_3[segmentCount + s];
            int segmentLimit = this.h_3[s];
            // The limit is the array start plus this segment's length. The array is shared, not
            // copied.
            q segment = new q(this.g[s], segmentPos, (segmentPos + segmentLimit) - segmentOffset);
            // In an empty buffer the new segment links to itself in both directions.
            if (buffer.b == null) {
                segment.g = segment;
                segment.f = segment;
                buffer.b = segment;
            } else {
                buffer.b.g.a(segment);
            }
            s++;
            segmentOffset = segmentLimit;
        }
        // The buffer grows by the total length, which is the final end offset.
        buffer.c += segmentOffset;
    }

    @Override
    public boolean a(int offset, g_2 other, int otherOffset, int byteCount) {
        // An out-of-range request returns false instead of throwing.
        if (offset < 0 || offset > d() - byteCount) {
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
            if (!other.a(otherOffset, segments[segmentIndex],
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
    public boolean a(int offset, byte[] other, int otherOffset, int byteCount) {
        // Also rejects ranges that fall outside the other array.
        if (offset < 0 || offset > d() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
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
            if (!w.a(segments[segmentIndex], offset - segmentOffset + directory[segments.length + segmentIndex],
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
