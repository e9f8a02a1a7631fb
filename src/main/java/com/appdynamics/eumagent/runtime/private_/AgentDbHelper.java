/*
 * Stores typed values by key in a local SQLite database. Table names, column names, SQL statements
 * and log messages are all assembled at run time from XOR-derived char arrays and then interned.
 * The helper is built with a computed file name and schema version 1. When the database is opened,
 * Android calls onCreate or onDowngrade, and both route into onUpgrade, which runs six SQL
 * statements in a fixed order. Reads use three static getters, one per value type, each querying
 * its own table. Writes use the synchronized upsertValue, which updates matching rows and inserts
 * only when none matched.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.appdynamics.eumagent.runtime.logging.ADLog;

/**
 * Declared final, and its lifecycle overrides are final as well, so no subclass can change the
 * create, downgrade and upgrade paths defined below.
 */
public final class AgentDbHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper does not open the file here. Opening waits for the first
     * getWritableDatabase or getReadableDatabase call. At that point the stored version is
     * compared with the 1 passed below to choose onCreate, onUpgrade or onDowngrade, and the null
     * factory selects the default cursor implementation.
     */
    public AgentDbHelper(Context context) {
        // The key works out as 1259284853 − 139171876 + 112 = 1120113089. databaseNameChars turns
        // it into a 44-character file name, and interning makes every helper built in the process
        // share one String instance for that name.
        super(context, new String(databaseNameChars(1259284853 - 139171876 + 112)).intern(), null, 1);
    }

    /**
     * Returns the text stored for key, or null when no row matches. If several rows match, only
     * the first row the query yields is read. It keeps no state between calls and needs the caller
     * to pass a database that is already open.
     */
    public static String getStringValue(SQLiteDatabase db, String key) {
        // The key is passed as a bound selection argument rather than being placed in the SQL
        // text, so its characters are treated as data; it is the only part of the query that
        // changes between calls.
        String[] selectionArgs = {key};
        // The projection holds exactly one column, which is why the value is read at index 0
        // further down.
        String[] columns = new String[1];
        char[] columnChars = new char[5];
        columnChars[0] = (char) (0xffffba46 ^ 0xffffba30);
        columnChars[1] = (char) (columnChars[0] ^ 0x17);
        columnChars[2] = (char) (columnChars[0] ^ 0x1a);
        columnChars[3] = (char) (columnChars[1] ^ 0x14);
        columnChars[4] = (char) (columnChars[3] ^ 0x10);
        // Interning returns the pooled instance of this name, so repeated calls give the query
        // equal String objects even though the chars are rebuilt every time.
        columns[0] = new String(columnChars).intern();
        // The table name built here has seven characters. getLongValue builds a five-character
        // name and getBooleanValue an eight-character one, so the three getters necessarily query
        // three different tables.
        char[] tableChars = new char[7];
        // This chain starts at index 5 instead of 0. Every other index is derived from index 5,
        // either directly or through an index already derived from it, so index 5 must be assigned
        // first.
        tableChars[5] = (char) (0x161f ^ 0x1678);
        tableChars[6] = (char) (tableChars[5] ^ 0x14);
        tableChars[0] = (char) (tableChars[5] ^ 0x14);
        tableChars[2] = (char) (tableChars[6] ^ 1);
        tableChars[3] = (char) (tableChars[5] ^ 0xe);
        tableChars[1] = (char) (tableChars[6] ^ 7);
        tableChars[4] = (char) (tableChars[3] ^ 7);
        // Interned like the column name; the query receives the same pooled table-name instance on
        // every call.
        String table = new String(tableChars).intern();
        // The seven-character selection is paired with the one-element selectionArgs array, so
        // exactly one bound value, the key, is supplied to it.
        char[] selectionChars = new char[7];
        selectionChars[1] = (char) (0x59ba ^ 0x59df);
        selectionChars[6] = (char) (selectionChars[1] ^ 0x5a);
        selectionChars[5] = (char) (selectionChars[1] ^ 0x45);
        selectionChars[2] = (char) (selectionChars[5] ^ 0x59);
        selectionChars[3] = (char) (selectionChars[5] ^ 0);
        selectionChars[4] = (char) (selectionChars[5] ^ 0x1d);
        selectionChars[0] = (char) (selectionChars[3] ^ 0x4b);
        // groupBy, having, orderBy and limit are all null, so no ordering is imposed. If a key has
        // duplicate rows, which row comes back first is left to SQLite.
        Cursor cursor = db.query(table, columns, new String(selectionChars).intern(), selectionArgs, null, null, null,
                null);
        // The try/finally closes the cursor even when reading the column throws, so a failed read
        // does not leave the cursor open.
        try {
            // The boolean returned by moveToFirst is ignored. An empty result is detected by
            // isAfterLast, which is true for a cursor with no rows after the move.
            cursor.moveToFirst();
            // With no matching row, the count is 0, isAfterLast is true and null is returned. With
            // one or more matching rows, column 0 of the first row is returned as text.
            return cursor.isAfterLast() ? null : cursor.getString(0);
        } finally {
            // Callers only ever receive the extracted value, never the cursor, so closing it here
            // ends its life.
            cursor.close();
        }
    }

    /**
     * Same lookup shape as getStringValue but with its own table, column and selection. It returns
     * column 0 of the first matching row as a boxed Long, or null when no row matches, so callers
     * can tell an absent key from a stored 0.
     */
    public static Long getLongValue(SQLiteDatabase db, String key) {
        // The key is again the only bound argument, matching the single selection the query
        // receives.
        String[] selectionArgs = {key};
        String[] columns = new String[1];
        char[] columnChars = new char[5];
        // This column chain starts at index 0. Index 3 is derived next because indices 2, 1 and 4
        // all read it, directly or through index 1.
        columnChars[0] = (char) (0x4916 ^ 0x4960);
        columnChars[3] = (char) (columnChars[0] ^ 3);
        columnChars[2] = (char) (columnChars[3] ^ 0x19);
        columnChars[1] = (char) (columnChars[3] ^ 0x14);
        columnChars[4] = (char) (columnChars[1] ^ 4);
        columns[0] = new String(columnChars).intern();
        // A five-character table name; its length alone makes it distinct from the tables the
        // other two getters read.
        char[] tableChars = new char[5];
        // This chain starts at index 1. Index 4 reads it, indices 0 and 2 read index 4, and index
        // 3 comes last because it reads index 2.
        tableChars[1] = (char) (0x2097 ^ 0x20f8);
        tableChars[4] = (char) (tableChars[1] ^ 0x1c);
        tableChars[2] = (char) (tableChars[4] ^ 0x1d);
        tableChars[0] = (char) (tableChars[4] ^ 0x1f);
        tableChars[3] = (char) (tableChars[2] ^ 9);
        String table = new String(tableChars).intern();
        char[] selectionChars = new char[7];
        // The selection chain starts at index 4. Indices 3, 0 and 2 read it directly, while 6, 1
        // and 5 read index 3 or index 0, so those three must follow.
        selectionChars[4] = (char) (0xffffdbdc ^ 0xffffdbe1);
        selectionChars[3] = (char) (selectionChars[4] ^ 0x1d);
        selectionChars[0] = (char) (selectionChars[4] ^ 0x56);
        selectionChars[6] = (char) (selectionChars[3] ^ 0x1f);
        selectionChars[2] = (char) (selectionChars[4] ^ 0x44);
        selectionChars[1] = (char) (selectionChars[0] ^ 0xe);
        selectionChars[5] = (char) (selectionChars[0] ^ 0x4b);
        // Same query shape as getStringValue, with no ordering or limit.
        Cursor cursor = db.query(table, columns, new String(selectionChars).intern(), selectionArgs, null, null, null,
                null);
        try {
            cursor.moveToFirst();
            // getLong's primitive result is autoboxed into a Long. For example, a stored 42
            // returns Long 42, and an empty cursor returns null instead of a number.
            return cursor.isAfterLast() ? null : cursor.getLong(0);
        } finally {
            // Closed in finally, as in the other getters, whether or not the read succeeded.
            cursor.close();
        }
    }

    /**
     * Reads an integer flag and maps it to a three-state Boolean. It returns null when the key has
     * no row, false for a stored 0, and true for any other integer.
     */
    public static Boolean getBooleanValue(SQLiteDatabase db, String key) {
        // One bound argument, the key, as in the other two getters.
        String[] selectionArgs = {key};
        String[] columns = new String[1];
        char[] columnChars = new char[5];
        // This column chain starts at index 4. Index 2 is derived from index 3 and index 1 from
        // index 2, so those three assignments must keep their order.
        columnChars[4] = (char) (0xffff9b8b ^ 0xffff9bee);
        columnChars[0] = (char) (columnChars[4] ^ 0x13);
        columnChars[3] = (char) (columnChars[4] ^ 0x10);
        columnChars[2] = (char) (columnChars[3] ^ 0x19);
        columnChars[1] = (char) (columnChars[2] ^ 0xd);
        columns[0] = new String(columnChars).intern();
        // An eight-character table name, distinct by length from the other getters' tables.
        char[] tableChars = new char[8];
        // The chain starts at index 2. XOR with 0 on the next line makes index 1 a copy of index
        // 2, so those two characters are equal.
        tableChars[2] = (char) (0x40a ^ 0x465);
        tableChars[1] = (char) (tableChars[2] ^ 0);
        tableChars[0] = (char) (tableChars[1] ^ 0xd);
        tableChars[6] = (char) (tableChars[0] ^ 0xc);
        tableChars[7] = (char) (tableChars[2] ^ 0x1c);
        tableChars[4] = (char) (tableChars[0] ^ 7);
        tableChars[5] = (char) (tableChars[4] ^ 4);
        tableChars[3] = (char) (tableChars[5] ^ 0xd);
        String table = new String(tableChars).intern();
        char[] selectionChars = new char[7];
        // The selection chain starts at index 2. Index 5 is a copy of index 3 through XOR with 0,
        // and index 0 reads index 4, so index 0 must come after index 4.
        selectionChars[2] = (char) (0xfb5 ^ 0xfcc);
        selectionChars[3] = (char) (selectionChars[2] ^ 0x59);
        selectionChars[6] = (char) (selectionChars[2] ^ 0x46);
        selectionChars[1] = (char) (selectionChars[2] ^ 0x1c);
        selectionChars[4] = (char) (selectionChars[3] ^ 0x1d);
        selectionChars[5] = (char) (selectionChars[3] ^ 0);
        selectionChars[0] = (char) (selectionChars[4] ^ 0x56);
        // Same query shape as the other getters; only the first row matters.
        Cursor cursor = db.query(table, columns, new String(selectionChars).intern(), selectionArgs, null, null, null,
                null);
        try {
            cursor.moveToFirst();
            // Only equality with 0 is tested, so stored values 1, 2 and −1 all give true and 0
            // gives false. The negated comparison behaves exactly like != 0.
            return cursor.isAfterLast() ? null : !(cursor.getInt(0) == 0);
        } finally {
            cursor.close();
        }
    }

    // Builds the database file name from the given key
    private static char[] databaseNameChars(int key) {
        // Each call returns a freshly filled 44-element array. Index 10 is computed from the key,
        // and each of the other 43 indices is derived from index 10 directly or through other
        // indices. A key with different low 16 bits therefore changes every character. The cast to
        // char keeps only the low 16 bits of 0xffff91a0 ^ key, so keys that differ only above bit
        // 15 produce the same name.
        char[] chars = new char[44];
        chars[10] = (char) (0xffff91a0 ^ key);
        chars[36] = (char) (chars[10] ^ 0xc);
        chars[8] = (char) (chars[10] ^ 0x18);
        chars[38] = (char) (chars[8] ^ 0xd);
        chars[20] = (char) (chars[36] ^ 0xa);
        chars[3] = (char) (chars[10] ^ 0x4f);
        chars[2] = (char) (chars[3] ^ 0x43);
        chars[21] = (char) (chars[36] ^ 8);
        chars[30] = (char) (chars[21] ^ 8);
        chars[16] = (char) (chars[30] ^ 8);
        // XOR with 0 makes index 39 an exact copy of index 10. Indices 35 and 42 are copied the
        // same way from indices 15 and 0.
        chars[39] = (char) (chars[10] ^ 0);
        chars[40] = (char) (chars[38] ^ 0x10);
        chars[32] = (char) (chars[40] ^ 0x4a);
        chars[12] = (char) (chars[2] ^ 4);
        chars[25] = (char) (chars[32] ^ 0x5c);
        chars[28] = (char) (chars[12] ^ 0x1d);
        chars[43] = (char) (chars[3] ^ 0x4f);
        chars[18] = (char) (chars[21] ^ 8);
        chars[29] = (char) (chars[2] ^ 4);
        chars[31] = (char) (chars[38] ^ 0x11);
        chars[9] = (char) (chars[12] ^ 7);
        chars[17] = (char) (chars[2] ^ 0x18);
        chars[19] = (char) (chars[30] ^ 0xc);
        chars[37] = (char) (chars[25] ^ 0x17);
        chars[0] = (char) (chars[16] ^ 6);
        chars[33] = (char) (chars[43] ^ 5);
        chars[4] = (char) (chars[33] ^ 5);
        chars[34] = (char) (chars[3] ^ 0x4c);
        chars[24] = (char) (chars[40] ^ 0x4a);
        chars[5] = (char) (chars[8] ^ 9);
        chars[14] = (char) (chars[39] ^ 0x12);
        chars[7] = (char) (chars[37] ^ 1);
        chars[11] = (char) (chars[14] ^ 0x1e);
        chars[15] = (char) (chars[39] ^ 0x4f);
        chars[26] = (char) (chars[14] ^ 6);
        chars[1] = (char) (chars[11] ^ 2);
        chars[22] = (char) (chars[33] ^ 0xa);
        chars[41] = (char) (chars[37] ^ 4);
        chars[6] = (char) (chars[0] ^ 0x13);
        chars[35] = (char) (chars[15] ^ 0);
        chars[42] = (char) (chars[0] ^ 0x17);
        chars[13] = (char) (chars[15] ^ 0x4d);
        chars[23] = (char) (chars[30] ^ 0x19);
        chars[27] = (char) (chars[21] ^ 0xb);
        // The array is not cached. The constructor wraps it in a new String and interns it, so
        // each construction fills 44 chars again before the pool lookup.
        return chars;
    }

    /**
     * Writes values into table. It first updates the rows selected by column plus a four-character
     * suffix built at run time, with value as the single bound argument, and inserts values as a
     * new row only when no row changed. It returns true when either step succeeds, and false after
     * logging when SQLite throws an SQLException. The method is synchronized on this helper so two
     * threads sharing it cannot both see zero updated rows and both insert; the static getters
     * take no lock.
     */
    final synchronized boolean upsertValue(SQLiteDatabase db, String table, ContentValues values, String column,
                                           String value) {
        // The suffix chain starts at index 3, and indices 0, 2 and 1 each read it directly.
        // Indices 0 and 2 use the same mask, so they hold the same character.
        char[] suffixChars = new char[4];
        suffixChars[3] = (char) (0x7933 ^ 0x790c);
        suffixChars[0] = (char) (suffixChars[3] ^ 0x1f);
        suffixChars[2] = (char) (suffixChars[3] ^ 0x1f);
        suffixChars[1] = (char) (suffixChars[3] ^ 2);
        // column is concatenated into the SQL text as given, so it must be a valid column of
        // table. Only value is passed as a bound argument.
        String whereClause = column + new String(suffixChars).intern();
        // Exactly one where argument is supplied, so value is the only data bound into the
        // update's condition.
        String[] whereArgs = new String[]{value};
        try {
            // update returns the number of rows it changed. Any nonzero count, even 2 or more,
            // skips the insert. For example, when no row is selected the count is 0 and values is
            // inserted. A later call finds that row only if values stored value in column.
            if (0 == db.update(table, values, whereClause, whereArgs)) {
                // insertOrThrow, unlike insert, raises SQLException instead of returning −1, which
                // is what routes a failed insert into the catch block below. With a null
                // nullColumnHack, an empty values set cannot be inserted.
                db.insertOrThrow(table, null, values);
            }
            // Reached after either a successful update or a successful insert; the caller is not
            // told which of the two happened.
            return true;
        } catch (SQLException sqle) {
            // A 28-character message whose chain starts at index 11. Index 18 is a copy of index
            // 13 through XOR with 0.
            char[] messageChars = new char[28];
            messageChars[11] = (char) (0x4dd3 ^ 0x4da1);
            messageChars[22] = (char) (messageChars[11] ^ 0x13);
            messageChars[7] = (char) (messageChars[22] ^ 0x15);
            messageChars[4] = (char) (messageChars[7] ^ 0x11);
            messageChars[1] = (char) (messageChars[22] ^ 0);
            messageChars[2] = (char) (messageChars[1] ^ 8);
            messageChars[27] = (char) (messageChars[7] ^ 0x53);
            messageChars[23] = (char) (messageChars[4] ^ 0x11);
            messageChars[13] = (char) (messageChars[27] ^ 0x53);
            messageChars[18] = (char) (messageChars[13] ^ 0);
            messageChars[5] = (char) (messageChars[2] ^ 0xd);
            messageChars[16] = (char) (messageChars[27] ^ 0x4a);
            messageChars[25] = (char) (messageChars[27] ^ 0x1d);
            messageChars[10] = (char) (messageChars[2] ^ 0x1e);
            messageChars[6] = (char) (messageChars[13] ^ 0x54);
            messageChars[0] = (char) (messageChars[1] ^ 0x27);
            messageChars[12] = (char) (messageChars[4] ^ 0xc);
            messageChars[21] = (char) (messageChars[16] ^ 9);
            messageChars[24] = (char) (messageChars[25] ^ 0x5b);
            messageChars[8] = (char) (messageChars[23] ^ 0x1b);
            messageChars[17] = (char) (messageChars[11] ^ 0x17);
            messageChars[26] = (char) (messageChars[10] ^ 0x57);
            messageChars[15] = (char) (messageChars[1] ^ 0x41);
            messageChars[19] = (char) (messageChars[13] ^ 0x15);
            messageChars[3] = (char) (messageChars[5] ^ 8);
            messageChars[20] = (char) (messageChars[13] ^ 0x54);
            messageChars[9] = (char) (messageChars[16] ^ 0x4d);
            messageChars[14] = (char) (messageChars[8] ^ 0xa);
            String message = new String(messageChars).intern();
            char[] closingChars = {(char) (0x51f4 ^ 0x51d3)};
            // The logged text is the built message, then the value whose write failed, then one
            // closing character. The exception itself is passed alongside as a separate argument.
            ADLog.logAgentError(message + value + new String(closingChars).intern(), sqle);
            // false reports that this call's write failed; retrying is left to the caller.
            return false;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // onCreate runs only for a file that has no version yet. Delegating with old version 0
        // sends it through the same statement sequence that onUpgrade uses, so creating and
        // rebuilding share one path.
        onUpgrade(db, 0, 1);
    }

    /**
     * SQLiteOpenHelper's default onDowngrade throws. Overriding it means a file whose stored
     * version is above 1 is rebuilt with this helper's statements instead of failing to open.
     */
    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldV, int newV) {
        // A 43-character log message whose chain starts at index 22. Index 42 copies index 10 and
        // index 11 copies index 24.
        char[] messageChars = new char[43];
        messageChars[22] = (char) (0x3d1b ^ 0x3d7d);
        messageChars[28] = (char) (messageChars[22] ^ 3);
        messageChars[41] = (char) (messageChars[28] ^ 0x40);
        messageChars[17] = (char) (messageChars[41] ^ 0x41);
        messageChars[10] = (char) (messageChars[41] ^ 0x41);
        messageChars[1] = (char) (messageChars[22] ^ 0x37);
        messageChars[25] = (char) (messageChars[17] ^ 9);
        messageChars[39] = (char) (messageChars[10] ^ 0xb);
        messageChars[7] = (char) (messageChars[17] ^ 0x20);
        messageChars[31] = (char) (messageChars[22] ^ 0xf);
        messageChars[3] = (char) (messageChars[41] ^ 0x4c);
        messageChars[16] = (char) (messageChars[41] ^ 0x44);
        messageChars[36] = (char) (messageChars[25] ^ 9);
        messageChars[20] = (char) (messageChars[10] ^ 3);
        messageChars[8] = (char) (messageChars[20] ^ 0x25);
        messageChars[26] = (char) (messageChars[39] ^ 0x4f);
        messageChars[29] = (char) (messageChars[10] ^ 0x16);
        messageChars[33] = (char) (messageChars[29] ^ 0x1c);
        messageChars[30] = (char) (messageChars[3] ^ 0x1a);
        messageChars[5] = (char) (messageChars[17] ^ 1);
        messageChars[34] = (char) (messageChars[39] ^ 0x4f);
        messageChars[23] = (char) (messageChars[33] ^ 0x1c);
        messageChars[40] = (char) (messageChars[29] ^ 0x52);
        messageChars[15] = (char) (messageChars[31] ^ 0x1b);
        messageChars[6] = (char) (messageChars[33] ^ 0x4e);
        messageChars[35] = (char) (messageChars[3] ^ 0x4c);
        messageChars[2] = (char) (messageChars[1] ^ 0x1d);
        messageChars[0] = (char) (messageChars[30] ^ 0x20);
        messageChars[24] = (char) (messageChars[0] ^ 0x3c);
        messageChars[27] = (char) (messageChars[1] ^ 0x27);
        messageChars[32] = (char) (messageChars[6] ^ 0x4f);
        messageChars[42] = (char) (messageChars[10] ^ 0);
        messageChars[9] = (char) (messageChars[7] ^ 0x64);
        messageChars[21] = (char) (messageChars[30] ^ 0x53);
        messageChars[19] = (char) (messageChars[25] ^ 3);
        messageChars[37] = (char) (messageChars[27] ^ 0x56);
        messageChars[38] = (char) (messageChars[7] ^ 0x30);
        messageChars[11] = (char) (messageChars[24] ^ 0);
        messageChars[18] = (char) (messageChars[7] ^ 0x2d);
        messageChars[4] = (char) (messageChars[33] ^ 0x1a);
        messageChars[12] = (char) (messageChars[4] ^ 3);
        messageChars[13] = (char) (messageChars[21] ^ 0x4e);
        messageChars[14] = (char) (messageChars[27] ^ 0x11);
        // Logged at level 2 with the real old and new versions, before those values are replaced
        // in the call below.
        ADLog.log(2, new String(messageChars).intern(), oldV, newV);
        // 0 is passed rather than oldV. Passing 1 would hit the early return in onUpgrade, and
        // nothing would run. For example, a stored version of 3 opened by this helper logs (3, 1)
        // here and then runs all six statements.
        onUpgrade(db, 0, 1);
    }

    /**
     * Runs six SQL statements in order for every starting version except 1. Android invokes
     * onCreate, onUpgrade and onDowngrade inside a transaction it opens itself. So when this runs
     * from those callbacks, an SQLException from any statement rolls back the earlier ones, leaves
     * the stored version unchanged and propagates to the open call.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
        // A 50-character log message whose chain starts at index 41. Index 28 copies index 41, and
        // index 6 copies index 47.
        char[] messageChars = new char[50];
        messageChars[41] = (char) (0x4365 ^ 0x4345);
        messageChars[28] = (char) (messageChars[41] ^ 0);
        messageChars[45] = (char) (messageChars[41] ^ 0x54);
        messageChars[36] = (char) (messageChars[28] ^ 0x52);
        messageChars[26] = (char) (messageChars[28] ^ 0x4e);
        messageChars[32] = (char) (messageChars[28] ^ 0x4d);
        messageChars[1] = (char) (messageChars[45] ^ 0x25);
        messageChars[23] = (char) (messageChars[1] ^ 0x30);
        messageChars[25] = (char) (messageChars[26] ^ 7);
        messageChars[2] = (char) (messageChars[45] ^ 0x38);
        messageChars[48] = (char) (messageChars[1] ^ 0x74);
        messageChars[15] = (char) (messageChars[1] ^ 0x71);
        messageChars[47] = (char) (messageChars[26] ^ 0x4e);
        messageChars[39] = (char) (messageChars[28] ^ 0x4f);
        messageChars[6] = (char) (messageChars[47] ^ 0);
        messageChars[34] = (char) (messageChars[2] ^ 0x3a);
        messageChars[22] = (char) (messageChars[15] ^ 0x52);
        messageChars[17] = (char) (messageChars[36] ^ 0x30);
        messageChars[33] = (char) (messageChars[15] ^ 0);
        messageChars[10] = (char) (messageChars[33] ^ 0x41);
        messageChars[3] = (char) (messageChars[41] ^ 0x49);
        messageChars[9] = (char) (messageChars[25] ^ 0x1d);
        messageChars[4] = (char) (messageChars[32] ^ 0x19);
        messageChars[37] = (char) (messageChars[22] ^ 1);
        messageChars[8] = (char) (messageChars[37] ^ 0x16);
        messageChars[18] = (char) (messageChars[8] ^ 0x45);
        messageChars[7] = (char) (messageChars[23] ^ 0x2c);
        messageChars[42] = (char) (messageChars[28] ^ 5);
        messageChars[44] = (char) (messageChars[8] ^ 0x45);
        messageChars[13] = (char) (messageChars[34] ^ 2);
        messageChars[24] = (char) (messageChars[3] ^ 0xd);
        messageChars[31] = (char) (messageChars[8] ^ 0xa);
        messageChars[0] = (char) (messageChars[6] ^ 0x73);
        messageChars[29] = (char) (messageChars[17] ^ 0x24);
        messageChars[19] = (char) (messageChars[3] ^ 0x1c);
        messageChars[46] = (char) (messageChars[0] ^ 0x3c);
        messageChars[30] = (char) (messageChars[7] ^ 0x3f);
        messageChars[35] = (char) (messageChars[23] ^ 4);
        messageChars[27] = (char) (messageChars[6] ^ 0x47);
        messageChars[5] = (char) (messageChars[4] ^ 0x11);
        messageChars[11] = (char) (messageChars[31] ^ 0x2b);
        messageChars[16] = (char) (messageChars[24] ^ 0x20);
        messageChars[21] = (char) (messageChars[22] ^ 0x15);
        messageChars[20] = (char) (messageChars[45] ^ 4);
        messageChars[49] = (char) (messageChars[7] ^ 0x29);
        messageChars[38] = (char) (messageChars[18] ^ 0x49);
        messageChars[43] = (char) (messageChars[6] ^ 0x44);
        messageChars[14] = (char) (messageChars[32] ^ 0xc);
        messageChars[12] = (char) (messageChars[32] ^ 0xc);
        messageChars[40] = (char) (messageChars[34] ^ 0x18);
        // Logs the versions exactly as received, so calls from onCreate and onDowngrade appear as
        // 0 and 1 here.
        ADLog.log(2, new String(messageChars).intern(), oldV, newV);

        // A stored version of 0 leaves the switch and runs the statements. 1 returns with nothing
        // executed, because that is the schema version this helper declares. Any other value logs
        // a second message and then falls out of the switch into the same statements. For example,
        // old version 0 runs six statements, 1 runs none, and 5 logs once more and then runs six.
        switch (oldV) {
            case 0:
                break;
            case 1:
                // Returning here also skips the verbose log below, so the only trace left by such
                // a call is the level-2 message above.
                return;
            // An unrecognized version is only logged, never rejected; it gets the same full
            // statement sequence as a new database.
            default:
                // A 39-character message whose chain starts at index 4. Index 6 copies index 34
                // and index 32 copies index 20, so their sources must be assigned first.
                char[] unexpectedVersionChars = new char[39];
                unexpectedVersionChars[4] = (char) (0x3480 ^ 0x34ef);
                unexpectedVersionChars[15] = (char) (unexpectedVersionChars[4] ^ 0x55);
                unexpectedVersionChars[28] = (char) (unexpectedVersionChars[15] ^ 0x5f);
                unexpectedVersionChars[24] = (char) (unexpectedVersionChars[15] ^ 0x5e);
                unexpectedVersionChars[37] = (char) (unexpectedVersionChars[4] ^ 0x2b);
                unexpectedVersionChars[2] = (char) (unexpectedVersionChars[24] ^ 0xf);
                unexpectedVersionChars[27] = (char) (unexpectedVersionChars[24] ^ 0x16);
                unexpectedVersionChars[17] = (char) (unexpectedVersionChars[24] ^ 0x41);
                unexpectedVersionChars[9] = (char) (unexpectedVersionChars[2] ^ 0x1b);
                unexpectedVersionChars[31] = (char) (unexpectedVersionChars[37] ^ 0x30);
                unexpectedVersionChars[8] = (char) (unexpectedVersionChars[37] ^ 0x31);
                unexpectedVersionChars[34] = (char) (unexpectedVersionChars[4] ^ 1);
                unexpectedVersionChars[0] = (char) (unexpectedVersionChars[17] ^ 0x70);
                unexpectedVersionChars[3] = (char) (unexpectedVersionChars[17] ^ 0x4b);
                unexpectedVersionChars[6] = (char) (unexpectedVersionChars[34] ^ 0);
                unexpectedVersionChars[30] = (char) (unexpectedVersionChars[2] ^ 0xe);
                unexpectedVersionChars[22] = (char) (unexpectedVersionChars[30] ^ 0x45);
                unexpectedVersionChars[26] = (char) (unexpectedVersionChars[24] ^ 0x44);
                unexpectedVersionChars[36] = (char) (unexpectedVersionChars[24] ^ 0x44);
                unexpectedVersionChars[20] = (char) (unexpectedVersionChars[24] ^ 0x10);
                unexpectedVersionChars[29] = (char) (unexpectedVersionChars[0] ^ 0x26);
                unexpectedVersionChars[33] = (char) (unexpectedVersionChars[30] ^ 0xc);
                unexpectedVersionChars[25] = (char) (unexpectedVersionChars[28] ^ 0x49);
                unexpectedVersionChars[19] = (char) (unexpectedVersionChars[3] ^ 0x4e);
                unexpectedVersionChars[7] = (char) (unexpectedVersionChars[28] ^ 0x45);
                unexpectedVersionChars[1] = (char) (unexpectedVersionChars[27] ^ 0x1c);
                unexpectedVersionChars[23] = (char) (unexpectedVersionChars[27] ^ 0x57);
                unexpectedVersionChars[10] = (char) (unexpectedVersionChars[3] ^ 9);
                unexpectedVersionChars[38] = (char) (unexpectedVersionChars[4] ^ 0x2d);
                unexpectedVersionChars[13] = (char) (unexpectedVersionChars[26] ^ 0x44);
                unexpectedVersionChars[35] = (char) (unexpectedVersionChars[6] ^ 9);
                unexpectedVersionChars[21] = (char) (unexpectedVersionChars[3] ^ 1);
                unexpectedVersionChars[12] = (char) (unexpectedVersionChars[28] ^ 4);
                unexpectedVersionChars[18] = (char) (unexpectedVersionChars[37] ^ 0x20);
                unexpectedVersionChars[16] = (char) (unexpectedVersionChars[35] ^ 0x47);
                unexpectedVersionChars[14] = (char) (unexpectedVersionChars[31] ^ 0x11);
                unexpectedVersionChars[32] = (char) (unexpectedVersionChars[20] ^ 0);
                unexpectedVersionChars[11] = (char) (unexpectedVersionChars[8] ^ 7);
                unexpectedVersionChars[5] = (char) (unexpectedVersionChars[25] ^ 0x5b);
                // The default label is last and has no break, so execution simply continues past
                // the switch.
                ADLog.log(2, new String(unexpectedVersionChars).intern(), oldV, newV);
        }
        // A 21-character verbose message whose chain starts at index 9. Indices 3 and 11 are
        // copies of indices 16 and 19.
        char[] verboseChars = new char[21];
        verboseChars[9] = (char) (0xfffffc6e ^ 0xfffffc1e);
        verboseChars[13] = (char) (verboseChars[9] ^ 0x1e);
        verboseChars[1] = (char) (verboseChars[13] ^ 0xb);
        verboseChars[7] = (char) (verboseChars[1] ^ 0x45);
        verboseChars[14] = (char) (verboseChars[7] ^ 0x47);
        verboseChars[18] = (char) (verboseChars[9] ^ 0x12);
        verboseChars[20] = (char) (verboseChars[7] ^ 0x45);
        verboseChars[5] = (char) (verboseChars[14] ^ 9);
        verboseChars[6] = (char) (verboseChars[1] ^ 2);
        verboseChars[16] = (char) (verboseChars[13] ^ 0x1a);
        verboseChars[3] = (char) (verboseChars[16] ^ 0);
        verboseChars[4] = (char) (verboseChars[18] ^ 0xb);
        verboseChars[17] = (char) (verboseChars[13] ^ 0xf);
        verboseChars[19] = (char) (verboseChars[14] ^ 0xb);
        verboseChars[15] = (char) (verboseChars[9] ^ 0x50);
        verboseChars[8] = (char) (verboseChars[3] ^ 1);
        verboseChars[10] = (char) (verboseChars[4] ^ 0x49);
        verboseChars[12] = (char) (verboseChars[15] ^ 0x4f);
        verboseChars[0] = (char) (verboseChars[9] ^ 0x23);
        verboseChars[2] = (char) (verboseChars[8] ^ 1);
        verboseChars[11] = (char) (verboseChars[19] ^ 0);
        // Emitted once per run, just before the first statement executes, and only at verbose
        // level.
        ADLog.logVerbose(new String(verboseChars).intern());

        // The first of six statements, 26 characters long, with the chain starting at index 18.
        // Index 5 copies index 18 and index 4 copies index 20.
        char[] firstStatementChars = new char[26];
        firstStatementChars[18] = (char) (0xffffccca ^ 0xffffcc9e);
        firstStatementChars[16] = (char) (firstStatementChars[18] ^ 0x1d);
        firstStatementChars[3] = (char) (firstStatementChars[16] ^ 0x19);
        firstStatementChars[5] = (char) (firstStatementChars[18] ^ 0);
        firstStatementChars[2] = (char) (firstStatementChars[5] ^ 0x1b);
        firstStatementChars[25] = (char) (firstStatementChars[2] ^ 0x3c);
        firstStatementChars[20] = (char) (firstStatementChars[5] ^ 0x74);
        firstStatementChars[12] = (char) (firstStatementChars[18] ^ 0x12);
        firstStatementChars[8] = (char) (firstStatementChars[16] ^ 5);
        firstStatementChars[21] = (char) (firstStatementChars[2] ^ 0x23);
        firstStatementChars[0] = (char) (firstStatementChars[3] ^ 0x14);
        firstStatementChars[6] = (char) (firstStatementChars[3] ^ 0x11);
        firstStatementChars[11] = (char) (firstStatementChars[25] ^ 0x3a);
        firstStatementChars[22] = (char) (firstStatementChars[5] ^ 0x3b);
        firstStatementChars[4] = (char) (firstStatementChars[12] ^ 0x66);
        firstStatementChars[15] = (char) (firstStatementChars[0] ^ 0x1c);
        firstStatementChars[19] = (char) (firstStatementChars[3] ^ 3);
        firstStatementChars[9] = (char) (firstStatementChars[18] ^ 0x11);
        firstStatementChars[23] = (char) (firstStatementChars[18] ^ 0x3a);
        firstStatementChars[24] = (char) (firstStatementChars[25] ^ 0x14);
        firstStatementChars[14] = (char) (firstStatementChars[21] ^ 0x29);
        firstStatementChars[13] = (char) (firstStatementChars[24] ^ 0x47);
        firstStatementChars[7] = (char) (firstStatementChars[8] ^ 0xe);
        firstStatementChars[17] = (char) (firstStatementChars[15] ^ 0xb);
        firstStatementChars[1] = (char) (firstStatementChars[0] ^ 0x16);
        firstStatementChars[10] = (char) (firstStatementChars[16] ^ 0x69);
        // execSQL runs one statement and returns no rows. If it throws, none of the later
        // statements run.
        db.execSQL(new String(firstStatementChars).intern());

        // The second statement has 72 characters, with the chain starting at index 0. Several
        // indices are copies of others, such as 12 of 40 and 68 of 48.
        char[] secondStatementChars = new char[72];
        secondStatementChars[0] = (char) (0x707 ^ 0x744);
        secondStatementChars[19] = (char) (secondStatementChars[0] ^ 0x6b);
        secondStatementChars[48] = (char) (secondStatementChars[19] ^ 0x61);
        secondStatementChars[59] = (char) (secondStatementChars[19] ^ 0x5e);
        secondStatementChars[15] = (char) (secondStatementChars[0] ^ 0x2d);
        secondStatementChars[37] = (char) (secondStatementChars[48] ^ 7);
        secondStatementChars[34] = (char) (secondStatementChars[15] ^ 0x5b);
        secondStatementChars[20] = (char) (secondStatementChars[59] ^ 0x1d);
        secondStatementChars[17] = (char) (secondStatementChars[48] ^ 0x3a);
        secondStatementChars[68] = (char) (secondStatementChars[19] ^ 0x61);
        secondStatementChars[26] = (char) (secondStatementChars[37] ^ 0x1c);
        secondStatementChars[23] = (char) (secondStatementChars[17] ^ 0x53);
        secondStatementChars[16] = (char) (secondStatementChars[19] ^ 0x4f);
        secondStatementChars[9] = (char) (secondStatementChars[15] ^ 0x2c);
        secondStatementChars[32] = (char) (secondStatementChars[19] ^ 0x1a);
        secondStatementChars[6] = (char) (secondStatementChars[17] ^ 0x53);
        secondStatementChars[11] = (char) (secondStatementChars[0] ^ 6);
        secondStatementChars[50] = (char) (secondStatementChars[15] ^ 0x2f);
        secondStatementChars[45] = (char) (secondStatementChars[17] ^ 0x53);
        secondStatementChars[61] = (char) (secondStatementChars[68] ^ 0x25);
        secondStatementChars[33] = (char) (secondStatementChars[59] ^ 0x43);
        secondStatementChars[65] = (char) (secondStatementChars[0] ^ 1);
        secondStatementChars[66] = (char) (secondStatementChars[16] ^ 0x2e);
        secondStatementChars[27] = (char) (secondStatementChars[34] ^ 0x76);
        secondStatementChars[47] = (char) (secondStatementChars[27] ^ 0x11);
        secondStatementChars[52] = (char) (secondStatementChars[34] ^ 0x6c);
        secondStatementChars[25] = (char) (secondStatementChars[19] ^ 0x69);
        secondStatementChars[69] = (char) (secondStatementChars[47] ^ 0x1c);
        secondStatementChars[53] = (char) (secondStatementChars[26] ^ 0x72);
        secondStatementChars[43] = (char) (secondStatementChars[69] ^ 2);
        secondStatementChars[40] = (char) (secondStatementChars[26] ^ 0x72);
        secondStatementChars[58] = (char) (secondStatementChars[16] ^ 0x47);
        secondStatementChars[12] = (char) (secondStatementChars[40] ^ 0);
        secondStatementChars[4] = (char) (secondStatementChars[17] ^ 0x27);
        secondStatementChars[2] = (char) (secondStatementChars[52] ^ 0x1c);
        secondStatementChars[8] = (char) (secondStatementChars[9] ^ 3);
        secondStatementChars[36] = (char) (secondStatementChars[52] ^ 0x79);
        secondStatementChars[35] = (char) (secondStatementChars[40] ^ 9);
        secondStatementChars[14] = (char) (secondStatementChars[12] ^ 0x4f);
        secondStatementChars[67] = (char) (secondStatementChars[2] ^ 2);
        secondStatementChars[42] = (char) (secondStatementChars[45] ^ 0x75);
        secondStatementChars[31] = (char) (secondStatementChars[40] ^ 8);
        secondStatementChars[7] = (char) (secondStatementChars[17] ^ 0x27);
        secondStatementChars[28] = (char) (secondStatementChars[25] ^ 9);
        secondStatementChars[1] = (char) (secondStatementChars[61] ^ 0x3e);
        secondStatementChars[29] = (char) (secondStatementChars[53] ^ 0x61);
        secondStatementChars[60] = (char) (secondStatementChars[9] ^ 0x23);
        secondStatementChars[21] = (char) (secondStatementChars[47] ^ 0x37);
        secondStatementChars[62] = (char) (secondStatementChars[0] ^ 0x36);
        secondStatementChars[56] = (char) (secondStatementChars[61] ^ 0x35);
        secondStatementChars[38] = (char) (secondStatementChars[11] ^ 0xa);
        secondStatementChars[70] = (char) (secondStatementChars[23] ^ 0x74);
        secondStatementChars[49] = (char) (secondStatementChars[56] ^ 0x14);
        secondStatementChars[63] = (char) (secondStatementChars[23] ^ 0x45);
        secondStatementChars[46] = (char) (secondStatementChars[26] ^ 2);
        secondStatementChars[10] = (char) (secondStatementChars[50] ^ 0xd);
        secondStatementChars[55] = (char) (secondStatementChars[4] ^ 0x11);
        secondStatementChars[39] = (char) (secondStatementChars[53] ^ 0x74);
        secondStatementChars[41] = (char) (secondStatementChars[28] ^ 6);
        secondStatementChars[13] = (char) (secondStatementChars[40] ^ 0x4c);
        secondStatementChars[24] = (char) (secondStatementChars[48] ^ 0x1f);
        secondStatementChars[22] = (char) (secondStatementChars[42] ^ 0x2c);
        secondStatementChars[54] = (char) (secondStatementChars[25] ^ 0xa);
        secondStatementChars[44] = (char) (secondStatementChars[52] ^ 0x15);
        secondStatementChars[30] = (char) (secondStatementChars[4] ^ 6);
        secondStatementChars[18] = (char) (secondStatementChars[24] ^ 0x76);
        secondStatementChars[5] = (char) (secondStatementChars[21] ^ 0x20);
        secondStatementChars[57] = (char) (secondStatementChars[43] ^ 0x60);
        secondStatementChars[64] = (char) (secondStatementChars[31] ^ 8);
        secondStatementChars[51] = (char) (secondStatementChars[5] ^ 0x17);
        secondStatementChars[71] = (char) (secondStatementChars[52] ^ 0x70);
        secondStatementChars[3] = (char) (secondStatementChars[23] ^ 0x61);
        // Runs after the first statement has succeeded, in the same transaction when called from
        // Android's lifecycle.
        db.execSQL(new String(secondStatementChars).intern());

        // The third statement has 28 characters, with the chain starting at index 26. Index 4
        // copies index 20.
        char[] thirdStatementChars = new char[28];
        thirdStatementChars[26] = (char) (0x7d15 ^ 0x7d72);
        thirdStatementChars[10] = (char) (thirdStatementChars[26] ^ 0x47);
        thirdStatementChars[25] = (char) (thirdStatementChars[26] ^ 9);
        thirdStatementChars[22] = (char) (thirdStatementChars[25] ^ 0x1a);
        thirdStatementChars[13] = (char) (thirdStatementChars[26] ^ 0x47);
        thirdStatementChars[17] = (char) (thirdStatementChars[10] ^ 0x73);
        thirdStatementChars[5] = (char) (thirdStatementChars[25] ^ 0x3a);
        thirdStatementChars[0] = (char) (thirdStatementChars[26] ^ 0x23);
        thirdStatementChars[3] = (char) (thirdStatementChars[22] ^ 0x24);
        thirdStatementChars[19] = (char) (thirdStatementChars[0] ^ 0x17);
        thirdStatementChars[6] = (char) (thirdStatementChars[17] ^ 0x12);
        thirdStatementChars[11] = (char) (thirdStatementChars[17] ^ 0x1a);
        thirdStatementChars[16] = (char) (thirdStatementChars[26] ^ 0x2e);
        thirdStatementChars[18] = (char) (thirdStatementChars[19] ^ 7);
        thirdStatementChars[23] = (char) (thirdStatementChars[22] ^ 6);
        thirdStatementChars[15] = (char) (thirdStatementChars[13] ^ 0x78);
        thirdStatementChars[2] = (char) (thirdStatementChars[15] ^ 0x17);
        thirdStatementChars[1] = (char) (thirdStatementChars[0] ^ 0x16);
        thirdStatementChars[20] = (char) (thirdStatementChars[17] ^ 0x73);
        thirdStatementChars[27] = (char) (thirdStatementChars[20] ^ 0x53);
        thirdStatementChars[21] = (char) (thirdStatementChars[19] ^ 0x20);
        thirdStatementChars[7] = (char) (thirdStatementChars[20] ^ 0x62);
        thirdStatementChars[12] = (char) (thirdStatementChars[17] ^ 0x15);
        thirdStatementChars[8] = (char) (thirdStatementChars[26] ^ 0x2b);
        thirdStatementChars[14] = (char) (thirdStatementChars[2] ^ 0xa);
        thirdStatementChars[24] = (char) (thirdStatementChars[14] ^ 0x2c);
        thirdStatementChars[9] = (char) (thirdStatementChars[21] ^ 0x36);
        thirdStatementChars[4] = (char) (thirdStatementChars[20] ^ 0);
        // Executes the third statement. Any SQLException stops the sequence here and propagates
        // out of onUpgrade.
        db.execSQL(new String(thirdStatementChars).intern());

        // The fourth and longest statement has 80 characters, with the chain starting at index 46.
        // Indices 11, 12, 32, 45 and 78 are copies made with XOR 0.
        char[] fourthStatementChars = new char[80];
        fourthStatementChars[46] = (char) (0x1f12 ^ 0x1f5e);
        fourthStatementChars[37] = (char) (fourthStatementChars[46] ^ 0x65);
        fourthStatementChars[42] = (char) (fourthStatementChars[37] ^ 9);
        fourthStatementChars[27] = (char) (fourthStatementChars[46] ^ 0xd);
        fourthStatementChars[76] = (char) (fourthStatementChars[27] ^ 0x74);
        fourthStatementChars[16] = (char) (fourthStatementChars[37] ^ 0x40);
        fourthStatementChars[10] = (char) (fourthStatementChars[37] ^ 0x65);
        fourthStatementChars[30] = (char) (fourthStatementChars[16] ^ 0x21);
        fourthStatementChars[70] = (char) (fourthStatementChars[10] ^ 0xf);
        fourthStatementChars[34] = (char) (fourthStatementChars[46] ^ 0x7e);
        fourthStatementChars[57] = (char) (fourthStatementChars[16] ^ 0x2c);
        fourthStatementChars[29] = (char) (fourthStatementChars[27] ^ 2);
        fourthStatementChars[63] = (char) (fourthStatementChars[27] ^ 0x2d);
        fourthStatementChars[25] = (char) (fourthStatementChars[37] ^ 9);
        fourthStatementChars[71] = (char) (fourthStatementChars[42] ^ 0x68);
        fourthStatementChars[62] = (char) (fourthStatementChars[10] ^ 0x2d);
        fourthStatementChars[40] = (char) (fourthStatementChars[10] ^ 3);
        fourthStatementChars[15] = (char) (fourthStatementChars[30] ^ 0x3a);
        fourthStatementChars[9] = (char) (fourthStatementChars[16] ^ 0x2b);
        fourthStatementChars[28] = (char) (fourthStatementChars[57] ^ 0x17);
        fourthStatementChars[11] = (char) (fourthStatementChars[57] ^ 0);
        fourthStatementChars[45] = (char) (fourthStatementChars[46] ^ 0);
        fourthStatementChars[53] = (char) (fourthStatementChars[9] ^ 0x10);
        fourthStatementChars[6] = (char) (fourthStatementChars[27] ^ 0x61);
        fourthStatementChars[49] = (char) (fourthStatementChars[42] ^ 0x72);
        fourthStatementChars[14] = (char) (fourthStatementChars[37] ^ 0x5d);
        fourthStatementChars[41] = (char) (fourthStatementChars[9] ^ 0x16);
        fourthStatementChars[20] = (char) (fourthStatementChars[9] ^ 0x62);
        fourthStatementChars[59] = (char) (fourthStatementChars[45] ^ 0x60);
        fourthStatementChars[32] = (char) (fourthStatementChars[49] ^ 0);
        fourthStatementChars[64] = (char) (fourthStatementChars[41] ^ 0x21);
        fourthStatementChars[31] = (char) (fourthStatementChars[14] ^ 0x35);
        fourthStatementChars[73] = (char) (fourthStatementChars[20] ^ 0x72);
        fourthStatementChars[54] = (char) (fourthStatementChars[70] ^ 0x1a);
        fourthStatementChars[22] = (char) (fourthStatementChars[31] ^ 0x2a);
        fourthStatementChars[18] = (char) (fourthStatementChars[34] ^ 0x55);
        fourthStatementChars[61] = (char) (fourthStatementChars[64] ^ 3);
        fourthStatementChars[75] = (char) (fourthStatementChars[22] ^ 0x59);
        fourthStatementChars[55] = (char) (fourthStatementChars[61] ^ 0x56);
        fourthStatementChars[47] = (char) (fourthStatementChars[70] ^ 0x63);
        fourthStatementChars[77] = (char) (fourthStatementChars[49] ^ 0x67);
        fourthStatementChars[50] = (char) (fourthStatementChars[16] ^ 0x20);
        fourthStatementChars[17] = (char) (fourthStatementChars[22] ^ 5);
        fourthStatementChars[39] = (char) (fourthStatementChars[62] ^ 0x2f);
        fourthStatementChars[68] = (char) (fourthStatementChars[64] ^ 0x34);
        fourthStatementChars[26] = (char) (fourthStatementChars[16] ^ 0x3f);
        fourthStatementChars[21] = (char) (fourthStatementChars[40] ^ 0x67);
        fourthStatementChars[66] = (char) (fourthStatementChars[31] ^ 0x61);
        fourthStatementChars[74] = (char) (fourthStatementChars[27] ^ 0x69);
        fourthStatementChars[43] = (char) (fourthStatementChars[31] ^ 0xf);
        fourthStatementChars[60] = (char) (fourthStatementChars[26] ^ 0x76);
        fourthStatementChars[72] = (char) (fourthStatementChars[73] ^ 0x13);
        fourthStatementChars[44] = (char) (fourthStatementChars[25] ^ 0x75);
        fourthStatementChars[69] = (char) (fourthStatementChars[27] ^ 0x13);
        fourthStatementChars[65] = (char) (fourthStatementChars[54] ^ 0x3c);
        fourthStatementChars[23] = (char) (fourthStatementChars[26] ^ 0x33);
        fourthStatementChars[2] = (char) (fourthStatementChars[46] ^ 9);
        fourthStatementChars[19] = (char) (fourthStatementChars[39] ^ 0x3d);
        fourthStatementChars[13] = (char) (fourthStatementChars[57] ^ 0x36);
        fourthStatementChars[4] = (char) (fourthStatementChars[32] ^ 6);
        fourthStatementChars[51] = (char) (fourthStatementChars[66] ^ 0x6d);
        fourthStatementChars[67] = (char) (fourthStatementChars[74] ^ 0x7e);
        fourthStatementChars[1] = (char) (fourthStatementChars[34] ^ 0x60);
        fourthStatementChars[12] = (char) (fourthStatementChars[25] ^ 0);
        fourthStatementChars[52] = (char) (fourthStatementChars[64] ^ 0x34);
        fourthStatementChars[8] = (char) (fourthStatementChars[32] ^ 0x13);
        fourthStatementChars[58] = (char) (fourthStatementChars[69] ^ 0xb);
        fourthStatementChars[0] = (char) (fourthStatementChars[15] ^ 0x31);
        fourthStatementChars[3] = (char) (fourthStatementChars[62] ^ 0x20);
        fourthStatementChars[35] = (char) (fourthStatementChars[10] ^ 0x79);
        fourthStatementChars[38] = (char) (fourthStatementChars[67] ^ 0x76);
        fourthStatementChars[48] = (char) (fourthStatementChars[27] ^ 0x11);
        fourthStatementChars[33] = (char) (fourthStatementChars[71] ^ 0x60);
        fourthStatementChars[36] = (char) (fourthStatementChars[10] ^ 0x79);
        fourthStatementChars[79] = (char) (fourthStatementChars[14] ^ 0x5d);
        fourthStatementChars[7] = (char) (fourthStatementChars[27] ^ 0x15);
        fourthStatementChars[24] = (char) (fourthStatementChars[7] ^ 0x2d);
        fourthStatementChars[56] = (char) (fourthStatementChars[20] ^ 0x6b);
        fourthStatementChars[5] = (char) (fourthStatementChars[67] ^ 0x13);
        fourthStatementChars[78] = (char) (fourthStatementChars[37] ^ 0);
        // Executes the fourth statement. Its place in the sequence is fixed, and moving it changes
        // which statements have run if a later one fails.
        db.execSQL(new String(fourthStatementChars).intern());

        // The fifth statement has 29 characters, with the chain starting at index 9. Index 10
        // copies index 4.
        char[] fifthStatementChars = new char[29];
        fifthStatementChars[9] = (char) (0xffffad88 ^ 0xffffadcd);
        fifthStatementChars[20] = (char) (fifthStatementChars[9] ^ 0x65);
        fifthStatementChars[18] = (char) (fifthStatementChars[9] ^ 0x11);
        fifthStatementChars[14] = (char) (fifthStatementChars[18] ^ 0x11);
        fifthStatementChars[22] = (char) (fifthStatementChars[18] ^ 0x3b);
        fifthStatementChars[27] = (char) (fifthStatementChars[9] ^ 0x2b);
        fifthStatementChars[11] = (char) (fifthStatementChars[9] ^ 0xc);
        fifthStatementChars[2] = (char) (fifthStatementChars[9] ^ 0xa);
        fifthStatementChars[23] = (char) (fifthStatementChars[2] ^ 0x20);
        fifthStatementChars[1] = (char) (fifthStatementChars[14] ^ 0x17);
        fifthStatementChars[21] = (char) (fifthStatementChars[9] ^ 0x27);
        fifthStatementChars[6] = (char) (fifthStatementChars[11] ^ 8);
        fifthStatementChars[5] = (char) (fifthStatementChars[1] ^ 6);
        fifthStatementChars[26] = (char) (fifthStatementChars[21] ^ 3);
        fifthStatementChars[17] = (char) (fifthStatementChars[1] ^ 1);
        fifthStatementChars[12] = (char) (fifthStatementChars[21] ^ 0x24);
        fifthStatementChars[4] = (char) (fifthStatementChars[12] ^ 0x66);
        fifthStatementChars[7] = (char) (fifthStatementChars[23] ^ 0x2d);
        fifthStatementChars[24] = (char) (fifthStatementChars[5] ^ 0x38);
        fifthStatementChars[28] = (char) (fifthStatementChars[7] ^ 0x31);
        fifthStatementChars[25] = (char) (fifthStatementChars[17] ^ 0x36);
        fifthStatementChars[10] = (char) (fifthStatementChars[4] ^ 0);
        fifthStatementChars[3] = (char) (fifthStatementChars[20] ^ 0x70);
        fifthStatementChars[16] = (char) (fifthStatementChars[1] ^ 0x1b);
        fifthStatementChars[8] = (char) (fifthStatementChars[14] ^ 9);
        fifthStatementChars[19] = (char) (fifthStatementChars[2] ^ 0x1c);
        fifthStatementChars[15] = (char) (fifthStatementChars[4] ^ 0x78);
        fifthStatementChars[0] = (char) (fifthStatementChars[19] ^ 0x17);
        fifthStatementChars[13] = (char) (fifthStatementChars[23] ^ 0x4f);
        // Executes the fifth statement under the same failure rules as the earlier ones.
        db.execSQL(new String(fifthStatementChars).intern());

        // The sixth statement has 76 characters, with the chain starting at index 23. Indices 47
        // and 71 use the same mask on index 17 and so hold the same character, and index 15 copies
        // index 14.
        char[] sixthStatementChars = new char[76];
        sixthStatementChars[23] = (char) (0x78f0 ^ 0x789b);
        sixthStatementChars[20] = (char) (sixthStatementChars[23] ^ 0x18);
        sixthStatementChars[17] = (char) (sixthStatementChars[20] ^ 0x16);
        sixthStatementChars[47] = (char) (sixthStatementChars[17] ^ 0x29);
        sixthStatementChars[71] = (char) (sixthStatementChars[17] ^ 0x29);
        sixthStatementChars[31] = (char) (sixthStatementChars[20] ^ 0x3b);
        sixthStatementChars[13] = (char) (sixthStatementChars[31] ^ 0x2a);
        sixthStatementChars[53] = (char) (sixthStatementChars[13] ^ 0x23);
        sixthStatementChars[34] = (char) (sixthStatementChars[20] ^ 0x5b);
        sixthStatementChars[42] = (char) (sixthStatementChars[34] ^ 0x7c);
        sixthStatementChars[12] = (char) (sixthStatementChars[23] ^ 0x4b);
        sixthStatementChars[49] = (char) (sixthStatementChars[34] ^ 0x78);
        sixthStatementChars[14] = (char) (sixthStatementChars[42] ^ 0x3b);
        sixthStatementChars[6] = (char) (sixthStatementChars[47] ^ 0x6c);
        sixthStatementChars[73] = (char) (sixthStatementChars[12] ^ 0x61);
        sixthStatementChars[61] = (char) (sixthStatementChars[13] ^ 0x42);
        sixthStatementChars[33] = (char) (sixthStatementChars[14] ^ 0x3d);
        sixthStatementChars[40] = (char) (sixthStatementChars[73] ^ 0xf);
        sixthStatementChars[5] = (char) (sixthStatementChars[14] ^ 0x2a);
        sixthStatementChars[32] = (char) (sixthStatementChars[47] ^ 0xd);
        sixthStatementChars[48] = (char) (sixthStatementChars[33] ^ 0x72);
        sixthStatementChars[56] = (char) (sixthStatementChars[5] ^ 0x65);
        sixthStatementChars[10] = (char) (sixthStatementChars[23] ^ 0x27);
        sixthStatementChars[36] = (char) (sixthStatementChars[42] ^ 0x61);
        sixthStatementChars[74] = (char) (sixthStatementChars[71] ^ 2);
        sixthStatementChars[21] = (char) (sixthStatementChars[36] ^ 0x15);
        sixthStatementChars[51] = (char) (sixthStatementChars[61] ^ 0x69);
        sixthStatementChars[4] = (char) (sixthStatementChars[5] ^ 0x11);
        sixthStatementChars[45] = (char) (sixthStatementChars[73] ^ 0x14);
        sixthStatementChars[15] = (char) (sixthStatementChars[14] ^ 0);
        sixthStatementChars[0] = (char) (sixthStatementChars[6] ^ 0x63);
        sixthStatementChars[66] = (char) (sixthStatementChars[73] ^ 0x24);
        sixthStatementChars[65] = (char) (sixthStatementChars[14] ^ 0x1a);
        sixthStatementChars[9] = (char) (sixthStatementChars[71] ^ 0xe);
        sixthStatementChars[75] = (char) (sixthStatementChars[45] ^ 0x7c);
        sixthStatementChars[64] = (char) (sixthStatementChars[45] ^ 0x39);
        sixthStatementChars[8] = (char) (sixthStatementChars[66] ^ 0x24);
        sixthStatementChars[46] = (char) (sixthStatementChars[75] ^ 0x65);
        sixthStatementChars[69] = (char) (sixthStatementChars[6] ^ 0x6f);
        sixthStatementChars[1] = (char) (sixthStatementChars[14] ^ 0x3d);
        sixthStatementChars[39] = (char) (sixthStatementChars[74] ^ 0x6e);
        sixthStatementChars[43] = (char) (sixthStatementChars[15] ^ 0x4f);
        sixthStatementChars[24] = (char) (sixthStatementChars[4] ^ 0x31);
        sixthStatementChars[62] = (char) (sixthStatementChars[9] ^ 0x34);
        sixthStatementChars[52] = (char) (sixthStatementChars[6] ^ 0x6d);
        sixthStatementChars[25] = (char) (sixthStatementChars[45] ^ 0x2c);
        sixthStatementChars[60] = (char) (sixthStatementChars[4] ^ 0x78);
        sixthStatementChars[67] = (char) (sixthStatementChars[0] ^ 0x63);
        sixthStatementChars[35] = (char) (sixthStatementChars[6] ^ 0x12);
        sixthStatementChars[54] = (char) (sixthStatementChars[43] ^ 0x72);
        sixthStatementChars[26] = (char) (sixthStatementChars[23] ^ 0x4b);
        sixthStatementChars[57] = (char) (sixthStatementChars[64] ^ 0x27);
        sixthStatementChars[19] = (char) (sixthStatementChars[65] ^ 0x1b);
        sixthStatementChars[29] = (char) (sixthStatementChars[57] ^ 0x19);
        sixthStatementChars[44] = (char) (sixthStatementChars[62] ^ 0x38);
        sixthStatementChars[41] = (char) (sixthStatementChars[35] ^ 0x7d);
        sixthStatementChars[3] = (char) (sixthStatementChars[71] ^ 0xd);
        sixthStatementChars[58] = (char) (sixthStatementChars[19] ^ 0x2b);
        sixthStatementChars[68] = (char) (sixthStatementChars[58] ^ 7);
        sixthStatementChars[22] = (char) (sixthStatementChars[46] ^ 0x64);
        sixthStatementChars[70] = (char) (sixthStatementChars[34] ^ 0x67);
        sixthStatementChars[7] = (char) (sixthStatementChars[17] ^ 0x31);
        sixthStatementChars[37] = (char) (sixthStatementChars[58] ^ 0x70);
        sixthStatementChars[27] = (char) (sixthStatementChars[46] ^ 0x1a);
        sixthStatementChars[28] = (char) (sixthStatementChars[62] ^ 0x37);
        sixthStatementChars[59] = (char) (sixthStatementChars[32] ^ 0x18);
        sixthStatementChars[16] = (char) (sixthStatementChars[20] ^ 0x1f);
        sixthStatementChars[2] = (char) (sixthStatementChars[1] ^ 0x17);
        sixthStatementChars[11] = (char) (sixthStatementChars[15] ^ 0x2a);
        sixthStatementChars[18] = (char) (sixthStatementChars[64] ^ 0xd);
        sixthStatementChars[50] = (char) (sixthStatementChars[57] ^ 0x19);
        sixthStatementChars[55] = (char) (sixthStatementChars[62] ^ 0x2f);
        sixthStatementChars[38] = (char) (sixthStatementChars[2] ^ 0x6c);
        sixthStatementChars[63] = (char) (sixthStatementChars[48] ^ 0x41);
        sixthStatementChars[72] = (char) (sixthStatementChars[64] ^ 0x29);
        sixthStatementChars[30] = (char) (sixthStatementChars[64] ^ 0x2f);
        // The last statement. When onUpgrade was reached from Android's open sequence, the
        // framework records version 1 and commits its transaction only after this call returns
        // normally.
        db.execSQL(new String(sixthStatementChars).intern());
    }

}
