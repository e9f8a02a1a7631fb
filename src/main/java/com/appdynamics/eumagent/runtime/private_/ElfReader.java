/*
 * Parses an ELF file's header and section headers and indexes its function symbols by file offset,
 * so that an address inside a mapped library can be turned into a symbol name plus offset. The
 * constructor reads the identification bytes, the machine and the section-header-table location.
 * findSpecialSections then finds the symbol tables and their string tables, and loadSymbols fills
 * a sorted map from file offset to SymbolEntry. findSymbol does a floor lookup in that map, and
 * names are read lazily from the matching string table on first use. Every read shares one
 * RandomAccessFile position and is bracketed by ReadGuard.acquire and clearing locked, so reads
 * must never interleave.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.util.SparseArray;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public final class ElfReader {
    /**
     * The four identification bytes an ELF file starts with; the constructor compares them with
     * the first four bytes of the file.
     */
    private static final byte[] elfMagic = { 127, 69, 76, 70 };
    /**
     * Cache of parsed section headers keyed by section index, filled lazily in loadSymbols so that
     * many symbols in the same section parse its header only once.
     */
    private final SparseArray<SectionHeader> sectionsByIndex = new SparseArray<SectionHeader>();
    /**
     * EI_CLASS from the identification bytes: 1 for 32-bit and 2 for 64-bit. elfClass*4 gives the
     * word size (4 or 8), which the constructor and SectionHeader use to compute skip lengths.
     */
    private final int elfClass;
    /**
     * Keyed by the file offset of each function's start. A TreeMap lets findSymbol use floorEntry
     * for the nearest symbol at or below a query. An equal key replaces the earlier entry, so a
     * .dynsym symbol, loaded second, wins over a .symtab symbol at the same offset.
     */
    private final TreeMap<Long, SymbolEntry> symbolsByAddress = new TreeMap<Long, SymbolEntry>();
    /**
     * Shared by every seek-and-read sequence in this reader and its inner classes; each one sets
     * it through acquire and clears locked when done.
     */
    private ReadGuard guard = new ReadGuard();
    /**
     * e_machine; loadSymbols compares it with 0x28 (ARM) to decide whether to clear the Thumb bit.
     */
    private final int machine;
    private final long sectionHeaderOffset;
    private final int sectionHeaderEntrySize;
    private final int sectionCount;
    private final int sectionNameIndex;
    private SectionHeader symtabSection;
    private SectionHeader dynsymSection;
    private SectionHeader symtabStrtab;
    private SectionHeader dynstrSection;
    /**
     * EI_DATA: 1 means little-endian and 2 means big-endian. Every multi-byte reader branches on
     * this value.
     */
    private final int dataEncoding;
    final RandomAccessFile file;

    ElfReader(File file) throws ElfFormatException, IOException {
        // Opens the file with a mode string built from one char constant. The handle lives as long
        // as the reader and is closed only in finalize.
        this.file = new RandomAccessFile(file, new String(new char[]{(char) (0x36d3 ^ 0x36a1)}).intern());

        // The header parse is one long seek-and-read, so the guard stays set until the header
        // fields are stored.
        this.guard.acquire();

        this.file.seek(0);

        byte[] buffer = new byte[16];
        this.file.readFully(buffer);
        // On a mismatch the else branch throws ElfFormatException, and no other field is read.
        if (Arrays.equals(Arrays.copyOfRange(buffer, 0, 4), elfMagic)) {
            this.elfClass = buffer[4];
            // Any class other than 1 or 2 is rejected with an IllegalArgumentException whose
            // message is assembled from a char table, with the bad value appended.
            if ((this.elfClass != 1) && (this.elfClass != 2)) {
                char[] chars = new char[15];
                chars[1] = (char) (0x2d55 ^ 0x2d34);
                chars[3] = (char) (chars[1] ^ 0x41);
                chars[7] = (char) (chars[3] ^ 0);
                chars[13] = (char) (chars[3] ^ 0x1a);
                chars[14] = (char) (chars[7] ^ 0);
                chars[0] = (char) (chars[7] ^ 0x42);
                chars[12] = (char) (chars[13] ^ 0x49);
                chars[8] = (char) (chars[12] ^ 0x10);
                chars[10] = (char) (chars[3] ^ 0x41);
                chars[5] = (char) (chars[7] ^ 0x6c);
                chars[6] = (char) (chars[3] ^ 0x66);
                chars[2] = (char) (chars[12] ^ 0x17);
                chars[9] = (char) (chars[12] ^ 0x1f);
                chars[11] = (char) (chars[9] ^ 0x1f);
                chars[4] = (char) (chars[3] ^ 0x65);
                throw new IllegalArgumentException(new String(chars).intern() + this.elfClass);
            }
            this.dataEncoding = buffer[5];
            // The same rule applies to the encoding byte: only 1 or 2 is accepted, and the
            // offending value is appended to the message.
            if (dataEncoding != 1 && dataEncoding != 2) {
                char[] chars = new char[14];
                chars[13] = (char) (0xffffa9ef ^ 0xffffa9cf);
                chars[12] = (char) (chars[13] ^ 0x1a);
                chars[1] = (char) (chars[13] ^ 0x41);
                chars[11] = (char) (chars[12] ^ 0x5b);
                chars[5] = (char) (chars[12] ^ 0x76);
                chars[8] = (char) (chars[1] ^ 5);
                chars[10] = (char) (chars[8] ^ 0x10);
                chars[7] = (char) (chars[13] ^ 0);
                chars[2] = (char) (chars[1] ^ 5);
                chars[9] = (char) (chars[11] ^ 0);
                chars[3] = (char) (chars[1] ^ 0x41);
                chars[6] = (char) (chars[12] ^ 0x7c);
                chars[4] = (char) (chars[8] ^ 0x21);
                chars[0] = (char) (chars[13] ^ 0x42);
                throw new IllegalArgumentException(new String(chars).intern() + dataEncoding);
            }
            // skip e_type
            this.file.skipBytes(2);
            // The file position is now just past e_type, at byte 18, which holds e_machine.
            this.machine = readUnsignedShort();
            // skip e_version, e_entry and e_phoff
            this.file.skipBytes(elfClass * 4 + 4 + elfClass * 4);
            // The skip above covers e_version (4 bytes) plus e_entry and e_phoff (each 4 or 8).
            // For 32-bit that is 4+4+4=12, which lands on e_shoff at byte 32; for 64-bit it is
            // 8+4+8=20, which lands at byte 40.
            sectionHeaderOffset = readAddress();
            // Skips e_flags (4), e_ehsize (2), e_phentsize (2) and e_phnum (2), 10 bytes in all,
            // so the next field read is e_shentsize.
            this.file.skipBytes(10);
            sectionHeaderEntrySize = readUnsignedShort();
            sectionCount = readUnsignedShort();
            sectionNameIndex = readUnsignedShort();
        } else {
            char[] chars = new char[16];
            chars[2] = (char) (0xffffb3d2 ^ 0xffffb3a6);
            chars[12] = (char) (chars[2] ^ 0x1d);
            chars[8] = (char) (chars[12] ^ 0x25);
            chars[10] = (char) (chars[2] ^ 0x54);
            chars[0] = (char) (chars[10] ^ 0x6e);
            chars[1] = (char) (chars[2] ^ 0x1b);
            chars[4] = (char) (chars[8] ^ 0x2d);
            chars[6] = (char) (chars[0] ^ 0x6e);
            chars[9] = (char) (chars[0] ^ 8);
            chars[15] = (char) (chars[1] ^ 0x41);
            chars[11] = (char) (chars[15] ^ 0x48);
            chars[7] = (char) (chars[4] ^ 0x24);
            chars[5] = (char) (chars[7] ^ 0x2b);
            chars[3] = (char) (chars[2] ^ 0x54);
            chars[13] = (char) (chars[3] ^ 0x4c);
            chars[14] = (char) (chars[11] ^ 3);
            throw new ElfFormatException(new String(chars).intern());
        }
        // Clears the guard before findSpecialSections, because each SectionHeader constructor
        // acquires it again.
        guard.locked = false;
        // Must run before loadSymbols, which receives the sections found here. A section that was
        // not found stays null, and loadSymbols returns immediately for it.
        findSpecialSections();

        // .symtab is loaded before .dynsym, so dynamic symbols overwrite static ones that share a
        // file offset.
        loadSymbols(symtabSection);
        loadSymbols(dynsymSection);
    }

    private int readUnsignedShort() throws IOException {
        byte[] buffer = new byte[2];
        file.readFully(buffer);
        // Assembles two bytes in the file's byte order. For example, bytes 0x34 0x12 give 0x1234
        // when little-endian and 0x3412 when big-endian.
        return (dataEncoding == 1) ?
                (buffer[1] & 0xFF) << 8 | (buffer[0] & 0xFF) :
                (buffer[0] & 0xFF) << 8 | (buffer[1] & 0xFF) ;
    }

    /**
     * Reads a string from a section at a relative offset. The read is capped at maxLen bytes and
     * at the section end, and it ends at the first NUL byte.
     */
    private String readString(SectionHeader section, long offset, int maxLen) throws IOException {
        long sectionOffset = section.offset;
        long sectionSize = section.size;

        guard.acquire();
        file.seek(sectionOffset + offset);

        // Caps the read length at what remains of the section. For example, with size 100, offset
        // 95 and maxLen 7, len is 5.
        int len = ((int) (sectionSize - offset) <= maxLen) ? (int) (sectionSize - offset) : maxLen;
        byte[] bytes = new byte[len];
        file.readFully(bytes);

        guard.locked = false;

        // Returns the bytes before the first NUL. If no NUL appears within len bytes, all len
        // bytes are returned, so a longer name comes back truncated.
        for (int i=0; i<len; i++) {
            if (bytes[i] == 0) {
                return new String(bytes, 0, i);
            }
        }
        return new String(bytes, 0, len);
    }

    private BigInteger readBigInteger(byte[] bytes) {
        // Builds an unsigned 64-bit value. The first seven bytes fit in a long (at most 56 bits,
        // so never negative), and the last byte is OR-ed in after a BigInteger shift, so a value
        // with the top bit set stays positive. For example, eight 0xFF bytes give 2^64-1.
        if (dataEncoding == 1) {
            // LSB
            BigInteger value = BigInteger.valueOf(
                    ((((((bytes[7] & 0xFFL) << 8 |
                            (bytes[6] & 0xFF)) << 8 |
                            (bytes[5] & 0xFF)) << 8 |
                            (bytes[4] & 0xFF)) << 8 |
                            (bytes[3] & 0xFF)) << 8 |
                            (bytes[2] & 0xFF)) << 8 |
                            (bytes[1] & 0xFF)
            );
            // bytes[0] is the least significant byte in little-endian order, so it is added last.
            return value.shiftLeft(8).or(BigInteger.valueOf(bytes[0] & 0xFF));
        } else {
            // MSB
            BigInteger value = BigInteger.valueOf(
                    ((((((bytes[0] & 0xFFL) << 8 |
                            (bytes[1] & 0xFF)) << 8 |
                            (bytes[2] & 0xFF)) << 8 |
                            (bytes[3] & 0xFF)) << 8 |
                            (bytes[4] & 0xFF)) << 8 |
                            (bytes[5] & 0xFF)) << 8 |
                            (bytes[6] & 0xFF)
            );
            // In big-endian order bytes[7] is the least significant byte and is added last.
            return value.shiftLeft(8).or(BigInteger.valueOf(bytes[7] & 0xFF));
        }
    }

    /**
     * Walks every entry of a symbol section and keeps only defined, named function symbols with a
     * nonzero address. Each kept address is converted to a file offset and stored in
     * symbolsByAddress.
     */
    private void loadSymbols(final SectionHeader section) {
        if (section == null) return;

        // Entry count is size divided by entry size. For example, size 0x180 with 24-byte entries
        // gives 16. A zero entry size yields no entries instead of dividing by zero.
        long entries = (section.entrySize == 0) ? 0 : section.size / section.entrySize;

        for (long i=0; i<entries; i++) {
            final SymbolEntry symbol = new SymbolEntry();
            boolean ok = false;
            try {
                // Symbols are either .symtab or .dynsym depending on which section this one is
                symbol.type = section.type;

                // Each entry starts at the section's file offset plus i entry sizes.
                long offset = section.offset + section.entrySize * i;
                long nameIndex;
                BigInteger address;
                long size;
                long st_info;
                int sectionIndex;

                // Each entry gets its own acquire and release, so an IOException on one entry only
                // skips that entry.
                guard.acquire();
                file.seek(offset);
                if (elfClass == 1) {
                    /*
                    typedef struct {
                        Elf32_Word   st_name;
                        Elf32_Addr   st_value;
                        Elf32_Word   st_size;
                        unsigned char st_info;
                        unsigned char st_other;
                        Elf32_Half   st_shndx;
                    } Elf32_Sym;
                     */
                    nameIndex = readUnsignedInt();
                    // 32-bit layout: st_value and st_size follow st_name, and info, other and
                    // shndx come last.
                    address = BigInteger.valueOf(readUnsignedInt());
                    size = readUnsignedInt();
                    st_info = readUnsignedByte(this);
                    file.skipBytes(1);
                    sectionIndex = readUnsignedShort();
                } else {
                    /*
                    typedef struct
                     {
                        Elf64_Word st_name;
                        unsigned char st_info;
                        unsigned char st_other;
                        Elf64_Half st_shndx;
                        Elf64_Addr st_value;
                        Elf64_Xword st_size;
                    } Elf64_Sym;
                     */
                    nameIndex = readUnsignedInt();
                    // 64-bit layout: info, other and shndx come right after st_name, and st_value
                    // and st_size follow as 8-byte fields.
                    st_info = readUnsignedByte(this);
                    file.skipBytes(1);
                    sectionIndex = readUnsignedShort();
                    byte[] tmp = new byte[8];
                    file.readFully(tmp);
                    address = readBigInteger(tmp);
                    size = readAddress();
                }
                guard.locked = false;

                // The low nibble of st_info is the symbol type; only STT_FUNC (2) is kept.
                if ((st_info & 0xF) != 2) continue; // STT_FUNC
                // SHN_UNDEF (0), SHN_ABS (0xfff1) and SHN_COMMON (0xfff2) name no real section
                // whose header could map the address, so these symbols are skipped.
                if (sectionIndex == 0) continue;
                if (sectionIndex == 0xfff1) continue;
                if (sectionIndex == 0xfff2) continue;
                if (nameIndex == 0) continue;
                if (BigInteger.ZERO.equals(address)) continue;
                symbol.nameIndex = nameIndex;
                symbol.size = size;

                // Parses the owning section header on first use and caches it by index.
                SectionHeader sec = sectionsByIndex.get(sectionIndex);
                if (sec == null) {
                    sec = new SectionHeader(sectionIndex);
                    sectionsByIndex.put(sectionIndex, sec);
                 }
                // Converts a virtual address to a file offset through the owning section. For
                // example, with sh_addr 0x2000, sh_offset 0x1000 and st_value 0x2468, delta is
                // 0x468 and fileOffset is 0x1468.
                long delta = address.subtract(sec.address).longValue();
                if (delta < 0) {
                    // This RuntimeException is not caught by the IOException handler below, so it
                    // propagates out of loadSymbols and the constructor. Its message comes from
                    // messageChars.
                    throw new RuntimeException(new String(messageChars(-122 - 1674548554 ^ 0xc5bf5285)).intern() + delta);
                }
                long fileOffset = sec.offset + delta;

                // On ARM an odd value marks Thumb code; rounding down to even gives the real
                // start, so 0x1469 becomes 0x1468.
                if (0x28 == machine) {
                    // ARM: clear the Thumb bit of the function address
                    fileOffset = fileOffset - fileOffset % 2;
                }
                symbol.address = fileOffset;
                ok = true;
            } catch (IOException e) {
                // ignore
                guard.locked = false;
            }

            // ok stays false on a skipped entry or an IOException, so only fully converted symbols
            // enter the map.
            if (ok) {
                symbolsByAddress.put(symbol.address, symbol);
            }
        }
    }

    private long readUnsignedInt() throws IOException {
        byte[] buffer = new byte[4];
        file.readFully(buffer);
        // Four bytes in file order, widened to long so that values of 2^31 and above stay
        // positive. For example, little-endian bytes 78 56 34 12 give 0x12345678.
        return (dataEncoding == 1) ?
                (((long) (buffer[3] & 0xff) << 8 | buffer[2] & 0xff) << 8 | buffer[1] & 0xff) << 8 | buffer[0] & 0xff :
                (((long) (buffer[0] & 0xff) << 8 | buffer[1] & 0xff) << 8 | buffer[2] & 0xff) << 8 | buffer[3] & 0xff ;
    }

    /**
     * Reads an address-sized field: 4 bytes for 32-bit files and 8 for 64-bit. The 8-byte value is
     * narrowed by longValue, so values of 2^63 and above become negative.
     */
    private long readAddress() throws IOException {
        if (elfClass == 1) {
            return readUnsignedInt();
        } else {
            byte[] tmp = new byte[8];
            file.readFully(tmp);
            return readBigInteger(tmp).longValue();
        }
    }

    /**
     * Scans every section header except the section-name table. It matches names of symbol-table,
     * string-table and dynamic-symbol sections against fixed seven-character names built in place.
     * A later match of the same kind replaces an earlier one.
     */
    private void findSpecialSections() throws IOException {
        // Header of the section that holds section names; nameOffset of every other section
        // indexes into it.
        SectionHeader sectionNames = new SectionHeader(sectionNameIndex);
        for (int i=0; i<sectionCount; i++) {
            if (i == sectionNameIndex) continue;
            // Parsing each header moves the shared file position, so readString must seek again
            // before every name read.
            SectionHeader sec = new SectionHeader(i);
            // Section types as defined by the ELF specification
            if (sec.type == 2) { // SHT_SYMTAB
                // Only seven bytes of the name are read, enough for the fixed names it is compared
                // with.
                String name = readString(sectionNames, sec.nameOffset, 7);
                char[] chars = new char[7];
                chars[6] = (char) (0xffffb3a0 ^ 0xffffb3c2);
                chars[4] = (char) (chars[6] ^ 0x16);
                chars[2] = (char) (chars[6] ^ 0x1b);
                chars[1] = (char) (chars[6] ^ 0x11);
                chars[3] = (char) (chars[6] ^ 0xf);
                chars[5] = (char) (chars[2] ^ 0x18);
                chars[0] = (char) (chars[6] ^ 0x4c);
                if (new String(chars).intern().equals(name)) {
                    symtabSection = sec;
                }
            } else if (sec.type == 3) { // SHT_STRTAB
                String name = readString(sectionNames, sec.nameOffset, 7);
                char[] chars = new char[7];
                chars[2] = (char) (0xfffffe07 ^ 0xfffffe73);
                chars[1] = (char) (chars[2] ^ 7);
                chars[5] = (char) (chars[1] ^ 0x12);
                chars[3] = (char) (chars[1] ^ 1);
                chars[4] = (char) (chars[1] ^ 7);
                chars[6] = (char) (chars[2] ^ 0x16);
                chars[0] = (char) (chars[6] ^ 0x4c);
                if (new String(chars).intern().equals(name)) {
                    symtabStrtab = sec;
                } else {
                    char[] otherChars = new char[7];
                    otherChars[5] = (char) (0x5f11 ^ 0x5f65);
                    otherChars[3] = (char) (otherChars[5] ^ 0x1a);
                    otherChars[0] = (char) (otherChars[3] ^ 0x40);
                    otherChars[6] = (char) (otherChars[3] ^ 0x1c);
                    otherChars[1] = (char) (otherChars[3] ^ 0xa);
                    otherChars[2] = (char) (otherChars[3] ^ 0x17);
                    otherChars[4] = (char) (otherChars[0] ^ 0x5d);
                    if (new String(otherChars).intern().equals(name)) {
                        dynstrSection = sec;
                    }
                }
            } else if (sec.type == 11) { // SHT_DYNSYM
                String name = readString(sectionNames, sec.nameOffset, 7);
                char[] chars = new char[7];
                chars[1] = (char) (0xffffd24d ^ 0xffffd229);
                chars[6] = (char) (chars[1] ^ 9);
                chars[3] = (char) (chars[1] ^ 0xa);
                chars[2] = (char) (chars[1] ^ 0x1d);
                chars[5] = (char) (chars[6] ^ 0x14);
                chars[0] = (char) (chars[5] ^ 0x57);
                chars[4] = (char) (chars[0] ^ 0x5d);
                if (new String(chars).intern().equals(name)) {
                    dynsymSection = sec;
                }
            }
        }
    }

    /**
     * Reads one byte from the reader's shared file at its current position and returns it as 0 to
     * 255.
     */
    private static int readUnsignedByte(ElfReader ctx) throws IOException {
        byte[] buf = new byte[1];
        ctx.file.readFully(buf);
        return buf[0] & 0xff;
    }

    /**
     * Fills a 37-char array in which each char is derived by XOR from key or from an earlier char,
     * so the text depends entirely on the key computed at the call site.
     */
    private char[] messageChars(int key) {
        char[] cs = new char[37];
        cs[18] = (char) (0x38d8 ^ key);
        cs[5] = (char) (cs[18] ^ 4);
        cs[9] = (char) (cs[18] ^ 8);
        cs[32] = (char) (cs[5] ^ 0x16);
        cs[29] = (char) (cs[9] ^ 6);
        cs[30] = (char) (cs[5] ^ 3);
        cs[10] = (char) (cs[5] ^ 0x13);
        cs[34] = (char) (cs[30] ^ 0x12);
        cs[28] = (char) (cs[30] ^ 0x46);
        cs[12] = (char) (cs[32] ^ 0x53);
        cs[35] = (char) (cs[9] ^ 0x53);
        cs[31] = (char) (cs[30] ^ 0);
        cs[26] = (char) (cs[12] ^ 0x53);
        cs[14] = (char) (cs[35] ^ 0x53);
        cs[20] = (char) (cs[31] ^ 0x46);
        cs[22] = (char) (cs[9] ^ 0xd);
        cs[15] = (char) (cs[5] ^ 0x17);
        cs[25] = (char) (cs[20] ^ 0x45);
        cs[1] = (char) (cs[14] ^ 6);
        cs[0] = (char) (cs[22] ^ 0x23);
        cs[17] = (char) (cs[9] ^ 0x1c);
        cs[13] = (char) (cs[25] ^ 0x13);
        cs[2] = (char) (cs[0] ^ 0x33);
        cs[33] = (char) (cs[0] ^ 0x22);
        cs[6] = (char) (cs[22] ^ 3);
        cs[4] = (char) (cs[22] ^ 0xa);
        cs[16] = (char) (cs[9] ^ 0x1d);
        cs[23] = (char) (cs[2] ^ 0x10);
        cs[24] = (char) (cs[26] ^ 1);
        cs[8] = (char) (cs[16] ^ 0);
        cs[3] = (char) (cs[34] ^ 0x54);
        cs[19] = (char) (cs[22] ^ 8);
        cs[21] = (char) (cs[35] ^ 0x5b);
        cs[36] = (char) (cs[0] ^ 0x67);
        cs[27] = (char) (cs[19] ^ 0x1f);
        cs[7] = (char) (cs[15] ^ 0x13);
        cs[11] = (char) (cs[30] ^ 3);
        return cs;
    }

    /**
     * Maps an address to the nearest preceding function symbol in file-offset space. The offset
     * inside the mapping plus the mapping's file offset gives the same kind of value as the map
     * keys.
     */
    final ProcMapResolver.NamedOffset findSymbol(ProcMapResolver.ResolvedAddress resolvedAddress) {
        long vaddr = resolvedAddress.offset + resolvedAddress.mapping.fileOffset;
        // floorEntry finds the symbol starting at or below vaddr; null means vaddr is below every
        // symbol.
        Map.Entry<Long, SymbolEntry> entry = symbolsByAddress.floorEntry(vaddr);
        if (entry == null) return null;
        SymbolEntry symbolEntry = entry.getValue();

        if (symbolEntry == null) return null;
        if (symbolEntry.size == 0) return null;
        // For example, a symbol at 0x1468 with size 0x40 and a query of 0x1480 gives symOff 0x18.
        long symOff = vaddr - entry.getKey();
        // symOff equal to size is still accepted; only offsets strictly beyond the size are
        // rejected.
        if (symOff > symbolEntry.size) return null; // Past end of symbol

        // The name is read on demand and can be null if the string-table read fails.
        String name = symbolEntry.getName();
        if (name == null) return null;

        return new ProcMapResolver.NamedOffset(name, symOff);
    }

    /**
     * Closes the file when the reader is collected; no other method closes it.
     */
    @Override
    protected final void finalize() throws Throwable {
        file.close();
        super.finalize();
    }

    /**
     * Thrown by the constructor when the first four bytes do not match the ELF magic. It is an
     * inner class, so creating one needs an enclosing reader.
     */
    final class ElfFormatException extends Exception {
        ElfFormatException(String message) {
            super(message);
        }
    }

    /**
     * type is the owning section type (2 or 11), and address is the file offset after the ARM
     * adjustment, not the virtual address.
     */
    final class SymbolEntry {
        long type;
        long nameIndex;
        long address;
        long size;
        private String cachedName;

        /**
         * Reads the name on first call from the string table that pairs with the symbol's section
         * type and caches it. A failed read leaves the cache null, so the next call tries again.
         */
        final String getName() {
            if (cachedName != null) return cachedName;
            SectionHeader strtab;
            if (type == 2) // SHT_SYMTAB
                strtab = symtabStrtab;
            else if (type == 11) // SHT_DYNSYM
                strtab = dynstrSection;
            else
                return null; // shouldn't happen

            try {
                // Names are capped at 512 bytes by readString.
                cachedName = readString(strtab, nameIndex, 512);
            } catch (IOException e) {
                // Clears the guard that readString left set when its read threw.
                guard.locked = false;
            }
            return cachedName;
        }

    }

    /**
     * Parses one section header at construction: only name offset, type, address, file offset,
     * size and entry size are kept.
     */
    final class SectionHeader {
        final long nameOffset;
        final long type;
        final long offset;
        final long size;
        final long entrySize;
        final BigInteger address;

        /**
         * The header sits at e_shoff + index * e_shentsize. For example, shoff 0x5000, entry size
         * 40 and index 3 give 0x5078.
         */
        SectionHeader(int index) throws IOException {
            long offset = sectionHeaderOffset + index * sectionHeaderEntrySize;
            /*
            typedef struct {
                Elf32_Word sh_name;
                Elf32_Word sh_type;
                Elf32_Word sh_flags;
                Elf32_Addr sh_addr;
                Elf32_Off sh_offset;
                Elf32_Word sh_size;
                Elf32_Word sh_link;
                Elf32_Word sh_info;
                Elf32_Word sh_addralign;
                Elf32_Word sh_entsize;
            } Elf32_Shdr;

            typedef struct {
                Elf64_Word sh_name;
                Elf64_Word sh_type;
                Elf64_Xword sh_flags;
                Elf64_Addr sh_addr;
                Elf64_Off sh_offset;
                Elf64_Xword sh_size;
                Elf64_Word sh_link;
                Elf64_Word sh_info;
                Elf64_Xword sh_addralign;
                Elf64_Xword sh_entsize;
            } Elf64_Shdr;
            */
            guard.acquire();
            // Reads the fields in struct order; both layouts share order and differ only in field
            // widths.
            file.seek(offset);

            nameOffset = readUnsignedInt();
            type = readUnsignedInt();
            // Reads and discards sh_flags, whose width matches an address.
            readAddress();
            if (elfClass == 1) {
                address = BigInteger.valueOf(readUnsignedInt());
            } else {
                byte[] tmp = new byte[8];
                file.readFully(tmp);
                address = readBigInteger(tmp);
            }
            // sh_offset and then sh_size, each 4 or 8 bytes.
            this.offset = readAddress();
            size = readAddress();
            // Skips sh_link and sh_info (4 bytes each) and sh_addralign (4 or 8 bytes): 12 bytes
            // for 32-bit and 16 for 64-bit, landing on sh_entsize.
            file.skipBytes(8 + elfClass*4);
            entrySize = readAddress();

            guard.locked = false;
        }
    }

    /**
     * Detects overlapping uses of the single shared file position: acquire throws if an earlier
     * seek-and-read has not cleared locked. It is a plain boolean with no synchronization. An
     * IOException thrown between acquire and reset leaves it set unless the caller clears it.
     */
    static final class ReadGuard {
        boolean locked;

        /**
         * Sets locked and returns when it was clear. If it is already set, it builds a 55-char
         * message and throws RuntimeException at once; it never waits.
         */
        final void acquire() {
            if (!locked) {
                locked = true;
                return;
            }
            char[] cs = new char[55];
            cs[22] = (char) (0xffffe2aa ^ 0xffffe2cc);
            cs[47] = (char) (cs[22] ^ 0x1f);
            cs[46] = (char) (cs[22] ^ 2);
            cs[34] = (char) (cs[46] ^ 0x44);
            cs[21] = (char) (cs[46] ^ 0x44);
            cs[42] = (char) (cs[22] ^ 0xa);
            cs[7] = (char) (cs[42] ^ 0x18);
            cs[17] = (char) (cs[21] ^ 0);
            cs[13] = (char) (cs[34] ^ 0x55);
            cs[19] = (char) (cs[21] ^ 0x48);
            cs[0] = (char) (cs[7] ^ 0);
            cs[23] = (char) (cs[22] ^ 0xf);
            cs[2] = (char) (cs[17] ^ 0x59);
            cs[3] = (char) (cs[42] ^ 5);
            cs[16] = (char) (cs[17] ^ 0x45);
            cs[4] = (char) (cs[21] ^ 0x4e);
            cs[32] = (char) (cs[13] ^ 7);
            cs[30] = (char) (cs[4] ^ 0x1d);
            cs[15] = (char) (cs[46] ^ 0x16);
            cs[33] = (char) (cs[42] ^ 0x40);
            cs[5] = (char) (cs[0] ^ 0x13);
            cs[20] = (char) (cs[21] ^ 0x45);
            cs[38] = (char) (cs[23] ^ 5);
            cs[41] = (char) (cs[21] ^ 0x41);
            cs[54] = (char) (cs[13] ^ 0x10);
            cs[26] = (char) (cs[34] ^ 0);
            cs[48] = (char) (cs[16] ^ 0x45);
            cs[28] = (char) (cs[4] ^ 0x1b);
            cs[8] = (char) (cs[34] ^ 0x4f);
            cs[51] = (char) (cs[47] ^ 0x59);
            cs[44] = (char) (cs[23] ^ 0xc);
            cs[39] = (char) (cs[0] ^ 0x11);
            cs[27] = (char) (cs[28] ^ 0x16);
            cs[9] = (char) (cs[41] ^ 0x41);
            cs[14] = (char) (cs[33] ^ 0x45);
            cs[6] = (char) (cs[48] ^ 0);
            cs[45] = (char) (cs[3] ^ 8);
            cs[50] = (char) (cs[27] ^ 0xd);
            cs[49] = (char) (cs[28] ^ 0x1c);
            cs[43] = (char) (cs[17] ^ 0x52);
            cs[18] = (char) (cs[22] ^ 0x12);
            cs[52] = (char) (cs[50] ^ 0x1b);
            cs[37] = (char) (cs[34] ^ 0x49);
            cs[29] = (char) (cs[20] ^ 0x17);
            cs[53] = (char) (cs[54] ^ 0x16);
            cs[1] = (char) (cs[44] ^ 0x17);
            cs[35] = (char) (cs[51] ^ 0x57);
            cs[40] = (char) (cs[33] ^ 0xc);
            cs[36] = (char) (cs[3] ^ 1);
            cs[24] = (char) (cs[5] ^ 0xb);
            cs[10] = (char) (cs[44] ^ 4);
            cs[11] = (char) (cs[36] ^ 0xb);
            cs[12] = (char) (cs[52] ^ 4);
            cs[25] = (char) (cs[9] ^ 0x45);
            cs[31] = (char) (cs[12] ^ 0x1e);
            throw new RuntimeException(new String(cs).intern());
        }
    }
}
