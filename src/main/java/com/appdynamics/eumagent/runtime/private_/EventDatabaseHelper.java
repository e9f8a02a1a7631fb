/*
 * Older SQLite helper that creates, upgrades and reads a single-version database whose file name,
 * table name, ordering clause, SQL statements and log messages are all rebuilt at run time from
 * XOR-chained char arrays instead of literals. The constructor supplies the file name from
 * decodeChars and version 1 to SQLiteOpenHelper. The platform then calls onCreate the first time
 * the file is made, or onUpgrade, which runs its own two statements and then onCreate. loadEntries
 * is a static reader that takes an already opened database. It turns each row's first two columns
 * into TextEntry objects, in the order set by the rebuilt clause.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public final class EventDatabaseHelper extends SQLiteOpenHelper {
    /**
     * The database file name comes from decodeChars, the cursor factory is null so the default
     * cursors are used, and the schema version is fixed at 1.
     */
    public EventDatabaseHelper(Context context) {
        // In Java, subtraction binds tighter than ^, so the seed is (21 - 1424501757) ^
        // 0xb3381c87, worked out in int arithmetic with silent wraparound.
        super(context, new String(decodeChars(21 - 1424501757 ^ 0xb3381c87)).intern(), null, 1);
    }

    @Deprecated
    static List<TextEntry> loadEntries(SQLiteDatabase database) {
        List<TextEntry> results = new ArrayList<>();
        // The table name is built as seven chars. Each one is XORed from a char already set, so
        // reordering these lines would read a still-zero element and give a different name.
        char[] tableChars = new char[7];
        tableChars[2] = (char) (0xffffa5a3 ^ 0xffffa5d7);
        tableChars[4] = (char) (tableChars[2] ^ 0x1d);
        tableChars[1] = (char) (tableChars[2] ^ 0x11);
        tableChars[3] = (char) (tableChars[4] ^ 0x1b);
        tableChars[6] = (char) (tableChars[4] ^ 0x1a);
        tableChars[5] = (char) (tableChars[4] ^ 0xa);
        tableChars[0] = (char) (tableChars[4] ^ 4);
        String table = new String(tableChars).intern();
        // The 14-char ordering clause follows the same pattern. It is passed to query as the
        // orderBy argument and decides the order of the returned entries.
        char[] orderChars = new char[14];
        orderChars[7] = (char) (0x697e ^ 0x6913);
        orderChars[12] = (char) (orderChars[7] ^ 0x3e);
        orderChars[0] = (char) (orderChars[7] ^ 0x19);
        orderChars[11] = (char) (orderChars[12] ^ 0x16);
        orderChars[13] = (char) (orderChars[11] ^ 6);
        orderChars[8] = (char) (orderChars[12] ^ 0x23);
        orderChars[6] = (char) (orderChars[13] ^ 0x22);
        orderChars[1] = (char) (orderChars[13] ^ 0x2a);
        orderChars[2] = (char) (orderChars[7] ^ 0);
        orderChars[5] = (char) (orderChars[12] ^ 0x27);
        orderChars[10] = (char) (orderChars[12] ^ 0x17);
        orderChars[4] = (char) (orderChars[2] ^ 0x1e);
        orderChars[3] = (char) (orderChars[10] ^ 0x21);
        orderChars[9] = (char) (orderChars[10] ^ 0x64);
        // Arguments in order: table, null columns (all columns), no selection or selection args,
        // no group-by or having, the rebuilt orderBy, and a null limit. So every row is returned.
        Cursor cursor = database.query(table, null, null, null, null, null, new String(orderChars).intern(), null);
        try {
            // On an empty result moveToFirst finds no row and isAfterLast is already true, so the
            // loop body never runs and the list stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Because all columns are selected, reading by index 0 and 1 depends on the
                // table's column order. Column 0 must hold a value readable as long, and column 1
                // the text.
                long entryId = cursor.getLong(0);
                String text = cursor.getString(1);
                results.add(new TextEntry(entryId, text));
                // Without this step isAfterLast would never become true and the loop would not
                // end.
                cursor.moveToNext();
            }
        } catch (IllegalStateException ise) {
            // Builds a 32-char log message using the same rule as the other arrays: each index is
            // XORed from one set earlier, so the assignment order matters.
            char[] messageChars = new char[32];
            messageChars[0] = (char) (0xffffb7b2 ^ 0xffffb7f4);
            messageChars[29] = (char) (messageChars[0] ^ 0x29);
            messageChars[6] = (char) (messageChars[29] ^ 0x4f);
            messageChars[8] = (char) (messageChars[29] ^ 0);
            messageChars[18] = (char) (messageChars[29] ^ 0x1c);
            messageChars[14] = (char) (messageChars[8] ^ 0x4f);
            messageChars[28] = (char) (messageChars[29] ^ 0xc);
            messageChars[15] = (char) (messageChars[29] ^ 0x1f);
            messageChars[3] = (char) (messageChars[29] ^ 3);
            messageChars[7] = (char) (messageChars[14] ^ 0x54);
            messageChars[20] = (char) (messageChars[14] ^ 0x53);
            messageChars[31] = (char) (messageChars[20] ^ 0);
            messageChars[21] = (char) (messageChars[8] ^ 0x1b);
            messageChars[23] = (char) (messageChars[15] ^ 0x14);
            messageChars[1] = (char) (messageChars[14] ^ 0x41);
            messageChars[25] = (char) (messageChars[0] ^ 0x24);
            messageChars[4] = (char) (messageChars[3] ^ 9);
            messageChars[5] = (char) (messageChars[1] ^ 5);
            messageChars[13] = (char) (messageChars[28] ^ 7);
            messageChars[17] = (char) (messageChars[3] ^ 0x1e);
            messageChars[16] = (char) (messageChars[5] ^ 1);
            messageChars[26] = (char) (messageChars[0] ^ 0x23);
            messageChars[24] = (char) (messageChars[26] ^ 0x45);
            messageChars[10] = (char) (messageChars[26] ^ 0x17);
            messageChars[22] = (char) (messageChars[21] ^ 0x11);
            messageChars[11] = (char) (messageChars[10] ^ 0x17);
            messageChars[27] = (char) (messageChars[7] ^ 0x15);
            messageChars[12] = (char) (messageChars[31] ^ 0x12);
            messageChars[30] = (char) (messageChars[5] ^ 0xa);
            messageChars[19] = (char) (messageChars[24] ^ 0x49);
            messageChars[2] = (char) (messageChars[8] ^ 6);
            messageChars[9] = (char) (messageChars[1] ^ 0x41);
            ADLog.logAgentError(new String(messageChars).intern(), ise);
        } finally {
            // Runs after both normal completion and the handled exception, so the cursor is closed
            // exactly once on either path.
            cursor.close();
        }
        return results;
    }

    // Rebuilds the character data from the given seed.
    private static char[] decodeChars(int seed) {
        char[] chars = new char[35];
        // The cast to char keeps only the low 16 bits of the int XOR result.
        chars[26] = (char) (0xffffc8ea ^ seed);
        chars[16] = (char) (chars[26] ^ 0x10);
        chars[4] = (char) (chars[16] ^ 4);
        chars[23] = (char) (chars[16] ^ 0x11);
        chars[18] = (char) (chars[16] ^ 8);
        chars[3] = (char) (chars[18] ^ 0x43);
        chars[8] = (char) (chars[26] ^ 0xc);
        chars[34] = (char) (chars[4] ^ 3);
        chars[24] = (char) (chars[16] ^ 0x4b);
        chars[22] = (char) (chars[3] ^ 0x40);
        chars[33] = (char) (chars[23] ^ 0x10);
        chars[11] = (char) (chars[24] ^ 0x43);
        chars[12] = (char) (chars[23] ^ 0x1d);
        chars[30] = (char) (chars[33] ^ 9);
        // XOR with 0 copies the value, so chars[28] always equals chars[23].
        chars[28] = (char) (chars[23] ^ 0);
        chars[15] = (char) (chars[30] ^ 0x43);
        chars[25] = (char) (chars[34] ^ 0x10);
        chars[14] = (char) (chars[12] ^ 0x1a);
        chars[29] = (char) (chars[12] ^ 0);
        chars[2] = (char) (chars[15] ^ 0x43);
        chars[27] = (char) (chars[4] ^ 0xf);
        chars[7] = (char) (chars[25] ^ 0x16);
        chars[13] = (char) (chars[34] ^ 1);
        chars[5] = (char) (chars[11] ^ 0x1d);
        chars[31] = (char) (chars[27] ^ 0xb);
        chars[0] = (char) (chars[11] ^ 0xe);
        chars[17] = (char) (chars[11] ^ 0x18);
        chars[9] = (char) (chars[4] ^ 0xf);
        chars[1] = (char) (chars[16] ^ 0xa);
        chars[10] = (char) (chars[1] ^ 0xe);
        chars[21] = (char) (chars[25] ^ 0x17);
        chars[32] = (char) (chars[4] ^ 0x4f);
        chars[20] = (char) (chars[0] ^ 4);
        chars[6] = (char) (chars[4] ^ 0x11);
        chars[19] = (char) (chars[22] ^ 0xf);
        // The array is returned as is. Its length is always 35, and every index is assigned once.
        return chars;
    }

    @Override
    public final void onCreate(SQLiteDatabase aDatabase) {
        char[] firstSql = new char[60];
        // This is the root value; every later assignment in this array is derived from it through
        // the XOR chain.
        firstSql[52] = (char) (0x7cbc ^ 0x7cf3);
        firstSql[11] = (char) (firstSql[52] ^ 0xa);
        firstSql[18] = (char) (firstSql[11] ^ 0x26);
        firstSql[36] = (char) (firstSql[18] ^ 0x24);
        firstSql[35] = (char) (firstSql[52] ^ 0xa);
        firstSql[7] = (char) (firstSql[11] ^ 0x11);
        firstSql[26] = (char) (firstSql[7] ^ 0x27);
        firstSql[15] = (char) (firstSql[11] ^ 0x31);
        firstSql[40] = (char) (firstSql[26] ^ 0x53);
        firstSql[1] = (char) (firstSql[35] ^ 0x17);
        firstSql[50] = (char) (firstSql[26] ^ 0x53);
        firstSql[5] = (char) (firstSql[36] ^ 2);
        firstSql[24] = (char) (firstSql[11] ^ 0x28);
        firstSql[58] = (char) (firstSql[15] ^ 0x38);
        firstSql[56] = (char) (firstSql[52] ^ 0x1a);
        firstSql[39] = (char) (firstSql[50] ^ 0xc);
        firstSql[30] = (char) (firstSql[56] ^ 0x25);
        firstSql[12] = (char) (firstSql[58] ^ 0x6c);
        firstSql[46] = (char) (firstSql[1] ^ 6);
        firstSql[33] = (char) (firstSql[18] ^ 0x2d);
        firstSql[57] = (char) (firstSql[24] ^ 0x21);
        firstSql[9] = (char) (firstSql[52] ^ 0xd);
        firstSql[51] = (char) (firstSql[52] ^ 1);
        firstSql[10] = (char) (firstSql[46] ^ 0x18);
        firstSql[55] = (char) (firstSql[40] ^ 0x6e);
        firstSql[48] = (char) (firstSql[15] ^ 0x2c);
        firstSql[47] = (char) (firstSql[5] ^ 0);
        firstSql[20] = (char) (firstSql[35] ^ 0x65);
        firstSql[21] = (char) (firstSql[7] ^ 0x7c);
        firstSql[25] = (char) (firstSql[26] ^ 0x16);
        firstSql[54] = (char) (firstSql[39] ^ 0xc);
        firstSql[3] = (char) (firstSql[55] ^ 0xf);
        firstSql[53] = (char) (firstSql[50] ^ 0x74);
        firstSql[45] = (char) (firstSql[57] ^ 0x6c);
        firstSql[28] = (char) (firstSql[57] ^ 0x2d);
        firstSql[6] = (char) (firstSql[10] ^ 0x6c);
        firstSql[38] = (char) (firstSql[28] ^ 0x33);
        firstSql[13] = (char) (firstSql[47] ^ 0x28);
        firstSql[22] = (char) (firstSql[38] ^ 0x26);
        firstSql[42] = (char) (firstSql[28] ^ 0);
        firstSql[59] = (char) (firstSql[55] ^ 0x67);
        firstSql[49] = (char) (firstSql[51] ^ 0x1a);
        firstSql[43] = (char) (firstSql[48] ^ 0x2c);
        firstSql[8] = (char) (firstSql[51] ^ 0xf);
        firstSql[17] = (char) (firstSql[56] ^ 0x3c);
        firstSql[4] = (char) (firstSql[30] ^ 0x24);
        firstSql[2] = (char) (firstSql[21] ^ 0x6d);
        firstSql[37] = (char) (firstSql[21] ^ 0x6d);
        firstSql[19] = (char) (firstSql[1] ^ 0x21);
        firstSql[29] = (char) (firstSql[38] ^ 0x3f);
        firstSql[0] = (char) (firstSql[1] ^ 0x11);
        firstSql[14] = (char) (firstSql[37] ^ 0x20);
        firstSql[44] = (char) (firstSql[29] ^ 0xc);
        firstSql[31] = (char) (firstSql[5] ^ 0x65);
        firstSql[34] = (char) (firstSql[36] ^ 0x13);
        firstSql[41] = (char) (firstSql[0] ^ 0x27);
        firstSql[23] = (char) (firstSql[35] ^ 0x2c);
        firstSql[16] = (char) (firstSql[19] ^ 1);
        firstSql[27] = (char) (firstSql[29] ^ 0x19);
        firstSql[32] = (char) (firstSql[36] ^ 0xe);
        // execSQL runs one statement that returns no rows. It throws SQLException if the text is
        // not valid SQL. The second statement is not run if this one fails.
        aDatabase.execSQL(new String(firstSql).intern());
        // The second statement, 71 chars, is built the same way from its own root value at index
        // 56.
        char[] secondSql = new char[71];
        secondSql[56] = (char) (0xffff993d ^ 0xffff9962);
        secondSql[30] = (char) (secondSql[56] ^ 0x2b);
        secondSql[41] = (char) (secondSql[56] ^ 0x7f);
        secondSql[35] = (char) (secondSql[56] ^ 0x3a);
        secondSql[39] = (char) (secondSql[30] ^ 0x2c);
        secondSql[36] = (char) (secondSql[39] ^ 0x78);
        secondSql[22] = (char) (secondSql[36] ^ 0x41);
        secondSql[37] = (char) (secondSql[36] ^ 0x74);
        secondSql[0] = (char) (secondSql[36] ^ 0x63);
        secondSql[26] = (char) (secondSql[0] ^ 0x6b);
        secondSql[17] = (char) (secondSql[37] ^ 0x3d);
        secondSql[49] = (char) (secondSql[39] ^ 0x14);
        secondSql[60] = (char) (secondSql[17] ^ 0x1c);
        secondSql[9] = (char) (secondSql[49] ^ 0xe);
        secondSql[62] = (char) (secondSql[17] ^ 0x49);
        secondSql[66] = (char) (secondSql[30] ^ 0x31);
        secondSql[63] = (char) (secondSql[35] ^ 0x2c);
        secondSql[70] = (char) (secondSql[22] ^ 0x48);
        secondSql[67] = (char) (secondSql[37] ^ 0x13);
        secondSql[53] = (char) (secondSql[66] ^ 0x31);
        secondSql[15] = (char) (secondSql[0] ^ 0x37);
        secondSql[58] = (char) (secondSql[9] ^ 0x23);
        secondSql[29] = (char) (secondSql[60] ^ 0x14);
        secondSql[8] = (char) (secondSql[56] ^ 0x1e);
        secondSql[40] = (char) (secondSql[66] ^ 0x11);
        secondSql[14] = (char) (secondSql[60] ^ 0x10);
        secondSql[10] = (char) (secondSql[26] ^ 0x64);
        secondSql[3] = (char) (secondSql[8] ^ 0);
        secondSql[13] = (char) (secondSql[14] ^ 8);
        secondSql[4] = (char) (secondSql[17] ^ 0x3d);
        secondSql[65] = (char) (secondSql[15] ^ 0x20);
        secondSql[46] = (char) (secondSql[41] ^ 0x6e);
        secondSql[25] = (char) (secondSql[70] ^ 9);
        secondSql[33] = (char) (secondSql[8] ^ 0x20);
        // XOR with 0 copies index 66, so indexes 2 and 66 always hold the same char.
        secondSql[2] = (char) (secondSql[66] ^ 0);
        secondSql[34] = (char) (secondSql[26] ^ 0x45);
        secondSql[52] = (char) (secondSql[33] ^ 0x12);
        secondSql[55] = (char) (secondSql[35] ^ 0x11);
        secondSql[50] = (char) (secondSql[63] ^ 0x65);
        secondSql[45] = (char) (secondSql[39] ^ 0x78);
        secondSql[7] = (char) (secondSql[13] ^ 0x39);
        secondSql[31] = (char) (secondSql[35] ^ 0x3a);
        secondSql[1] = (char) (secondSql[29] ^ 0x33);
        secondSql[5] = (char) (secondSql[55] ^ 0x31);
        secondSql[47] = (char) (secondSql[34] ^ 0x38);
        secondSql[11] = (char) (secondSql[36] ^ 0x65);
        secondSql[18] = (char) (secondSql[35] ^ 6);
        secondSql[54] = (char) (secondSql[5] ^ 0x24);
        secondSql[20] = (char) (secondSql[65] ^ 0x27);
        secondSql[16] = (char) (secondSql[7] ^ 0x26);
        secondSql[44] = (char) (secondSql[60] ^ 0x21);
        secondSql[19] = (char) (secondSql[3] ^ 0x1e);
        secondSql[23] = (char) (secondSql[2] ^ 0x31);
        secondSql[69] = (char) (secondSql[70] ^ 0x7b);
        secondSql[24] = (char) (secondSql[3] ^ 0x32);
        secondSql[68] = (char) (secondSql[18] ^ 0x26);
        secondSql[64] = (char) (secondSql[69] ^ 0x1c);
        secondSql[57] = (char) (secondSql[23] ^ 2);
        secondSql[42] = (char) (secondSql[14] ^ 0x2b);
        secondSql[51] = (char) (secondSql[3] ^ 0x61);
        secondSql[28] = (char) (secondSql[66] ^ 0x31);
        secondSql[12] = (char) (secondSql[22] ^ 0x41);
        secondSql[48] = (char) (secondSql[67] ^ 0xb);
        secondSql[43] = (char) (secondSql[60] ^ 0x3a);
        secondSql[32] = (char) (secondSql[64] ^ 0x20);
        secondSql[6] = (char) (secondSql[46] ^ 0x6e);
        secondSql[38] = (char) (secondSql[11] ^ 0);
        secondSql[27] = (char) (secondSql[48] ^ 0x3f);
        secondSql[61] = (char) (secondSql[34] ^ 8);
        secondSql[21] = (char) (secondSql[26] ^ 0x5c);
        secondSql[59] = (char) (secondSql[60] ^ 0x19);
        // Both statements run inside the create call, after the first one has finished.
        aDatabase.execSQL(new String(secondSql).intern());
    }

    @Override
    public final void onUpgrade(SQLiteDatabase aDatabase, int oldVersion, int newVersion) {
        // The first upgrade statement is 28 chars long; it is built the same way, with its root
        // value at index 2.
        char[] firstSql = new char[28];
        firstSql[2] = (char) (0xf34 ^ 0xf7b);
        firstSql[0] = (char) (firstSql[2] ^ 0xb);
        firstSql[7] = (char) (firstSql[0] ^ 6);
        firstSql[27] = (char) (firstSql[0] ^ 0x37);
        firstSql[4] = (char) (firstSql[7] ^ 0x62);
        firstSql[23] = (char) (firstSql[0] ^ 0x30);
        firstSql[21] = (char) (firstSql[23] ^ 0x19);
        firstSql[15] = (char) (firstSql[23] ^ 0x2c);
        firstSql[16] = (char) (firstSql[7] ^ 0xb);
        firstSql[25] = (char) (firstSql[2] ^ 0x26);
        firstSql[9] = (char) (firstSql[0] ^ 1);
        firstSql[11] = (char) (firstSql[2] ^ 6);
        firstSql[22] = (char) (firstSql[9] ^ 0x20);
        firstSql[13] = (char) (firstSql[27] ^ 0x53);
        firstSql[18] = (char) (firstSql[2] ^ 0x1b);
        firstSql[8] = (char) (firstSql[21] ^ 0x21);
        firstSql[19] = (char) (firstSql[22] ^ 0x36);
        firstSql[1] = (char) (firstSql[15] ^ 0xa);
        firstSql[26] = (char) (firstSql[8] ^ 0x2f);
        firstSql[5] = (char) (firstSql[0] ^ 0x10);
        firstSql[10] = (char) (firstSql[11] ^ 0x69);
        firstSql[17] = (char) (firstSql[10] ^ 0x73);
        firstSql[20] = (char) (firstSql[26] ^ 0x43);
        firstSql[14] = (char) (firstSql[19] ^ 0x16);
        firstSql[3] = (char) (firstSql[18] ^ 4);
        firstSql[12] = (char) (firstSql[17] ^ 0x15);
        firstSql[24] = (char) (firstSql[4] ^ 0x52);
        firstSql[6] = (char) (firstSql[5] ^ 0x15);
        // This must run before the second statement and before onCreate, because the three steps
        // run in sequence on one database.
        aDatabase.execSQL(new String(firstSql).intern());
        // The second upgrade statement is 33 chars long, with its root value at index 19.
        char[] secondSql = new char[33];
        secondSql[19] = (char) (0x600c ^ 0x605f);
        secondSql[31] = (char) (secondSql[19] ^ 0x27);
        secondSql[5] = (char) (secondSql[31] ^ 0x20);
        secondSql[24] = (char) (secondSql[5] ^ 0x26);
        secondSql[4] = (char) (secondSql[19] ^ 0x73);
        secondSql[7] = (char) (secondSql[5] ^ 0x16);
        secondSql[18] = (char) (secondSql[19] ^ 7);
        secondSql[26] = (char) (secondSql[7] ^ 0x21);
        secondSql[6] = (char) (secondSql[19] ^ 0x12);
        secondSql[28] = (char) (secondSql[18] ^ 0x27);
        secondSql[12] = (char) (secondSql[18] ^ 0x12);
        secondSql[11] = (char) (secondSql[12] ^ 0xf);
        secondSql[21] = (char) (secondSql[26] ^ 0xe);
        secondSql[32] = (char) (secondSql[4] ^ 0x53);
        // XOR with 0 makes index 23 a copy of index 31.
        secondSql[23] = (char) (secondSql[31] ^ 0);
        secondSql[10] = (char) (secondSql[11] ^ 0x69);
        secondSql[17] = (char) (secondSql[24] ^ 0x21);
        secondSql[16] = (char) (secondSql[19] ^ 0x1a);
        secondSql[1] = (char) (secondSql[7] ^ 0x10);
        secondSql[30] = (char) (secondSql[23] ^ 0x15);
        secondSql[3] = (char) (secondSql[18] ^ 4);
        secondSql[27] = (char) (secondSql[23] ^ 0x2b);
        secondSql[29] = (char) (secondSql[1] ^ 0x26);
        secondSql[25] = (char) (secondSql[5] ^ 0x3d);
        secondSql[14] = (char) (secondSql[12] ^ 3);
        secondSql[15] = (char) (secondSql[4] ^ 0x78);
        secondSql[8] = (char) (secondSql[30] ^ 0x2d);
        secondSql[9] = (char) (secondSql[30] ^ 0x24);
        secondSql[2] = (char) (secondSql[25] ^ 0x26);
        secondSql[22] = (char) (secondSql[1] ^ 0x37);
        secondSql[20] = (char) (secondSql[21] ^ 0x4d);
        secondSql[0] = (char) (secondSql[20] ^ 0x64);
        secondSql[13] = (char) (secondSql[32] ^ 0x53);
        aDatabase.execSQL(new String(secondSql).intern());
        // Calling onCreate after the two statements runs both create statements again on the same
        // database within the same upgrade call.
        onCreate(aDatabase);
    }
}
