/*
 * Adds a callback for string messages to EnrollmentListener2.
 */
package app.core

interface MessageListener : EnrollmentListener2 {
  fun onMessage(message: String)
}
