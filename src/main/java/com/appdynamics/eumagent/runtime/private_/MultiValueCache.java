/*
 * Every method is synchronized on the instance, so reads, adds and clears never interleave. Values
 * for a key stay in insertion order, and duplicates are kept.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

// Multimap that hands out an unmodifiable snapshot of a key's values, cached until that key changes.
public final class MultiValueCache<K, V> {
    private final HashMap<K, LinkedList<V>> lists = new HashMap<K, LinkedList<V>>();
    /**
     * Snapshot per key; any entry present here matches the current contents of lists for that key.
     */
    private final HashMap<K, Collection<V>> cache = new HashMap<K, Collection<V>>();
    
    public synchronized Collection<V> getValues(K key) {
        Collection<V> values = cache.get(key);
        if (values == null) {
            List<V> current = lists.get(key);
            if (current != null) {
                values = Collections.unmodifiableCollection(new ArrayList<V>(current));
                cache.put(key, values);
            }
        }
        // Null when no value has been added for the key since creation or the last clear.
        return values;
    }
    
    public synchronized void clear() {
        lists.clear();
        cache.clear();
    }
    
    public synchronized void addValue(K key, V value) {
        LinkedList<V> current = lists.get(key);
        if (current == null) {
            current = new LinkedList<V>();
            lists.put(key, current);
        }
        current.add(value);
        // Drops the stale snapshot so the next getValues copies the list again; snapshots already
        // returned keep their old contents.
        cache.remove(key);
    }
}
