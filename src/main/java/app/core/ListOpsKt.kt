/*
 * Returns a new list with item appended; the receiver list is left unchanged.
 */
package app.core

public fun List<ListItem>.plusItem(item: ListItem): List<ListItem> = this + listOf(item)
