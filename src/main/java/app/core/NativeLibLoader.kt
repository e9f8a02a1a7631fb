/*
 * The native library loads once, when the private companion object is first initialized.
 */
package app.core

class NativeLibLoader private constructor() {
  private companion object {
    init {
      NativeLoader.load()
    }
  }
}
