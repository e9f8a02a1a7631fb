/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its callers: the user data values of one value type, by name.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsGroup {
    public final Map<String, Object> values = new LinkedHashMap<String, Object>();
}
