@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "EXPOSED_PROPERTY_TYPE", "EQUALS_MISSING")

package app.core

import java.io.Closeable
import okio.Segment
import okio.SegmentPool
import kotlin.math.min

/**
 * While attached, data[start until end] is the current range and offset is the buffer position of
 * data[start]; -1 and null mean no segment.
 */
class BufferCursor : Closeable {
  @JvmField var buffer: Buffer? = null
  @JvmField var readWrite = false

  internal var segment: Segment? = null
  @JvmField var offset: Long = -1L
  @JvmField var data: ByteArray? = null
  @JvmField var start: Int = -1
  @JvmField var end: Int = -1

  /**
   * Seeks to the byte that follows the current range and returns the number of bytes from there
   * to the end of its segment, or -1 at the end of the buffer.
   */
  fun position(): Int {
    // Fails when already at the end. With offset 100, start 10 and end 30 the cursor moves to 120.
    check(offset != buffer!!.size) { EncodedStrings.decode(14742) }
    val newOffset = if (offset == -1L) 0L else offset + (end - start)
    return seek(newOffset)
  }

  override fun close() {
    // A second close fails because buffer is already null.
    check(buffer != null) { EncodedStrings.decode(14737) }

    buffer = null
    segment = null
    offset = -1L
    data = null
    start = -1
    end = -1
  }

  /**
   * Grows the buffer by adding a **contiguous range** of capacity in a single segment. This adds at
   * least `minByteCount` bytes but may add up to a full segment of additional capacity.
   *
   * Returns the number of bytes added, which is also `end - start` after this call.
   */
  fun expand(minByteCount: Int): Long {
    require(minByteCount > 0) { EncodedStrings.decode(14741) + minByteCount }
    // 8192 is the segment capacity here; the range must fit in one segment's free tail.
    require(minByteCount <= 8192) { EncodedStrings.decode(14740) + minByteCount }
    val buffer = checkNotNull(buffer) { EncodedStrings.decode(14739) }
    check(readWrite) { EncodedStrings.decode(14738) }

    val previousSize = buffer.size
    val tail = buffer.writableSegment(minByteCount)
    // Takes all free space in the tail. With tail.limit 8000 this adds 192 bytes, start 8000 and
    // end 8192.
    val result = 8192 - tail.limit

    tail.limit = 8192
    buffer.size = previousSize + result.toLong()

    this.segment = tail
    this.offset = previousSize
    this.data = tail.data
    this.start = 8192 - result
    this.end = 8192

    return result.toLong()
  }

  fun resize(newSize: Long): Long {
    val buffer = checkNotNull(buffer) { EncodedStrings.decode(14745) }
    check(readWrite) { EncodedStrings.decode(14744) }

    val oldSize = buffer.size
    if (newSize <= oldSize) {
      // Only a shrink can ask for a negative size; a grow is always above the old, non-negative
      // size.
      require(newSize >= 0L) { EncodedStrings.decode(14743) + newSize }
      // Cut data from the end of the buffer.
      var bytesToSubtract = oldSize - newSize
      while (bytesToSubtract > 0) {
        // The segment list is circular, so the tail is head.prev.
        val tail = buffer.head!!.prev!!
        val tailLimit = tail.limit
        val tailStart = tail.pos
        val tailSize = tailLimit - tailStart.toLong()
        if (tailSize <= bytesToSubtract) {
          // Whole segments are dropped and recycled; only the last partly cut one keeps its data.
          buffer.head = tail.pop()
          SegmentPool.recycle(tail)
          bytesToSubtract -= tailSize
        } else {
          tail.limit = tailLimit - bytesToSubtract.toInt()
          break
        }
      }

      // Seek to the end.
      this.segment = null
      // The cursor ends at the new end of the buffer, as seek(newSize) would leave it.
      this.offset = newSize
      this.data = null
      this.start = -1
      this.end = -1
    } else if (newSize > oldSize) {
      // Add data to the end of the buffer.
      var needsToSeek = true
      var bytesToAdd = newSize - oldSize
      while (bytesToAdd > 0) {
        val tail = buffer.writableSegment(1)
        // Each segment is filled at most up to 8192, so a large grow spans several segments.
        val segmentBytesToAdd = min(bytesToAdd, (8192 - tail.limit).toLong()).toInt()
        tail.limit += segmentBytesToAdd
        bytesToAdd -= segmentBytesToAdd.toLong()

        // If this is the first segment we've added, seek to the first modified byte.
        if (needsToSeek) {
          // The cursor points at the first added byte, which lies in the first segment touched.
          this.segment = tail
          this.offset = oldSize
          this.data = tail.data
          this.start = tail.limit - segmentBytesToAdd
          this.end = tail.limit
          needsToSeek = false
        }
      }
    }

    buffer.size = newSize
    // Returns the size before the change, not the new size.
    return oldSize
  }

  /**
   * Changes this cursor's position to `offset` and returns the number of bytes from `offset`
   * to the end of the current segment.
   *
   * If `offset` is -1 or the buffer's size, this sets the segment and data fields to null values
   * and returns -1.
   */
  fun seek(offset: Long): Int {
    val buffer = checkNotNull(buffer) { EncodedStrings.decode(14748) }
    // -1 and the buffer size are valid positions that hold no byte.
    if (offset < -1 || offset > buffer.size) {
      throw ArrayIndexOutOfBoundsException(
          "${EncodedStrings.decode(14746)}$offset${EncodedStrings.decode(14747)}${buffer.size}")
    }

    if (offset == -1L || offset == buffer.size) {
      this.segment = null
      this.offset = offset
      this.data = null
      this.start = -1
      this.end = -1
      return -1
    }

    // Navigate to the segment that contains `offset`. Start from our current segment if possible.
    var next: Segment? = buffer.head
    var nextOffset = 0L
    var tail: Segment? = buffer.head
    var tailOffset = buffer.size
    if (this.segment != null) {
      // The buffer position of the current segment's first byte. With pos 100, start 150 and
      // offset 1050 that is 1000.
      val segmentOffset = this.offset - (this.start - this.segment!!.pos)
      if (segmentOffset > offset) {
        // The current segment lies after the target: it bounds a backward search.
        tail = this.segment
        tailOffset = segmentOffset
      } else {
        // The current segment lies at or before the target: it starts a forward search.
        next = this.segment
        nextOffset = segmentOffset
      }
    }

    // Searches from whichever bound is nearer; a tie searches backward.
    if (tailOffset - offset > offset - nextOffset) {
      // The target is closer to the front bound. Search forward.
      while (true) {
        val nextLimit = next!!.limit
        val nextPos = next.pos
        if (offset < nextLimit - nextPos + nextOffset) break
        nextOffset += (nextLimit - nextPos).toLong()
        next = next.next
      }
    } else {
      // The target is closer to the back bound. Search backward.
      while (tailOffset > offset) {
        tail = tail!!.prev!!
        tailOffset -= (tail.limit - tail.pos).toLong()
      }
      nextOffset = tailOffset
      next = tail
    }

    // If we're going to write and our segment is shared, swap it for a read-write one.
    if (readWrite && next!!.shared) {
      val unsharedNext = next.unsharedCopy()
      if (buffer.head === next) {
        buffer.head = unsharedNext
      }
      next = next.push(unsharedNext)
      next.prev!!.pop()
    }

    // Update this cursor to the requested offset within the found segment.
    this.segment = next
    this.offset = offset
    this.data = next!!.data
    // With pos 40, offset 1010 and nextOffset 1000, start is 50.
    this.start = next.pos + (offset - nextOffset).toInt()
    this.end = next.limit
    return end - start
  }
}
