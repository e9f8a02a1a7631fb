package app.core

import android.os.Build
import okhttp3.internal.SuppressSignatureCheck

@SuppressSignatureCheck
class SdkGate private constructor() {

  fun isSupported(): Boolean {
    return Logger4.isAndroid && Build.VERSION.SDK_INT >= 29
  }

  /**
   * Returns null off Android or below API 29, so callers must check.
   */
  fun createOptionalHelper(): SocketAdapter? {
    return if (isSupported()) {
      PlatformSocketAdapter()
    } else {
      null
    }
  }
}
