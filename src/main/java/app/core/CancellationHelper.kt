/*
 * Passes requests to cancel a TaskHandle's children or its job straight on to AuthManager.
 */
package app.core

internal object CancellationHelper {
    fun cancelChildren(handle: TaskHandle) {
	    AuthManager.cancelChildren(handle)
	}
	
	fun cancelJob(handle: TaskHandle) {
	    AuthManager.cancelJob(handle)
	}
}
