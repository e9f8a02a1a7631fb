/*
 * SharedPreferences helpers that remove a key or store one value, picking the editor method from
 * the value's runtime type.
 */
package app.core

import android.content.SharedPreferences
import java.util.Date

fun SharedPreferences.removePreference(key: String) {
  this.edit()
    .remove(key)
    .apply()
}

/**
 * Each branch opens its own editor and uses apply, so the write is done asynchronously.
 */
fun SharedPreferences.putPreference(key: String, value: Any) {
  when (value) {
    is String -> {
      edit().putString(key, value).apply()
    }
    is Int -> {
      edit().putInt(key, value).apply()
    }
    is Boolean -> {
      edit().putBoolean(key, value).apply()
    }
    is Long -> {
      edit().putLong(key, value).apply()
    }
    is Float -> {
      edit().putFloat(key, value).apply()
    }
    is Set<*> -> {
      edit().putStringSet(key, value as Set<String>).apply()
    }
    is Date -> {
      // A Date is kept as epoch milliseconds, so Date(1000) is stored as 1000L and has to be read
      // back with getLong.
      edit().putLong(key, value.time).apply()
    }
    else -> {
      // Any other type, such as Double, is rejected.
      throw IllegalArgumentException(efjll.eyijj(13864))
    }
  }
}
