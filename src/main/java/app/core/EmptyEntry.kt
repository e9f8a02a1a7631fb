/*
 * BaseEntry subclass with no members, whose private constructor blocks outside instantiation.
 */
package app.core

class EmptyEntry private constructor() : BaseEntry()
