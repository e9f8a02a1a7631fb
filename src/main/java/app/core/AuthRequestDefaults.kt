/*
 * Extension functions that forward a request to AuthManager's handle or process.
 */
package app.core

fun AuthRequest.handle() {
    AuthManager.handle(this)
}

fun AuthRequest.process() {
    AuthManager.process(this)
}
