package app.core


/**
 * Never active; toString uses scope.createChild("New") when DebugFlags.debugEnabled holds.
 */
class NoOpScope(override val scope: ScopeImpl) : ActiveScope {
   override val isActive: Boolean
      get() {
         return false
      }

   override fun toString(): String {
      return if (DebugFlags.debugEnabled) scope.createChild("New") else super.toString()
   }
}
