package app.core

/**
 * Prefixes a non-blank string; a blank one shorter than the prefix is replaced by the prefix.
 */
internal class FlowTransformOperator(private val companion : String) : LambdaBase<String>(1), Function1<String, String> {

    override fun invoke(str: String) : String  {
      var retVal = str
      // Blank input at least as long as the prefix is returned unchanged: with prefix "ab", "   "
      // stays "   " while " " becomes "ab".
      if (retVal.isBlank()) {
         if (retVal.length < companion.length) {
            retVal = companion
         }
      } else {
         retVal = companion + retVal
      }
      return retVal
   }
}
