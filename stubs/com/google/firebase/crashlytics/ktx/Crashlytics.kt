// Stand-in (not from the first commit): Crashlytics, the crash-reporting service, whose Firebase project settings
// and server can't be had here. It keeps what the app sets for the next crash report (the user id and the custom
// keys), under the Kotlin extensions that the app calls (Firebase.crashlytics, setCustomKeys with a key builder).
package com.google.firebase.crashlytics.ktx

import com.google.firebase.ktx.Firebase
import java.util.concurrent.ConcurrentHashMap

val Firebase.crashlytics: CrashlyticsStandIn
    get() = CrashlyticsStandIn

object CrashlyticsStandIn {
    @Volatile
    var userId: String? = null
        private set
    val customKeys = ConcurrentHashMap<String, String>()

    fun setUserId(id: String) {
        userId = id
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }
}

fun CrashlyticsStandIn.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}

class KeyValueBuilder(private val crashlytics: CrashlyticsStandIn) {
    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)
}
