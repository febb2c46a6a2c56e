/*
 * Presents the first byteCount bytes of a buffer's segment chain as one immutable byte string
 * without copying them. The constructor records each segment's array plus a directory of
 * cumulative end offsets and array start positions. Every read maps a string offset to a segment
 * through that directory. size, getByte, hashCode, toByteArray, write and both rangeEquals work on
 * the arrays directly, while text, substring and toString go through a flat copy. The arrays stay
 * shared with the buffer, so the constructor marks each source segment shared, and write hands the
 * same arrays to another buffer as shared segments.
 */
package okio;

import java.util.Arrays;

/**
 * Byte string whose bytes stay in the arrays of a buffer's segments. Text operations, substrings
 * and conversions first copy everything into a flat ByteString through toByteString().
 */
public final class SharedSegmentsByteString extends ByteString {
    /**
     * One array per segment, in chain order. These are the segments' own data arrays, so index s
     * here matches index s in both halves of directory.
     */
    public final transient byte[][] segments;
    // The first segments.length entries hold the cumulative end offset of each segment,
    // the next segments.length entries hold the start position inside each segment's array.
    public final transient int[] directory;

    /**
     * Shares the arrays of the first byteCount bytes of buffer without copying them, and sets
     * shared on every segment it references.
     */
    public SharedSegmentsByteString(Buffer buffer, int byteCount) {
        // Passes no flat byte array to the parent, so the methods below answer from segments and
        // directory.
        super(null);

        // Rejects a byteCount outside 0 to buffer.size, which also lets both loops reach byteCount
        // before the chain runs out.
        Util.checkOffsetAndCount(buffer.size, 0L, byteCount);

        int offset = 0;
        int segmentCount = 0;

        // Count the segments that hold the first byteCount bytes.
        for (Segment segment = buffer.head; offset < byteCount; segment = segment.next) {
            // An empty segment in the chain is treated as a broken invariant, not skipped.
            if (segment.limit == segment.pos) {
                throw new AssertionError("s.limit == s.pos");
            }
            // offset accumulates segment lengths, and the loop stops once it reaches or passes
            // byteCount, so the last counted segment may be only partly used.
            offset += segment.limit - segment.pos;
            segmentCount++;
        }

        // The second pass walks the same chain, so it visits exactly segmentCount segments.
        segments = new byte[segmentCount][];
        directory = new int[segmentCount * 2];
        // Both counters are reset so the second pass can reuse them as running offset and array
        // index.
        offset = 0;
        segmentCount = 0;
        for (Segment segment = buffer.head; offset < byteCount; segment = segment.next) {
            segments[segmentCount] = segment.data;
            offset += segment.limit - segment.pos;
            // The last segment may hold more than byteCount. Clamping makes the final end offset
            // equal byteCount, e.g. segments of 8192 and 8192 with byteCount 10000 give ends 8192
            // and 10000.
            if (offset > byteCount) {
                offset = byteCount;
            }
            directory[segmentCount] = offset;
            // Only pos is stored. The segment's limit is not kept, because consecutive end offsets
            // fix each slice's length.
            directory[segments.length + segmentCount] = segment.pos;
            // Marks the source segment as having its array referenced by this string as well.
            segment.shared = true;
            segmentCount++;
        }
    }

    @Override
    public String utf8() {
        // Builds a fresh flat copy on every call, so each text conversion copies all bytes again.
        return toByteString().utf8();
    }

    @Override
    public String base64() {
        return toByteString().base64();
    }

    @Override
    public ByteString toAsciiLowercase() {
        return toByteString().toAsciiLowercase();
    }

    @Override
    public int size() {
        // Total length is the last cumulative end offset.
        return directory[segments.length - 1];
    }

    @Override
    public ByteString toAsciiUppercase() {
        return toByteString().toAsciiUppercase();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null and non-ByteString objects fall through to false.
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
        byte[] result = new byte[directory[segments.length - 1]];
        int segmentCount = segments.length;
        // s walks the segments, and segmentOffset is the previous segment's end, which is also
        // where this slice lands in result.
        int s = 0;
        int segmentOffset = 0;
        while (s < segmentCount) {
            int segmentPos = directory[segmentCount + s];
            int nextSegmentOffset = directory[s];
            // Each slice length is this segment's end minus the previous end, e.g. ends 3 and 7
            // copy 3 then 4 bytes.
            System.arraycopy(this.segments[s], segmentPos, result, segmentOffset, nextSegmentOffset - segmentOffset);
            s++;
            segmentOffset = nextSegmentOffset;
        }
        return result;
    }

    @Override
    public String hex() {
        return toByteString().hex();
    }

    /**
     * Copies through toByteArray, so the returned string shares no array with the buffer.
     */
    public final ByteString toByteString() {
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
        int segmentCount = this.segments.length;
        int s = 0;
        int segmentOffset = 0;
        int result = 1;
        while (s < segmentCount) {
            byte[] segment = this.segments[s];
            int segmentPos = directory[segmentCount + s];
            int nextSegmentOffset = directory[s];
            // Array index one past this segment's last byte, found as slice length plus array
            // start. For example, ends 3 then 7 with a second array start of 10 give a limit of 4
            // + 10 = 14.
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
        // Stores the result in the inherited hashCode field that is read at the top.
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        return toByteString().toString();
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        // Copies all bytes first, even when the requested range is small.
        return toByteString().substring(beginIndex, endIndex);
    }

    /**
     * Returns the index of the segment holding a string offset. An offset equal to size gives
     * segments.length, one past the last segment.
     */
    public final int segment(int offset) {
        // Searching for offset+1 finds the segment holding offset. With ends [3, 7], offset 2
        // finds index 0 and offset 3 gives insertion point 1.
        int binarySearch = Arrays.binarySearch(this.directory, 0, this.segments.length, offset + 1);
        return binarySearch >= 0 ? binarySearch : ~binarySearch;
    }

    @Override
    public byte getByte(int offset) {
        // Throws for an offset outside 0 to size - 1 before any lookup.
        Util.checkOffsetAndCount(this.directory[this.segments.length - 1], offset, 1L);
        int s = segment(offset);
        // String position where this segment starts: zero for the first segment, otherwise the
        // previous segment's end.
        int segmentOffset = s == 0 ? 0 : this.directory[s - 1];
        int start = this.directory[this.segments.length + s];
        // Position in the string minus the segment's start, plus its start inside the array, e.g.
        // offset 5, segment start 3, array start 10 gives index 12.
        return this.segments[s][(offset - segmentOffset) + start];
    }

    @Override
    public void write(Buffer buffer) {
        int segmentCount = this.segments.length;
        int segmentOffset = 0;
        int s = 0;
        while (s < segmentCount) {
            int segmentPos = this.directory[segmentCount + s];
            int segmentLimit = this.directory[s];
            // The limit is the array start plus this segment's length. The array is shared, not
            // copied.
            Segment segment = new Segment(this.segments[s], segmentPos, (segmentPos + segmentLimit) - segmentOffset, true, false);
            // In an empty buffer the new segment links to itself in both directions.
            if (buffer.head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                // Appends after the current tail, head.prev, so the circular order in the buffer
                // matches the segment order here.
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
        // Starts at the segment holding offset. Each pass compares one slice, advances both
        // offsets by its length and moves to the next segment.
        int segmentIndex = segment(offset);
        while (byteCount > 0) {
            int segmentOffset;
            if (segmentIndex == 0) {
                segmentOffset = 0;
            } else {
                segmentOffset = this.directory[segmentIndex - 1];
            }
            // This reduces to the bytes left in this segment after offset. After the first
            // segment, offset sits on a boundary, so later segments are read from their start.
            int min = Math.min(byteCount, (segmentOffset + (this.directory[segmentIndex] - segmentOffset)) - offset);
            // Hands this segment's array, and the array index of offset within it, to the other
            // string's array-based rangeEquals.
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
        int segmentIndex = segment(offset);
        while (byteCount > 0) {
            int segmentOffset;
            if (segmentIndex == 0) {
                segmentOffset = 0;
            } else {
                segmentOffset = this.directory[segmentIndex - 1];
            }
            int min = Math.min(byteCount, (segmentOffset + (this.directory[segmentIndex] - segmentOffset)) - offset);
            // Compares min bytes starting at the array index of offset in this segment against
            // other from otherOffset.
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
