/*
 * Sealed root type with no members, so its subclasses are the only variants.
 */
package app.core

sealed class RestrictedBase
