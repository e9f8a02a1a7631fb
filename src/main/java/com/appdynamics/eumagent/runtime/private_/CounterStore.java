/*
 * Keeps a persistent sequence counter and two related long values for the agent in a SQLite-backed
 * key-value store, with a one-time copy of values from an older SharedPreferences store. The
 * public constructor opens the SQLite store and checks a migration flag. If the flag is unset, it
 * copies four values from the preferences store and then sets the flag. Next it loads the stored
 * counter, advances it by 101, writes it back and keeps it in sequence, then loads another stored
 * long into baseline. Both stores implement KeyValueStore, so the copy reads from one and writes
 * to the other through the same keys.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Instances are built only through the public Context constructor, which delegates to the private
 * one. So store is assigned before any of the loading and migration logic runs.
 */
public final class CounterStore {
    /**
     * All reads and writes go through this store. The preferences store appears only as a local
     * during migration.
     */
    public final KeyValueStore store;
    /**
     * Holds the counter value that was persisted at the end of construction. It is set once there
     * and not changed anywhere else in this class.
     */
    public final AtomicLong sequence = new AtomicLong();
    /**
     * Set once at construction from the store, or -1 when no value exists for its key.
     */
    public final AtomicLong baseline = new AtomicLong();

    /**
     * The steps must run in this order: migration first, then the counter load and increment, then
     * the baseline load. The counter read below must see any value the migration just copied.
     */
    public CounterStore(Context context) {
        this(new SqliteStore(context));

        // Key text is built at runtime one char at a time, and each element is derived by XOR from
        // an element assigned earlier. Reordering these assignments would read zero chars from the
        // fresh array and silently change the key.
        char[] flagChars = new char[11];
        flagChars[6] = (char) (0x7c2b ^ 0x7c59);
        flagChars[5] = (char) (flagChars[6] ^ 0x15);
        flagChars[9] = (char) (flagChars[5] ^ 2);
        flagChars[3] = (char) (flagChars[9] ^ 8);
        flagChars[4] = (char) (flagChars[6] ^ 0x1b);
        flagChars[1] = (char) (flagChars[6] ^ 1);
        flagChars[2] = (char) (flagChars[1] ^ 0x2c);
        flagChars[10] = (char) (flagChars[2] ^ 0x3b);
        flagChars[8] = (char) (flagChars[1] ^ 7);
        flagChars[0] = (char) (flagChars[1] ^ 0x1a);
        flagChars[7] = (char) (flagChars[10] ^ 5);
        // intern() returns the pooled instance, so equal key text built at different places shares
        // one String.
        String migrationFlag = new String(flagChars).intern();
        // SqliteStore.getFlag answers false when no flag row exists. A fresh install and a store
        // whose earlier copy never finished both take the migration branch.
        boolean needMigration = !store.getFlag(migrationFlag);

        // counterKey is built outside the branch because both the migration copy and the increment
        // below use it.
        char[] counterChars = new char[13];
        counterChars[0] = (char) (0xffffab1c ^ 0xffffab79);
        counterChars[7] = (char) (counterChars[0] ^ 0xa);
        counterChars[8] = (char) (counterChars[7] ^ 0x1a);
        counterChars[1] = (char) (counterChars[7] ^ 0x19);
        counterChars[10] = (char) (counterChars[7] ^ 0x1b);
        counterChars[5] = (char) (counterChars[10] ^ 0x2b);
        counterChars[9] = (char) (counterChars[0] ^ 0xb);
        counterChars[6] = (char) (counterChars[8] ^ 0x16);
        counterChars[11] = (char) (counterChars[9] ^ 0xb);
        counterChars[2] = (char) (counterChars[0] ^ 0);
        counterChars[3] = (char) (counterChars[10] ^ 0x1a);
        counterChars[12] = (char) (counterChars[0] ^ 0x17);
        counterChars[4] = (char) (counterChars[8] ^ 1);
        String counterKey = new String(counterChars).intern();

        // One-time copy of the values kept by the deprecated SharedPreferences store.
        if (needMigration) {
            // Created only when migrating. Its constructor throws IllegalArgumentException for a
            // null context, and that exception would leave this constructor uncompleted.
            KeyValueStore oldStore = new PrefsStore(context);

            // Builds the verbose log message in the same chained way. It is logged once each time
            // the copy runs.
            char[] logChars = new char[53];
            logChars[23] = (char) (0x7bcb ^ 0x7beb);
            logChars[27] = (char) (logChars[23] ^ 0x4d);
            logChars[32] = (char) (logChars[23] ^ 0x52);
            logChars[28] = (char) (logChars[32] ^ 0x52);
            logChars[1] = (char) (logChars[32] ^ 0x1b);
            logChars[11] = (char) (logChars[32] ^ 0x15);
            logChars[3] = (char) (logChars[11] ^ 0x15);
            logChars[37] = (char) (logChars[23] ^ 0x45);
            logChars[43] = (char) (logChars[27] ^ 0xe);
            logChars[44] = (char) (logChars[3] ^ 0x17);
            logChars[36] = (char) (logChars[43] ^ 0x11);
            logChars[34] = (char) (logChars[44] ^ 1);
            logChars[15] = (char) (logChars[37] ^ 0x28);
            logChars[49] = (char) (logChars[27] ^ 0x4d);
            logChars[29] = (char) (logChars[49] ^ 0x73);
            logChars[24] = (char) (logChars[44] ^ 3);
            logChars[41] = (char) (logChars[34] ^ 1);
            logChars[30] = (char) (logChars[43] ^ 0xb);
            logChars[35] = (char) (logChars[32] ^ 0x22);
            logChars[13] = (char) (logChars[24] ^ 8);
            logChars[48] = (char) (logChars[35] ^ 0x3f);
            logChars[39] = (char) (logChars[49] ^ 0x45);
            logChars[51] = (char) (logChars[30] ^ 0x39);
            logChars[5] = (char) (logChars[11] ^ 0x13);
            logChars[16] = (char) (logChars[24] ^ 3);
            logChars[8] = (char) (logChars[30] ^ 0xf);
            logChars[21] = (char) (logChars[37] ^ 0x11);
            logChars[22] = (char) (logChars[5] ^ 0x15);
            logChars[10] = (char) (logChars[44] ^ 0x24);
            logChars[50] = (char) (logChars[36] ^ 0x21);
            logChars[0] = (char) (logChars[1] ^ 0x24);
            logChars[17] = (char) (logChars[13] ^ 0x1a);
            logChars[31] = (char) (logChars[34] ^ 5);
            logChars[42] = (char) (logChars[21] ^ 0x1a);
            logChars[26] = (char) (logChars[24] ^ 9);
            logChars[19] = (char) (logChars[42] ^ 0x2a);
            logChars[6] = (char) (logChars[3] ^ 0x1b);
            logChars[52] = (char) (logChars[31] ^ 0x2d);
            logChars[45] = (char) (logChars[8] ^ 0x14);
            logChars[33] = (char) (logChars[27] ^ 8);
            logChars[18] = (char) (logChars[43] ^ 2);
            logChars[7] = (char) (logChars[34] ^ 0xa);
            logChars[9] = (char) (logChars[28] ^ 0);
            logChars[40] = (char) (logChars[37] ^ 0x17);
            logChars[12] = (char) (logChars[26] ^ 0xa);
            logChars[38] = (char) (logChars[31] ^ 7);
            logChars[4] = (char) (logChars[49] ^ 0x41);
            logChars[14] = (char) (logChars[26] ^ 0x1b);
            logChars[2] = (char) (logChars[36] ^ 0x15);
            logChars[46] = (char) (logChars[49] ^ 0);
            logChars[47] = (char) (logChars[45] ^ 7);
            logChars[25] = (char) (logChars[32] ^ 0);
            logChars[20] = (char) (logChars[6] ^ 8);
            // Logged before any value is copied, so the message appears even if a later step
            // throws.
            ADLog.logVerbose(new String(logChars).intern());

            // The first copied key. Its string value moves from the preferences store into the
            // SQLite store under the same key text.
            char[] prefsKeyChars = new char[16];
            prefsKeyChars[14] = (char) (0xffff94f4 ^ 0xffff9491);
            prefsKeyChars[10] = (char) (prefsKeyChars[14] ^ 0x11);
            prefsKeyChars[1] = (char) (prefsKeyChars[10] ^ 0x1b);
            prefsKeyChars[15] = (char) (prefsKeyChars[1] ^ 1);
            prefsKeyChars[2] = (char) (prefsKeyChars[1] ^ 0xd);
            prefsKeyChars[11] = (char) (prefsKeyChars[2] ^ 0x36);
            prefsKeyChars[3] = (char) (prefsKeyChars[14] ^ 0xc);
            prefsKeyChars[0] = (char) (prefsKeyChars[1] ^ 2);
            prefsKeyChars[4] = (char) (prefsKeyChars[15] ^ 2);
            prefsKeyChars[9] = (char) (prefsKeyChars[1] ^ 1);
            prefsKeyChars[5] = (char) (prefsKeyChars[11] ^ 0x31);
            prefsKeyChars[12] = (char) (prefsKeyChars[5] ^ 0xa);
            prefsKeyChars[13] = (char) (prefsKeyChars[0] ^ 6);
            prefsKeyChars[8] = (char) (prefsKeyChars[13] ^ 0xe);
            prefsKeyChars[7] = (char) (prefsKeyChars[8] ^ 2);
            prefsKeyChars[6] = (char) (prefsKeyChars[10] ^ 0x35);
            String prefsKey = new String(prefsKeyChars).intern();
            // Two-char default used when the preferences hold no entry for prefsKey. In that case
            // this default, not null, is what gets written to SQLite.
            char[] defaultChars = new char[2];
            defaultChars[0] = (char) (0xffffaeae ^ 0xffffae83);
            defaultChars[1] = (char) (defaultChars[0] ^ 0x1c);
            String prefsValue = oldStore.getString(prefsKey, new String(defaultChars).intern());
            // Each copy is a read from oldStore followed by a write to store under the identical
            // key object, so later lookups through store find it.
            store.setString(prefsKey, prefsValue);

            // Second copied key. Unlike prefsKey, it is read with a null default.
            char[] lastLinkChars = new char[15];
            lastLinkChars[4] = (char) (0x2253 ^ 0x2227);
            lastLinkChars[2] = (char) (lastLinkChars[4] ^ 0x11);
            lastLinkChars[10] = (char) (lastLinkChars[2] ^ 0xc);
            lastLinkChars[8] = (char) (lastLinkChars[4] ^ 0x1a);
            lastLinkChars[3] = (char) (lastLinkChars[4] ^ 0x1a);
            lastLinkChars[7] = (char) (lastLinkChars[10] ^ 0xc);
            lastLinkChars[5] = (char) (lastLinkChars[4] ^ 0x3d);
            lastLinkChars[14] = (char) (lastLinkChars[10] ^ 0x1b);
            lastLinkChars[0] = (char) (lastLinkChars[10] ^ 8);
            lastLinkChars[6] = (char) (lastLinkChars[3] ^ 0xa);
            lastLinkChars[13] = (char) (lastLinkChars[0] ^ 4);
            lastLinkChars[1] = (char) (lastLinkChars[13] ^ 2);
            lastLinkChars[12] = (char) (lastLinkChars[13] ^ 0xc);
            lastLinkChars[11] = (char) (lastLinkChars[5] ^ 0x2f);
            lastLinkChars[9] = (char) (lastLinkChars[1] ^ 0x13);
            String lastLinkKey = new String(lastLinkChars).intern();
            // A missing preferences entry yields null here, and that null is passed on to
            // setString and placed into the ContentValues row.
            String linkValue = oldStore.getString(lastLinkKey, null);
            store.setString(lastLinkKey, linkValue);

            // Default 0 matches the default used when the counter is loaded after migration.
            // Copying an absent counter therefore has the same effect as never copying it.
            long counterValue = oldStore.getLong(counterKey, 0L);
            store.setLong(counterKey, counterValue);

            // Key of the third copied long, built like the others.
            char[] baselineChars = new char[18];
            baselineChars[4] = (char) (0xffffafef ^ 0xffffaf8d);
            baselineChars[8] = (char) (baselineChars[4] ^ 3);
            baselineChars[9] = (char) (baselineChars[8] ^ 6);
            baselineChars[16] = (char) (baselineChars[8] ^ 0xd);
            baselineChars[14] = (char) (baselineChars[16] ^ 0x18);
            baselineChars[17] = (char) (baselineChars[14] ^ 0x18);
            baselineChars[15] = (char) (baselineChars[16] ^ 5);
            baselineChars[0] = (char) (baselineChars[9] ^ 3);
            baselineChars[7] = (char) (baselineChars[15] ^ 0x36);
            baselineChars[10] = (char) (baselineChars[15] ^ 0xc);
            baselineChars[12] = (char) (baselineChars[14] ^ 0);
            baselineChars[5] = (char) (baselineChars[7] ^ 0x33);
            baselineChars[6] = (char) (baselineChars[16] ^ 9);
            baselineChars[13] = (char) (baselineChars[15] ^ 0x36);
            baselineChars[11] = (char) (baselineChars[8] ^ 0xf);
            baselineChars[3] = (char) (baselineChars[7] ^ 0x3e);
            baselineChars[1] = (char) (baselineChars[3] ^ 8);
            baselineChars[2] = (char) (baselineChars[9] ^ 0x14);
            String baselineKey = new String(baselineChars).intern();
            // Default -1 for an absent entry matches the -1 sentinel used by the baseline load
            // below and by getLastValue.
            long baselineValue = oldStore.getLong(baselineKey, -1L);
            store.setLong(baselineKey, baselineValue);

            // The flag is written only after all four copies. If the process dies partway, the
            // flag stays unset and the next construction repeats the whole copy with the same
            // reads and writes.
            store.setFlag(migrationFlag);
        }

        // The counter resumes from the stored value, or 0 if none exists. It jumps ahead by 100
        // and then by 1, and the result is saved at once. A stored 250 becomes 351 in both the
        // field and the store; on a first run it becomes 101.
        sequence.set(store.getLong(counterKey, 0L));
        // Each construction skips forward by this step. Two constructions in a row starting from
        // 250 store 351 and then 452.
        sequence.addAndGet(100L);
        sequence.incrementAndGet();
        // Persisted before the constructor returns, so the next construction starts from this
        // value rather than the older one.
        store.setLong(counterKey, sequence.get());

        // Key for the baseline value, built in the same chained way.
        char[] storedBaselineChars = new char[15];
        storedBaselineChars[13] = (char) (0xfffff85f ^ 0xfffff83a);
        storedBaselineChars[7] = (char) (storedBaselineChars[13] ^ 0x3a);
        storedBaselineChars[8] = (char) (storedBaselineChars[13] ^ 6);
        storedBaselineChars[9] = (char) (storedBaselineChars[7] ^ 0x30);
        storedBaselineChars[12] = (char) (storedBaselineChars[8] ^ 0x17);
        storedBaselineChars[3] = (char) (storedBaselineChars[7] ^ 0x2c);
        storedBaselineChars[10] = (char) (storedBaselineChars[12] ^ 1);
        storedBaselineChars[2] = (char) (storedBaselineChars[12] ^ 7);
        storedBaselineChars[1] = (char) (storedBaselineChars[12] ^ 0x11);
        storedBaselineChars[5] = (char) (storedBaselineChars[8] ^ 0xc);
        storedBaselineChars[14] = (char) (storedBaselineChars[13] ^ 0x17);
        storedBaselineChars[0] = (char) (storedBaselineChars[2] ^ 0);
        storedBaselineChars[11] = (char) (storedBaselineChars[0] ^ 0x1d);
        storedBaselineChars[6] = (char) (storedBaselineChars[8] ^ 0xd);
        storedBaselineChars[4] = (char) (storedBaselineChars[2] ^ 0x1a);
        // Baseline is only read here, never written. A -1 result means the store has no value for
        // this key.
        baseline.set(store.getLong(new String(storedBaselineChars).intern(), -1L));
    }

    /**
     * Only assigns the store. The public constructor delegates here so the final field is set
     * before its body reads from it.
     */
    private CounterStore(KeyValueStore store) {
        this.store = store;
    }

    /**
     * Reads from the store on every call rather than caching. It returns -1 when the key has no
     * value and does not touch the sequence or baseline fields.
     */
    public long getLastValue() {
        char[] keyChars = new char[18];
        keyChars[9] = (char) (0xffffa737 ^ 0xffffa750);
        keyChars[6] = (char) (keyChars[9] ^ 2);
        keyChars[4] = (char) (keyChars[6] ^ 7);
        keyChars[2] = (char) (keyChars[9] ^ 0x14);
        keyChars[1] = (char) (keyChars[4] ^ 0xb);
        keyChars[13] = (char) (keyChars[4] ^ 0x3d);
        keyChars[16] = (char) (keyChars[9] ^ 0xb);
        keyChars[11] = (char) (keyChars[13] ^ 0x31);
        keyChars[17] = (char) (keyChars[2] ^ 0x1f);
        keyChars[8] = (char) (keyChars[1] ^ 8);
        keyChars[12] = (char) (keyChars[8] ^ 0x15);
        keyChars[7] = (char) (keyChars[2] ^ 0x2c);
        keyChars[15] = (char) (keyChars[6] ^ 0xc);
        keyChars[0] = (char) (keyChars[2] ^ 0x17);
        keyChars[3] = (char) (keyChars[12] ^ 0x15);
        keyChars[5] = (char) (keyChars[3] ^ 0xd);
        keyChars[14] = (char) (keyChars[17] ^ 0x18);
        keyChars[10] = (char) (keyChars[14] ^ 0x11);
        // The key array is fully assigned above before it becomes a String. The default of -1 is
        // the same sentinel used for baseline.
        return store.getLong(new String(keyChars).intern(), -1L);
    }

    /**
     * Each setter builds a two-column row of key and value and hands it to
     * AgentDbHelper.upsertValue, matched on a column equal to the key. Each getter uses a static
     * AgentDbHelper lookup by key alone and replaces a null result with the caller's default.
     */
    static final class SqliteStore implements KeyValueStore {
        /**
         * Obtained once in the constructor and reused by every setter and getter of this instance.
         */
        private final SQLiteDatabase db;
        /**
         * Kept for the upsertValue calls; the getters use static helper methods instead.
         */
        private final AgentDbHelper helper;

        /**
         * Opens the database as soon as the store is created, so any open failure surfaces in
         * CounterStore's constructor.
         */
        public SqliteStore(Context context) {
            helper = new AgentDbHelper(context);
            db = helper.getWritableDatabase();
        }

        @Override
        public final void setLong(String key, long value) {
            // The row content: the first put sets the key column and the second sets the value
            // column.
            ContentValues values = new ContentValues();
            char[] keyColumnChars = new char[3];
            keyColumnChars[1] = (char) (0xffffd031 ^ 0xffffd054);
            keyColumnChars[0] = (char) (keyColumnChars[1] ^ 0xe);
            keyColumnChars[2] = (char) (keyColumnChars[0] ^ 0x12);
            values.put(new String(keyColumnChars).intern(), key);
            char[] valueColumnChars = new char[5];
            valueColumnChars[3] = (char) (0xffffb756 ^ 0xffffb723);
            valueColumnChars[0] = (char) (valueColumnChars[3] ^ 3);
            valueColumnChars[4] = (char) (valueColumnChars[0] ^ 0x13);
            valueColumnChars[1] = (char) (valueColumnChars[3] ^ 0x14);
            valueColumnChars[2] = (char) (valueColumnChars[3] ^ 0x19);
            // Boxed to Long to match the ContentValues put overload for long values.
            values.put(new String(valueColumnChars).intern(), Long.valueOf(value));
            char[] tableChars = new char[5];
            tableChars[4] = (char) (0xffff8ca6 ^ 0xffff8cd5);
            tableChars[1] = (char) (tableChars[4] ^ 0x1c);
            tableChars[3] = (char) (tableChars[1] ^ 8);
            tableChars[0] = (char) (tableChars[1] ^ 3);
            tableChars[2] = (char) (tableChars[0] ^ 2);
            // Five chars long here, against eight for flags and seven for strings. Their different
            // lengths prove the three setters write to three distinct tables.
            String table = new String(tableChars).intern();
            char[] whereColumnChars = new char[3];
            whereColumnChars[0] = (char) (0xffffaf60 ^ 0xffffaf0b);
            whereColumnChars[2] = (char) (whereColumnChars[0] ^ 0x12);
            whereColumnChars[1] = (char) (whereColumnChars[2] ^ 0x1c);
            // The where-column name and the key are passed separately, so the helper can match an
            // existing row by key as well as write the full row.
            helper.upsertValue(db, table, values, new String(whereColumnChars).intern(), key);
        }

        @Override
        public final void setFlag(String key) {
            ContentValues values = new ContentValues();
            char[] keyColumnChars = new char[3];
            keyColumnChars[2] = (char) (0x82d ^ 0x854);
            keyColumnChars[0] = (char) (keyColumnChars[2] ^ 0x12);
            keyColumnChars[1] = (char) (keyColumnChars[0] ^ 0xe);
            values.put(new String(keyColumnChars).intern(), key);
            char[] valueColumnChars = new char[5];
            valueColumnChars[0] = (char) (0xfffffece ^ 0xfffffeb8);
            valueColumnChars[1] = (char) (valueColumnChars[0] ^ 0x17);
            valueColumnChars[4] = (char) (valueColumnChars[1] ^ 4);
            valueColumnChars[3] = (char) (valueColumnChars[4] ^ 0x10);
            valueColumnChars[2] = (char) (valueColumnChars[3] ^ 0x19);
            // Always Boolean.TRUE, so the interface gives no way to store a false flag.
            values.put(new String(valueColumnChars).intern(), Boolean.TRUE);
            // Table name built in the same chained way, distinct from the long and string tables
            // because of its length.
            char[] tableChars = new char[8];
            tableChars[6] = (char) (0xffffec68 ^ 0xffffec06);
            tableChars[5] = (char) (tableChars[6] ^ 0xf);
            tableChars[0] = (char) (tableChars[6] ^ 0xc);
            tableChars[3] = (char) (tableChars[6] ^ 2);
            tableChars[1] = (char) (tableChars[0] ^ 0xd);
            tableChars[2] = (char) (tableChars[5] ^ 0xe);
            tableChars[4] = (char) (tableChars[1] ^ 0xa);
            tableChars[7] = (char) (tableChars[0] ^ 0x11);
            String table = new String(tableChars).intern();
            char[] whereColumnChars = new char[3];
            whereColumnChars[2] = (char) (0x1165 ^ 0x111c);
            whereColumnChars[0] = (char) (whereColumnChars[2] ^ 0x12);
            whereColumnChars[1] = (char) (whereColumnChars[0] ^ 0xe);
            // Same call pattern as setLong, differing only in table and value type.
            helper.upsertValue(db, table, values, new String(whereColumnChars).intern(), key);
        }

        @Override
        public final void setString(String key, String value) {
            ContentValues values = new ContentValues();
            char[] keyColumnChars = new char[3];
            keyColumnChars[2] = (char) (0x14d0 ^ 0x14a9);
            keyColumnChars[0] = (char) (keyColumnChars[2] ^ 0x12);
            keyColumnChars[1] = (char) (keyColumnChars[2] ^ 0x1c);
            values.put(new String(keyColumnChars).intern(), key);
            char[] valueColumnChars = new char[5];
            valueColumnChars[0] = (char) (0x5087 ^ 0x50f1);
            valueColumnChars[3] = (char) (valueColumnChars[0] ^ 3);
            valueColumnChars[4] = (char) (valueColumnChars[0] ^ 0x13);
            valueColumnChars[2] = (char) (valueColumnChars[4] ^ 9);
            valueColumnChars[1] = (char) (valueColumnChars[3] ^ 0x14);
            // value may be null, as in the migration copy of the link value, and is put into the
            // row as-is.
            values.put(new String(valueColumnChars).intern(), value);
            // Seven-char table name used for string values.
            char[] tableChars = new char[7];
            tableChars[5] = (char) (0xfffff7d3 ^ 0xfffff7b4);
            tableChars[3] = (char) (tableChars[5] ^ 0xe);
            tableChars[1] = (char) (tableChars[5] ^ 0x13);
            tableChars[2] = (char) (tableChars[5] ^ 0x15);
            tableChars[4] = (char) (tableChars[5] ^ 9);
            tableChars[0] = (char) (tableChars[1] ^ 7);
            tableChars[6] = (char) (tableChars[5] ^ 0x14);
            String table = new String(tableChars).intern();
            char[] whereColumnChars = new char[3];
            whereColumnChars[1] = (char) (0x7917 ^ 0x7972);
            whereColumnChars[2] = (char) (whereColumnChars[1] ^ 0x1c);
            whereColumnChars[0] = (char) (whereColumnChars[1] ^ 0xe);
            helper.upsertValue(db, table, values, new String(whereColumnChars).intern(), key);
        }

        @Override
        public final long getLong(String key, long defaultValue) {
            // Looks up by key only, with no table argument, inside the helper.
            Long result = AgentDbHelper.getLongValue(db, key);
            // A null lookup result is replaced by the caller's default, for example 0 for the
            // counter and -1 for baseline.
            return result != null ? result.longValue() : defaultValue;
        }

        @Override
        public final String getString(String key, String defaultValue) {
            // The lookup is again by key only. A stored SQL NULL and a missing row both reach the
            // caller as the default, if the helper reports both as null.
            String result = AgentDbHelper.getStringValue(db, key);
            return result != null ? result : defaultValue;
        }

        @Override
        public final boolean getFlag(String key) {
            Boolean result = AgentDbHelper.getBooleanValue(db, key);
            // Absent or null means false, the same default PrefsStore uses with getBoolean.
            return result != null ? result.booleanValue() : false;
        }
    }

    /**
     * Wraps a single SharedPreferences file, and each setter commits synchronously before
     * returning. In this class it is created only as the source of the one-time copy.
     */
    @Deprecated
    static final class PrefsStore implements KeyValueStore {
        /**
         * Assigned only when the constructor succeeds; the null-context path throws before
         * assignment.
         */
        private final SharedPreferences prefs;

        /**
         * Requires a non-null context. Otherwise it throws IllegalArgumentException with a message
         * built below.
         */
        PrefsStore(Context context) {
            if (context != null) {
                // Uses the application context and mode 0, the private mode. The file name comes
                // from prefsNameChars with a seed computed from constants.
                this.prefs = context.getApplicationContext().getSharedPreferences(
                        new String(prefsNameChars(827912041 + 298903507 - 92)).intern(), 0);
                return;
            }

            // Reached only for a null context. The message is built like the keys, and then the
            // constructor throws.
            char[] errorChars = new char[23];
            errorChars[12] = (char) (0x1a34 ^ 0x1a5b);
            errorChars[8] = (char) (errorChars[12] ^ 0xc);
            errorChars[0] = (char) (errorChars[8] ^ 0x20);
            errorChars[22] = (char) (errorChars[0] ^ 0x62);
            errorChars[16] = (char) (errorChars[8] ^ 6);
            errorChars[5] = (char) (errorChars[8] ^ 0x1b);
            errorChars[15] = (char) (errorChars[12] ^ 0xd);
            errorChars[2] = (char) (errorChars[12] ^ 1);
            errorChars[13] = (char) (errorChars[0] ^ 0x37);
            errorChars[20] = (char) (errorChars[13] ^ 0x18);
            errorChars[14] = (char) (errorChars[15] ^ 0x42);
            errorChars[21] = (char) (errorChars[14] ^ 0x4c);
            errorChars[3] = (char) (errorChars[13] ^ 0);
            errorChars[11] = (char) (errorChars[22] ^ 0x4f);
            errorChars[7] = (char) (errorChars[0] ^ 0x63);
            errorChars[17] = (char) (errorChars[16] ^ 0x45);
            errorChars[1] = (char) (errorChars[14] ^ 0x4f);
            errorChars[10] = (char) (errorChars[20] ^ 2);
            errorChars[18] = (char) (errorChars[21] ^ 2);
            errorChars[4] = (char) (errorChars[7] ^ 0x45);
            errorChars[6] = (char) (errorChars[12] ^ 0x1b);
            errorChars[9] = (char) (errorChars[2] ^ 0xf);
            errorChars[19] = (char) (errorChars[6] ^ 1);
            String errorMsg = new String(errorChars).intern();
            throw new IllegalArgumentException(errorMsg);
        }

        // Builds the name of the preferences file from the given seed.
        private static char[] prefsNameChars(int seed) {
            // Every char of the name depends on the seed through this chain, so any change to the
            // seed changes the whole name.
            char[] chars = new char[43];
            // The cast to char keeps only the low 16 bits of the XOR with the int seed. The higher
            // bits of the seed do not affect the result.
            chars[32] = (char) (0xffffd6ce ^ seed);
            chars[4] = (char) (chars[32] ^ 0x4f);
            chars[0] = (char) (chars[32] ^ 0x4d);
            chars[20] = (char) (chars[4] ^ 6);
            chars[2] = (char) (chars[20] ^ 0xa);
            chars[9] = (char) (chars[32] ^ 0x40);
            chars[12] = (char) (chars[32] ^ 0x47);
            chars[31] = (char) (chars[32] ^ 0x4b);
            chars[16] = (char) (chars[0] ^ 6);
            chars[38] = (char) (chars[12] ^ 0x3a);
            chars[21] = (char) (chars[0] ^ 6);
            chars[22] = (char) (chars[21] ^ 0xb);
            chars[23] = (char) (chars[2] ^ 0x19);
            chars[5] = (char) (chars[2] ^ 0x1d);
            chars[6] = (char) (chars[22] ^ 0x1e);
            chars[28] = (char) (chars[20] ^ 0x13);
            chars[17] = (char) (chars[23] ^ 1);
            chars[40] = (char) (chars[2] ^ 0xc);
            chars[11] = (char) (chars[22] ^ 3);
            chars[36] = (char) (chars[6] ^ 0x1e);
            chars[19] = (char) (chars[4] ^ 0);
            chars[24] = (char) (chars[19] ^ 0x4f);
            chars[35] = (char) (chars[9] ^ 0xb);
            chars[1] = (char) (chars[20] ^ 8);
            chars[26] = (char) (chars[21] ^ 0x10);
            chars[7] = (char) (chars[5] ^ 0x14);
            chars[42] = (char) (chars[0] ^ 6);
            chars[41] = (char) (chars[35] ^ 0x11);
            chars[8] = (char) (chars[28] ^ 0xd);
            chars[30] = (char) (chars[7] ^ 9);
            chars[27] = (char) (chars[38] ^ 0x3d);
            chars[18] = (char) (chars[16] ^ 8);
            chars[39] = (char) (chars[4] ^ 0x15);
            chars[14] = (char) (chars[42] ^ 0x16);
            chars[34] = (char) (chars[40] ^ 6);
            chars[15] = (char) (chars[24] ^ 0);
            chars[13] = (char) (chars[41] ^ 0x17);
            chars[33] = (char) (chars[7] ^ 5);
            chars[3] = (char) (chars[20] ^ 0x49);
            chars[10] = (char) (chars[3] ^ 0x4f);
            chars[37] = (char) (chars[6] ^ 4);
            chars[25] = (char) (chars[35] ^ 0x17);
            chars[29] = (char) (chars[30] ^ 4);
            // Returns the raw array, and the caller wraps it in a String and interns it.
            return chars;
        }

        @Override
        public final void setLong(String key, long value) {
            // commit writes to disk before returning.
            this.prefs.edit().putLong(key, value).commit();
        }

        @Override
        public final void setFlag(String key) {
            // Like SqliteStore.setFlag, this can only ever store true.
            this.prefs.edit().putBoolean(key, true).commit();
        }

        @Override
        public final void setString(String key, String value) {
            this.prefs.edit().putString(key, value).commit();
        }

        @Override
        public final long getLong(String key, long defaultValue) {
            // Returns the given default when the key is absent. The migration passes 0 for the
            // counter and -1 for baseline.
            return this.prefs.getLong(key, defaultValue);
        }

        @Override
        public final String getString(String key, String defaultValue) {
            // During migration, the default is the two-char string for prefsKey and null for the
            // last-link key.
            return this.prefs.getString(key, defaultValue);
        }

        @Override
        public final boolean getFlag(String key) {
            // Missing keys read as false.
            return this.prefs.getBoolean(key, false);
        }
    }

    /**
     * Both implementations use the same key text for each value, which is what makes the one-time
     * copy line up.
     */
    public interface KeyValueStore {
        /**
         * Only sets a flag to true; no method here clears it.
         */
        void setFlag(String key);
        boolean getFlag(String key);
        
        /**
         * getLong takes the caller's default for absent keys. Callers here pass 0 or -1.
         */
        void setLong(String key, long value);
        long getLong(String key, long defaultValue);
        
        /**
         * setString may be given null, as the migration does for an absent link value.
         */
        void setString(String key, String value);
        String getString(String key, String defaultValue);
    }
}
