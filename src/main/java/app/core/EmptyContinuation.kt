/*
 * A singleton AbstractUtility instance, constructed with a null argument.
 */
package app.core

object EmptyContinuation : AbstractUtility(null) {
}
