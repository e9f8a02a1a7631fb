/*
 * Wraps one Payload in a field that Java callers can read directly.
 */
package app.core

class ValueHolder(@JvmField val value: Payload)
