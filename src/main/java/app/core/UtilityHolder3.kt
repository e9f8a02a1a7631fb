/*
 * Declares a class whose only constructor is private, so it cannot be created from outside the
 * class.
 */
package app.core

class UtilityHolder3 private constructor()
