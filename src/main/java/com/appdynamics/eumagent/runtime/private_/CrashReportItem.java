/*
 * Turns one parsed crash snapshot header into a reporting event. The constructor passes BaseEvent
 * a name built by buildName and a ClockSnapshot made from the header's totalSize and baseOffset,
 * and keeps the header for later. writePayload reads that header and writes, in order, one nested
 * object with the header's scalar fields, an array of resolved addresses, and an optional array of
 * hashes. After that object closes it may write a separate array of named entries. Every JSON key
 * is assembled at runtime from character arrays.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.crashes.ProcMapInfo;

import java.io.IOException;
import java.math.BigInteger;

public class CrashReportItem extends BaseEvent {
    /**
     * The header supplies every value written by writePayload; writePayload dereferences it
     * without a null check, so the constructor's argument must not be null.
     */
    private CrashSnapshotParser.BinaryHeader info;

    /**
     * type is read twice, once for the ClockSnapshot fields and once stored in info, so a null
     * argument fails at the super call.
     */
    public CrashReportItem(CrashSnapshotParser.BinaryHeader type) {
        super(buildName(), new ClockSnapshot(type.totalSize, type.baseOffset));
        this.info = type;
    }

    /**
     * Each of the 12 characters is derived from one constant by chained XOR steps, so the order of
     * the assignments matters: a slot must be set before another slot reads it. The result is
     * interned, so every instance passes the same String object to BaseEvent.
     */
    private static String buildName() {
        char[] name = new char[12];
        name[2] = (char)(0x49de ^ 0x49bf);
        name[9] = (char)(name[2] ^ 14);
        name[8] = (char)(name[9] ^ 31);
        name[7] = (char)(name[2] ^ 4);
        name[5] = (char)(name[9] ^ 66);
        name[4] = (char)(name[2] ^ 9);
        name[1] = (char)(name[4] ^ 26);
        name[11] = (char)(name[2] ^ 21);
        name[6] = (char)(name[8] ^ 2);
        name[10] = (char)(name[6] ^ 0);
        name[3] = (char)(name[7] ^ 22);
        name[0] = (char)(name[6] ^ 17);
        return new String(name).intern();
    }

    /**
     * The writer calls must stay balanced: one beginObject at the top, matched by the endObject
     * after the hash array, with arrays and per-address objects nested inside. Each key must be
     * written with name before its value, and reordering the blocks changes the shape of the
     * emitted JSON.
     */
    @Override
    public final void writePayload(JsonWriter wrt) throws IOException {
        // As in buildName, each key array is filled by XOR from one seed character. Assignments
        // reference only slots already set, so lines within one block cannot be moved freely.
        char[] crshData = new char[24];
        crshData[1] = (char)(0xffffda8c ^ 0xffffdae2);
        crshData[16] = (char)(crshData[1] ^ 29);
        crshData[19] = (char)(crshData[16] ^ 22);
        crshData[14] = (char)(crshData[1] ^ 28);
        crshData[7] = (char)(crshData[1] ^ 32);
        crshData[17] = (char)(crshData[19] ^ 13);
        crshData[21] = (char)(crshData[17] ^ 7);
        crshData[3] = (char)(crshData[17] ^ 26);
        crshData[13] = (char)(crshData[7] ^ 13);
        crshData[0] = (char)(crshData[17] ^ 9);
        crshData[4] = (char)(crshData[7] ^ 33);
        crshData[22] = (char)(crshData[1] ^ 28);
        crshData[12] = (char)(crshData[16] ^ 22);
        crshData[8] = (char)(crshData[22] ^ 19);
        crshData[15] = (char)(crshData[1] ^ 15);
        crshData[11] = (char)(crshData[4] ^ 25);
        crshData[5] = (char)(crshData[21] ^ 6);
        crshData[2] = (char)(crshData[5] ^ 13);
        crshData[10] = (char)(crshData[1] ^ 7);
        crshData[18] = (char)(crshData[4] ^ 61);
        crshData[20] = (char)(crshData[14] ^ 2);
        crshData[23] = (char)(crshData[1] ^ 26);
        crshData[9] = (char)(crshData[18] ^ 38);
        crshData[6] = (char)(crshData[18] ^ 54);
        // Opens the wrapper object. The header fields, the address array and the optional hash
        // array all sit inside it.
        wrt.name(new String(crshData).intern()).beginObject();
        char[] dsz = new char[3];
        dsz[0] = (char)(0xffffc905 ^ 0xffffc975);
        dsz[1] = (char)(dsz[0] ^ 25);
        dsz[2] = (char)(dsz[1] ^ 13);
        // The seven header fields (pageSize, pageCount, flags, arch, signature, uuid, checksum)
        // are written without null checks, so whatever the header holds is passed straight to
        // value.
        wrt.name(new String(dsz).intern()).value(info.pageSize);
        char[] pgc = new char[3];
        pgc[2] = (char)(27591 ^ 27555);
        pgc[0] = (char)(pgc[2] ^ 16);
        pgc[1] = (char)(pgc[2] ^ 13);
        wrt.name(new String(pgc).intern()).value(info.pageCount);
        char[] msk = new char[6];
        msk[0] = (char)(0x6b0b ^ 0x6b78);
        msk[2] = (char)(msk[0] ^ 20);
        msk[1] = (char)(msk[0] ^ 26);
        msk[5] = (char)(msk[1] ^ 4);
        msk[3] = (char)(msk[2] ^ 41);
        msk[4] = (char)(msk[1] ^ 28);
        wrt.name(new String(msk).intern()).value(info.flags);
        char[] plt = new char[7];
        plt[1] = (char)(0xffffbe1e ^ 0xffffbe77);
        plt[4] = (char)(plt[1] ^ 6);
        plt[6] = (char)(plt[1] ^ 12);
        plt[5] = (char)(plt[4] ^ 11);
        plt[3] = (char)(plt[4] ^ 44);
        plt[0] = (char)(plt[5] ^ 23);
        plt[2] = (char)(plt[0] ^ 20);
        wrt.name(new String(plt).intern()).value(info.arch);
        char[] sig = new char[11];
        sig[2] = (char)(0xffffe8ef ^ 0xffffe881);
        sig[5] = (char)(sig[2] ^ 28);
        sig[9] = (char)(sig[5] ^ 28);
        sig[4] = (char)(sig[5] ^ 23);
        sig[1] = (char)(sig[9] ^ 7);
        sig[8] = (char)(sig[1] ^ 0);
        sig[10] = (char)(sig[1] ^ 29);
        sig[7] = (char)(sig[8] ^ 27);
        sig[0] = (char)(sig[9] ^ 8);
        sig[6] = (char)(sig[0] ^ 22);
        sig[3] = (char)(sig[8] ^ 14);
        wrt.name(new String(sig).intern()).value(info.signature);
        char[] uui = new char[3];
        uui[1] = (char)(0xfffff7d1 ^ 0xfffff7b3);
        uui[0] = (char)(uui[1] ^ 3);
        uui[2] = (char)(uui[1] ^ 11);
        wrt.name(new String(uui).intern()).value(info.uuid);
        char[] cks = new char[9];
        cks[4] = (char)(0x7a5f ^ 0x7a2b);
        cks[2] = (char)(cks[4] ^ 1);
        cks[1] = (char)(cks[2] ^ 20);
        cks[8] = (char)(cks[2] ^ 7);
        cks[0] = (char)(cks[2] ^ 19);
        cks[5] = (char)(cks[4] ^ 53);
        cks[7] = (char)(cks[1] ^ 5);
        cks[3] = (char)(cks[1] ^ 13);
        cks[6] = (char)(cks[0] ^ 2);
        wrt.name(new String(cks).intern()).value(info.checksum);
        char[] adr = new char[10];
        adr[0] = (char)(0xfffff35c ^ 0xfffff32f);
        adr[7] = (char)(adr[0] ^ 18);
        adr[4] = (char)(adr[0] ^ 24);
        adr[6] = (char)(adr[4] ^ 25);
        adr[3] = (char)(adr[6] ^ 17);
        adr[2] = (char)(adr[6] ^ 19);
        adr[8] = (char)(adr[0] ^ 16);
        adr[9] = (char)(adr[8] ^ 6);
        adr[5] = (char)(adr[3] ^ 55);
        adr[1] = (char)(adr[3] ^ 23);
        // The address array is always written, even when there is no resolver, so readers always
        // find the key; with a null resolver it is simply empty.
        wrt.name(new String(adr).intern());
        wrt.beginArray();
        ProcMapResolver rslv = info.resolver;
        if(rslv != null) {
            ProcMapResolver.ResolvedAddress[] addrLs = rslv.entries;
            char[] ads0 = new char[9];
            ads0[4] = (char)(0x2946 ^ 0x2923);
            ads0[0] = (char)(ads0[4] ^ 12);
            ads0[1] = (char)(ads0[0] ^ 4);
            ads0[7] = (char)(ads0[1] ^ 0);
            ads0[8] = (char)(ads0[0] ^ 12);
            ads0[5] = (char)(ads0[4] ^ 43);
            ads0[2] = (char)(ads0[8] ^ 4);
            ads0[3] = (char)(ads0[5] ^ 41);
            ads0[6] = (char)(ads0[1] ^ 12);
            // fileKey is built once, outside the loop, because every address object uses it: for
            // the real path, for the fallback text, or for the truncation marker.
            String fileKey = new String(ads0).intern();
            // Each resolved address becomes one object. For example, three entries plus a
            // truncated resolver give four objects in the array.
            for(ProcMapResolver.ResolvedAddress addr : addrLs) {
                wrt.beginObject();
                // The address key and the fallback text below are rebuilt on every iteration,
                // unlike fileKey.
                char[] ads = new char[12];
                ads[9] = (char)(0x3270 ^ 0x3214);
                ads[7] = (char)(ads[9] ^ 1);
                ads[10] = (char)(ads[9] ^ 0);
                ads[2] = (char)(ads[9] ^ 23);
                ads[11] = (char)(ads[7] ^ 23);
                ads[6] = (char)(ads[11] ^ 6);
                ads[8] = (char)(ads[2] ^ 50);
                ads[5] = (char)(ads[9] ^ 17);
                ads[0] = (char)(ads[11] ^ 19);
                ads[3] = (char)(ads[10] ^ 11);
                ads[1] = (char)(ads[8] ^ 35);
                ads[4] = (char)(ads[0] ^ 13);
                wrt.name(new String(ads).intern()).value(addr.address);
                ProcMapInfo.MapRegion mp = addr.mapping;
                char[] lib = new char[15];
                lib[7] = (char)(0xffff8f58 ^ 0xffff8f36);
                lib[11] = (char)(lib[7] ^ 15);
                lib[6] = (char)(lib[11] ^ 22);
                lib[8] = (char)(lib[11] ^ 65);
                lib[12] = (char)(lib[7] ^ 13);
                lib[9] = (char)(lib[11] ^ 50);
                lib[14] = (char)(lib[12] ^ 62);
                lib[3] = (char)(lib[6] ^ 28);
                lib[1] = (char)(lib[7] ^ 59);
                lib[10] = (char)(lib[8] ^ 84);
                lib[2] = (char)(lib[3] ^ 5);
                lib[13] = (char)(lib[14] ^ 54);
                lib[4] = (char)(lib[3] ^ 5);
                lib[0] = (char)(lib[13] ^ 48);
                lib[5] = (char)(lib[2] ^ 1);
                // noFile is only written when no usable path was found. It goes under the same
                // fileKey, so each address object carries that key exactly once.
                String noFile = new String(lib).intern();
                // nmd becomes true only when the mapping, its FileInfo and a non-blank path all
                // exist. Any null in that chain, or a blank path, leaves it false and leads to the
                // fallback.
                boolean nmd = false;
                if(mp != null) {
                    ProcMapInfo.FileInfo fl = mp.fileInfo;
                    if(fl != null) {
                        String flPth = fl.path;
                        // A blank path counts as no file, so the offset and symbol are skipped
                        // too. A mapped region with an empty path yields only the address and the
                        // fallback text.
                        if(!IoUtils.isBlank(flPth)) {
                            nmd = true;
                            wrt.name(fileKey).value(flPth);
                            char[] off = new char[11];
                            off[1] = (char)(0xffffab89 ^ 0xffffabe4);
                            off[10] = (char)(off[1] ^ 25);
                            off[0] = (char)(off[10] ^ 29);
                            off[4] = (char)(off[10] ^ 17);
                            off[3] = (char)(off[1] ^ 10);
                            off[5] = (char)(off[0] ^ 38);
                            off[6] = (char)(off[3] ^ 1);
                            off[9] = (char)(off[0] ^ 12);
                            off[7] = (char)(off[6] ^ 0);
                            off[8] = (char)(off[7] ^ 21);
                            off[2] = (char)(off[0] ^ 8);
                            wrt.name(new String(off).intern()).value(addr.offset);
                            // Symbol name and symbol offset are written together or not at all,
                            // and only for addresses that already have a file path.
                            boolean s = addr.symbol != null;
                            if(s) {
                                char[] cc = new char[10];
                                cc[0] = (char)(0x2c86 ^ 0x2cf5);
                                cc[2] = (char)(cc[0] ^ 30);
                                cc[1] = (char)(cc[0] ^ 10);
                                cc[7] = (char)(cc[2] ^ 12);
                                cc[4] = (char)(cc[0] ^ 28);
                                cc[3] = (char)(cc[4] ^ 13);
                                cc[8] = (char)(cc[3] ^ 15);
                                cc[6] = (char)(cc[4] ^ 33);
                                cc[9] = (char)(cc[8] ^ 8);
                                cc[5] = (char)(cc[6] ^ 34);
                                wrt.name(new String(cc).intern()).value(addr.symbol.name);
                                char[] cd = new char[12];
                                cd[0] = (char)(0xffffc9d4 ^ 0xffffc9a7);
                                cd[9] = (char)(cd[0] ^ 0);
                                cd[11] = (char)(cd[0] ^ 7);
                                cd[6] = (char)(cd[0] ^ 60);
                                cd[1] = (char)(cd[6] ^ 54);
                                cd[2] = (char)(cd[11] ^ 25);
                                cd[10] = (char)(cd[6] ^ 42);
                                cd[5] = (char)(cd[0] ^ 31);
                                cd[4] = (char)(cd[2] ^ 2);
                                cd[8] = (char)(cd[0] ^ 21);
                                cd[3] = (char)(cd[9] ^ 17);
                                cd[7] = (char)(cd[10] ^ 3);
                                wrt.name(new String(cd).intern()).value(addr.symbol.offset);
                            }
                        }
                    }
                }
                if(!nmd) {
                    // no mapped file known for this address
                    wrt.name(fileKey).value(noFile);
                }
                wrt.endObject();
            }
            // info.resolver is the same object as rslv, which was checked above, so this read
            // cannot see a null. When truncated is set, one extra object is added after the real
            // addresses.
            if(info.resolver.truncated) {
                wrt.beginObject();
                // The marker object uses fileKey, so a consumer sees it shaped like an unresolved
                // address entry with a fixed text instead of a path.
                JsonWriter wtr = wrt.name(fileKey);
                char[] tmb = new char[18];
                tmb[3] = (char)(0x46d7 ^ 0x46a2);
                tmb[9] = (char)(tmb[3] ^ 17);
                tmb[16] = (char)(tmb[9] ^ 23);
                tmb[8] = (char)(tmb[3] ^ 16);
                tmb[17] = (char)(tmb[16] ^ 46);
                tmb[6] = (char)(tmb[16] ^ 18);
                tmb[7] = (char)(tmb[3] ^ 1);
                tmb[15] = (char)(tmb[7] ^ 31);
                tmb[4] = (char)(tmb[3] ^ 27);
                tmb[10] = (char)(tmb[17] ^ 125);
                tmb[11] = (char)(tmb[4] ^ 61);
                tmb[13] = (char)(tmb[3] ^ 20);
                tmb[12] = (char)(tmb[6] ^ 21);
                tmb[1] = (char)(tmb[8] ^ 49);
                tmb[2] = (char)(tmb[13] ^ 19);
                tmb[14] = (char)(tmb[11] ^ 48);
                tmb[0] = (char)(tmb[2] ^ 41);
                tmb[5] = (char)(tmb[14] ^ 0);
                wtr.value(new String(tmb).intern());
                wrt.endObject();
            }
        }
        // Closes the address array before the optional hashes, which are siblings of it inside the
        // wrapper object.
        wrt.endArray();
        // A null hash array omits the key entirely, while an empty array still writes the key with
        // an empty array.
        if(info.hashes != null) {
            char[] rbh = new char[4];
            rbh[2] = (char)(0xfffffcdc ^ 0xfffffcbb);
            rbh[0] = (char)(rbh[2] ^ 21);
            rbh[3] = (char)(rbh[0] ^ 1);
            rbh[1] = (char)(rbh[0] ^ 23);
            wrt.name(new String(rbh).intern());
            wrt.beginArray();
            // Each BigInteger is passed to the writer unchanged, in array order.
            for(BigInteger i : info.hashes) {
                wrt.value(i);
            }
            wrt.endArray();
        }
        // Closes the wrapper object. The named entries written next are siblings of it, not
        // children.
        wrt.endObject();
        CrashSnapshotParser.NamedEntry[] nms = info.entries;
        // Unlike the hash array, a null or zero-length entries array omits the key completely, so
        // no empty array is ever emitted here.
        if(nms != null && nms.length > 0) {
            char[] map = new char[3];
            map[0] = (char)(0x706c ^ 0x700e);
            map[1] = (char)(map[0] ^ 1);
            map[2] = (char)(map[0] ^ 17);
            wrt.name(new String(map).intern()).beginArray();
            // This iterates info.entries again rather than nms, which is the same array, so each
            // entry becomes one object with a path and an id.
            for(CrashSnapshotParser.NamedEntry nm : info.entries) {
                JsonWriter entry = wrt.beginObject();
                char[] pth = new char[4];
                pth[0] = (char)(0x677a ^ 0x670e);
                pth[3] = (char)(pth[0] ^ 0);
                pth[2] = (char)(pth[0] ^ 12);
                pth[1] = (char)(pth[0] ^ 17);
                // Writes nm.path as given; a null path goes to the writer unchanged.
                JsonWriter withPath = entry.name(new String(pth).intern()).value(nm.path);
                char[] id = new char[2];
                id[0] = (char)(0xffffaa4c ^ 0xffffaa38);
                id[1] = (char)(id[0] ^ 7);
                // endObject is chained from the writer returned by name and value, which closes
                // the object opened by beginObject for this entry.
                withPath.name(new String(id).intern()).value(nm.id).endObject();
            }
            wrt.endArray();
        }
    }
}
