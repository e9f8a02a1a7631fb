/*
 * Reads a property from the activity's intent extras by key, and falls back to the default when
 * the intent or extra is missing or the cast fails.
 */
package app.core

import android.app.Activity

class ExtraDelegate<out T>(
  private val key: String,
  private val defaultValue: T
) : PropertyDelegate<Activity, T> {

  override fun getValue(activity: Activity, property: kotlin.reflect.KProperty<*>): T {
    @Suppress("UNCHECKED_CAST")
    return try {
      activity.intent?.extras?.get(key) as? T ?: defaultValue
    } catch (e: ClassCastException) {
      defaultValue
    }
  }
}
