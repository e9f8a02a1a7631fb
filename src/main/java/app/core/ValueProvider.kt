/*
 * Declares a Provider of Value that only its own class can construct.
 */
package app.core

class ValueProvider private constructor() : Provider<Value>
