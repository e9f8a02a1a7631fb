/*
 * Builds a list of byte-string segments by handing them to okio.Options.of, then keeping that
 * result's byte strings and trie. The file-level suppression is what lets create reach those
 * members. Reads go straight to the stored segments array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.util.RandomAccess

class SegmentedByteString private constructor(
    segments: Array<ByteString>,
    directory: IntArray
) : AbstractList<ByteString>(), RandomAccess
{

  val segments: Array<ByteString>
  // Holds the trie array from Options.of, not per-segment offsets.
  val offsets: IntArray


  init{this.segments = segments
    this.offsets = directory
  }


  override fun get(i: Int) = segments[i]
  override val size: Int
    get() = segments.size
  override fun indexOf(element: ByteString) = indexOfSegment(element)
  override fun contains(element: ByteString) = containsSegment(element)
  override fun lastIndexOf(element: ByteString) = lastIndexOfSegment(element)

  // These use AbstractList's linear equals search, so each lookup scans the segments in order and
  // never consults the trie.
  fun indexOfSegment(other: ByteString) = super.indexOf(other)
  fun containsSegment(other: ByteString) = super.contains(other)
  fun lastIndexOfSegment(other: ByteString) = super.lastIndexOf(other)

  companion object {
    @JvmStatic
    fun of(vararg segments: ByteString): SegmentedByteString = create(*segments)

    // okio's Options.of builds the same trie over the same segments.
    @Suppress("UNCHECKED_CAST")
    private fun create(vararg segments: ByteString): SegmentedByteString =
      okio.Options.of(*segments).let { SegmentedByteString(it.byteStrings as Array<ByteString>, it.trie) }
  }
}
