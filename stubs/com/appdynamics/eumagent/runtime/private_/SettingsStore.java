/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its callers: the user data set on the agent, one group per value
 * type (the types BaseEvent writes: String, Long, Boolean, Double); callers lock groups while they
 * change a group.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsStore {
    public final Map<Class, SettingsGroup> groups = new LinkedHashMap<Class, SettingsGroup>();

    public SettingsStore() {
        groups.put(String.class, new SettingsGroup());
        groups.put(Long.class, new SettingsGroup());
        groups.put(Boolean.class, new SettingsGroup());
        groups.put(Double.class, new SettingsGroup());
    }

    /** A copy of every group's values, unaffected by later changes. */
    public Map<Class, Map<String, Object>> snapshot() {
        Map<Class, Map<String, Object>> copy = new HashMap<Class, Map<String, Object>>();
        synchronized (groups) {
            for (Map.Entry<Class, SettingsGroup> e : groups.entrySet()) {
                copy.put(e.getKey(), Collections.unmodifiableMap(new HashMap<String, Object>(e.getValue().values)));
            }
        }
        return copy;
    }
}
