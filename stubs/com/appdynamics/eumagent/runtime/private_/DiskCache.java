/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its callers: named blobs kept as files in one directory, one file per
 * key.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DiskCache {
    private final File directory;

    public DiskCache(File directory) {
        this.directory = directory;
    }

    public synchronized void putEntry(CacheEntry entry) {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            ADLog.logAgentError("Cannot create " + directory);
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(directory, entry.key));
            out.write(entry.data);
        } catch (IOException e) {
            ADLog.logAgentError("Cannot store " + entry.key, e);
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    /** The entry's bytes, or null when there is no such entry. */
    public synchronized byte[] readEntry(String key) {
        File file = new File(directory, key);
        if (!file.isFile()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            return IoUtils.readFully(in).toByteArray();
        } catch (IOException e) {
            ADLog.logAgentError("Cannot read " + key, e);
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    public synchronized List<String> listAllKeys() {
        List<String> keys = new ArrayList<String>();
        String[] names = directory.list();
        if (names != null) {
            for (String name : names) {
                keys.add(name);
            }
        }
        return keys;
    }

    public synchronized void evictEntry(String key) {
        File file = new File(directory, key);
        if (file.exists() && !file.delete()) {
            ADLog.logAgentError("Cannot delete " + file);
        }
    }
}
