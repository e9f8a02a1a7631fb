/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its
 * callers in this package: one named blob kept in the disk cache.
 */
package com.appdynamics.eumagent.runtime.private_;

public final class CacheEntry {
    public final String key;
    public final byte[] data;

    public CacheEntry(String key, byte[] data) {
        this.key = key;
        this.data = data;
    }
}
