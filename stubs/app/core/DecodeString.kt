/*
 * Stand-in for decodeString, the top-level form of the app's hidden-string table: it gives back the
 * same opaque token as StringTable (see HiddenStrings); nothing is decoded.
 */
package app.core

fun decodeString(id: Int): String = StringTable.get(id)
