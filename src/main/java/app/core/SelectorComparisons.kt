package app.core

/**
 * Compares [a] and [b] by each selector's key in turn; the first pair of keys that differ decides,
 * and a null key sorts first. Zero when every pair of keys is equal.
 */
internal fun <T> compareBySelectors(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int =
    compareValuesBy(a, b, *selectors)
