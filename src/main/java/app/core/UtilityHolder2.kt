/*
 * Declares a class with only a private constructor and no members.
 */
package app.core

class UtilityHolder2 private constructor() {
}
