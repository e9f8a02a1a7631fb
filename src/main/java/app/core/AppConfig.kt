/*
 * Empty singleton with no members and no state of its own.
 */
package app.core

object AppConfig {
}
