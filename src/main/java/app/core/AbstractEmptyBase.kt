/*
 * Declares an empty sealed base whose subclasses must share this package and module.
 */
package app.core

public sealed class AbstractEmptyBase
