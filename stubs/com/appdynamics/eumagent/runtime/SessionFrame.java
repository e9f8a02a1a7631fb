/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its callers: a named span of a session that can be renamed and ended.
 */
package com.appdynamics.eumagent.runtime;

public interface SessionFrame {
    void updateName(String name);

    void end();
}
