/*
 * Keeps a queue of text entries in one SQLite table and hands them out in batches. Every read and
 * write goes through static helpers on AgentDatabaseHelper, using the table name, row converter
 * and limit fixed at construction. The database is opened once when the store is built and reused
 * by every call. If a batch read fails with IllegalStateException, the whole table is emptied and
 * the caller gets an empty list. deleteRecords inserts the given beacons and then calls deleteById
 * with the store's limit.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.database.sqlite.SQLiteDatabase;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EventBatchStore {
    /**
     * Handed to queryEntries on every load to turn stored rows into TextEntry objects.
     */
    private final TextEntry.Factory converter;
    /**
     * Opened once in the constructor and shared by all calls; it is package-private, so other
     * classes in this package can reach the same handle.
     */
    final SQLiteDatabase database;
    /**
     * Read only by deleteRecords, which passes it to deleteById after at least one insert has gone
     * through.
     */
    private final int limit;
    private final String tableName;

    public EventBatchStore(AgentDatabaseHelper helper, String tableName, TextEntry.Factory converter, int limit) {
        this.converter = converter;
        // getWritableDatabase opens or creates the database file right away, so building a store
        // can do disk I/O and can throw SQLiteException.
        this.database = helper.getWritableDatabase();
        this.limit = limit;
        this.tableName = tableName;
    }

    /**
     * Returns at most countLimit entries as produced by queryEntries; how they are ordered and
     * which rows are chosen is up to that helper.
     */
    public final List<TextEntry> loadBatch(int countLimit) {
        try {
            return AgentDatabaseHelper.queryEntries(this.database, this.tableName, countLimit, this.converter);
        } catch (IllegalStateException ise) {
            // The log message is rebuilt one char at a time by XOR; each index is derived from one
            // already set, so the order of these assignments must stay as it is.
            char[] messageChars = new char[32];
            messageChars[20] = (char) (0x4a14 ^ 0x4a67);
            messageChars[13] = (char) (messageChars[20] ^ 0x17);
            messageChars[7] = (char) (messageChars[20] ^ 7);
            messageChars[11] = (char) (messageChars[13] ^ 1);
            messageChars[10] = (char) (messageChars[20] ^ 1);
            messageChars[30] = (char) (messageChars[10] ^ 0x1c);
            messageChars[12] = (char) (messageChars[10] ^ 0x13);
            messageChars[8] = (char) (messageChars[10] ^ 0x1d);
            messageChars[0] = (char) (messageChars[8] ^ 0x29);
            messageChars[21] = (char) (messageChars[0] ^ 0x32);
            messageChars[5] = (char) (messageChars[11] ^ 1);
            messageChars[23] = (char) (messageChars[11] ^ 1);
            messageChars[25] = (char) (messageChars[13] ^ 6);
            messageChars[24] = (char) (messageChars[23] ^ 0x44);
            messageChars[9] = (char) (messageChars[13] ^ 0x44);
            messageChars[16] = (char) (messageChars[12] ^ 4);
            messageChars[1] = (char) (messageChars[7] ^ 0x15);
            messageChars[18] = (char) (messageChars[10] ^ 1);
            messageChars[26] = (char) (messageChars[24] ^ 0x45);
            messageChars[17] = (char) (messageChars[26] ^ 0x17);
            messageChars[19] = (char) (messageChars[0] ^ 0x2f);
            messageChars[2] = (char) (messageChars[10] ^ 0x1b);
            messageChars[22] = (char) (messageChars[9] ^ 0x45);
            messageChars[31] = (char) (messageChars[23] ^ 0x17);
            messageChars[4] = (char) (messageChars[13] ^ 1);
            messageChars[27] = (char) (messageChars[24] ^ 0x41);
            messageChars[6] = (char) (messageChars[16] ^ 0x45);
            messageChars[29] = (char) (messageChars[8] ^ 0);
            messageChars[28] = (char) (messageChars[5] ^ 7);
            messageChars[14] = (char) (messageChars[29] ^ 0x4f);
            messageChars[15] = (char) (messageChars[13] ^ 0x14);
            messageChars[3] = (char) (messageChars[13] ^ 8);
            // intern() hands back the pooled copy of the string, so repeated failures log the same
            // String instance.
            ADLog.logAgentError(new String(messageChars).intern(), ise);
            // This clears the entire table, not just the rows that failed, so entries that were
            // stored but never sent are lost.
            clear();
            return new ArrayList<>();
        }
    }

    public final void clear() {
        AgentDatabaseHelper.clearTable(this.database, this.tableName);
    }

    /**
     * Inserts each beacon in order and notes whether any insert returned true; the list itself is
     * not changed.
     */
    public final boolean deleteRecords(List<Beacon> beacons) throws IOException {
        // With an empty list nothing is written, deleteById is not called and the result is true.
        if (beacons.isEmpty()) {
            return true;
        }
        boolean insertOccurred = false;
        for (Beacon beacon : beacons) {
            if (AgentDatabaseHelper.insertRecord(this.database, this.tableName, beacon)) {
                insertOccurred = true;
            }
        }
        if (insertOccurred) {
            // Runs once per call, after all inserts, and only if at least one insert succeeded.
            AgentDatabaseHelper.deleteById(this.database, this.tableName, this.limit);
        }
        // The list cannot be empty at this point, so false means every insert returned false; one
        // success is enough to return true.
        if (!beacons.isEmpty() && !insertOccurred) {
            return false;
        }
        return true;
    }
}
