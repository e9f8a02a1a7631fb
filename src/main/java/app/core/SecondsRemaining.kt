/*
 * Carries a count of seconds left as a ControlBase subclass.
 */
package app.core

class SecondsRemaining(val secondsLeft: Int) : ControlBase()
