/*
 * Declares Defaults2, a DefaultsBase subclass whose constructor is private.
 */
package app.core

class Defaults2 private constructor() : DefaultsBase()
