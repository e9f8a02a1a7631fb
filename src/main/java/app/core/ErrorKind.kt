/*
 * Declares four named states: Idle, Pending, Verified and Failed.
 */
package app.core

enum class ErrorKind {
    Idle,
    Pending,
    Verified,
    Failed
}
