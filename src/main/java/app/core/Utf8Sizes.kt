/*
 * Keeps the old Okio object-style UTF-8 size calls, which are now compile errors pointing to the
 * okio.utf8Size extensions.
 */
package app.core

import okio.utf8Size

@Deprecated("changed in Okio 2.x")
object Utf8Sizes {
  @Deprecated(
      level = DeprecationLevel.ERROR,
      message = "moved to extension function",
      replaceWith = ReplaceWith(
          expression = "string.utf8Size(beginIndex, endIndex)",
          imports = arrayOf("okio.utf8Size")
      )
  )
  /**
   * Counts the UTF-8 bytes of the chars from beginIndex up to the exclusive endIndex. For example,
   * "aé" over 0..2 gives 1 + 2 = 3.
   */
  fun utf8SizeRange(
    string: String,
    beginIndex: Int,
    endIndex: Int
  ): Long = string.utf8Size(beginIndex, endIndex)

  @Deprecated(
      level = DeprecationLevel.ERROR, message = "moved to extension function",
      replaceWith = ReplaceWith(expression = "string.utf8Size()", imports = ["okio.utf8Size"])
  )
  /**
   * Counts the UTF-8 bytes of the whole string.
   */
  fun utf8Size(string: String): Long = string.utf8Size()
}
