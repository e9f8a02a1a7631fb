/*
 * The private constructor blocks instances, leaving only the empty internal companion object.
 */
package app.core

public class Defaults3 private constructor() {

	internal companion object Companion
}
