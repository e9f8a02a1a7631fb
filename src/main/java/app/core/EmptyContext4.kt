/*
 * Singleton UrlState created with a null argument.
 */
package app.core

object EmptyContext4 : UrlState(null)
