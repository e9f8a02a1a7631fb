/*
 * Declares a class with no members and only a private constructor.
 */
package app.core

internal class UtilityHolder5 {
    private constructor() {
	}
}
