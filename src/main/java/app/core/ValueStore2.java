/*
 * Keeps, per string key, one entry that can hold a value, a presenter factory, or both. The two
 * are set and read separately, but remove and clear drop them together.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Map;

public class ValueStore2 {

    /**
     * One ValueEntry per key. Putting a value or a factory for a key that already has an entry
     * updates only that slot, so the other one survives. androidx ArrayMap is not synchronized, so
     * concurrent use needs outside locking.
     */
    private final Map<String, ValueEntry> entries = new ArrayMap<>();

    ValueStore2() {
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <VS> VS getValue(@NonNull final String key) {
        // Returns null both when the key is missing and when its entry holds only a factory.
        final ValueEntry entry = entries.get(key);
        // The cast is unchecked: a wrong type parameter fails with ClassCastException where the
        // caller assigns the result, not here.
        return entry == null ? null : (VS) entry.value;
    }

    public void putValue(@NonNull final String key, @NonNull final Object value) {
        // The annotations do not enforce anything at run time, so null is rejected here explicitly
        // with a pooled message.
        if (key == null) {
            throw new NullPointerException(StringPool.get(16816));
        }
        if (value == null) {
            throw new NullPointerException(StringPool.get(16815));
        }

        final ValueEntry entry = entries.get(key);
        if (entry == null) {
            final ValueEntry newEntry = new ValueEntry();
            newEntry.value = value;
            entries.put(key, newEntry);
        } else {
            // Replaces only the value; a factory stored earlier for this key stays in place.
            entry.value = value;
        }
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <P> P getFactory(@NonNull final String key) {
        final ValueEntry entry = entries.get(key);
        // Returns null when the key is missing or its entry holds only a value; the cast is
        // unchecked like the one in getValue.
        return entry == null ? null : (P) entry.factory;
    }

    public void putFactory(@NonNull final String key, @NonNull final EnrollmentPresenter<? extends View2> factory) {
        if (key == null) {
            throw new NullPointerException(StringPool.get(16814));
        }
        if (factory == null) {
            throw new NullPointerException(StringPool.get(16813));
        }

        final ValueEntry entry = entries.get(key);
        if (entry == null) {
            final ValueEntry newEntry = new ValueEntry();
            newEntry.factory = factory;
            entries.put(key, newEntry);
        } else {
            // Replaces only the factory; a value stored earlier for this key stays in place.
            entry.factory = factory;
        }
    }

    public void clear() {
        // Drops every entry, with its values and factories.
        entries.clear();
    }

    public void remove(@NonNull final String key) {
        if (key == null) {
            throw new NullPointerException(StringPool.get(16817));
        }
        // Removes the whole entry, so the value and the factory for this key both go; a key that
        // is not present is ignored.
        entries.remove(key);
    }
}
