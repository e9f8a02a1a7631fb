package app.core

import com.google.firebase.crashlytics.ktx.KeyValueBuilder

/**
 * The crash report's user keys: the user id, the device's serial number and its hash, in the
 * order that the crash handler collects them.
 */
class UserCustomKeys(private val user: Triple<String, String, String>) : (KeyValueBuilder) -> Unit {
    override fun invoke(keys: KeyValueBuilder) {
        keys.key("userId", user.first)
        keys.key("serialNumber", user.second)
        keys.key("deviceHash", user.third)
    }
}
