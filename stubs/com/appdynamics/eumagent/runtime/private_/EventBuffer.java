/*
 * Stand-in for the agent's beacon buffer (outside code that no registry serves), written from its
 * callers in this package: beacons wait in memory, at most capacity of them (the oldest is dropped
 * first), and are written to the database table of the given store when the buffer is drained, so
 * they survive the process; collecting hands on the ones in memory and the stored ones.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class EventBuffer {
    private final LinkedList<Beacon> beacons = new LinkedList<Beacon>();
    private final EventBatchStore store;
    private final int capacity;

    /** store may be null: the buffer then keeps its beacons in memory only. */
    public EventBuffer(EventBatchStore store, int capacity) {
        this.store = store;
        this.capacity = capacity;
    }

    public synchronized void addEvictingOldest(Beacon beacon) {
        beacons.addLast(beacon);
        while (beacons.size() > capacity) {
            Beacon dropped = beacons.removeFirst();
            ADLog.log(1, "Buffer full, dropping %s", dropped);
        }
    }

    /** Puts back a beacon whose upload failed, ahead of the newer ones, if there is room. */
    public synchronized void requeue(Beacon beacon) {
        if (beacons.size() < capacity) {
            beacons.addFirst(beacon);
        } else {
            ADLog.log(1, "Buffer full, not requeueing %s", beacon);
        }
    }

    /** Moves the stored beacons and then the ones in memory into the list, leaving the buffer empty. */
    public synchronized void collectInto(List<Beacon> out) {
        if (store != null) {
            List<TextEntry> stored = store.loadBatch(capacity);
            if (!stored.isEmpty()) {
                out.addAll(stored);
                store.clear();
            }
        }
        out.addAll(beacons);
        beacons.clear();
    }

    /** Writes the beacons in memory to the database, so they are sent after a restart. */
    public synchronized void drainAndSend() {
        if (store == null || beacons.isEmpty()) {
            return;
        }
        try {
            if (store.deleteRecords(new ArrayList<Beacon>(beacons))) {
                beacons.clear();
            }
        } catch (IOException e) {
            ADLog.logAgentError("Could not store beacons", e);
        }
    }

    /** Drops every beacon, in memory and stored. */
    public synchronized void clearAndFlush() {
        beacons.clear();
        if (store != null) {
            store.clear();
        }
    }

    public synchronized void close() {
        if (store != null && store.database.isOpen()) {
            store.database.close();
        }
    }
}
