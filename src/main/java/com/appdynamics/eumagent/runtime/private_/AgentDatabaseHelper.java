/*
 * Keeps the agent's on-device SQLite store. The helper opens a database at schema version 2, and
 * SQLiteOpenHelper's lifecycle sends first creation, upgrades and downgrades into one onUpgrade
 * switch that issues the schema SQL. Static helpers let callers that hold an open SQLiteDatabase
 * read ordered rows into TextEntry objects, insert a Beacon's id and payload, run a per-row
 * statement with a logged count, or empty a table. On first creation, onCreate also copies entries
 * out of a separate database owned by EventDatabaseHelper when that file exists, and then deletes
 * the file. Its fixed strings (column keys, SQL text, log messages, database names and one table
 * name) are assembled at run time from char arrays, with each character derived from another by
 * XOR.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The lifecycle hooks below do not run in the constructor. They run lazily, when a database is
 * first obtained through SQLiteOpenHelper's getReadableDatabase or getWritableDatabase. The class
 * is final, so the hook overrides cannot be replaced.
 */
public final class AgentDatabaseHelper extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper compares this with the version stored in the file. A new file goes to
     * onCreate, a lower stored version goes to onUpgrade, and a higher one goes to onDowngrade.
     * Raising it would send existing version-2 files into onUpgrade, where case 2 returns without
     * running any SQL.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * Kept for onCreate, which uses it to open EventDatabaseHelper and to locate and delete the
     * legacy database file.
     */
    private final Context context;

    public AgentDatabaseHelper(Context context) {
        // The name is computed inside the super(...) argument list, which is why
        // decodeDatabaseName is static: no instance method may run before the superclass
        // constructor returns. The seed is a constant expression, and the null factory gives
        // default cursors.
        super(context, new String(decodeDatabaseName(1713307299 - 1151601300 + 66)).intern(), null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Reads every column of tableName (null projection), sorted by the run-time order clause, and
     * turns each row into a TextEntry through the factory. Column 0 is read as a long and column 1
     * as a string, so the table's first two columns must hold those types in that order. An empty
     * table yields an empty list.
     */
    static List<TextEntry> queryEntries(SQLiteDatabase db, String tableName, int limit, TextEntry.Factory factory) {
        List<TextEntry> results = new ArrayList<TextEntry>();
        // A positive limit becomes the LIMIT text, so 50 gives the string 50. Zero or a negative
        // value gives null, which Android's query treats as no limit, so the whole table is read.
        String limitClause = limit > 0 ? Integer.toString(limit) : null;
        // Selection, grouping and having are all null, so no rows are filtered out. The order
        // clause is rebuilt and interned on every call.
        Cursor cursor = db.query(tableName, null, null, null, null, null, new String(decodeOrderClause(1684347016 - 57708567 + 42)).intern(), limitClause);
        try {
            // Looping from moveToFirst until isAfterLast also covers an empty cursor. isAfterLast
            // is true at once when the count is zero, so the body never runs.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // If column 1 is SQL NULL, getString returns null and that null is passed to the
                // factory unchanged.
                results.add(factory.create(cursor.getLong(0), cursor.getString(1)));
            }
        } finally {
            // Closing in finally releases the cursor even when the factory throws part way. In
            // that case the exception propagates and the partly filled list is dropped.
            cursor.close();
        }
        return results;
    }

    /**
     * A null where clause makes delete remove every row while keeping the table. The returned row
     * count is discarded.
     */
    static void clearTable(SQLiteDatabase db, String tableName) {
        db.delete(tableName, null, null);
    }

    /**
     * Builds one SQL text from fixed fragments, the table name (twice) and rowId, compiles it,
     * runs it as an update or delete, and logs how many rows it changed. Nothing is returned, so
     * callers learn the count only from the log.
     */
    static void deleteById(SQLiteDatabase db, String tableName, int rowId) {
        // head's twelve slots start from the literal in head[4], and each later slot is derived
        // from a slot assigned on an earlier line. Moving a line above the one that sets its
        // source would read a zero char and corrupt the text.
        char[] head = new char[12];
        head[4] = (char) (0x1742 ^ 0x1716);
        head[0] = (char) (head[4] ^ 0x10);
        head[2] = (char) (head[0] ^ 8);
        head[7] = (char) (head[4] ^ 0x12);
        head[1] = (char) (head[4] ^ 0x11);
        head[9] = (char) (head[7] ^ 9);
        head[5] = (char) (head[4] ^ 0x11);
        head[6] = (char) (head[7] ^ 0x66);
        head[10] = (char) (head[5] ^ 8);
        head[8] = (char) (head[1] ^ 0x17);
        head[11] = (char) (head[10] ^ 0x6d);
        head[3] = (char) (head[6] ^ 0x65);
        // middle holds 35 characters, starts from the literal in middle[34], and sits between the
        // two occurrences of tableName.
        char[] middle = new char[35];
        middle[34] = (char) (0xffffb354 ^ 0xffffb374);
        middle[23] = (char) (middle[34] ^ 0);
        middle[18] = (char) (middle[23] ^ 0x65);
        middle[12] = (char) (middle[18] ^ 0x65);
        middle[28] = (char) (middle[23] ^ 0x64);
        middle[24] = (char) (middle[18] ^ 0x17);
        middle[21] = (char) (middle[24] ^ 0x11);
        middle[6] = (char) (middle[28] ^ 0x64);
        middle[5] = (char) (middle[12] ^ 0x65);
        middle[30] = (char) (middle[24] ^ 0x14);
        middle[17] = (char) (middle[23] ^ 0x73);
        middle[4] = (char) (middle[23] ^ 0x72);
        middle[22] = (char) (middle[34] ^ 0x74);
        middle[0] = (char) (middle[34] ^ 0);
        middle[33] = (char) (middle[17] ^ 0x1e);
        middle[1] = (char) (middle[23] ^ 0x77);
        middle[20] = (char) (middle[33] ^ 8);
        middle[27] = (char) (middle[33] ^ 4);
        middle[16] = (char) (middle[6] ^ 8);
        middle[15] = (char) (middle[6] ^ 0);
        middle[10] = (char) (middle[6] ^ 0x69);
        middle[7] = (char) (middle[33] ^ 0x1f);
        middle[11] = (char) (middle[0] ^ 0x64);
        middle[3] = (char) (middle[28] ^ 1);
        middle[19] = (char) (middle[22] ^ 0x18);
        middle[25] = (char) (middle[6] ^ 0x6f);
        middle[2] = (char) (middle[6] ^ 0x68);
        middle[32] = (char) (middle[16] ^ 0x67);
        middle[31] = (char) (middle[30] ^ 0x14);
        middle[8] = (char) (middle[25] ^ 0);
        middle[13] = (char) (middle[2] ^ 1);
        middle[29] = (char) (middle[21] ^ 0x63);
        middle[26] = (char) (middle[17] ^ 4);
        middle[9] = (char) (middle[32] ^ 0x18);
        middle[14] = (char) (middle[0] ^ 0x6e);
        // tail holds 41 characters, starts from tail[12], and sits between the second tableName
        // and the id.
        char[] tail = new char[41];
        tail[12] = (char) (0x6a84 ^ 0x6ae9);
        tail[4] = (char) (tail[12] ^ 0x28);
        tail[15] = (char) (tail[4] ^ 0x31);
        tail[0] = (char) (tail[15] ^ 0x54);
        tail[34] = (char) (tail[0] ^ 0x6f);
        tail[32] = (char) (tail[34] ^ 0x7e);
        tail[5] = (char) (tail[0] ^ 0x72);
        tail[1] = (char) (tail[5] ^ 0x1d);
        tail[13] = (char) (tail[15] ^ 0x11);
        tail[18] = (char) (tail[1] ^ 0x3f);
        tail[37] = (char) (tail[4] ^ 0x16);
        tail[28] = (char) (tail[13] ^ 0x2c);
        tail[40] = (char) (tail[4] ^ 0x65);
        tail[17] = (char) (tail[37] ^ 0x3e);
        tail[24] = (char) (tail[18] ^ 0x50);
        tail[30] = (char) (tail[0] ^ 0);
        tail[22] = (char) (tail[1] ^ 0x1c);
        tail[39] = (char) (tail[28] ^ 0x1d);
        tail[2] = (char) (tail[4] ^ 0x17);
        tail[16] = (char) (tail[13] ^ 4);
        tail[8] = (char) (tail[17] ^ 0x34);
        tail[38] = (char) (tail[28] ^ 0xc);
        tail[3] = (char) (tail[37] ^ 0x17);
        tail[23] = (char) (tail[8] ^ 0x1a);
        tail[25] = (char) (tail[23] ^ 0xf);
        tail[7] = (char) (tail[1] ^ 0xd);
        tail[27] = (char) (tail[28] ^ 4);
        tail[29] = (char) (tail[18] ^ 0x24);
        tail[26] = (char) (tail[22] ^ 0x1a);
        tail[19] = (char) (tail[7] ^ 0x62);
        tail[11] = (char) (tail[38] ^ 0x2c);
        tail[9] = (char) (tail[30] ^ 0);
        tail[21] = (char) (tail[40] ^ 0x65);
        tail[14] = (char) (tail[21] ^ 0x36);
        tail[31] = (char) (tail[1] ^ 0x62);
        tail[33] = (char) (tail[14] ^ 0x53);
        tail[35] = (char) (tail[39] ^ 0x12);
        tail[36] = (char) (tail[30] ^ 0x66);
        tail[6] = (char) (tail[30] ^ 0);
        tail[20] = (char) (tail[12] ^ 0x29);
        tail[10] = (char) (tail[16] ^ 0x15);
        // closing is a single character appended after the id.
        char[] closing = {(char) (0x759f ^ 0x75b6)};
        // The order is head, tableName, middle, tableName, tail, the decimal digits of rowId, then
        // closing. int concatenation gives plain digits, so 42 appends 42 and -7 appends -7.
        String deleteSql = new String(head).intern() + tableName
                + new String(middle).intern() + tableName
                + new String(tail).intern() + rowId
                + new String(closing).intern();
        // compileStatement parses the text once. executeUpdateDelete returns how many rows the
        // statement changed, which is 0 when nothing matched.
        SQLiteStatement stmt = db.compileStatement(deleteSql);
        int rowsAffected = stmt.executeUpdateDelete();
        stmt.close();
        // logMsg holds 31 characters. The row count is passed to ADLog.log as a separate argument
        // at level 1, not concatenated into the text.
        char[] logMsg = new char[31];
        logMsg[11] = (char) (0xffff85fa ^ 0xffff8595);
        logMsg[19] = (char) (logMsg[11] ^ 0);
        logMsg[0] = (char) (logMsg[11] ^ 0x2b);
        logMsg[23] = (char) (logMsg[0] ^ 0x22);
        logMsg[20] = (char) (logMsg[23] ^ 8);
        logMsg[30] = (char) (logMsg[0] ^ 0x6a);
        logMsg[7] = (char) (logMsg[20] ^ 0x4e);
        logMsg[1] = (char) (logMsg[23] ^ 0x14);
        logMsg[22] = (char) (logMsg[7] ^ 0);
        logMsg[26] = (char) (logMsg[7] ^ 0x4d);
        logMsg[24] = (char) (logMsg[23] ^ 0x14);
        logMsg[29] = (char) (logMsg[22] ^ 0x42);
        logMsg[16] = (char) (logMsg[7] ^ 0x45);
        logMsg[14] = (char) (logMsg[20] ^ 0x4e);
        logMsg[8] = (char) (logMsg[26] ^ 0x48);
        logMsg[25] = (char) (logMsg[29] ^ 0xd);
        logMsg[9] = (char) (logMsg[25] ^ 0xb);
        logMsg[4] = (char) (logMsg[29] ^ 0x12);
        logMsg[12] = (char) (logMsg[14] ^ 0x4c);
        logMsg[10] = (char) (logMsg[12] ^ 0x4c);
        logMsg[27] = (char) (logMsg[25] ^ 0x4f);
        logMsg[2] = (char) (logMsg[0] ^ 0x2b);
        logMsg[18] = (char) (logMsg[9] ^ 7);
        logMsg[28] = (char) (logMsg[29] ^ 6);
        logMsg[21] = (char) (logMsg[14] ^ 0x53);
        logMsg[6] = (char) (logMsg[18] ^ 7);
        logMsg[15] = (char) (logMsg[9] ^ 6);
        logMsg[3] = (char) (logMsg[6] ^ 0x14);
        logMsg[13] = (char) (logMsg[20] ^ 0xa);
        logMsg[17] = (char) (logMsg[18] ^ 2);
        logMsg[5] = (char) (logMsg[6] ^ 1);
        ADLog.log(1, new String(logMsg).intern(), rowsAffected);
    }

    /**
     * Writes one row holding the beacon's id and payload into tableName and reports whether SQLite
     * accepted it. An IOException from getPayload propagates to the caller. An SQLException from
     * the insert is logged and turned into false.
     */
    static boolean insertRecord(SQLiteDatabase db, String tableName, Beacon beacon) throws IOException {
        ContentValues values = new ContentValues();
        // idKey holds the 9-character column key for the id and starts from the literal in
        // idKey[8].
        char[] idKey = new char[9];
        idKey[8] = (char) (0xffffbd8b ^ 0xffffbdfb);
        idKey[1] = (char) (idKey[8] ^ 0x19);
        idKey[6] = (char) (idKey[1] ^ 8);
        idKey[0] = (char) (idKey[8] ^ 4);
        idKey[7] = (char) (idKey[0] ^ 0x19);
        idKey[5] = (char) (idKey[0] ^ 0);
        idKey[3] = (char) (idKey[6] ^ 4);
        idKey[2] = (char) (idKey[1] ^ 4);
        idKey[4] = (char) (idKey[6] ^ 0x12);
        values.put(new String(idKey).intern(), beacon.id);
        // If getPayload throws, the exception leaves the method before any insert is tried, so the
        // table is untouched.
        String payload = beacon.getPayload();
        // payloadKey holds the 4-character column key for the payload, and each slot is derived
        // from payloadKey[3].
        char[] payloadKey = new char[4];
        payloadKey[3] = (char) (0xffffff34 ^ 0xffffff55);
        payloadKey[2] = (char) (payloadKey[3] ^ 0x15);
        payloadKey[0] = (char) (payloadKey[2] ^ 0x10);
        payloadKey[1] = (char) (payloadKey[3] ^ 0);
        values.put(new String(payloadKey).intern(), payload);

        long rowId;
        try {
            // On failure, such as a constraint violation, insertOrThrow raises SQLException
            // instead of returning -1 the way insert does. The null column hack never matters here
            // because values always has two entries.
            rowId = db.insertOrThrow(tableName, null, values);
        } catch (SQLException e) {
            // errorMsg holds 20 characters and is logged together with the caught exception.
            char[] errorMsg = new char[20];
            errorMsg[11] = (char) (0x491 ^ 0x4f5);
            errorMsg[5] = (char) (errorMsg[11] ^ 0);
            errorMsg[13] = (char) (errorMsg[11] ^ 0x44);
            errorMsg[12] = (char) (errorMsg[11] ^ 0);
            errorMsg[6] = (char) (errorMsg[13] ^ 0);
            errorMsg[7] = (char) (errorMsg[6] ^ 0x54);
            errorMsg[9] = (char) (errorMsg[11] ^ 0x44);
            errorMsg[18] = (char) (errorMsg[12] ^ 0xb);
            errorMsg[2] = (char) (errorMsg[11] ^ 0xd);
            errorMsg[8] = (char) (errorMsg[6] ^ 0x4f);
            errorMsg[17] = (char) (errorMsg[6] ^ 0x43);
            errorMsg[0] = (char) (errorMsg[18] ^ 0x29);
            errorMsg[10] = (char) (errorMsg[9] ^ 0x41);
            errorMsg[1] = (char) (errorMsg[0] ^ 0x27);
            errorMsg[16] = (char) (errorMsg[6] ^ 0x41);
            errorMsg[4] = (char) (errorMsg[18] ^ 0xa);
            errorMsg[19] = (char) (errorMsg[2] ^ 7);
            errorMsg[15] = (char) (errorMsg[6] ^ 0x45);
            errorMsg[14] = (char) (errorMsg[0] ^ 0x24);
            errorMsg[3] = (char) (errorMsg[1] ^ 0xd);
            ADLog.logAgentError(new String(errorMsg).intern(), e);
            // false tells the caller that nothing was written. The exception is not rethrown.
            return false;
        }
        // -1 is SQLite's failure marker for a new row id, and any other value is the id of the
        // inserted row. In practice insertOrThrow reports failure by throwing, so this is true
        // after a normal return.
        return rowId != -1L;
    }

    /**
     * Produces the 38-character name passed to SQLiteOpenHelper. Only chars[21] reads the seed,
     * XORed with a fixed constant and cut to 16 bits by the char cast. Every other slot comes from
     * chars[21] directly or through slots set on earlier lines, so a seed that differs in its low
     * 16 bits changes every character.
     */
    private static char[] decodeDatabaseName(int seed) {
        char[] chars = new char[38];
        chars[21] = (char) (0xfffff434 ^ seed);
        chars[30] = (char) (chars[21] ^ 8);
        chars[31] = (char) (chars[30] ^ 8);
        chars[17] = (char) (chars[31] ^ 0x10);
        chars[3] = (char) (chars[31] ^ 0x4b);
        chars[8] = (char) (chars[17] ^ 0xc);
        chars[14] = (char) (chars[30] ^ 0x1e);
        chars[9] = (char) (chars[3] ^ 0x40);
        chars[10] = (char) (chars[9] ^ 0xf);
        chars[5] = (char) (chars[14] ^ 3);
        chars[7] = (char) (chars[9] ^ 0xa);
        chars[37] = (char) (chars[9] ^ 0x5c);
        chars[33] = (char) (chars[21] ^ 1);
        chars[23] = (char) (chars[14] ^ 7);
        chars[6] = (char) (chars[17] ^ 5);
        chars[26] = (char) (chars[21] ^ 0x10);
        chars[19] = (char) (chars[21] ^ 4);
        chars[28] = (char) (chars[7] ^ 0x10);
        chars[25] = (char) (chars[5] ^ 2);
        chars[34] = (char) (chars[21] ^ 7);
        chars[13] = (char) (chars[14] ^ 0x10);
        chars[0] = (char) (chars[37] ^ 0x51);
        chars[27] = (char) (chars[7] ^ 0xa);
        chars[11] = (char) (chars[3] ^ 0x43);
        chars[29] = (char) (chars[10] ^ 8);
        chars[22] = (char) (chars[31] ^ 0xb);
        chars[24] = (char) (chars[31] ^ 0x4b);
        chars[32] = (char) (chars[30] ^ 0x43);
        chars[12] = (char) (chars[8] ^ 0x10);
        chars[36] = (char) (chars[32] ^ 0x58);
        chars[20] = (char) (chars[30] ^ 0xa);
        chars[18] = (char) (chars[36] ^ 0x1b);
        chars[15] = (char) (chars[37] ^ 0x1c);
        chars[16] = (char) (chars[22] ^ 0xb);
        chars[1] = (char) (chars[3] ^ 0x41);
        chars[4] = (char) (chars[1] ^ 0xe);
        chars[35] = (char) (chars[21] ^ 0x4b);
        chars[2] = (char) (chars[20] ^ 0xa);
        return chars;
    }

    /**
     * Uses the same scheme to produce 35 characters, seeded through chars[12]. Unlike
     * decodeDatabaseName it is an instance method, which works because onCreate calls it after
     * construction. It reads no fields.
     */
    private char[] decodeDatabasePath(int seed) {
        char[] chars = new char[35];
        chars[12] = (char) (0xffffebe8 ^ seed);
        chars[28] = (char) (chars[12] ^ 0x1d);
        chars[7] = (char) (chars[12] ^ 0xd);
        chars[9] = (char) (chars[7] ^ 0xa);
        chars[1] = (char) (chars[7] ^ 0xb);
        chars[11] = (char) (chars[1] ^ 2);
        chars[19] = (char) (chars[12] ^ 8);
        chars[26] = (char) (chars[12] ^ 0x1c);
        chars[2] = (char) (chars[11] ^ 0);
        chars[15] = (char) (chars[19] ^ 0x4f);
        chars[8] = (char) (chars[19] ^ 0x18);
        chars[20] = (char) (chars[19] ^ 6);
        chars[22] = (char) (chars[7] ^ 0xa);
        chars[33] = (char) (chars[20] ^ 3);
        chars[14] = (char) (chars[22] ^ 0x1d);
        chars[30] = (char) (chars[33] ^ 9);
        chars[16] = (char) (chars[26] ^ 0x10);
        chars[32] = (char) (chars[28] ^ 0x5a);
        chars[18] = (char) (chars[28] ^ 0x19);
        chars[29] = (char) (chars[7] ^ 0xd);
        chars[34] = (char) (chars[1] ^ 0xd);
        chars[17] = (char) (chars[29] ^ 0x1c);
        chars[21] = (char) (chars[14] ^ 0x16);
        chars[31] = (char) (chars[16] ^ 0);
        chars[25] = (char) (chars[31] ^ 0x17);
        chars[5] = (char) (chars[25] ^ 2);
        chars[0] = (char) (chars[11] ^ 0xe);
        chars[6] = (char) (chars[5] ^ 0);
        chars[4] = (char) (chars[30] ^ 0xc);
        chars[13] = (char) (chars[5] ^ 0x13);
        chars[24] = (char) (chars[12] ^ 0x47);
        chars[27] = (char) (chars[31] ^ 0xb);
        chars[10] = (char) (chars[18] ^ 0xc);
        chars[3] = (char) (chars[7] ^ 0x4a);
        chars[23] = (char) (chars[11] ^ 0x19);
        return chars;
    }

    /**
     * Builds the 14-character orderBy text for queryEntries, starting from chars[7]. It is static
     * so the static query helper can call it without an instance.
     */
    private static char[] decodeOrderClause(int seed) {
        char[] chars = new char[14];
        chars[7] = (char) (0xffff88f6 ^ seed);
        chars[0] = (char) (chars[7] ^ 0x19);
        chars[12] = (char) (chars[7] ^ 0x3e);
        chars[9] = (char) (chars[12] ^ 0x73);
        chars[1] = (char) (chars[12] ^ 0x3a);
        chars[11] = (char) (chars[1] ^ 0x2c);
        chars[8] = (char) (chars[0] ^ 4);
        chars[10] = (char) (chars[0] ^ 0x30);
        chars[4] = (char) (chars[1] ^ 0x1a);
        chars[3] = (char) (chars[7] ^ 8);
        chars[13] = (char) (chars[1] ^ 0x2a);
        chars[5] = (char) (chars[7] ^ 0x19);
        chars[6] = (char) (chars[3] ^ 4);
        chars[2] = (char) (chars[0] ^ 0x19);
        return chars;
    }

    /**
     * SQLiteOpenHelper calls this when the file has no stored version, inside the transaction it
     * opens for the hook. The schema statements and any copied rows therefore commit together with
     * the version stamp, or roll back together if the hook throws.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Builds the schema by running onUpgrade from version 0. That runs the creation statements
        // and then the rebuild statements, so creation shares one code path with downgrades and
        // unknown versions. This call sits outside the try, so its SQL errors are not swallowed.
        onUpgrade(db, 0, DATABASE_VERSION);
        Context ctx = context;
        // Names the legacy database. getDatabasePath resolves it under the app's database
        // directory without creating anything.
        String dbPath = new String(decodeDatabasePath(1646127814 + 289538349 - 114)).intern();
        // A missing legacy file ends onCreate here. The new database keeps just its schema, and
        // nothing is deleted.
        if (!ctx.getDatabasePath(dbPath).exists()) {
            return;
        }
        // A legacy event database exists: copy its entries over, then delete it.
        char[] startMsg = new char[26];
        startMsg[12] = (char) (0x3a1b ^ 0x3a7f);
        startMsg[0] = (char) (startMsg[12] ^ 0x29);
        startMsg[18] = (char) (startMsg[0] ^ 0x22);
        startMsg[4] = (char) (startMsg[18] ^ 0xe);
        startMsg[21] = (char) (startMsg[12] ^ 0x10);
        startMsg[19] = (char) (startMsg[4] ^ 0xf);
        startMsg[20] = (char) (startMsg[19] ^ 0x4e);
        startMsg[8] = (char) (startMsg[0] ^ 0x2a);
        startMsg[11] = (char) (startMsg[18] ^ 3);
        startMsg[25] = (char) (startMsg[8] ^ 2);
        startMsg[24] = (char) (startMsg[12] ^ 8);
        startMsg[22] = (char) (startMsg[20] ^ 0x41);
        startMsg[6] = (char) (startMsg[18] ^ 6);
        startMsg[9] = (char) (startMsg[0] ^ 0x6d);
        startMsg[13] = (char) (startMsg[6] ^ 0x49);
        startMsg[5] = (char) (startMsg[12] ^ 0x10);
        startMsg[3] = (char) (startMsg[12] ^ 0x16);
        startMsg[10] = (char) (startMsg[18] ^ 0);
        startMsg[23] = (char) (startMsg[3] ^ 0x10);
        startMsg[17] = (char) (startMsg[8] ^ 4);
        startMsg[1] = (char) (startMsg[25] ^ 0xc);
        startMsg[15] = (char) (startMsg[25] ^ 0);
        startMsg[14] = (char) (startMsg[25] ^ 7);
        startMsg[7] = (char) (startMsg[25] ^ 0xb);
        startMsg[2] = (char) (startMsg[23] ^ 5);
        startMsg[16] = (char) (startMsg[3] ^ 0x13);
        // Logged at info level before any legacy work, so the log shows the migration began even
        // if it then fails.
        ADLog.logInfo(new String(startMsg).intern());

        SQLiteDatabase eventDb;
        // Declared outside the try so finally can close it. It stays null if the
        // EventDatabaseHelper constructor throws.
        EventDatabaseHelper legacyHelper = null;
        try {
            legacyHelper = new EventDatabaseHelper(context);
            // Rows are only read from this database. All writes go to db, the database being
            // created.
            eventDb = legacyHelper.getReadableDatabase();

            // loadEntries loads the legacy rows into one in-memory list before any insert. The
            // count logged afterwards is therefore the number read, not the number inserted.
            List<TextEntry> legacyEvents = EventDatabaseHelper.loadEntries(eventDb);
            // TextEntry values are passed where insertRecord expects a Beacon, so each entry's id
            // and payload are copied into the new table. The boolean result is ignored: a rejected
            // row is logged inside insertRecord and the loop moves on. An IOException from a
            // payload ends the loop and lands in the catch below.
            for (TextEntry event : legacyEvents) {
                // The 7-character target table name is rebuilt for each entry. intern makes every
                // iteration share one String instance.
                char[] targetTable = new char[7];
                targetTable[5] = (char) (0xffff84b7 ^ 0xffff84d9);
                targetTable[1] = (char) (targetTable[5] ^ 0xb);
                targetTable[6] = (char) (targetTable[1] ^ 0x16);
                targetTable[0] = (char) (targetTable[6] ^ 0x11);
                targetTable[2] = (char) (targetTable[1] ^ 4);
                targetTable[3] = (char) (targetTable[0] ^ 1);
                targetTable[4] = (char) (targetTable[0] ^ 0xd);
                insertRecord(db, new String(targetTable).intern(), event);
            }
            // doneMsg holds 19 characters and is logged at level 2 with the number of legacy
            // entries read.
            char[] doneMsg = new char[19];
            doneMsg[15] = (char) (0xfffff925 ^ 0xfffff946);
            doneMsg[12] = (char) (doneMsg[15] ^ 1);
            doneMsg[9] = (char) (doneMsg[12] ^ 0x47);
            doneMsg[2] = (char) (doneMsg[9] ^ 0x42);
            doneMsg[4] = (char) (doneMsg[9] ^ 0x44);
            doneMsg[17] = (char) (doneMsg[9] ^ 0x4b);
            doneMsg[6] = (char) (doneMsg[9] ^ 0x40);
            doneMsg[10] = (char) (doneMsg[6] ^ 1);
            doneMsg[5] = (char) (doneMsg[15] ^ 0x17);
            doneMsg[14] = (char) (doneMsg[2] ^ 6);
            doneMsg[8] = (char) (doneMsg[4] ^ 0x41);
            doneMsg[1] = (char) (doneMsg[15] ^ 0xa);
            doneMsg[3] = (char) (doneMsg[9] ^ 0x57);
            doneMsg[11] = (char) (doneMsg[6] ^ 0x45);
            doneMsg[13] = (char) (doneMsg[11] ^ 0x45);
            doneMsg[0] = (char) (doneMsg[13] ^ 0x28);
            doneMsg[18] = (char) (doneMsg[2] ^ 0x14);
            doneMsg[7] = (char) (doneMsg[11] ^ 0x44);
            doneMsg[16] = (char) (doneMsg[3] ^ 0x1d);
            ADLog.log(2, new String(doneMsg).intern(), legacyEvents.size());

            // This close runs only on the success path. On failure, closing legacyHelper in
            // finally releases the database it opened.
            eventDb.close();
        } catch (Exception e) {
            // Any exception from opening, reading or copying is logged with errorMsg (29
            // characters) and not rethrown. Creation of the new database still completes, and its
            // schema stays in place.
            char[] errorMsg = new char[29];
            errorMsg[19] = (char) (0xffffd5cd ^ 0xffffd5a1);
            errorMsg[6] = (char) (errorMsg[19] ^ 0x4c);
            errorMsg[20] = (char) (errorMsg[19] ^ 8);
            errorMsg[28] = (char) (errorMsg[6] ^ 0x53);
            errorMsg[18] = (char) (errorMsg[19] ^ 3);
            errorMsg[12] = (char) (errorMsg[6] ^ 0x47);
            errorMsg[7] = (char) (errorMsg[19] ^ 0x18);
            errorMsg[13] = (char) (errorMsg[28] ^ 1);
            errorMsg[21] = (char) (errorMsg[28] ^ 0x53);
            errorMsg[4] = (char) (errorMsg[21] ^ 0x45);
            errorMsg[11] = (char) (errorMsg[4] ^ 0xc);
            errorMsg[14] = (char) (errorMsg[7] ^ 0x15);
            errorMsg[26] = (char) (errorMsg[21] ^ 0x4f);
            errorMsg[9] = (char) (errorMsg[13] ^ 0x52);
            errorMsg[2] = (char) (errorMsg[12] ^ 0xe);
            errorMsg[24] = (char) (errorMsg[11] ^ 8);
            errorMsg[17] = (char) (errorMsg[11] ^ 0x49);
            errorMsg[16] = (char) (errorMsg[21] ^ 0x45);
            errorMsg[23] = (char) (errorMsg[11] ^ 0xc);
            errorMsg[25] = (char) (errorMsg[13] ^ 0x11);
            errorMsg[15] = (char) (errorMsg[2] ^ 0x1d);
            errorMsg[10] = (char) (errorMsg[7] ^ 0x19);
            errorMsg[5] = (char) (errorMsg[17] ^ 0x44);
            errorMsg[3] = (char) (errorMsg[21] ^ 0x4c);
            errorMsg[8] = (char) (errorMsg[13] ^ 0x1d);
            errorMsg[22] = (char) (errorMsg[9] ^ 0x42);
            errorMsg[27] = (char) (errorMsg[5] ^ 0xa);
            errorMsg[0] = (char) (errorMsg[26] ^ 0x29);
            errorMsg[1] = (char) (errorMsg[6] ^ 0x41);
            ADLog.logAgentError(new String(errorMsg).intern(), e);
        } finally {
            // legacyHelper is null only when its constructor threw. Otherwise it is closed whether
            // or not the copy finished.
            if (legacyHelper != null) {
                legacyHelper.close();
            }
            // Runs on every path that entered the try, success or failure, so the legacy file is
            // removed after a single attempt. Any entries not copied by then are gone with it.
            context.deleteDatabase(dbPath);
        }
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is above DATABASE_VERSION, and its
     * default there would throw. Here the two versions are logged and the schema is rebuilt as for
     * a fresh database.
     */
    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both versions are boxed so they can be handed to ADLog.log as objects alongside the
        // message, which holds 47 characters.
        Integer oldInt = oldVersion;
        Integer newInt = newVersion;
        char[] msg = new char[47];
        msg[38] = (char) (0x611e ^ 0x613e);
        msg[7] = (char) (msg[38] ^ 0x62);
        msg[23] = (char) (msg[38] ^ 0x4e);
        msg[45] = (char) (msg[7] ^ 0x67);
        msg[25] = (char) (msg[23] ^ 0x4e);
        msg[27] = (char) (msg[7] ^ 0x30);
        msg[29] = (char) (msg[25] ^ 0x4d);
        msg[39] = (char) (msg[29] ^ 0x48);
        msg[5] = (char) (msg[39] ^ 0x40);
        msg[17] = (char) (msg[5] ^ 0xb);
        msg[32] = (char) (msg[38] ^ 0x45);
        msg[9] = (char) (msg[23] ^ 0xf);
        msg[13] = (char) (msg[39] ^ 5);
        msg[16] = (char) (msg[13] ^ 0x57);
        msg[11] = (char) (msg[45] ^ 0x4a);
        msg[10] = (char) (msg[9] ^ 2);
        msg[30] = (char) (msg[17] ^ 0x4e);
        msg[43] = (char) (msg[16] ^ 0x18);
        msg[31] = (char) (msg[29] ^ 0x1b);
        msg[33] = (char) (msg[45] ^ 0x57);
        msg[2] = (char) (msg[11] ^ 0x23);
        msg[1] = (char) (msg[32] ^ 0x34);
        msg[36] = (char) (msg[29] ^ 2);
        msg[46] = (char) (msg[39] ^ 0x41);
        msg[37] = (char) (msg[46] ^ 0xa);
        msg[14] = (char) (msg[23] ^ 0xa);
        msg[21] = (char) (msg[23] ^ 0xa);
        msg[0] = (char) (msg[11] ^ 0x3c);
        msg[42] = (char) (msg[46] ^ 0x10);
        msg[4] = (char) (msg[5] ^ 0x11);
        msg[28] = (char) (msg[11] ^ 0);
        msg[6] = (char) (msg[21] ^ 0x44);
        msg[35] = (char) (msg[39] ^ 0x4c);
        msg[18] = (char) (msg[2] ^ 0x2b);
        msg[8] = (char) (msg[13] ^ 0x45);
        msg[19] = (char) (msg[11] ^ 0x1d);
        msg[3] = (char) (msg[33] ^ 0x1b);
        msg[15] = (char) (msg[38] ^ 0x4f);
        msg[34] = (char) (msg[31] ^ 5);
        msg[41] = (char) (msg[35] ^ 0x49);
        msg[24] = (char) (msg[3] ^ 0xe);
        msg[26] = (char) (msg[36] ^ 9);
        msg[44] = (char) (msg[46] ^ 0x44);
        msg[12] = (char) (msg[41] ^ 0x4e);
        msg[22] = (char) (msg[10] ^ 0xa);
        msg[20] = (char) (msg[29] ^ 0xc);
        msg[40] = (char) (msg[16] ^ 0x13);
        ADLog.log(2, new String(msg).intern(), oldInt, newInt);

        // Passing 0 instead of oldVersion sends control to case 0 in onUpgrade. A downgrade from,
        // say, version 5 therefore runs the creation and rebuild statements without the
        // unknown-version branch and its extra log line.
        onUpgrade(db, 0, DATABASE_VERSION);
    }

    /**
     * The central schema routine. SQLiteOpenHelper reaches it for stored versions below
     * DATABASE_VERSION, and onCreate and onDowngrade call it directly with oldVersion 0.
     * newVersion is only logged; every branch depends on oldVersion alone.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Integer oldInt = oldVersion;
        Integer newInt = newVersion;
        char[] msg = new char[41];
        msg[28] = (char) (0xffffc9bd ^ 0xffffc9ce);
        msg[16] = (char) (msg[28] ^ 0x1a);
        msg[27] = (char) (msg[28] ^ 1);
        msg[20] = (char) (msg[28] ^ 0x15);
        msg[12] = (char) (msg[27] ^ 0x15);
        msg[24] = (char) (msg[28] ^ 0x53);
        msg[18] = (char) (msg[27] ^ 0x15);
        msg[4] = (char) (msg[12] ^ 0x13);
        msg[6] = (char) (msg[27] ^ 0x52);
        msg[8] = (char) (msg[6] ^ 0x62);
        msg[19] = (char) (msg[28] ^ 0x53);
        msg[25] = (char) (msg[24] ^ 0x56);
        msg[32] = (char) (msg[20] ^ 0x46);
        msg[22] = (char) (msg[6] ^ 0x4f);
        msg[37] = (char) (msg[18] ^ 8);
        msg[31] = (char) (msg[20] ^ 8);
        msg[21] = (char) (msg[16] ^ 0x1b);
        msg[7] = (char) (msg[21] ^ 0x36);
        msg[10] = (char) (msg[31] ^ 0x1b);
        msg[14] = (char) (msg[28] ^ 0x12);
        msg[1] = (char) (msg[27] ^ 0x23);
        msg[13] = (char) (msg[31] ^ 0x1c);
        msg[29] = (char) (msg[14] ^ 8);
        msg[40] = (char) (msg[32] ^ 0x44);
        msg[17] = (char) (msg[29] ^ 7);
        msg[39] = (char) (msg[4] ^ 0x51);
        msg[38] = (char) (msg[10] ^ 0x55);
        msg[11] = (char) (msg[31] ^ 0x1e);
        msg[35] = (char) (msg[10] ^ 0x55);
        msg[36] = (char) (msg[39] ^ 0x51);
        msg[15] = (char) (msg[22] ^ 0xb);
        msg[34] = (char) (msg[25] ^ 0x12);
        msg[3] = (char) (msg[13] ^ 0x1b);
        msg[0] = (char) (msg[8] ^ 0x11);
        msg[2] = (char) (msg[13] ^ 0x3e);
        msg[26] = (char) (msg[32] ^ 0x45);
        msg[5] = (char) (msg[20] ^ 3);
        msg[23] = (char) (msg[24] ^ 0x4d);
        msg[30] = (char) (msg[23] ^ 2);
        msg[33] = (char) (msg[5] ^ 0x40);
        msg[9] = (char) (msg[4] ^ 0x54);
        // msg holds 41 characters and is logged at level 2 with both versions before the switch,
        // so every call leaves a trace even when case 2 returns early.
        ADLog.log(2, new String(msg).intern(), oldInt, newInt);

        // Traces: 0 runs the two creation statements, then the two rebuild statements after the
        // switch. 1 skips creation and runs only the rebuild statements. 2 returns at once with no
        // SQL. Any other value, such as 7 or -1, logs one extra line and continues into case 0, so
        // it behaves like 0.
        switch (oldVersion) {
            case 1:
                break;
            // Version 2 equals DATABASE_VERSION, so nothing below runs for it, not even the
            // rebuild statements.
            case 2:
                return;
            // The default block has no break and sits directly above case 0, so execution
            // continues into case 0's creation statements.
            default: {
                // Unknown versions are logged and then set up like a fresh database.
                char[] unknownMsg = new char[39];
                unknownMsg[23] = (char) (0xfffff039 ^ 0xfffff01c);
                unknownMsg[4] = (char) (unknownMsg[23] ^ 0x4a);
                unknownMsg[22] = (char) (unknownMsg[23] ^ 5);
                unknownMsg[14] = (char) (unknownMsg[23] ^ 0x40);
                unknownMsg[28] = (char) (unknownMsg[4] ^ 0xa);
                unknownMsg[7] = (char) (unknownMsg[4] ^ 0x4f);
                unknownMsg[37] = (char) (unknownMsg[4] ^ 0x2b);
                unknownMsg[31] = (char) (unknownMsg[22] ^ 0x54);
                unknownMsg[1] = (char) (unknownMsg[37] ^ 0x2a);
                unknownMsg[32] = (char) (unknownMsg[1] ^ 0x1a);
                unknownMsg[18] = (char) (unknownMsg[23] ^ 0x41);
                unknownMsg[19] = (char) (unknownMsg[14] ^ 0x45);
                unknownMsg[36] = (char) (unknownMsg[37] ^ 0x64);
                unknownMsg[34] = (char) (unknownMsg[36] ^ 0x4e);
                unknownMsg[20] = (char) (unknownMsg[32] ^ 0);
                unknownMsg[15] = (char) (unknownMsg[32] ^ 0x4e);
                unknownMsg[6] = (char) (unknownMsg[23] ^ 0x4b);
                unknownMsg[16] = (char) (unknownMsg[37] ^ 0x64);
                unknownMsg[30] = (char) (unknownMsg[18] ^ 1);
                unknownMsg[0] = (char) (unknownMsg[36] ^ 0x75);
                unknownMsg[35] = (char) (unknownMsg[7] ^ 0x47);
                unknownMsg[25] = (char) (unknownMsg[35] ^ 0x4b);
                unknownMsg[33] = (char) (unknownMsg[22] ^ 0x49);
                unknownMsg[27] = (char) (unknownMsg[15] ^ 0x48);
                unknownMsg[8] = (char) (unknownMsg[33] ^ 0x1c);
                unknownMsg[17] = (char) (unknownMsg[30] ^ 0x40);
                unknownMsg[26] = (char) (unknownMsg[8] ^ 0x55);
                unknownMsg[3] = (char) (unknownMsg[14] ^ 0xb);
                unknownMsg[29] = (char) (unknownMsg[33] ^ 0x1a);
                unknownMsg[24] = (char) (unknownMsg[22] ^ 0x44);
                unknownMsg[13] = (char) (unknownMsg[20] ^ 0x10);
                unknownMsg[11] = (char) (unknownMsg[33] ^ 0x1b);
                unknownMsg[12] = (char) (unknownMsg[0] ^ 0x34);
                unknownMsg[9] = (char) (unknownMsg[15] ^ 0x4a);
                unknownMsg[5] = (char) (unknownMsg[0] ^ 0x22);
                unknownMsg[21] = (char) (unknownMsg[33] ^ 6);
                unknownMsg[2] = (char) (unknownMsg[34] ^ 5);
                unknownMsg[10] = (char) (unknownMsg[36] ^ 0x47);
                unknownMsg[38] = (char) (unknownMsg[18] ^ 0x26);
                // unknownMsg holds 39 characters and is logged at level 2 with both versions.
                ADLog.log(2, new String(unknownMsg).intern(), oldInt, newInt);
            }
            // Reached for oldVersion 0 and, through the default block, for unknown versions.
            case 0: {
                char[] createMsg = new char[23];
                createMsg[0] = (char) (0xffffc499 ^ 0xffffc4ca);
                createMsg[10] = (char) (createMsg[0] ^ 0x73);
                createMsg[1] = (char) (createMsg[0] ^ 0x36);
                createMsg[12] = (char) (createMsg[1] ^ 0);
                createMsg[7] = (char) (createMsg[10] ^ 0);
                createMsg[15] = (char) (createMsg[10] ^ 0x4f);
                createMsg[20] = (char) (createMsg[1] ^ 7);
                createMsg[22] = (char) (createMsg[7] ^ 0x45);
                createMsg[9] = (char) (createMsg[7] ^ 0x50);
                createMsg[19] = (char) (createMsg[22] ^ 4);
                createMsg[4] = (char) (createMsg[7] ^ 0x49);
                createMsg[8] = (char) (createMsg[22] ^ 0x10);
                createMsg[3] = (char) (createMsg[10] ^ 0x54);
                createMsg[17] = (char) (createMsg[0] ^ 0x73);
                createMsg[5] = (char) (createMsg[0] ^ 0x3d);
                createMsg[14] = (char) (createMsg[19] ^ 2);
                createMsg[2] = (char) (createMsg[20] ^ 0x16);
                createMsg[13] = (char) (createMsg[3] ^ 0x15);
                createMsg[18] = (char) (createMsg[9] ^ 4);
                createMsg[21] = (char) (createMsg[7] ^ 0x4c);
                createMsg[16] = (char) (createMsg[1] ^ 0xb);
                createMsg[6] = (char) (createMsg[3] ^ 0x13);
                createMsg[11] = (char) (createMsg[8] ^ 0x17);
                // createMsg holds 23 characters and is logged at verbose level before the creation
                // statements run.
                ADLog.logVerbose(new String(createMsg).intern());
                // createSql (28 characters) runs first and createSql2 (60 characters) runs second.
                // They are separate execSQL calls because execSQL executes a single statement.
                char[] createSql = new char[28];
                createSql[2] = (char) (0x4f79 ^ 0x4f36);
                createSql[16] = (char) (createSql[2] ^ 6);
                createSql[0] = (char) (createSql[16] ^ 0xd);
                createSql[10] = (char) (createSql[2] ^ 0x6f);
                createSql[24] = (char) (createSql[10] ^ 0x43);
                createSql[18] = (char) (createSql[2] ^ 0x1b);
                createSql[19] = (char) (createSql[16] ^ 0x1a);
                createSql[17] = (char) (createSql[0] ^ 0x17);
                createSql[6] = (char) (createSql[18] ^ 0x15);
                createSql[8] = (char) (createSql[19] ^ 0x1f);
                createSql[25] = (char) (createSql[18] ^ 0x3b);
                createSql[9] = (char) (createSql[25] ^ 0x2a);
                createSql[22] = (char) (createSql[25] ^ 0xa);
                createSql[4] = (char) (createSql[18] ^ 0x74);
                createSql[15] = (char) (createSql[2] ^ 0x17);
                createSql[3] = (char) (createSql[22] ^ 0x35);
                createSql[7] = (char) (createSql[15] ^ 0x1a);
                createSql[21] = (char) (createSql[15] ^ 0x3a);
                createSql[23] = (char) (createSql[24] ^ 2);
                createSql[13] = (char) (createSql[2] ^ 0x6f);
                createSql[27] = (char) (createSql[10] ^ 0x53);
                createSql[12] = (char) (createSql[23] ^ 0x27);
                createSql[26] = (char) (createSql[3] ^ 0x3e);
                createSql[14] = (char) (createSql[24] ^ 0x26);
                createSql[1] = (char) (createSql[0] ^ 0x16);
                createSql[20] = (char) (createSql[23] ^ 0x41);
                createSql[11] = (char) (createSql[13] ^ 0x69);
                createSql[5] = (char) (createSql[19] ^ 7);
                db.execSQL(new String(createSql).intern());
                char[] createSql2 = new char[60];
                createSql2[14] = (char) (0xffff8fad ^ 0xffff8fc8);
                createSql2[50] = (char) (createSql2[14] ^ 0x45);
                createSql2[34] = (char) (createSql2[50] ^ 0x74);
                createSql2[10] = (char) (createSql2[14] ^ 0x29);
                createSql2[48] = (char) (createSql2[50] ^ 0x78);
                createSql2[54] = (char) (createSql2[50] ^ 0);
                createSql2[13] = (char) (createSql2[50] ^ 0x42);
                createSql2[45] = (char) (createSql2[14] ^ 0x45);
                createSql2[55] = (char) (createSql2[34] ^ 0x1a);
                createSql2[41] = (char) (createSql2[55] ^ 0x2a);
                createSql2[17] = (char) (createSql2[10] ^ 0x23);
                createSql2[39] = (char) (createSql2[55] ^ 0x62);
                createSql2[31] = (char) (createSql2[45] ^ 0);
                createSql2[6] = (char) (createSql2[10] ^ 0x6c);
                createSql2[26] = (char) (createSql2[54] ^ 0x53);
                createSql2[43] = (char) (createSql2[31] ^ 0x54);
                createSql2[47] = (char) (createSql2[48] ^ 0x1d);
                createSql2[28] = (char) (createSql2[50] ^ 0x41);
                createSql2[40] = (char) (createSql2[50] ^ 0);
                createSql2[4] = (char) (createSql2[31] ^ 0x74);
                createSql2[9] = (char) (createSql2[41] ^ 0x26);
                createSql2[53] = (char) (createSql2[13] ^ 0x36);
                createSql2[8] = (char) (createSql2[4] ^ 0x15);
                createSql2[15] = (char) (createSql2[4] ^ 0x35);
                createSql2[0] = (char) (createSql2[9] ^ 1);
                createSql2[38] = (char) (createSql2[15] ^ 0x33);
                createSql2[20] = (char) (createSql2[34] ^ 0x74);
                createSql2[19] = (char) (createSql2[50] ^ 0x53);
                createSql2[44] = (char) (createSql2[0] ^ 0x22);
                createSql2[7] = (char) (createSql2[48] ^ 0xc);
                createSql2[59] = (char) (createSql2[53] ^ 0x7d);
                createSql2[51] = (char) (createSql2[50] ^ 0x6e);
                createSql2[2] = (char) (createSql2[28] ^ 0x24);
                createSql2[23] = (char) (createSql2[10] ^ 0x25);
                createSql2[32] = (char) (createSql2[17] ^ 0x26);
                createSql2[58] = (char) (createSql2[17] ^ 0x23);
                createSql2[16] = (char) (createSql2[43] ^ 0x17);
                createSql2[21] = (char) (createSql2[17] ^ 0x47);
                createSql2[52] = (char) (createSql2[6] ^ 0x6f);
                createSql2[12] = (char) (createSql2[21] ^ 8);
                createSql2[30] = (char) (createSql2[14] ^ 0x15);
                createSql2[24] = (char) (createSql2[38] ^ 0x3f);
                createSql2[1] = (char) (createSql2[41] ^ 0x36);
                createSql2[36] = (char) (createSql2[39] ^ 0x6b);
                createSql2[25] = (char) (createSql2[2] ^ 0x20);
                createSql2[49] = (char) (createSql2[4] ^ 0);
                createSql2[42] = (char) (createSql2[55] ^ 0x2f);
                createSql2[57] = (char) (createSql2[2] ^ 9);
                createSql2[11] = (char) (createSql2[24] ^ 0x28);
                createSql2[18] = (char) (createSql2[9] ^ 0x2c);
                createSql2[3] = (char) (createSql2[11] ^ 4);
                createSql2[27] = (char) (createSql2[52] ^ 0x3b);
                createSql2[37] = (char) (createSql2[52] ^ 0xa);
                createSql2[5] = (char) (createSql2[51] ^ 0xb);
                createSql2[29] = (char) (createSql2[25] ^ 8);
                createSql2[46] = (char) (createSql2[53] ^ 0);
                createSql2[56] = (char) (createSql2[51] ^ 0x1b);
                createSql2[35] = (char) (createSql2[10] ^ 9);
                createSql2[22] = (char) (createSql2[9] ^ 0x36);
                createSql2[33] = (char) (createSql2[51] ^ 0);
                db.execSQL(new String(createSql2).intern());
                // break leaves the switch but not the method, so the rebuild statements after the
                // switch still run.
                break;
            }
        }

        // Reached for versions 0, 1 and unknown ones. rebuildMsg holds 29 characters and is logged
        // at verbose level first.
        char[] rebuildMsg = new char[29];
        rebuildMsg[23] = (char) (0x5736 ^ 0x5716);
        rebuildMsg[19] = (char) (rebuildMsg[23] ^ 0x41);
        rebuildMsg[13] = (char) (rebuildMsg[19] ^ 0);
        rebuildMsg[8] = (char) (rebuildMsg[19] ^ 0x14);
        rebuildMsg[24] = (char) (rebuildMsg[13] ^ 0x15);
        rebuildMsg[15] = (char) (rebuildMsg[23] ^ 0x48);
        rebuildMsg[3] = (char) (rebuildMsg[13] ^ 0x15);
        rebuildMsg[1] = (char) (rebuildMsg[3] ^ 0x11);
        rebuildMsg[17] = (char) (rebuildMsg[8] ^ 0x17);
        rebuildMsg[9] = (char) (rebuildMsg[17] ^ 0x12);
        rebuildMsg[20] = (char) (rebuildMsg[23] ^ 0x43);
        rebuildMsg[6] = (char) (rebuildMsg[3] ^ 0x13);
        rebuildMsg[22] = (char) (rebuildMsg[24] ^ 0x1a);
        rebuildMsg[12] = (char) (rebuildMsg[23] ^ 0x52);
        rebuildMsg[11] = (char) (rebuildMsg[20] ^ 0);
        rebuildMsg[4] = (char) (rebuildMsg[15] ^ 1);
        rebuildMsg[27] = (char) (rebuildMsg[11] ^ 0xf);
        rebuildMsg[7] = (char) (rebuildMsg[17] ^ 0x42);
        rebuildMsg[25] = (char) (rebuildMsg[3] ^ 0x15);
        rebuildMsg[26] = (char) (rebuildMsg[24] ^ 0x16);
        rebuildMsg[14] = (char) (rebuildMsg[6] ^ 0x14);
        rebuildMsg[10] = (char) (rebuildMsg[20] ^ 0x43);
        rebuildMsg[5] = (char) (rebuildMsg[27] ^ 2);
        rebuildMsg[0] = (char) (rebuildMsg[9] ^ 0x23);
        rebuildMsg[28] = (char) (rebuildMsg[19] ^ 4);
        rebuildMsg[18] = (char) (rebuildMsg[19] ^ 4);
        rebuildMsg[2] = (char) (rebuildMsg[14] ^ 7);
        rebuildMsg[21] = (char) (rebuildMsg[26] ^ 0xd);
        rebuildMsg[16] = (char) (rebuildMsg[23] ^ 0);
        ADLog.logVerbose(new String(rebuildMsg).intern());

        // rebuildSql (34 characters) executes before rebuildSql2 (66 characters). On paths through
        // case 0, both run against whatever state the creation statements leave.
        char[] rebuildSql = new char[34];
        rebuildSql[17] = (char) (0xffffec1e ^ 0xffffec4d);
        rebuildSql[22] = (char) (rebuildSql[17] ^ 0x21);
        rebuildSql[29] = (char) (rebuildSql[17] ^ 0x32);
        rebuildSql[14] = (char) (rebuildSql[22] ^ 0x37);
        rebuildSql[6] = (char) (rebuildSql[22] ^ 0x33);
        rebuildSql[4] = (char) (rebuildSql[14] ^ 0x65);
        rebuildSql[25] = (char) (rebuildSql[17] ^ 0x3b);
        rebuildSql[28] = (char) (rebuildSql[17] ^ 0x36);
        rebuildSql[9] = (char) (rebuildSql[25] ^ 0x2d);
        rebuildSql[13] = (char) (rebuildSql[4] ^ 0);
        rebuildSql[3] = (char) (rebuildSql[29] ^ 0x31);
        rebuildSql[15] = (char) (rebuildSql[4] ^ 0x78);
        rebuildSql[18] = (char) (rebuildSql[25] ^ 0x3c);
        rebuildSql[12] = (char) (rebuildSql[6] ^ 7);
        rebuildSql[0] = (char) (rebuildSql[4] ^ 0x64);
        rebuildSql[1] = (char) (rebuildSql[6] ^ 0x13);
        rebuildSql[27] = (char) (rebuildSql[25] ^ 0xa);
        rebuildSql[30] = (char) (rebuildSql[3] ^ 0x33);
        rebuildSql[11] = (char) (rebuildSql[6] ^ 8);
        rebuildSql[26] = (char) (rebuildSql[3] ^ 0xf);
        rebuildSql[10] = (char) (rebuildSql[13] ^ 0);
        rebuildSql[5] = (char) (rebuildSql[26] ^ 0xb);
        rebuildSql[16] = (char) (rebuildSql[11] ^ 0);
        rebuildSql[23] = (char) (rebuildSql[10] ^ 0x41);
        rebuildSql[31] = (char) (rebuildSql[9] ^ 0x2a);
        rebuildSql[7] = (char) (rebuildSql[18] ^ 0x16);
        rebuildSql[33] = (char) (rebuildSql[11] ^ 0x3a);
        rebuildSql[20] = (char) (rebuildSql[9] ^ 0x65);
        rebuildSql[32] = (char) (rebuildSql[22] ^ 0x1c);
        rebuildSql[21] = (char) (rebuildSql[23] ^ 2);
        rebuildSql[19] = (char) (rebuildSql[3] ^ 3);
        rebuildSql[8] = (char) (rebuildSql[1] ^ 0x1e);
        rebuildSql[24] = (char) (rebuildSql[19] ^ 0x20);
        rebuildSql[2] = (char) (rebuildSql[23] ^ 0x2e);
        db.execSQL(new String(rebuildSql).intern());

        char[] rebuildSql2 = new char[66];
        rebuildSql2[14] = (char) (0x119f ^ 0x11ed);
        rebuildSql2[17] = (char) (rebuildSql2[14] ^ 0x1a);
        rebuildSql2[30] = (char) (rebuildSql2[17] ^ 5);
        rebuildSql2[54] = (char) (rebuildSql2[30] ^ 0x35);
        rebuildSql2[19] = (char) (rebuildSql2[30] ^ 0xf);
        rebuildSql2[46] = (char) (rebuildSql2[19] ^ 0x42);
        rebuildSql2[5] = (char) (rebuildSql2[17] ^ 0x2d);
        rebuildSql2[45] = (char) (rebuildSql2[30] ^ 0x41);
        rebuildSql2[61] = (char) (rebuildSql2[5] ^ 0xb);
        rebuildSql2[47] = (char) (rebuildSql2[54] ^ 0x3c);
        rebuildSql2[16] = (char) (rebuildSql2[61] ^ 0x3d);
        rebuildSql2[20] = (char) (rebuildSql2[5] ^ 0x20);
        rebuildSql2[39] = (char) (rebuildSql2[16] ^ 0x3d);
        rebuildSql2[40] = (char) (rebuildSql2[17] ^ 0x3c);
        rebuildSql2[41] = (char) (rebuildSql2[17] ^ 0x2d);
        rebuildSql2[13] = (char) (rebuildSql2[19] ^ 1);
        rebuildSql2[62] = (char) (rebuildSql2[13] ^ 0x36);
        rebuildSql2[10] = (char) (rebuildSql2[61] ^ 2);
        rebuildSql2[60] = (char) (rebuildSql2[30] ^ 0x4d);
        rebuildSql2[35] = (char) (rebuildSql2[54] ^ 0x35);
        rebuildSql2[29] = (char) (rebuildSql2[62] ^ 0x3c);
        rebuildSql2[21] = (char) (rebuildSql2[35] ^ 0xc);
        rebuildSql2[44] = (char) (rebuildSql2[29] ^ 0x3b);
        rebuildSql2[43] = (char) (rebuildSql2[5] ^ 0);
        rebuildSql2[23] = (char) (rebuildSql2[29] ^ 6);
        rebuildSql2[36] = (char) (rebuildSql2[46] ^ 0x50);
        rebuildSql2[3] = (char) (rebuildSql2[30] ^ 0x2c);
        rebuildSql2[12] = (char) (rebuildSql2[23] ^ 0x4f);
        rebuildSql2[38] = (char) (rebuildSql2[20] ^ 0x2c);
        rebuildSql2[15] = (char) (rebuildSql2[13] ^ 2);
        rebuildSql2[52] = (char) (rebuildSql2[35] ^ 0x39);
        rebuildSql2[51] = (char) (rebuildSql2[43] ^ 0x65);
        rebuildSql2[65] = (char) (rebuildSql2[41] ^ 0x6c);
        rebuildSql2[6] = (char) (rebuildSql2[12] ^ 0);
        rebuildSql2[32] = (char) (rebuildSql2[6] ^ 0x53);
        rebuildSql2[33] = (char) (rebuildSql2[46] ^ 0x54);
        rebuildSql2[34] = (char) (rebuildSql2[52] ^ 0x35);
        rebuildSql2[37] = (char) (rebuildSql2[33] ^ 0x54);
        rebuildSql2[63] = (char) (rebuildSql2[3] ^ 0xd);
        rebuildSql2[58] = (char) (rebuildSql2[45] ^ 0x63);
        rebuildSql2[22] = (char) (rebuildSql2[15] ^ 2);
        rebuildSql2[0] = (char) (rebuildSql2[63] ^ 0xf);
        rebuildSql2[56] = (char) (rebuildSql2[63] ^ 0x6c);
        rebuildSql2[24] = (char) (rebuildSql2[60] ^ 0x4e);
        rebuildSql2[50] = (char) (rebuildSql2[24] ^ 0xf);
        rebuildSql2[64] = (char) (rebuildSql2[22] ^ 0x2f);
        rebuildSql2[18] = (char) (rebuildSql2[0] ^ 0x1c);
        rebuildSql2[55] = (char) (rebuildSql2[61] ^ 0x1a);
        rebuildSql2[8] = (char) (rebuildSql2[50] ^ 0x20);
        rebuildSql2[1] = (char) (rebuildSql2[8] ^ 0x13);
        rebuildSql2[59] = (char) (rebuildSql2[14] ^ 0x26);
        rebuildSql2[53] = (char) (rebuildSql2[55] ^ 0x11);
        rebuildSql2[42] = (char) (rebuildSql2[29] ^ 0x2e);
        rebuildSql2[57] = (char) (rebuildSql2[0] ^ 0xd);
        rebuildSql2[25] = (char) (rebuildSql2[38] ^ 0x3a);
        rebuildSql2[11] = (char) (rebuildSql2[5] ^ 0);
        rebuildSql2[48] = (char) (rebuildSql2[53] ^ 0x24);
        rebuildSql2[2] = (char) (rebuildSql2[50] ^ 0x24);
        rebuildSql2[27] = (char) (rebuildSql2[37] ^ 8);
        rebuildSql2[49] = (char) (rebuildSql2[51] ^ 0x54);
        rebuildSql2[4] = (char) (rebuildSql2[10] ^ 0x18);
        rebuildSql2[28] = (char) (rebuildSql2[10] ^ 0x38);
        rebuildSql2[31] = (char) (rebuildSql2[65] ^ 0x4c);
        rebuildSql2[7] = (char) (rebuildSql2[12] ^ 0x74);
        rebuildSql2[26] = (char) (rebuildSql2[57] ^ 0x6e);
        rebuildSql2[9] = (char) (rebuildSql2[4] ^ 0x16);
        // No execSQL call in this method is wrapped in a try. An SQLException propagates to
        // SQLiteOpenHelper, which then rolls back the hook's transaction and does not record the
        // new version.
        db.execSQL(new String(rebuildSql2).intern());
    }
}
