package app.core

/**
 * Class to hold a single value reference
 */
class ValueRef(@JvmField val value: Any?)
