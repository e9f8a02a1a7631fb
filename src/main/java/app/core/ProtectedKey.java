/*
 * Marker interface that extends java.security.Key and adds no members of its own.
 */
package app.core;

import java.security.Key;

public interface ProtectedKey
        extends Key
{
}
