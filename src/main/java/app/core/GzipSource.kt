/*
 * Decompresses a gzip stream read through Okio. Each read moves through a one-way state byte:
 * header (0), compressed body (1), trailer (2) and done (3). The header is parsed from the
 * buffered source and its optional fields are skipped; when the header-CRC flag is set, the header
 * is also verified. The body is inflated by an InflaterSource over a raw-deflate Inflater, and
 * every byte it writes to the sink feeds one CRC32. That CRC and the inflater's output count are
 * then checked against the trailer, and bytes left after the trailer raise an error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.io.EOFException
import java.io.IOException
import java.util.zip.CRC32
import java.util.zip.Inflater
import okio.InflaterSource
import okio.RealBufferedSource as BufferedSource
import okio.Segment
import okio.Source

class GzipSource(source: Source) : Source {
    /**
     * The current section. Always progresses forward.
     */
    private var state: Byte = 0

    private val source: BufferedSource
    private val inflater: Inflater
    private val inflaterSource: InflaterSource
    /**
     * Shared by the header check and the body check; it is reset after the header so that the
     * trailer compares only decompressed bytes.
     */
    private val crc = CRC32()

    init {
        // Inflater(true) expects raw deflate data with no zlib wrapper, because gzip supplies its
        // own header and trailer.
        inflater = Inflater(true)
        this.source = BufferedSource(source)
        inflaterSource = InflaterSource(this.source, inflater)
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0) { StringTable.lookup(4765) + byteCount }
        // A zero-length read returns at once, before the header is read.
        if (byteCount == 0L) return 0L

        if (state == 0.toByte()) {
            consumeHeader()
            state = 1
        }

        if (state == 1.toByte()) {
            // The sink size before inflating marks where the new bytes start, so only those bytes
            // are checksummed.
            val offset = sink.size
            val result = inflaterSource.read(sink, byteCount)
            if (result != -1L) {
                updateCrc(sink, offset, result)
                return result
            }
            state = 2
        }

        if (state == 2.toByte()) {
            consumeTrailer()
            state = 3

            // Gzip is finished, but there is a drop of caffeine left in the jug.
            if (!source.exhausted()) {
                // State is already 3 at this point, so a later read skips every branch and returns
                // -1.
                throw IOException(StringTable.lookup(4764))
            }
        }

        return -1
    }

    override fun timeout(): Timeout {
        return source.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        // Closing goes through inflaterSource, which in Okio ends the inflater and closes the
        // buffered source it wraps.
        inflaterSource.close()
    }

    /**
     * Updates the CRC with the given bytes.
     */
    private fun updateCrc(buffer: Buffer, offset: Long, byteCount: Long) {
        // Skip segments that we aren't checksumming.
        var s: Segment = buffer.head!!
        // Example: with two 8192-byte segments and offset 10000, the first loop skips one segment
        // and leaves newOffset at 1808.
        var newCount = byteCount
        var newOffset = offset
        while (true) {
            val i = s.limit - s.pos
            if (newOffset < i) break
            newOffset -= i
            s = s.next!!
        }

        // Checksum one segment at a time.
        while (newCount > 0) {
            val pos = (s.pos + newOffset).toInt()
            val toUpdate = minOf(s.limit - pos.toLong(), newCount).toInt()
            crc.update(s.data, pos, toUpdate)
            newCount -= toUpdate.toLong()
            // Only the first checksummed segment can start partway in; every later one is read
            // from its pos.
            newOffset = 0L
            s = s.next!!
        }
    }

    @Throws(IOException::class)
    private fun consumeHeader() {
        // Read the 10-byte header. We peek at the flags byte first so we know if we
        // need to CRC the entire header. Then we read the magic ID1ID2 sequence.
        // We can skip everything else in the first 10 bytes.
        // +---+---+---+---+---+---+---+---+---+---+
        // |ID1|ID2|CM |FLG|     MTIME     |XFL|OS |
        // +---+---+---+---+---+---+---+---+---+---+
        source.require(10)
        // Byte 3 is peeked from the buffer without consuming it.
        val flags = source.buffer[3].toInt()
        val fhcrc = flags shr 1 and 1 == 1
        // The header is checksummed while it is still buffered, before readShort and skip consume
        // it.
        if (fhcrc) updateCrc(source.buffer, 0, 10)

        val id1id2 = source.readShort().toInt()
        checkEquals(StringTable.lookup(4759), 0x1f8b, id1id2)
        source.skip(8)

        // FEXTRA flag: a two-byte little-endian length is followed by that many bytes to skip, and
        // each part is checksummed before it is consumed.
        if (flags shr 2 and 1 == 1) {
            source.require(2)
            if (fhcrc) updateCrc(source.buffer, 0, 2)
            val xlen = source.buffer.readShortLe().toLong()
            source.require(xlen)
            if (fhcrc) updateCrc(source.buffer, 0, xlen)
            source.skip(xlen)
        }

        // FNAME, and FCOMMENT below, are zero-terminated; index + 1 also drops the terminator, and
        // a missing terminator raises EOFException.
        if (flags shr 3 and 1 == 1) {
            val index = source.indexOf(0.toByte())
            if (index == -1L) throw EOFException()
            if (fhcrc) updateCrc(source.buffer, 0, index + 1)
            source.skip(index + 1)
        }

        if (flags shr 4 and 1 == 1) {
            val index = source.indexOf(0.toByte())
            if (index == -1L) throw EOFException()
            if (fhcrc) updateCrc(source.buffer, 0, index + 1)
            source.skip(index + 1)
        }

        if (fhcrc) {
            // The stored value is the low 16 bits of the header's CRC32. The reset makes the
            // trailer CRC cover only the body.
            checkEquals(StringTable.lookup(4760), source.readShortLe().toInt(), crc.value.toShort().toInt())
            crc.reset()
        }
    }

    @Throws(IOException::class)
    private fun consumeTrailer() {
        // Both trailer fields are little-endian. bytesWritten.toInt() keeps only the low 32 bits,
        // which is all the length field holds.
        checkEquals(StringTable.lookup(4761), source.readIntLe(), crc.value.toInt()) // CRC of original data.
        checkEquals(StringTable.lookup(4762), source.readIntLe(), inflater.bytesWritten.toInt()) // Length of original data.
    }

    @Throws(IOException::class)
    private fun checkEquals(name: String, expected: Int, actual: Int) {
        if (actual != expected) {
            throw IOException(
                StringTable.lookup(4757).format(
                    name,
                    actual,
                    expected
                )
            )
        }
    }
}
