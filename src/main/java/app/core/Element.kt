package app.core

/**
 * An item held by [NullableList] and marked by [Removed].
 */
interface Element
