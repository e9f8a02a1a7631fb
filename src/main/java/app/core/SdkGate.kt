/*
 * Reports whether the code runs on Android at API 29 or newer. Only in that case does it hand out
 * an OkHttp Android10SocketAdapter, returning null otherwise.
 */
package app.core

import android.os.Build
import okhttp3.internal.SuppressSignatureCheck
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.platform.android.Android10SocketAdapter

@SuppressSignatureCheck
class SdkGate private constructor() {

  fun isSupported(): Boolean {
    return Platform.isAndroid && Build.VERSION.SDK_INT >= 29
  }

  fun createOptionalHelper(): SocketAdapter? {
    return if (isSupported()) {
      Android10SocketAdapter()
    } else {
      null
    }
  }
}
