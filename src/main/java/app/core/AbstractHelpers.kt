/*
 * Abstract class with a private constructor and no members, so nothing can instantiate it.
 */
package app.core

internal abstract class AbstractHelpers private constructor()
