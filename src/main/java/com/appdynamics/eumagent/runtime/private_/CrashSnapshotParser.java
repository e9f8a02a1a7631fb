/*
 * Parses crash data files from disk. parseHeader decodes one binary snapshot held in a byte array,
 * in native byte order. parseRecordFile loads a text file through readFileBytes and turns it into
 * timestamped entries. parseHeader reads fields in sequence at fixed sizes, then jumps to absolute
 * offsets stored among those fields to read a process-map block, an entry block (parseEntries) and
 * a typed key/value block (parseTypedValues), and finally checks a closing marker. Marker
 * mismatches and bad entry or value blocks are logged through ADLog and give null results, while a
 * truncated buffer or a malformed record file throws to the caller. The results are holders with
 * public fields, and their toString methods build every label from character arrays computed at
 * call time.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.crashes.ProcMapInfo;
import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Binary data parser.
 *
 */
public final class CrashSnapshotParser {

    /**
     * Data holder for parser result objects.
     *
     */
    public static final class BinaryHeader {

        /**
         * First long after the 8-byte leading marker, at byte offset 8, kept as a signed value.
         */
        public long baseOffset;
        
        /**
         * Second long, at byte offset 16.
         */
        public long totalSize;
        
        /**
         * Int at offset 24; the two ints after it give the process-map block's offset and size,
         * which parseHeader uses but does not store here.
         */
        public int version;
        
        /**
         * Int at offset 36.
         */
        public int pageSize;
        
        /**
         * Int at offset 40.
         */
        public int pageCount;
        
        /**
         * Int at offset 44.
         */
        public int flags;
        
        /**
         * Int at offset 48; the int at 52 that follows gives the number of hashes.
         */
        public int arch;
        
        /**
         * Long at offset 56, widened by toUnsignedBigInteger so a stored -1 appears as 2^64 - 1
         * rather than a negative number.
         */
        public BigInteger checksum;
        
        /**
         * One unsigned 64-bit value per slot, starting at offset 64; the count comes from the int
         * at offset 52, so a count of 3 uses 24 bytes and moves uuid to offset 88.
         */
        public BigInteger[] hashes;
        
        /**
         * 16-byte field read right after the hashes.
         */
        public String uuid;

        // the below strings are trimmed fixed-size char arrays, represented as Strings.

        public String digest;
        
        /**
         * 256-byte field read after the 48-byte digest field.
         */
        public String signature;
        
        /**
         * 64-byte field following signature.
         */
        public String certificate;
        
        /**
         * 64-byte field following certificate.
         */
        public String publicKey;
        
        /**
         * 32-byte field following publicKey.
         */
        public String nonce;
        
        /**
         * 256-byte field following nonce.
         */
        public String sealedData;
        
        /**
         * 64-byte field following sealedData, the last of the padded text fields.
         */
        public String fingerprint;
        
        /**
         * Stored exactly as read; it is never compared with the length of entries.
         */
        public int entryCount;
        
        /**
         * Built from the process-map block at its stored absolute offset; rows that fail to parse
         * are logged and left out.
         */
        public ProcMapInfo mapInfo;
        
        /**
         * Null when the entry block is empty or when any record in it fails to parse.
         */
        public CrashSnapshotParser.NamedEntry[] entries;
        
        /**
         * Five buckets keyed by value class, or null when the typed-value block fails to parse.
         */
        public Map<Class, Map<String, Object>> typedValues;
        
        /**
         * Assigned last, only after the trailer marker matches, so every header that parseHeader
         * returns has it set.
         */
        public ProcMapResolver resolver;
        
        @Override
        public final String toString() {
            // Every character in each label array comes from XOR of a constant or of a character
            // assigned earlier, so the assignment order matters when editing any of these blocks.
            char[] prefix = new char[38];
            prefix[30] = (char) (0x6228 ^ 0x6258);
            prefix[17] = (char) (prefix[30] ^ 0x36);
            prefix[26] = (char) (prefix[17] ^ 0x35);
            prefix[10] = (char) (prefix[17] ^ 0x2e);
            prefix[12] = (char) (prefix[10] ^ 0xd);
            prefix[6] = (char) (prefix[17] ^ 5);
            prefix[35] = (char) (prefix[17] ^ 0x2f);
            prefix[24] = (char) (prefix[30] ^ 0x1d);
            prefix[22] = (char) (prefix[35] ^ 0x1d);
            prefix[29] = (char) (prefix[35] ^ 4);
            prefix[13] = (char) (prefix[17] ^ 0x36);
            prefix[14] = (char) (prefix[26] ^ 0x1c);
            prefix[36] = (char) (prefix[13] ^ 3);
            prefix[5] = (char) (prefix[17] ^ 0x23);
            prefix[20] = (char) (prefix[6] ^ 0x26);
            prefix[25] = (char) (prefix[35] ^ 0xc);
            prefix[32] = (char) (prefix[17] ^ 0x2f);
            prefix[16] = (char) (prefix[10] ^ 0x1c);
            prefix[18] = (char) (prefix[29] ^ 4);
            prefix[8] = (char) (prefix[16] ^ 0x15);
            prefix[11] = (char) (prefix[35] ^ 0x3b);
            prefix[1] = (char) (prefix[25] ^ 4);
            prefix[37] = (char) (prefix[18] ^ 0x54);
            prefix[9] = (char) (prefix[26] ^ 0);
            prefix[31] = (char) (prefix[17] ^ 0xb);
            prefix[27] = (char) (prefix[26] ^ 7);
            prefix[4] = (char) (prefix[29] ^ 0x1b);
            prefix[3] = (char) (prefix[5] ^ 0xc);
            prefix[21] = (char) (prefix[26] ^ 8);
            prefix[2] = (char) (prefix[5] ^ 0x11);
            prefix[33] = (char) (prefix[17] ^ 0x2a);
            prefix[7] = (char) (prefix[26] ^ 1);
            prefix[28] = (char) (prefix[36] ^ 0x12);
            prefix[0] = (char) (prefix[37] ^ 0x73);
            prefix[23] = (char) (prefix[26] ^ 0x1a);
            prefix[34] = (char) (prefix[37] ^ 0x51);
            prefix[15] = (char) (prefix[11] ^ 0x20);
            prefix[19] = (char) (prefix[21] ^ 0x17);

            char[] totalSizeLabel = new char[15];
            totalSizeLabel[8] = (char) (0xfffff53f ^ 0xfffff572);
            totalSizeLabel[6] = (char) (totalSizeLabel[8] ^ 0x20);
            totalSizeLabel[1] = (char) (totalSizeLabel[6] ^ 0x4d);
            totalSizeLabel[13] = (char) (totalSizeLabel[1] ^ 0x53);
            totalSizeLabel[0] = (char) (totalSizeLabel[8] ^ 0x61);
            totalSizeLabel[11] = (char) (totalSizeLabel[6] ^ 1);
            totalSizeLabel[4] = (char) (totalSizeLabel[13] ^ 0x27);
            totalSizeLabel[9] = (char) (totalSizeLabel[4] ^ 0x3d);
            totalSizeLabel[14] = (char) (totalSizeLabel[9] ^ 0x54);
            totalSizeLabel[3] = (char) (totalSizeLabel[8] ^ 0x3d);
            totalSizeLabel[7] = (char) (totalSizeLabel[8] ^ 0x28);
            totalSizeLabel[5] = (char) (totalSizeLabel[8] ^ 0x24);
            totalSizeLabel[10] = (char) (totalSizeLabel[9] ^ 5);
            totalSizeLabel[12] = (char) (totalSizeLabel[11] ^ 5);
            totalSizeLabel[2] = (char) (totalSizeLabel[4] ^ 0x21);

            char[] versionLabel = new char[10];
            versionLabel[8] = (char) (0x1cda ^ 0x1cb4);
            versionLabel[2] = (char) (versionLabel[8] ^ 0x18);
            versionLabel[7] = (char) (versionLabel[2] ^ 0x19);
            versionLabel[1] = (char) (versionLabel[2] ^ 0x56);
            versionLabel[5] = (char) (versionLabel[8] ^ 0x1d);
            versionLabel[0] = (char) (versionLabel[5] ^ 0x5f);
            versionLabel[3] = (char) (versionLabel[5] ^ 0x16);
            versionLabel[4] = (char) (versionLabel[8] ^ 0x1c);
            versionLabel[6] = (char) (versionLabel[1] ^ 0x49);
            versionLabel[9] = (char) (versionLabel[6] ^ 0x54);

            char[] pageSizeLabel = new char[6];
            pageSizeLabel[3] = (char) (0x5ae1 ^ 0x5a88);
            pageSizeLabel[1] = (char) (pageSizeLabel[3] ^ 0x49);
            pageSizeLabel[0] = (char) (pageSizeLabel[3] ^ 0x45);
            pageSizeLabel[2] = (char) (pageSizeLabel[1] ^ 0x50);
            pageSizeLabel[5] = (char) (pageSizeLabel[1] ^ 0x1d);
            pageSizeLabel[4] = (char) (pageSizeLabel[5] ^ 0x59);

            char[] pageCountLabel = new char[6];
            pageCountLabel[3] = (char) (0xffffbfd4 ^ 0xffffbfbd);
            pageCountLabel[0] = (char) (pageCountLabel[3] ^ 0x45);
            pageCountLabel[1] = (char) (pageCountLabel[3] ^ 0x49);
            pageCountLabel[5] = (char) (pageCountLabel[0] ^ 0x11);
            pageCountLabel[4] = (char) (pageCountLabel[0] ^ 0x48);
            pageCountLabel[2] = (char) (pageCountLabel[4] ^ 0x10);

            char[] flagsLabel = new char[8];
            flagsLabel[7] = (char) (0xffffba28 ^ 0xffffba15);
            flagsLabel[3] = (char) (flagsLabel[7] ^ 0x54);
            flagsLabel[5] = (char) (flagsLabel[7] ^ 0x53);
            flagsLabel[0] = (char) (flagsLabel[5] ^ 0x42);
            flagsLabel[2] = (char) (flagsLabel[3] ^ 0x1a);
            flagsLabel[4] = (char) (flagsLabel[2] ^ 0x14);
            flagsLabel[1] = (char) (flagsLabel[3] ^ 0x49);
            flagsLabel[6] = (char) (flagsLabel[2] ^ 0x1c);

            char[] archLabel = new char[10];
            archLabel[4] = (char) (0xffffcada ^ 0xffffcabd);
            archLabel[9] = (char) (archLabel[4] ^ 0x5a);
            archLabel[8] = (char) (archLabel[9] ^ 0x58);
            archLabel[3] = (char) (archLabel[4] ^ 0xe);
            archLabel[1] = (char) (archLabel[9] ^ 0x1d);
            archLabel[0] = (char) (archLabel[9] ^ 0x11);
            archLabel[7] = (char) (archLabel[4] ^ 3);
            archLabel[2] = (char) (archLabel[1] ^ 0x53);
            archLabel[5] = (char) (archLabel[1] ^ 0x43);
            archLabel[6] = (char) (archLabel[5] ^ 0xc);

            char[] checksumLabel = new char[15];
            checksumLabel[9] = (char) (0xffff95c8 ^ 0xffff95ac);
            checksumLabel[10] = (char) (checksumLabel[9] ^ 0x16);
            checksumLabel[13] = (char) (checksumLabel[10] ^ 1);
            checksumLabel[14] = (char) (checksumLabel[9] ^ 0x59);
            checksumLabel[3] = (char) (checksumLabel[10] ^ 0x13);
            checksumLabel[12] = (char) (checksumLabel[3] ^ 0x12);
            checksumLabel[4] = (char) (checksumLabel[12] ^ 6);
            checksumLabel[1] = (char) (checksumLabel[9] ^ 0x44);
            checksumLabel[5] = (char) (checksumLabel[3] ^ 0xd);
            checksumLabel[7] = (char) (checksumLabel[10] ^ 0x33);
            checksumLabel[11] = (char) (checksumLabel[5] ^ 9);
            checksumLabel[0] = (char) (checksumLabel[13] ^ 0x5f);
            checksumLabel[2] = (char) (checksumLabel[4] ^ 0x13);
            checksumLabel[8] = (char) (checksumLabel[4] ^ 0x11);
            checksumLabel[6] = (char) (checksumLabel[5] ^ 0x18);

            char[] hashesLabel = new char[7];
            hashesLabel[1] = (char) (0xffffd600 ^ 0xffffd620);
            hashesLabel[2] = (char) (hashesLabel[1] ^ 0x52);
            hashesLabel[6] = (char) (hashesLabel[2] ^ 0x4f);
            hashesLabel[0] = (char) (hashesLabel[1] ^ 0xc);
            hashesLabel[5] = (char) (hashesLabel[0] ^ 0x5f);
            hashesLabel[3] = (char) (hashesLabel[2] ^ 0x17);
            hashesLabel[4] = (char) (hashesLabel[2] ^ 0x15);

            char[] resolverLabel = new char[12];
            resolverLabel[4] = (char) (0x4a51 ^ 0x4a30);
            resolverLabel[7] = (char) (resolverLabel[4] ^ 0x28);
            resolverLabel[2] = (char) (resolverLabel[4] ^ 0x12);
            resolverLabel[10] = (char) (resolverLabel[4] ^ 0xe);
            resolverLabel[11] = (char) (resolverLabel[4] ^ 0x5c);
            resolverLabel[8] = (char) (resolverLabel[11] ^ 0x53);
            resolverLabel[6] = (char) (resolverLabel[8] ^ 5);
            resolverLabel[0] = (char) (resolverLabel[4] ^ 0x4d);
            resolverLabel[9] = (char) (resolverLabel[11] ^ 0x5b);
            resolverLabel[5] = (char) (resolverLabel[0] ^ 0x4f);
            resolverLabel[1] = (char) (resolverLabel[0] ^ 0xc);
            resolverLabel[3] = (char) (resolverLabel[0] ^ 0x58);

            char[] uuidLabel = new char[7];
            uuidLabel[5] = (char) (0x42bd ^ 0x4280);
            uuidLabel[0] = (char) (uuidLabel[5] ^ 0x11);
            uuidLabel[6] = (char) (uuidLabel[5] ^ 0x1a);
            uuidLabel[2] = (char) (uuidLabel[5] ^ 0x5c);
            uuidLabel[3] = (char) (uuidLabel[5] ^ 0x5f);
            uuidLabel[4] = (char) (uuidLabel[2] ^ 8);
            uuidLabel[1] = (char) (uuidLabel[3] ^ 0x42);

            char[] digestLabel = new char[11];
            digestLabel[6] = (char) (0x3084 ^ 0x30e0);
            digestLabel[5] = (char) (digestLabel[6] ^ 8);
            digestLabel[3] = (char) (digestLabel[5] ^ 0x19);
            digestLabel[4] = (char) (digestLabel[3] ^ 0x1c);
            digestLabel[7] = (char) (digestLabel[6] ^ 0x2d);
            digestLabel[0] = (char) (digestLabel[3] ^ 0x59);
            digestLabel[10] = (char) (digestLabel[4] ^ 0x4e);
            digestLabel[9] = (char) (digestLabel[10] ^ 0x1a);
            digestLabel[8] = (char) (digestLabel[7] ^ 0x2d);
            digestLabel[2] = (char) (digestLabel[8] ^ 6);
            digestLabel[1] = (char) (digestLabel[4] ^ 0x49);

            char[] signatureLabel = new char[15];
            signatureLabel[1] = (char) (0x6cde ^ 0x6cfe);
            signatureLabel[0] = (char) (signatureLabel[1] ^ 0xc);
            signatureLabel[9] = (char) (signatureLabel[0] ^ 0x5e);
            signatureLabel[4] = (char) (signatureLabel[9] ^ 0x1c);
            signatureLabel[12] = (char) (signatureLabel[1] ^ 0x54);
            signatureLabel[14] = (char) (signatureLabel[12] ^ 0x53);
            signatureLabel[5] = (char) (signatureLabel[12] ^ 0x13);
            signatureLabel[6] = (char) (signatureLabel[9] ^ 0x17);
            signatureLabel[3] = (char) (signatureLabel[14] ^ 0x4e);
            signatureLabel[7] = (char) (signatureLabel[4] ^ 0x1c);
            signatureLabel[10] = (char) (signatureLabel[7] ^ 0x1b);
            signatureLabel[11] = (char) (signatureLabel[10] ^ 7);
            signatureLabel[13] = (char) (signatureLabel[12] ^ 0x49);
            signatureLabel[8] = (char) (signatureLabel[5] ^ 0x17);
            signatureLabel[2] = (char) (signatureLabel[0] ^ 0x4a);

            char[] certificateLabel = new char[16];
            certificateLabel[3] = (char) (0xffffc096 ^ 0xffffc0f1);
            certificateLabel[10] = (char) (certificateLabel[3] ^ 0x14);
            certificateLabel[8] = (char) (certificateLabel[3] ^ 2);
            certificateLabel[11] = (char) (certificateLabel[8] ^ 0xc);
            certificateLabel[1] = (char) (certificateLabel[3] ^ 0x47);
            certificateLabel[2] = (char) (certificateLabel[1] ^ 0x41);
            certificateLabel[4] = (char) (certificateLabel[10] ^ 0x16);
            certificateLabel[6] = (char) (certificateLabel[1] ^ 0x54);
            certificateLabel[9] = (char) (certificateLabel[2] ^ 0x13);
            certificateLabel[13] = (char) (certificateLabel[4] ^ 0xb);
            certificateLabel[12] = (char) (certificateLabel[3] ^ 8);
            certificateLabel[15] = (char) (certificateLabel[11] ^ 0x4e);
            certificateLabel[14] = (char) (certificateLabel[8] ^ 0x58);
            certificateLabel[7] = (char) (certificateLabel[13] ^ 0x38);
            certificateLabel[0] = (char) (certificateLabel[11] ^ 0x45);
            certificateLabel[5] = (char) (certificateLabel[3] ^ 9);

            char[] publicKeyLabel = new char[14];
            publicKeyLabel[8] = (char) (0xffffcc34 ^ 0xffffcc41);
            publicKeyLabel[4] = (char) (publicKeyLabel[8] ^ 0x10);
            publicKeyLabel[5] = (char) (publicKeyLabel[4] ^ 0xb);
            publicKeyLabel[13] = (char) (publicKeyLabel[4] ^ 0x42);
            publicKeyLabel[6] = (char) (publicKeyLabel[4] ^ 0x11);
            publicKeyLabel[3] = (char) (publicKeyLabel[4] ^ 2);
            publicKeyLabel[2] = (char) (publicKeyLabel[8] ^ 0x14);
            publicKeyLabel[0] = (char) (publicKeyLabel[3] ^ 0x4b);
            publicKeyLabel[12] = (char) (publicKeyLabel[0] ^ 0x11);
            publicKeyLabel[9] = (char) (publicKeyLabel[13] ^ 0x4e);
            publicKeyLabel[11] = (char) (publicKeyLabel[6] ^ 0x10);
            publicKeyLabel[10] = (char) (publicKeyLabel[6] ^ 0x18);
            publicKeyLabel[1] = (char) (publicKeyLabel[9] ^ 0x49);
            publicKeyLabel[7] = (char) (publicKeyLabel[10] ^ 0x2e);

            char[] nonceLabel = new char[13];
            nonceLabel[1] = (char) (0xfffff70d ^ 0xfffff72d);
            nonceLabel[6] = (char) (nonceLabel[1] ^ 0x52);
            nonceLabel[10] = (char) (nonceLabel[6] ^ 0x1c);
            nonceLabel[4] = (char) (nonceLabel[6] ^ 0x24);
            nonceLabel[9] = (char) (nonceLabel[4] ^ 0x39);
            nonceLabel[8] = (char) (nonceLabel[6] ^ 0x1b);
            nonceLabel[2] = (char) (nonceLabel[6] ^ 0x1d);
            nonceLabel[11] = (char) (nonceLabel[4] ^ 0x6b);
            nonceLabel[3] = (char) (nonceLabel[1] ^ 0x53);
            nonceLabel[12] = (char) (nonceLabel[2] ^ 0x48);
            nonceLabel[7] = (char) (nonceLabel[11] ^ 0x4e);
            nonceLabel[0] = (char) (nonceLabel[3] ^ 0x5f);
            nonceLabel[5] = (char) (nonceLabel[4] ^ 0x33);

            char[] sealedDataLabel = new char[11];
            sealedDataLabel[8] = (char) (0x6db9 ^ 0x6ddc);
            sealedDataLabel[4] = (char) (sealedDataLabel[8] ^ 0x15);
            sealedDataLabel[5] = (char) (sealedDataLabel[8] ^ 0x2b);
            sealedDataLabel[7] = (char) (sealedDataLabel[5] ^ 0x23);
            sealedDataLabel[9] = (char) (sealedDataLabel[5] ^ 0x73);
            sealedDataLabel[6] = (char) (sealedDataLabel[8] ^ 4);
            sealedDataLabel[0] = (char) (sealedDataLabel[5] ^ 0x62);
            sealedDataLabel[10] = (char) (sealedDataLabel[9] ^ 0x1a);
            sealedDataLabel[2] = (char) (sealedDataLabel[6] ^ 0);
            sealedDataLabel[3] = (char) (sealedDataLabel[0] ^ 0x5c);
            sealedDataLabel[1] = (char) (sealedDataLabel[0] ^ 0xc);

            char[] fingerprintLabel = new char[14];
            fingerprintLabel[0] = (char) (0xffffd823 ^ 0xffffd80f);
            fingerprintLabel[6] = (char) (fingerprintLabel[0] ^ 0x49);
            fingerprintLabel[7] = (char) (fingerprintLabel[6] ^ 0x17);
            fingerprintLabel[4] = (char) (fingerprintLabel[7] ^ 2);
            fingerprintLabel[9] = (char) (fingerprintLabel[4] ^ 0x19);
            fingerprintLabel[13] = (char) (fingerprintLabel[9] ^ 0x4e);
            fingerprintLabel[1] = (char) (fingerprintLabel[9] ^ 0x49);
            fingerprintLabel[11] = (char) (fingerprintLabel[9] ^ 7);
            fingerprintLabel[8] = (char) (fingerprintLabel[0] ^ 0x5f);
            fingerprintLabel[3] = (char) (fingerprintLabel[7] ^ 2);
            fingerprintLabel[10] = (char) (fingerprintLabel[4] ^ 0x1f);
            fingerprintLabel[5] = (char) (fingerprintLabel[8] ^ 0x25);
            fingerprintLabel[12] = (char) (fingerprintLabel[0] ^ 0x11);
            fingerprintLabel[2] = (char) (fingerprintLabel[3] ^ 0x11);

            char[] entryCountLabel = new char[17];
            entryCountLabel[14] = (char) (0xffffdd3c ^ 0xffffdd58);
            entryCountLabel[4] = (char) (entryCountLabel[14] ^ 0x14);
            entryCountLabel[1] = (char) (entryCountLabel[4] ^ 0x50);
            entryCountLabel[5] = (char) (entryCountLabel[4] ^ 0x26);
            entryCountLabel[11] = (char) (entryCountLabel[4] ^ 0x1e);
            entryCountLabel[12] = (char) (entryCountLabel[1] ^ 0x63);
            entryCountLabel[6] = (char) (entryCountLabel[14] ^ 1);
            entryCountLabel[0] = (char) (entryCountLabel[11] ^ 0x42);
            entryCountLabel[9] = (char) (entryCountLabel[4] ^ 0x19);
            entryCountLabel[10] = (char) (entryCountLabel[14] ^ 0xb);
            entryCountLabel[7] = (char) (entryCountLabel[9] ^ 0x1b);
            entryCountLabel[15] = (char) (entryCountLabel[0] ^ 0x49);
            entryCountLabel[2] = (char) (entryCountLabel[5] ^ 0x37);
            entryCountLabel[3] = (char) (entryCountLabel[5] ^ 0x26);
            entryCountLabel[16] = (char) (entryCountLabel[14] ^ 0x59);
            entryCountLabel[8] = (char) (entryCountLabel[1] ^ 0x53);
            entryCountLabel[13] = (char) (entryCountLabel[9] ^ 6);

            char[] mapInfoLabel = new char[14];
            mapInfoLabel[1] = (char) (0x5ca ^ 0x5ea);
            mapInfoLabel[7] = (char) (mapInfoLabel[1] ^ 0x41);
            mapInfoLabel[11] = (char) (mapInfoLabel[7] ^ 7);
            mapInfoLabel[3] = (char) (mapInfoLabel[1] ^ 0x52);
            mapInfoLabel[2] = (char) (mapInfoLabel[1] ^ 0x50);
            mapInfoLabel[0] = (char) (mapInfoLabel[7] ^ 0x4d);
            mapInfoLabel[8] = (char) (mapInfoLabel[11] ^ 0x16);
            mapInfoLabel[13] = (char) (mapInfoLabel[11] ^ 0x5b);
            mapInfoLabel[5] = (char) (mapInfoLabel[3] ^ 0x11);
            mapInfoLabel[9] = (char) (mapInfoLabel[3] ^ 0x3b);
            mapInfoLabel[4] = (char) (mapInfoLabel[13] ^ 0x52);
            mapInfoLabel[10] = (char) (mapInfoLabel[1] ^ 0x4e);
            mapInfoLabel[12] = (char) (mapInfoLabel[0] ^ 0x43);
            mapInfoLabel[6] = (char) (mapInfoLabel[3] ^ 0x3f);

            char[] entriesLabel = new char[14];
            entriesLabel[9] = (char) (0x17f9 ^ 0x178c);
            entriesLabel[0] = (char) (entriesLabel[9] ^ 0x59);
            entriesLabel[1] = (char) (entriesLabel[9] ^ 0x55);
            entriesLabel[4] = (char) (entriesLabel[0] ^ 0x49);
            entriesLabel[8] = (char) (entriesLabel[1] ^ 0x52);
            entriesLabel[10] = (char) (entriesLabel[8] ^ 0x1f);
            entriesLabel[2] = (char) (entriesLabel[8] ^ 0x10);
            entriesLabel[6] = (char) (entriesLabel[0] ^ 0x48);
            entriesLabel[3] = (char) (entriesLabel[0] ^ 0x5e);
            entriesLabel[13] = (char) (entriesLabel[9] ^ 0x48);
            entriesLabel[5] = (char) (entriesLabel[10] ^ 0xc);
            entriesLabel[7] = (char) (entriesLabel[9] ^ 0x16);
            entriesLabel[11] = (char) (entriesLabel[7] ^ 1);
            entriesLabel[12] = (char) (entriesLabel[8] ^ 1);

            char[] typedValuesLabel = new char[11];
            typedValuesLabel[3] = (char) (0xffffcaf6 ^ 0xffffca85);
            typedValuesLabel[6] = (char) (typedValuesLabel[3] ^ 0x37);
            typedValuesLabel[8] = (char) (typedValuesLabel[3] ^ 7);
            typedValuesLabel[5] = (char) (typedValuesLabel[8] ^ 6);
            typedValuesLabel[7] = (char) (typedValuesLabel[6] ^ 0x25);
            typedValuesLabel[9] = (char) (typedValuesLabel[3] ^ 0x12);
            typedValuesLabel[2] = (char) (typedValuesLabel[3] ^ 6);
            typedValuesLabel[10] = (char) (typedValuesLabel[6] ^ 0x79);
            typedValuesLabel[4] = (char) (typedValuesLabel[2] ^ 0x10);
            typedValuesLabel[0] = (char) (typedValuesLabel[3] ^ 0x5f);
            typedValuesLabel[1] = (char) (typedValuesLabel[7] ^ 0x41);

            // Labels are interned before concatenation. typedValues prints through the map's own
            // toString, and mapInfo and resolver print through theirs.
            return new String(prefix).intern() + baseOffset
                    + new String(totalSizeLabel).intern() + totalSize
                    + new String(versionLabel).intern() + version
                    + new String(pageSizeLabel).intern() + pageSize
                    + new String(pageCountLabel).intern() + pageCount
                    + new String(flagsLabel).intern() + flags
                    + new String(archLabel).intern() + arch
                    + new String(checksumLabel).intern() + checksum
                    + new String(hashesLabel).intern() + Arrays.toString(hashes)
                    + new String(resolverLabel).intern() + resolver
                    + new String(uuidLabel).intern() + uuid + '\''
                    + new String(digestLabel).intern() + digest + '\''
                    + new String(signatureLabel).intern() + signature + '\''
                    + new String(certificateLabel).intern() + certificate + '\''
                    + new String(publicKeyLabel).intern() + publicKey + '\''
                    + new String(nonceLabel).intern() + nonce + '\''
                    + new String(sealedDataLabel).intern() + sealedData + '\''
                    + new String(fingerprintLabel).intern() + fingerprint + '\''
                    + new String(entryCountLabel).intern() + entryCount
                    + new String(mapInfoLabel).intern() + mapInfo
                    + new String(entriesLabel).intern() + Arrays.toString(entries)
                    + new String(typedValuesLabel).intern() + typedValues + '}';
        }
    }

    /**
     * One record from the entry block: parseEntries puts the number before the first separator
     * into id and the remainder into path.
     */
    public static final class NamedEntry {

        public long id;

        public String path;

        @Override
        public final String toString() {
            char[] separator = {(char) (0xffffc994 ^ 0xffffc9ae)};
            return id + new String(separator).intern() + path;
        }
    }

    /**
     * Result of parseRecordFile: two ids taken from the file name and one TimestampedText per
     * entry in the file body.
     */
    public static final class RecordFile {

        /**
         * Second piece of the file name after splitting on the two-character separator.
         */
        public int startId;

        /**
         * Third piece of the file name.
         */
        public int endId;

        /**
         * Same order as the entries in the file; an array of that length is always allocated
         * before parseRecordFile returns.
         */
        public CrashSnapshotParser.TimestampedText[] sections;

        @Override
        public final String toString() {
            // The labels are built the same chained way as in BinaryHeader.toString. The output is
            // the prefix, startId, a label, endId, a label, the sections printed by
            // Arrays.toString through each TimestampedText.toString, and a closing brace.
            char[] prefix = new char[23];
            prefix[11] = (char) (0xffffb90e ^ 0xffffb942);
            prefix[8] = (char) (prefix[11] ^ 0x2d);
            prefix[21] = (char) (prefix[11] ^ 0x28);
            prefix[4] = (char) (prefix[8] ^ 0x17);
            prefix[13] = (char) (prefix[21] ^ 3);
            prefix[14] = (char) (prefix[11] ^ 0xa);
            prefix[16] = (char) (prefix[14] ^ 0x2a);
            prefix[7] = (char) (prefix[13] ^ 0x15);
            prefix[2] = (char) (prefix[16] ^ 0x18);
            prefix[22] = (char) (prefix[4] ^ 0x4b);
            prefix[0] = (char) (prefix[2] ^ 0x3a);
            prefix[9] = (char) (prefix[21] ^ 0x17);
            prefix[3] = (char) (prefix[8] ^ 8);
            prefix[5] = (char) (prefix[9] ^ 0x16);
            prefix[15] = (char) (prefix[2] ^ 0x1d);
            prefix[10] = (char) (prefix[4] ^ 0x1e);
            prefix[20] = (char) (prefix[13] ^ 0xe);
            prefix[18] = (char) (prefix[15] ^ 0x12);
            prefix[17] = (char) (prefix[15] ^ 0xc);
            prefix[12] = (char) (prefix[16] ^ 3);
            prefix[19] = (char) (prefix[0] ^ 0x3e);
            prefix[6] = (char) (prefix[2] ^ 0x37);
            prefix[1] = (char) (prefix[6] ^ 0x22);

            char[] endIdLabel = new char[6];
            endIdLabel[4] = (char) (0x1e23 ^ 0x1e47);
            endIdLabel[1] = (char) (endIdLabel[4] ^ 0x44);
            endIdLabel[3] = (char) (endIdLabel[4] ^ 0xd);
            endIdLabel[0] = (char) (endIdLabel[1] ^ 0xc);
            endIdLabel[5] = (char) (endIdLabel[1] ^ 0x1d);
            endIdLabel[2] = (char) (endIdLabel[5] ^ 0x49);

            char[] sectionsLabel = new char[7];
            sectionsLabel[5] = (char) (0x3080 ^ 0x30f3);
            sectionsLabel[6] = (char) (sectionsLabel[5] ^ 0x4e);
            sectionsLabel[0] = (char) (sectionsLabel[6] ^ 0x11);
            sectionsLabel[4] = (char) (sectionsLabel[6] ^ 0x5a);
            sectionsLabel[2] = (char) (sectionsLabel[0] ^ 0x40);
            sectionsLabel[1] = (char) (sectionsLabel[5] ^ 0x53);
            sectionsLabel[3] = (char) (sectionsLabel[4] ^ 8);

            return new String(prefix).intern() + startId +
                    new String(endIdLabel).intern() + endId +
                    new String(sectionsLabel).intern() + Arrays.toString(sections) + '}';
        }
    }

    /**
     * One entry of a record file: a numeric timestamp and the text that followed the first field
     * separator.
     */
    public static final class TimestampedText {

        /**
         * Created once in the static block and shared by every instance, so the locale it formats
         * with is the default at class-load time; later changes to the default locale do not reach
         * it.
         */
        private static SimpleDateFormat dateFormat;

        public long timestamp;

        public String text;

        static {
            Locale locale = Locale.getDefault();
            // The 18-character format pattern is built from chained XOR constants before the
            // formatter is created.
            char[] pattern = new char[18];
            pattern[13] = (char) (0xffffce6b ^ 0xffffce18);
            pattern[4] = (char) (pattern[13] ^ 0x17);
            pattern[12] = (char) (pattern[4] ^ 0x17);
            pattern[6] = (char) (pattern[13] ^ 0x3b);
            pattern[3] = (char) (pattern[4] ^ 0);
            pattern[7] = (char) (pattern[3] ^ 0x2c);
            pattern[11] = (char) (pattern[13] ^ 0x49);
            pattern[15] = (char) (pattern[13] ^ 0x20);
            pattern[17] = (char) (pattern[7] ^ 0x1b);
            pattern[0] = (char) (pattern[12] ^ 0x3e);
            pattern[9] = (char) (pattern[11] ^ 0x57);
            pattern[14] = (char) (pattern[3] ^ 0x4a);
            pattern[10] = (char) (pattern[11] ^ 0x57);
            pattern[16] = (char) (pattern[9] ^ 0x3e);
            pattern[8] = (char) (pattern[14] ^ 0x14);
            pattern[2] = (char) (pattern[17] ^ 0x7e);
            pattern[1] = (char) (pattern[8] ^ 0x77);
            pattern[5] = (char) (pattern[14] ^ 0xe);
            dateFormat = new SimpleDateFormat(new String(pattern).intern(), locale);
        }

        @Override
        public final String toString() {
            // timestamp is read as milliseconds since the epoch, because that is what the Date
            // constructor expects.
            String formatted = dateFormat.format(new Date(timestamp));
            // Both separator characters come from the same constant, since the second XOR step
            // uses 0.
            char[] separator = new char[2];
            separator[1] = (char) (0x3121 ^ 0x3101);
            separator[0] = (char) (separator[1] ^ 0);
            return formatted + new String(separator).intern() + text;
        }
    }

    /**
     * Snapshot headers held by an instance; the static methods below neither read nor write it.
     */
    public List<BinaryHeader> headers;

    /**
     * Record files held by an instance; the static methods below neither read nor write it.
     */
    public List<RecordFile> records;

    /**
     * Reads all bytes of the given file; returns an empty array if it cannot be
     * opened or read.
     *
     */
    public static byte[] readFileBytes(File file) {
        // The message built here is used only when closing the streams fails.
        char[] ca = new char[54];
        ca[13] = (char) (0x1646 ^ 0x162f);
        ca[25] = (char) (ca[13] ^ 0x1b);
        ca[43] = (char) (ca[13] ^ 6);
        ca[28] = (char) (ca[43] ^ 7);
        ca[10] = (char) (ca[43] ^ 3);
        ca[0] = (char) (ca[10] ^ 0x25);
        ca[9] = (char) (ca[0] ^ 0x2a);
        ca[42] = (char) (ca[10] ^ 0xe);
        ca[46] = (char) (ca[13] ^ 0);
        ca[47] = (char) (ca[28] ^ 6);
        ca[1] = (char) (ca[42] ^ 0x2d);
        ca[44] = (char) (ca[28] ^ 0x1a);
        ca[2] = (char) (ca[10] ^ 0x4c);
        ca[4] = (char) (ca[44] ^ 0);
        ca[7] = (char) (ca[46] ^ 0x1b);
        ca[41] = (char) (ca[4] ^ 0x13);
        ca[30] = (char) (ca[9] ^ 5);
        ca[21] = (char) (ca[44] ^ 4);
        ca[6] = (char) (ca[9] ^ 0xc);
        ca[8] = (char) (ca[44] ^ 0x52);
        ca[15] = (char) (ca[6] ^ 8);
        ca[50] = (char) (ca[30] ^ 0x14);
        ca[22] = (char) (ca[10] ^ 9);
        ca[19] = (char) (ca[1] ^ 0x3b);
        ca[14] = (char) (ca[30] ^ 8);
        ca[32] = (char) (ca[22] ^ 9);
        ca[48] = (char) (ca[44] ^ 0x15);
        ca[45] = (char) (ca[13] ^ 0x1d);
        ca[40] = (char) (ca[50] ^ 0x52);
        ca[53] = (char) (ca[19] ^ 0x10);
        ca[31] = (char) (ca[43] ^ 6);
        ca[52] = (char) (ca[30] ^ 7);
        ca[17] = (char) (ca[9] ^ 0xd);
        ca[24] = (char) (ca[28] ^ 0xb);
        ca[37] = (char) (ca[21] ^ 5);
        ca[33] = (char) (ca[4] ^ 0x17);
        ca[27] = (char) (ca[13] ^ 0x1a);
        ca[26] = (char) (ca[31] ^ 8);
        ca[51] = (char) (ca[53] ^ 1);
        ca[49] = (char) (ca[13] ^ 0x49);
        ca[18] = (char) (ca[33] ^ 4);
        ca[29] = (char) (ca[47] ^ 0x4e);
        ca[12] = (char) (ca[42] ^ 0x11);
        ca[23] = (char) (ca[52] ^ 0x41);
        ca[36] = (char) (ca[53] ^ 0x41);
        ca[34] = (char) (ca[7] ^ 0x52);
        ca[16] = (char) (ca[50] ^ 0x52);
        ca[3] = (char) (ca[52] ^ 4);
        ca[38] = (char) (ca[3] ^ 0x4c);
        ca[20] = (char) (ca[0] ^ 0x20);
        ca[5] = (char) (ca[2] ^ 0x52);
        ca[39] = (char) (ca[25] ^ 0x5e);
        ca[35] = (char) (ca[44] ^ 0x5a);
        ca[11] = (char) (ca[19] ^ 0x1b);
        String TAG = new String(ca).intern();

        // Starts as an empty array so every failure path returns zero bytes instead of null.
        byte[] output = new byte[0];
        FileInputStream inputStream = null;
        try {
            // A missing file is logged at level 1 with its name and returns early, before any
            // stream needs closing.
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException fe) {
            String name = file.getName();
            char[] c = new char[49];
            c[48] = (char) (0xffff9327 ^ 0xffff9343);
            c[27] = (char) (c[48] ^ 8);
            c[30] = (char) (c[27] ^ 0x44);
            c[26] = (char) (c[30] ^ 0x41);
            c[8] = (char) (c[26] ^ 0);
            c[24] = (char) (c[27] ^ 0x4c);
            c[43] = (char) (c[24] ^ 0x47);
            c[17] = (char) (c[26] ^ 0xc);
            c[11] = (char) (c[17] ^ 0x45);
            c[0] = (char) (c[26] ^ 0x2a);
            c[10] = (char) (c[26] ^ 0xd);
            c[45] = (char) (c[48] ^ 0x16);
            c[36] = (char) (c[8] ^ 8);
            c[20] = (char) (c[27] ^ 0x1e);
            c[5] = (char) (c[10] ^ 0x10);
            c[47] = (char) (c[30] ^ 0x49);
            c[6] = (char) (c[30] ^ 8);
            c[35] = (char) (c[43] ^ 0x47);
            c[15] = (char) (c[0] ^ 0x2a);
            c[28] = (char) (c[35] ^ 0x45);
            c[44] = (char) (c[36] ^ 0x41);
            c[7] = (char) (c[43] ^ 1);
            c[32] = (char) (c[48] ^ 0x17);
            c[34] = (char) (c[47] ^ 0x4d);
            c[18] = (char) (c[8] ^ 0x49);
            c[3] = (char) (c[26] ^ 7);
            c[31] = (char) (c[47] ^ 0x44);
            c[16] = (char) (c[3] ^ 0x18);
            c[37] = (char) (c[5] ^ 0x16);
            c[25] = (char) (c[3] ^ 8);
            c[13] = (char) (c[25] ^ 7);
            c[38] = (char) (c[31] ^ 0x4a);
            c[19] = (char) (c[10] ^ 7);
            c[2] = (char) (c[47] ^ 0xf);
            c[41] = (char) (c[2] ^ 7);
            c[21] = (char) (c[11] ^ 0x41);
            c[4] = (char) (c[48] ^ 0xb);
            c[29] = (char) (c[36] ^ 0x41);
            c[9] = (char) (c[5] ^ 0x1a);
            c[39] = (char) (c[0] ^ 0x31);
            c[40] = (char) (c[17] ^ 0x11);
            c[23] = (char) (c[19] ^ 0xb);
            c[42] = (char) (c[45] ^ 0x1c);
            c[1] = (char) (c[36] ^ 0);
            c[14] = (char) (c[5] ^ 0);
            c[12] = (char) (c[23] ^ 6);
            c[46] = (char) (c[37] ^ 7);
            c[22] = (char) (c[44] ^ 0x53);
            c[33] = (char) (c[41] ^ 0x40);
            ADLog.log(1, new String(c).intern(), name);
            return output;
        }
        // Copies in 1024-byte chunks; a 2500-byte file takes reads of 1024, 1024 and 452 bytes
        // before read returns -1.
        ByteArrayOutputStream longoutput = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                longoutput.write(buffer, 0, len);
            }
            // Reached only when every read succeeds, so an IOException partway leaves output empty
            // and drops the bytes already copied.
            output = longoutput.toByteArray();
        } catch (IOException e) {
            // Message logged at level 1 with the file name when a read fails.
            char[] c = new char[60];
            c[3] = (char) (0xffffc9a8 ^ 0xffffc9cd);
            c[5] = (char) (c[3] ^ 0x17);
            c[42] = (char) (c[5] ^ 0x57);
            c[54] = (char) (c[5] ^ 0x15);
            c[27] = (char) (c[3] ^ 0x13);
            c[49] = (char) (c[54] ^ 8);
            c[9] = (char) (c[27] ^ 1);
            c[11] = (char) (c[27] ^ 0x1f);
            c[34] = (char) (c[49] ^ 7);
            c[16] = (char) (c[34] ^ 0xd);
            c[6] = (char) (c[16] ^ 0xa);
            c[43] = (char) (c[5] ^ 1);
            c[7] = (char) (c[16] ^ 0x17);
            c[1] = (char) (c[6] ^ 0x20);
            c[57] = (char) (c[49] ^ 0xa);
            c[24] = (char) (c[27] ^ 0x17);
            c[50] = (char) (c[54] ^ 0x15);
            c[33] = (char) (c[50] ^ 1);
            c[59] = (char) (c[9] ^ 0x13);
            c[30] = (char) (c[33] ^ 0x10);
            c[15] = (char) (c[24] ^ 0x13);
            c[39] = (char) (c[16] ^ 0);
            c[38] = (char) (c[42] ^ 0x49);
            c[17] = (char) (c[24] ^ 0);
            c[32] = (char) (c[7] ^ 0x13);
            c[2] = (char) (c[59] ^ 0x44);
            c[12] = (char) (c[57] ^ 9);
            c[8] = (char) (c[1] ^ 0x6f);
            c[0] = (char) (c[38] ^ 0x25);
            c[29] = (char) (c[8] ^ 0);
            c[55] = (char) (c[33] ^ 0x53);
            c[18] = (char) (c[9] ^ 0x13);
            c[40] = (char) (c[6] ^ 0x4f);
            c[56] = (char) (c[17] ^ 0x13);
            c[36] = (char) (c[55] ^ 0x46);
            c[22] = (char) (c[24] ^ 0x41);
            c[20] = (char) (c[12] ^ 2);
            c[21] = (char) (c[29] ^ 0x47);
            c[25] = (char) (c[39] ^ 0x11);
            c[13] = (char) (c[54] ^ 2);
            c[37] = (char) (c[34] ^ 1);
            c[4] = (char) (c[54] ^ 0x15);
            c[47] = (char) (c[49] ^ 0xe);
            c[53] = (char) (c[50] ^ 0x1c);
            c[10] = (char) (c[8] ^ 0x48);
            c[19] = (char) (c[57] ^ 0xc);
            c[58] = (char) (c[13] ^ 4);
            c[14] = (char) (c[34] ^ 0x48);
            c[26] = (char) (c[25] ^ 0x1d);
            c[48] = (char) (c[53] ^ 0xc);
            c[31] = (char) (c[2] ^ 0x52);
            c[45] = (char) (c[6] ^ 0x43);
            c[35] = (char) (c[0] ^ 0x69);
            c[41] = (char) (c[48] ^ 0x4a);
            c[28] = (char) (c[53] ^ 0xb);
            c[46] = (char) (c[4] ^ 0x52);
            c[51] = (char) (c[34] ^ 0x1c);
            c[23] = (char) (c[35] ^ 0x4e);
            c[52] = (char) (c[41] ^ 0x41);
            c[44] = (char) (c[46] ^ 9);
            ADLog.log(1, new String(c).intern(), //
                    file.getName());
        } finally {
            // Runs after both success and read failure; inputStream is non-null here because a
            // failed open already returned.
            try {
                inputStream.close();
                longoutput.close();
            } catch (IOException e) {
                // A close failure is logged but does not change output, so bytes already read are
                // still returned.
                ADLog.log(1, TAG, //
                        file.getName());
            }
        }
        return output;
    }

    /**
     * Records are separated by four NUL characters, and each one splits into a numeric id and a
     * path at the first occurrence of a one-character separator.
     */
    private static NamedEntry[] parseEntries(String s) {
        // An empty block means no entries and yields null, not an empty array.
        if (s.length() == 0) {
            return null;
        }
        List<NamedEntry> result = new ArrayList<NamedEntry>();
        try {
            // String.split drops trailing empty strings, so NUL runs at the end of the block add
            // no extra records.
            for (String part : s.split("\0\0\0\0")) {
                NamedEntry nE = new NamedEntry();
                char[] sep = {(char) (0x13b3 ^ 0x1389)};
                // Limit 2 keeps later separator characters inside path: a record made of 42, the
                // separator and a path that itself contains the separator gives id 42 and the
                // whole remainder as path.
                String[] entPart = part.split(new String(sep).intern(), 2);
                // A non-numeric id throws NumberFormatException, and a record with no separator
                // leaves entPart with one element so entPart[1] throws; either way control goes to
                // the catch.
                nE.id = Long.parseLong(entPart[0]);
                nE.path = entPart[1];
                result.add(nE);
            }
        } catch (Throwable t) {
            // Any failure throws away the records parsed so far: the error is logged through
            // logAgentError with a message built from constants, and null is returned.
            char[] ca = new char[52];
            ca[35] = (char) (0xffffd5db ^ 0xffffd5af);
            ca[24] = (char) (ca[35] ^ 0x19);
            ca[37] = (char) (ca[35] ^ 2);
            ca[1] = (char) (ca[37] ^ 0x17);
            ca[51] = (char) (ca[37] ^ 2);
            ca[4] = (char) (ca[1] ^ 4);
            ca[12] = (char) (ca[1] ^ 0x13);
            ca[16] = (char) (ca[1] ^ 3);
            ca[26] = (char) (ca[4] ^ 0x16);
            ca[5] = (char) (ca[16] ^ 6);
            ca[36] = (char) (ca[51] ^ 0x1d);
            ca[31] = (char) (ca[51] ^ 0x19);
            ca[21] = (char) (ca[35] ^ 0x17);
            ca[6] = (char) (ca[4] ^ 0x45);
            ca[29] = (char) (ca[1] ^ 0x13);
            ca[7] = (char) (ca[29] ^ 6);
            ca[11] = (char) (ca[31] ^ 0xc);
            ca[30] = (char) (ca[37] ^ 0x19);
            ca[49] = (char) (ca[36] ^ 6);
            ca[10] = (char) (ca[36] ^ 0x19);
            ca[33] = (char) (ca[30] ^ 1);
            ca[13] = (char) (ca[31] ^ 0x1e);
            ca[20] = (char) (ca[31] ^ 9);
            ca[46] = (char) (ca[11] ^ 0x13);
            ca[39] = (char) (ca[10] ^ 0x50);
            ca[41] = (char) (ca[12] ^ 0);
            ca[23] = (char) (ca[13] ^ 6);
            ca[0] = (char) (ca[51] ^ 0x32);
            ca[50] = (char) (ca[10] ^ 2);
            ca[34] = (char) (ca[24] ^ 0xc);
            ca[2] = (char) (ca[30] ^ 6);
            ca[45] = (char) (ca[36] ^ 0x49);
            ca[44] = (char) (ca[30] ^ 7);
            ca[43] = (char) (ca[13] ^ 0);
            ca[40] = (char) (ca[44] ^ 0xb);
            ca[19] = (char) (ca[29] ^ 0x13);
            ca[17] = (char) (ca[36] ^ 0x1b);
            ca[8] = (char) (ca[37] ^ 0x19);
            ca[27] = (char) (ca[4] ^ 0x45);
            ca[47] = (char) (ca[5] ^ 1);
            ca[3] = (char) (ca[51] ^ 0x18);
            ca[28] = (char) (ca[12] ^ 0x14);
            ca[48] = (char) (ca[29] ^ 2);
            ca[14] = (char) (ca[51] ^ 0x11);
            ca[18] = (char) (ca[30] ^ 0xa);
            ca[25] = (char) (ca[3] ^ 0xe);
            ca[9] = (char) (ca[47] ^ 0x45);
            ca[15] = (char) (ca[31] ^ 0x4d);
            ca[32] = (char) (ca[29] ^ 0x52);
            ca[42] = (char) (ca[44] ^ 9);
            ca[38] = (char) (ca[37] ^ 0x13);
            ca[22] = (char) (ca[0] ^ 0x34);
            ADLog.logAgentError(new String(ca).intern(), t);
            return null;
        }
        // Records keep the order in which they appear in the block.
        return result.toArray(new NamedEntry[result.size()]);
    }

    /**
     * Failures are not caught here. A bad file name, an unreadable body or a malformed entry
     * reaches the caller as a runtime exception.
     */
    public static RecordFile parseRecordFile(File file) {
        RecordFile rec = new RecordFile();
        char[] nameSeparator = new char[2];
        nameSeparator[1] = (char) (0x1644 ^ 0x166a);
        nameSeparator[0] = (char) (nameSeparator[1] ^ 0x72);
        // split treats the two-character separator as a regular expression. The piece before the
        // first match is ignored, and the next two pieces must be integers.
        String[] name = file.getName().split(new String(nameSeparator).intern());
        // Integer.valueOf throws NumberFormatException for a non-numeric piece, and a name with
        // fewer than three pieces throws ArrayIndexOutOfBoundsException.
        rec.startId = Integer.valueOf(name[1]);
        rec.endId = Integer.valueOf(name[2]);
        // readFileBytes returns an empty array when the file can't be read; that gives a single
        // empty entry whose timestamp then fails to parse.
        byte[] input = readFileBytes(file);
        char[] charsetName = new char[5];
        charsetName[3] = (char) (0x33f7 ^ 0x33da);
        charsetName[2] = (char) (charsetName[3] ^ 0x6b);
        charsetName[4] = (char) (charsetName[2] ^ 0x7e);
        charsetName[0] = (char) (charsetName[3] ^ 0x78);
        charsetName[1] = (char) (charsetName[2] ^ 0x12);
        // trim removes leading and trailing characters at or below U+0020, so a trailing newline
        // does not end up in the last entry's text.
        String content = new String(input, Charset.forName(new String(charsetName).intern())).trim();
        char[] entrySeparator = {(char) (0x2e90 ^ 0x2e9a)};
        // Each piece split on this one-character separator becomes one section, in file order.
        String entry[] = content.split(new String(entrySeparator).intern());
        // The array is sized from the piece count, so every slot is filled by the loop below.
        rec.sections = new TimestampedText[entry.length];
        for (int idx = 0; idx < rec.sections.length; idx++) {
            char[] fieldSeparator = {(char) (0xfffff9b8 ^ 0xfffff995)};
            // Limit 2 splits only at the first separator, so text containing the separator keeps
            // it, and empty text is kept as an empty string.
            String[] cols = entry[idx].split(new String(fieldSeparator).intern(), 2);
            rec.sections[idx] = new TimestampedText();
            // The timestamp must be a decimal long; otherwise Long.valueOf throws
            // NumberFormatException. An entry without the field separator makes cols[1] throw
            // ArrayIndexOutOfBoundsException.
            rec.sections[idx].timestamp = Long.valueOf(cols[0]);
            rec.sections[idx].text = cols[1];
        }
        return rec;
    }

    /**
     * Pieces separated by four NUL characters alternate between a key and the value text after it.
     * A key is an integer type code, a one-character separator and a variable name.
     */
    private static Map<Class, Map<String, Object>> parseTypedValues(String raw) {
        Map<Class, Map<String, Object>> result = new HashMap<Class, Map<String, Object>>();

        // All five buckets exist before parsing, so a successful result always has String, Long,
        // Boolean, Double and Date keys, even when some maps stay empty.
        result.put(String.class, new HashMap<String, Object>());
        result.put(Long.class, new HashMap<String, Object>());
        result.put(Boolean.class, new HashMap<String, Object>());
        result.put(Double.class, new HashMap<String, Object>());
        result.put(Date.class, new HashMap<String, Object>());

        try {
            // An empty block splits into one empty piece whose type code fails to parse, so empty
            // input also ends in the catch and returns null.
            String[] parts = raw.split("\0\0\0\0");
            // Steps by two because each key pairs with the piece after it; an odd piece count
            // makes parts[i + 1] throw, which the catch turns into a null result.
            for (int i = 0; i < parts.length; i += 2) {
                char[] sep = {(char) (0xe8a ^ 0xeb0)};
                // Limit 2 keeps separator characters that appear inside the variable name.
                String[] key = parts[i].split(new String(sep).intern(), 2);

                int ty = Integer.valueOf(key[0]);
                String varName = key[1];

                Object data = parts[i + 1];
                Map<String, Object> target;

                // Codes 1 to 4 convert the value text, and any other code, including 0 or a
                // negative one, keeps the raw string in the String bucket.
                switch (ty) {
                case 1:
                    target = result.get(Long.class);
                    data = Long.valueOf(((String) data));
                    break;
                case 2:
                    target = result.get(Boolean.class);
                    // Boolean.valueOf gives true only for the text true in any letter case; any
                    // other text becomes false without throwing.
                    data = Boolean.valueOf((String) data);
                    break;
                case 3:
                    target = result.get(Double.class);
                    data = Double.valueOf(((String) data));
                    break;
                case 4:
                    target = result.get(Date.class);
                    // The Date bucket receives the parsed long, not a Date object.
                    data = Long.valueOf((String) data);
                    break;
                default:
                    target = result.get(String.class);
                }

                // A name repeated under one type replaces the earlier value; the same name under
                // different types is kept once in each bucket.
                target.put(varName, data);
            }
        } catch (Throwable t) {
            // A failure anywhere drops every value parsed so far: the error is logged through
            // logAgentError and null is returned.
            char[] ca = new char[50];
            ca[35] = (char) (0xfffff53a ^ 0xfffff54c);
            ca[24] = (char) (ca[35] ^ 0x17);
            ca[28] = (char) (ca[35] ^ 0x19);
            ca[14] = (char) (ca[24] ^ 4);
            ca[7] = (char) (ca[35] ^ 2);
            ca[31] = (char) (ca[7] ^ 0x1a);
            ca[5] = (char) (ca[7] ^ 0x10);
            ca[6] = (char) (ca[31] ^ 0x4e);
            ca[45] = (char) (ca[28] ^ 0xa);
            ca[10] = (char) (ca[6] ^ 0x50);
            ca[49] = (char) (ca[35] ^ 2);
            ca[17] = (char) (ca[24] ^ 0x12);
            ca[37] = (char) (ca[17] ^ 0x53);
            ca[13] = (char) (ca[5] ^ 0x17);
            ca[30] = (char) (ca[5] ^ 0x44);
            ca[1] = (char) (ca[35] ^ 0x17);
            ca[34] = (char) (ca[10] ^ 0x19);
            ca[15] = (char) (ca[31] ^ 0x4e);
            ca[2] = (char) (ca[24] ^ 8);
            ca[0] = (char) (ca[49] ^ 0x32);
            ca[38] = (char) (ca[0] ^ 0x25);
            ca[19] = (char) (ca[17] ^ 1);
            ca[47] = (char) (ca[14] ^ 0xa);
            ca[25] = (char) (ca[14] ^ 0x45);
            ca[27] = (char) (ca[0] ^ 0x34);
            ca[43] = (char) (ca[47] ^ 0x4f);
            ca[26] = (char) (ca[14] ^ 3);
            ca[12] = (char) (ca[30] ^ 0x52);
            ca[22] = (char) (ca[27] ^ 0x13);
            ca[39] = (char) (ca[10] ^ 2);
            ca[48] = (char) (ca[17] ^ 1);
            ca[33] = (char) (ca[34] ^ 0x1d);
            ca[21] = (char) (ca[7] ^ 0x10);
            ca[40] = (char) (ca[49] ^ 0x15);
            ca[42] = (char) (ca[22] ^ 9);
            ca[18] = (char) (ca[35] ^ 0x13);
            ca[29] = (char) (ca[18] ^ 8);
            ca[36] = (char) (ca[18] ^ 0);
            ca[4] = (char) (ca[26] ^ 3);
            ca[46] = (char) (ca[18] ^ 0x15);
            ca[8] = (char) (ca[49] ^ 0x1b);
            ca[9] = (char) (ca[14] ^ 0x45);
            ca[16] = (char) (ca[31] ^ 0x1b);
            ca[11] = (char) (ca[46] ^ 0x11);
            ca[23] = (char) (ca[8] ^ 0x1b);
            ca[41] = (char) (ca[1] ^ 0x12);
            ca[44] = (char) (ca[14] ^ 0x17);
            ca[32] = (char) (ca[28] ^ 0xe);
            ca[3] = (char) (ca[2] ^ 5);
            ca[20] = (char) (ca[41] ^ 0x53);
            ADLog.logAgentError(new String(ca).intern(), t);
            return null;
        }
        return result;
    }

    /**
     * Reads fields in sequence from offset 0, then jumps to absolute offsets taken from the header
     * for the process-map, entry and typed-value blocks. The 8-byte trailer must follow the
     * typed-value block directly. Logs and returns null when either marker does not match; input
     * too short for any read throws BufferUnderflowException, which is not caught.
     */
    public static BinaryHeader parseHeader(byte[] input) { // dependent on fixed native layout, endianness
        BinaryHeader rec = new BinaryHeader();
        ByteBuffer buf = ByteBuffer.wrap(input);
        buf.order(ByteOrder.nativeOrder());

        // The marker is compared after readFixedString trims it, so padding inside the 8 bytes
        // does not affect the match.
        String header = readFixedString(buf, 8);

        // The expected marker comes from headerMarkerChars, keyed by the result of this constant
        // expression.
        char[] ca = headerMarkerChars(111 - 55815940 ^ 0x96e15876);
        if (!new String(ca).intern().equals(header)) {
            char[] ca2 = headerMismatchMessageChars(1055084535 - 545370250 + 13);
            ADLog.log(2, new String(ca2).intern(), header);
            return null;
        }
        // Fixed offsets follow the marker: baseOffset at 8, totalSize at 16, version at 24, then
        // the process-map offset and size at 28 and 32.
        rec.baseOffset = buf.getLong();
        rec.totalSize = buf.getLong();
        rec.version = buf.getInt();

        int procMapOffset = buf.getInt();
        int procMapSize = buf.getInt();
        rec.pageSize = buf.getInt();
        rec.pageCount = buf.getInt();
        rec.flags = buf.getInt();
        rec.arch = buf.getInt();

        // The int at offset 52 gives the number of hash values after the checksum; a negative
        // value makes the array allocation throw NegativeArraySizeException.
        int tgt = buf.getInt();
        rec.checksum = toUnsignedBigInteger(buf.getLong());

        rec.hashes = new BigInteger[tgt];
        for (int i = 0; i < tgt; i++) {
            rec.hashes[i] = toUnsignedBigInteger(buf.getLong());
        }

        // With tgt hashes, uuid starts at 64 + 8 * tgt, for example 80 when tgt is 2.
        rec.uuid = readFixedString(buf, 16);
        // k counts the load addresses, and the int after it is read only to move past it.
        int k = buf.getInt();
        buf.getInt();
        // pt marks the start of a 256-byte address block, so the position is set to its end
        // whatever k is. All position jumps in this method cast to Buffer so the call binds to
        // Buffer.position(int) rather than the covariant ByteBuffer override found only on newer
        // Java releases.
        int pt = buf.position();
        // The block holds 32 eight-byte slots; with k of 5, the other 27 slots are skipped by the
        // repositioning.
        BigInteger[] load = new BigInteger[k];
        for (int i = 0; i < k; i++) {
            load[i] = toUnsignedBigInteger(buf.getLong());
        }
        // the address values occupy a fixed 256-byte block
        ((Buffer) buf).position(pt + 8 * 32);

        // Seven padded text fields come next in this fixed order, 48, 256, 64, 64, 32, 256 and 64
        // bytes, 784 bytes in all.
        rec.digest = readFixedString(buf, 48);
        rec.signature = readFixedString(buf, 256);
        rec.certificate = readFixedString(buf, 64);
        rec.publicKey = readFixedString(buf, 64);
        rec.nonce = readFixedString(buf, 32);
        rec.sealedData = readFixedString(buf, 256);
        rec.fingerprint = readFixedString(buf, 64);
        // The four ints after entryCount give the absolute offset and size of the entry block and
        // then of the typed-value block.
        rec.entryCount = buf.getInt();
        int enPatch = buf.getInt();
        int enSize = buf.getInt();
        int tyPatch = buf.getInt();
        int tySize = buf.getInt();

        // Fetch procMap data
        ((Buffer) buf).position(procMapOffset);
        // The whole block is copied first; a size that runs past the end of the input throws
        // BufferUnderflowException.
        byte[] procMap = new byte[procMapSize];
        buf.get(procMap);
        rec.mapInfo = new ProcMapInfo();
        // ofs moves through the copied block one row at a time, stepping past each row and one
        // more position for its terminator.
        int ofs = 0;
        while (ofs < procMapSize) {
            String row = ProcMapInfo.readString(procMap, ofs);
            ofs += row.length() + 1;
            // Rows that are empty after trimming are skipped, and MapRegion receives the trimmed
            // row.
            if (row == null || (row = row.trim()).length() == 0) {
                continue;
            }
            // A row that MapRegion rejects is logged with a prefix from procMapErrorPrefixChars
            // and skipped, so one bad row does not lose the rest of the map.
            try {
                ProcMapInfo.MapRegion mr = rec.mapInfo.new MapRegion(row);
                // Each region is stored under its own key.
                rec.mapInfo.regions.put(mr.key, mr);
            } catch (Throwable t) {
                char[] ca2 = procMapErrorPrefixChars(303166241 - -918671944 - 97);
                ADLog.logAgentError(new String(ca2).intern() + row, t);
            }
        }

        ((Buffer) buf).position(enPatch);
        // Entries are read before typed values, and neither read depends on the other.
        rec.entries = parseEntries(readFixedString(buf, enSize));
        ((Buffer) buf).position(tyPatch);
        // After this read the position sits at tyPatch + tySize, which is where the trailer must
        // start.
        rec.typedValues = parseTypedValues(readFixedString(buf, tySize));

        // trailing marker
        String tail = readFixedString(buf, 8);
        // A trailer mismatch logs the text read at level 2 and discards the whole result,
        // including the blocks already parsed.
        char[] ca2 = trailerMarkerChars(-15 - 1372636714 ^ 0xffcd456f);
        if (!new String(ca2).intern().equals(tail)) {
            char[] ca3 = trailerMismatchMessageChars(707513376 - 21062139 - 70);
            ADLog.log(2, new String(ca3).intern(), tail);
            return null;
        }
        // Built only after both marker checks pass, from the raw load addresses and the parsed
        // regions.
        rec.resolver = new ProcMapResolver(load, rec.mapInfo);
        return rec;
    }

    /**
     * Reads exactly len bytes from the current position, moving it forward by len, and decodes
     * them with the charset whose five-character name is computed below. trim then removes leading
     * and trailing characters at or below U+0020. With a charset that decodes zero bytes as
     * U+0000, a 16-byte field with 5 text bytes and 11 zero bytes therefore gives a 5-character
     * string.
     */
    private static String readFixedString(ByteBuffer b, int len) {
        byte[] chars = new byte[len];
        b.get(chars);
        char[] charsetName = new char[5];
        charsetName[4] = (char) (0x539d ^ 0x53a5);
        charsetName[3] = (char) (charsetName[4] ^ 0x15);
        charsetName[0] = (char) (charsetName[3] ^ 0x78);
        charsetName[1] = (char) (charsetName[3] ^ 0x79);
        charsetName[2] = (char) (charsetName[0] ^ 0x13);
        Charset charset = Charset.forName(new String(charsetName).intern());
        return new String(chars, charset).trim();
    }

    /**
     * Reads the long's 64 bits as an unsigned value: a negative input gets 2^64 added, so -1
     * becomes 18446744073709551615 and Long.MIN_VALUE becomes 9223372036854775808, while
     * non-negative inputs pass through unchanged.
     */
    private static BigInteger toUnsignedBigInteger(long l) {
        BigInteger r = BigInteger.valueOf(l);
        if (r.signum() < 0) {
            r = r.add(BigInteger.ONE.shiftLeft(64));
        }
        return r;
    }

    /**
     * The first character is 0x97c XOR key, and each other one is an earlier character XOR a
     * constant, so the marker depends wholly on the key parseHeader passes in.
     */
    private static char[] headerMarkerChars(int key) {
        char[] chars = new char[8];
        chars[0] = (char) (0x97c ^ key);
        chars[3] = (char) (chars[0] ^ 0x14);
        chars[1] = (char) (chars[0] ^ 5);
        chars[4] = (char) (chars[0] ^ 0xc);
        chars[2] = (char) (chars[1] ^ 1);
        chars[7] = (char) (chars[2] ^ 0xe);
        chars[6] = (char) (chars[1] ^ 0);
        chars[5] = (char) (chars[1] ^ 0xa);
        return chars;
    }

    /**
     * Built the same chained way from key, starting at index 5; parseHeader compares it with the 8
     * bytes that follow the typed-value block.
     */
    private static char[] trailerMarkerChars(int key) {
        char[] chars = new char[8];
        chars[5] = (char) (0x7ccd ^ key);
        chars[0] = (char) (chars[5] ^ 4);
        chars[1] = (char) (chars[0] ^ 5);
        chars[3] = (char) (chars[5] ^ 0x10);
        chars[7] = (char) (chars[3] ^ 0x11);
        chars[6] = (char) (chars[5] ^ 0xb);
        chars[2] = (char) (chars[0] ^ 4);
        chars[4] = (char) (chars[5] ^ 8);
        return chars;
    }

    /**
     * Message that parseHeader logs at level 2, together with the trailer text it read, when the
     * trailer does not match.
     */
    private static char[] trailerMismatchMessageChars(int key) {
        char[] chars = new char[58];
        chars[53] = (char) (0x69ff ^ key);
        chars[43] = (char) (chars[53] ^ 0xc);
        chars[7] = (char) (chars[53] ^ 0x43);
        chars[3] = (char) (chars[53] ^ 0x4f);
        chars[44] = (char) (chars[53] ^ 0);
        chars[40] = (char) (chars[7] ^ 0x46);
        chars[16] = (char) (chars[53] ^ 0x52);
        chars[13] = (char) (chars[16] ^ 0x1b);
        chars[4] = (char) (chars[43] ^ 0x5e);
        chars[28] = (char) (chars[7] ^ 0);
        chars[1] = (char) (chars[53] ^ 0x4e);
        chars[23] = (char) (chars[4] ^ 6);
        chars[27] = (char) (chars[16] ^ 0x52);
        chars[32] = (char) (chars[23] ^ 0x1c);
        chars[25] = (char) (chars[32] ^ 0x1e);
        chars[35] = (char) (chars[43] ^ 0x45);
        chars[41] = (char) (chars[44] ^ 0x53);
        chars[39] = (char) (chars[43] ^ 4);
        chars[57] = (char) (chars[39] ^ 0x4c);
        chars[48] = (char) (chars[53] ^ 0x52);
        chars[51] = (char) (chars[41] ^ 0x1d);
        chars[37] = (char) (chars[53] ^ 0x45);
        chars[52] = (char) (chars[23] ^ 0x13);
        chars[54] = (char) (chars[51] ^ 0x1c);
        chars[0] = (char) (chars[13] ^ 0x20);
        chars[11] = (char) (chars[40] ^ 0x57);
        chars[29] = (char) (chars[25] ^ 4);
        chars[47] = (char) (chars[53] ^ 0x4f);
        chars[55] = (char) (chars[47] ^ 0xa);
        chars[50] = (char) (chars[47] ^ 6);
        chars[21] = (char) (chars[50] ^ 7);
        chars[22] = (char) (chars[54] ^ 0x13);
        chars[42] = (char) (chars[28] ^ 0x4a);
        chars[10] = (char) (chars[11] ^ 6);
        chars[36] = (char) (chars[1] ^ 2);
        chars[33] = (char) (chars[1] ^ 0x4e);
        chars[15] = (char) (chars[10] ^ 0x11);
        chars[56] = (char) (chars[11] ^ 0x13);
        chars[5] = (char) (chars[56] ^ 0x13);
        chars[17] = (char) (chars[53] ^ 0);
        chars[34] = (char) (chars[32] ^ 0xe);
        chars[26] = (char) (chars[37] ^ 0);
        chars[8] = (char) (chars[50] ^ 0x1d);
        chars[30] = (char) (chars[23] ^ 0x15);
        chars[9] = (char) (chars[54] ^ 0x52);
        chars[38] = (char) (chars[28] ^ 0x43);
        chars[14] = (char) (chars[57] ^ 8);
        chars[12] = (char) (chars[42] ^ 0x48);
        chars[6] = (char) (chars[28] ^ 6);
        chars[2] = (char) (chars[37] ^ 6);
        chars[18] = (char) (chars[32] ^ 7);
        chars[24] = (char) (chars[40] ^ 0x4c);
        chars[20] = (char) (chars[15] ^ 0x45);
        chars[45] = (char) (chars[17] ^ 0x41);
        chars[49] = (char) (chars[23] ^ 0);
        chars[46] = (char) (chars[21] ^ 0xc);
        chars[31] = (char) (chars[35] ^ 0x1a);
        chars[19] = (char) (chars[54] ^ 0x14);
        return chars;
    }

    /**
     * Message that parseHeader logs at level 2, together with the text it read, when the leading
     * marker does not match.
     */
    private static char[] headerMismatchMessageChars(int key) {
        char[] chars = new char[56];
        chars[41] = (char) (0xffff9f56 ^ key);
        chars[24] = (char) (chars[41] ^ 0x49);
        chars[31] = (char) (chars[24] ^ 0x45);
        chars[2] = (char) (chars[31] ^ 0x43);
        chars[17] = (char) (chars[31] ^ 0x46);
        chars[51] = (char) (chars[17] ^ 0x46);
        chars[25] = (char) (chars[17] ^ 0x46);
        chars[14] = (char) (chars[2] ^ 0);
        chars[9] = (char) (chars[24] ^ 0x45);
        chars[12] = (char) (chars[25] ^ 0x47);
        chars[44] = (char) (chars[9] ^ 0x42);
        chars[8] = (char) (chars[41] ^ 0x58);
        chars[22] = (char) (chars[14] ^ 0xa);
        chars[26] = (char) (chars[8] ^ 0x17);
        chars[30] = (char) (chars[31] ^ 0x48);
        chars[48] = (char) (chars[51] ^ 0x49);
        chars[0] = (char) (chars[26] ^ 0x2a);
        chars[45] = (char) (chars[12] ^ 8);
        chars[55] = (char) (chars[45] ^ 0xb);
        chars[11] = (char) (chars[55] ^ 5);
        chars[54] = (char) (chars[14] ^ 2);
        chars[47] = (char) (chars[44] ^ 0x16);
        chars[7] = (char) (chars[24] ^ 6);
        chars[13] = (char) (chars[2] ^ 0xa);
        chars[23] = (char) (chars[13] ^ 0x1f);
        chars[53] = (char) (chars[0] ^ 0x2c);
        chars[21] = (char) (chars[7] ^ 0x17);
        chars[42] = (char) (chars[7] ^ 0x43);
        chars[18] = (char) (chars[26] ^ 0x43);
        chars[27] = (char) (chars[30] ^ 0x1a);
        chars[34] = (char) (chars[2] ^ 0xf);
        chars[52] = (char) (chars[34] ^ 0x1e);
        chars[43] = (char) (chars[0] ^ 0x28);
        chars[37] = (char) (chars[9] ^ 8);
        chars[15] = (char) (chars[13] ^ 0x49);
        chars[10] = (char) (chars[24] ^ 8);
        chars[49] = (char) (chars[48] ^ 7);
        chars[38] = (char) (chars[55] ^ 0x41);
        chars[1] = (char) (chars[41] ^ 0x42);
        chars[16] = (char) (chars[27] ^ 0x1d);
        chars[39] = (char) (chars[15] ^ 0x53);
        chars[35] = (char) (chars[51] ^ 0x45);
        chars[4] = (char) (chars[0] ^ 0x3b);
        chars[50] = (char) (chars[26] ^ 4);
        chars[28] = (char) (chars[11] ^ 0);
        chars[3] = (char) (chars[22] ^ 6);
        chars[36] = (char) (chars[26] ^ 0x43);
        chars[46] = (char) (chars[16] ^ 0x1d);
        chars[19] = (char) (chars[55] ^ 0xa);
        chars[29] = (char) (chars[46] ^ 1);
        chars[32] = (char) (chars[55] ^ 2);
        chars[5] = (char) (chars[7] ^ 0x11);
        chars[33] = (char) (chars[36] ^ 0x49);
        chars[40] = (char) (chars[47] ^ 0x5d);
        chars[6] = (char) (chars[1] ^ 0xb);
        chars[20] = (char) (chars[28] ^ 0);
        return chars;
    }

    /**
     * Prefix that parseHeader puts before the offending row when a process-map region fails to
     * parse.
     */
    private static char[] procMapErrorPrefixChars(int key) {
        char[] chars = new char[17];
        chars[15] = (char) (0xffffc532 ^ key);
        chars[13] = (char) (chars[15] ^ 0x49);
        chars[5] = (char) (chars[15] ^ 0x5f);
        chars[3] = (char) (chars[15] ^ 0x58);
        chars[8] = (char) (chars[13] ^ 0x1c);
        chars[16] = (char) (chars[15] ^ 0x1a);
        chars[4] = (char) (chars[15] ^ 0x56);
        chars[10] = (char) (chars[8] ^ 0x1f);
        chars[9] = (char) (chars[4] ^ 0x4c);
        chars[0] = (char) (chars[9] ^ 0x75);
        chars[11] = (char) (chars[3] ^ 3);
        chars[7] = (char) (chars[11] ^ 0x15);
        chars[12] = (char) (chars[3] ^ 0x10);
        chars[1] = (char) (chars[16] ^ 0x4e);
        chars[14] = (char) (chars[1] ^ 0xb);
        chars[6] = (char) (chars[13] ^ 0x53);
        chars[2] = (char) (chars[14] ^ 4);
        return chars;
    }
}
