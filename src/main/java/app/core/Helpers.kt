/*
 * Final class with a private constructor and no members, never instantiated.
 */
package app.core

internal class Helpers private constructor()
