/*
 * Empty interface with no members, usable only as a type tag.
 */
package app.core

@SinceKotlin("1.1")
public interface Marker
