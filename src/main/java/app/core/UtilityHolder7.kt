/*
 * A class with no members and a private constructor, so no code outside it can create an instance.
 */
package app.core

class UtilityHolder7 private constructor()
