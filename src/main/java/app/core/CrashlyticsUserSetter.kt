/*
 * Sends a Triple to Firebase Crashlytics. Its first element is logged and set as the user id, and
 * UserCustomKeys turns the whole triple into custom keys.
 */
package app.core

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase

object CrashlyticsUserSetter : Function1<Triple<String, String, String>, Unit> {
  override fun invoke(triple: Triple<String, String, String>) {
    val crashlytics = Firebase.crashlytics
    Logger3.info(efjll.eyijj(2644) + triple.first + efjll.eyijj(2645))
    crashlytics.setUserId(triple.first)
    crashlytics.setCustomKeys(UserCustomKeys(triple))
  }
}
