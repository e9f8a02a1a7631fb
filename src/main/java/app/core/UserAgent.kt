/*
 * agentName reads CameraProviderViewModel.userAgent() again on every access.
 */
package app.core

class UserAgent private constructor() {

    val agentName: String
        get() = CameraProviderViewModel.userAgent()

    companion object {
    }
}
