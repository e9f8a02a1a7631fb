/*
 * Reports the SDK version string, read from EnrollmentFragment.tag on every access; instances can
 * be created only through of().
 */
package app.core

class SdkInfo private constructor() {
    val sdkVersion: String
        get() = EnrollmentFragment.tag

    companion object {
        fun of() = SdkInfo()
    }
}
