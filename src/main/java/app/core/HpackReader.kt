/*
 * Decodes HPACK header blocks from a byte source into Header objects. readHeaders consumes the
 * whole source and picks a representation from each leading byte's high bits. Every decoded header
 * goes to headerList, and literals with incremental indexing are also stored in a dynamic table
 * that fills from the array end toward the front. Indices resolve against StaticHeaderTable first
 * and then the dynamic table, and the table's byte total is kept within maxTableSize by evicting
 * the oldest entries. Callers take the results with getAndResetHeaderList after each read.
 */
package app.core

import okio.buffer
import app.core.Buffer
import app.core.Header
import okhttp3.internal.http2.Huffman
import okhttp3.internal.and
import okio.Source
import okio.BufferedSource
import app.core.ByteString
import java.io.IOException

/**
 * maxTableSize starts at the header table size setting and later follows size updates read from
 * the stream, never above that setting.
 */
class HpackReader @JvmOverloads constructor(
        source: Source,
    private val headerTableSizeSetting: Int,
    private var maxTableSize: Int = headerTableSizeSetting) {
    /**
     * Headers decoded since the last getAndResetHeaderList, in wire order.
     */
    private val headerList = ArrayList<Header>()
    private val source: BufferedSource = source.buffer()

    /**
     * Sum of Header.size over the dynamic table's entries, kept at or below maxTableSize.
     */
    @JvmField var tableSize = 0
    /**
     * Live entries occupy slots nextFreeIndex + 1 through the end of the array.
     */
    @JvmField var dynamicEntryCount = 0

    /** Entries are stored in descending order, with the highest index at the end.  */
    @JvmField var dynamicTable = arrayOfNulls<Header>(8)

    /** Slot for the next new entry; the table fills from its end towards the front.  */
    private var nextFreeIndex = dynamicTable.size - 1

    fun maxTableSize(): Int {
        return maxTableSize
    }

    /**
     * Returns a copy, so clearing the list afterwards does not empty the caller's result.
     */
    fun getAndResetHeaderList(): List<Header> {
        val result = headerList.toList()
        headerList.clear()
        return result
    }

    @Throws(IOException::class)
    fun readHeaders() {
        while (!source.exhausted()) {
            // Masking with 0xff turns the signed byte into 0..255, so the bit tests below see the
            // wire value.
            val b = source.readByte() and 0xff
            // An indexed field with index 0 is rejected.
            if (b == 0x80) { // 10000000
                throw IOException(StringTable.get(13706))
            } else if (b and 0x80 == 0x80) { // 1NNNNNNN
                // Wire indices are 1-based across the static entries and then the dynamic ones, so
                // index - 1 gives a 0-based position.
                val index = readInt(b, 127)
                readIndexedHeader(index - 1)
            } else if (b == 0x40) { // 01000000
                readLiteralNewName()
            } else if (b and 0x40 == 0x40) { // 01NNNNNN
                val index = readInt(b, 63)
                readLiteralIndexedName(index - 1)
            } else if (b and 0x20 == 0x20) { // 001NNNNN
                // A dynamic table size update: the new limit must lie in
                // 0..headerTableSizeSetting, and the table shrinks at once if it now holds more.
                maxTableSize = readInt(b, 31)
                if (maxTableSize < 0 || maxTableSize > headerTableSizeSetting) {
                    throw IOException(StringTable.get(13705) + maxTableSize);
                }
                adjustTableSize()
            } else if (b == 0x10 || b == 0) { // 000?0000 - Ignore never indexed bit.
                readLiteralNewNameNoIndex()
            } else { // 000?NNNN - Ignore never indexed bit.
                // The same literal forms with an indexed name carried in the 4-bit prefix.
                val index = readInt(b, 15)
                readIndexedName(index - 1)
            }
        }
    }

    private fun adjustTableSize() {
        // Nothing happens while the table fits; a limit of 0 clears it instead of evicting entry
        // by entry.
        if (maxTableSize < tableSize) {
            if (maxTableSize == 0) {
                clearDynamicTable();
            } else {
                evictEntries(tableSize - maxTableSize);
            }
        }
    }

    @Throws(IOException::class)
    private fun readLiteralNewName() {
        val name = StaticHeaderTable.checkHeaderName(readByteString())
        val value = readByteString()
        // Passing -1 makes insertIntoDynamicTable append a new entry instead of replacing one.
        insertIntoDynamicTable(-1, Header(name, value));
    }

    @Throws(IOException::class)
    private fun readLiteralNewNameNoIndex() {
        val name = StaticHeaderTable.checkHeaderName(readByteString())
        val value = readByteString()
        headerList.add(Header(name, value));
    }

    @Throws(IOException::class)
    private fun readLiteralIndexedName(index: Int) {
        val name = getName(index)
        val value = readByteString()
        insertIntoDynamicTable(-1, Header(name, value));
    }

    @Throws(IOException::class)
    private fun readIndexedName(index: Int) {
        val name = getName(index)
        val value = readByteString()
        headerList.add(Header(name, value));
    }

    private fun insertIntoDynamicTable(index: Int, entry: Header) {
        // delta is the net change in table bytes; the entry is emitted even when it ends up not
        // stored.
        var delta = entry.size
        headerList.add(entry);

        if (index != -1) {
            val dynamicSlot = dynamicTable[dynamicIndex(index)]!!
            delta -= dynamicSlot.size
        }

        // if the new or replacement header is too big, drop all entries.
        if (delta > maxTableSize) {
            clearDynamicTable()
            return
        }

        // Evict headers to the required length.
        val bytesToRecover = tableSize + delta - maxTableSize
        val entriesEvicted = evictEntries(bytesToRecover)

        if (index == -1) { // Adding a value to the dynamic table.
            // A full table has nextFreeIndex -1; its entries are copied in order into the back
            // half of a doubled array, so 8 full slots become slots 8 to 15 and nextFreeIndex
            // becomes 7.
            if (dynamicEntryCount + 1 > dynamicTable.size) { // Need to grow the dynamic table.
                val doubled = arrayOfNulls<Header>(dynamicTable.size * 2)
                System.arraycopy(dynamicTable, 0, doubled, dynamicTable.size, dynamicTable.size)
                nextFreeIndex = dynamicTable.size - 1
                dynamicTable = doubled
            }

            // Slots fill downward, so the newest entry has the lowest occupied slot, which
            // dynamicIndex maps to dynamic position 0.
            val index = nextFreeIndex--
            dynamicTable[index] = entry;
            dynamicEntryCount++;
        } else { // Replace value at same position.
            dynamicTable[index + dynamicIndex(index) + entriesEvicted] = entry;
        }
        tableSize += delta;
    }

    private fun readByte(): Int {
        return source.readByte() and 0xff
    }

    @Throws(IOException::class)
    fun readInt(firstByte: Int, prefixMask: Int): Int {
        val prefix = firstByte and prefixMask
        if (prefix < prefixMask) {
            return prefix; // This was a single byte value.
        }

        // This is a multibyte value. Read 7 bits at a time.
        var result = prefixMask
        var shift = 0
        while (true) {
            val b = readByte()
            if (b and 0x80 != 0) {
                result += (b and 0x7f) shl shift; // Put the lower 7 bits in place.
                shift += 7;
            } else {
                result += b shl shift; // Put the final (high) bits in place.
                break;
            }
        }
        return result;
    }

    @Throws(IOException::class)
    fun readByteString(): ByteString {
        val firstByte = readByte();
        // The high bit flags Huffman coding, and the other 7 bits begin the encoded length in
        // bytes.
        val huffmanDecode = firstByte and 0x80 == 0x80 // 1NNNNNNN
        val length = readInt(firstByte, 127).toLong()

        return if (huffmanDecode) {
            // Huffman.decode reads the encoded bytes from the source and writes the decoded ones
            // into a fresh buffer.
            Buffer().also { Huffman.decode(source, length, it) }.readByteString()
        } else {
            source.readByteString(length)
        }
    }

    private fun isStaticIndex(index: Int): Boolean {
        return index in 0..StaticHeaderTable.staticHeaders().size - 1
    }

    @Throws(IOException::class)
    private fun getName(index: Int): ByteString {
        return if (isStaticIndex(index)) {
            StaticHeaderTable.staticHeaders()[index].name
        } else {
            // Positions past the static table are dynamic and counted from the newest entry; an
            // index outside the array becomes an IOException carrying the 1-based wire index.
            val dynamicTableIndex = dynamicIndex(index - StaticHeaderTable.staticHeaders().size);
            if (dynamicTableIndex in 0..(dynamicTable.size - 1)) {
                dynamicTable[dynamicTableIndex]!!.name
            } else {
                throw IOException(StringTable.get(13703) + (index + 1))
            }
        }
    }

    @Throws(IOException::class)
    private fun readIndexedHeader(index: Int) {
        if (isStaticIndex(index)) {
            val staticEntry = StaticHeaderTable.staticHeaders()[index]
            headerList.add(staticEntry)
        } else {
            val dynamicTableIndex = dynamicIndex(index - StaticHeaderTable.staticHeaders().size)
            if (dynamicTableIndex in 0..(dynamicTable.size - 1)) {
                val dynamicEntry = dynamicTable[dynamicTableIndex]!!
                headerList.add(dynamicEntry)
            } else {
                throw IOException(StringTable.get(13704) + (index + 1))
            }
        }
    }

    /**
     * Example: an 8-slot array with entries in slots 5 to 7 has nextFreeIndex 4, so position 0
     * maps to slot 5 and position 2, the oldest, to slot 7.
     */
    private fun dynamicIndex(index: Int): Int = nextFreeIndex + 1 + index

    /** Returns the number of entries evicted.  */
    private fun evictEntries(bytesToEvict: Int): Int {
        var bytesToEvict = bytesToEvict
        var entriesToEvict = 0

        if (bytesToEvict > 0) {
            // The oldest entries sit at the array end, so eviction walks backwards from there and
            // stops once enough bytes are freed, possibly freeing more since whole entries go.
            var j = dynamicTable.size - 1
            while (j >= nextFreeIndex && bytesToEvict > 0) {
                bytesToEvict -= dynamicTable[j]!!.size
                tableSize -= dynamicTable[j]!!.size
                dynamicEntryCount--
                entriesToEvict++
                j--
            }

            // Survivors shift toward the end by the evicted count. Example: slots 5 to 7 sized 40,
            // 50 and 60 with 50 bytes to evict drop slot 7; slots 5 and 6 move to 6 and 7, and
            // nextFreeIndex becomes 5.
            System.arraycopy(dynamicTable, nextFreeIndex + 1, dynamicTable, nextFreeIndex + 1 + entriesToEvict,
                dynamicEntryCount)
            nextFreeIndex += entriesToEvict
            return entriesToEvict
        }
        return entriesToEvict
    }

    private fun clearDynamicTable() {
        // Empties every slot and resets the counters but keeps the array's current length.
        dynamicTable.fill(null, 0, dynamicTable.size);
        nextFreeIndex = dynamicTable.size - 1
        dynamicEntryCount = 0
        tableSize = 0
    }
}
