/*
 * Helpers that register and unregister a subscription with AuthManager.
 */
package app.core

fun openSubscription(subscription: Subscription) {
    AuthManager.register(subscription)
}

fun closeSubscription(subscription: Subscription) {
    AuthManager.unregister(subscription)
}
