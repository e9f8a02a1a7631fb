package app.core

/**
 * An item of the lists that [plusItem] extends.
 */
interface ListItem
