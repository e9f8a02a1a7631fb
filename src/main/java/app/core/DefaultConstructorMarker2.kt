/*
 * Internal marker type whose private constructor allows no instances outside the class.
 */
package app.core

internal class DefaultConstructorMarker2 private constructor()
