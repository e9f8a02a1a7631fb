package app.core

import app.core.snfie

/**
 * Never active; toString uses scope.createChild("New") when snfie.wdplo() holds.
 */
class NoOpScope(override val scope: ScopeImpl) : ActiveScope {
   override val isActive: Boolean
      get() {
         return false
      }

   override fun toString(): String {
      return if (snfie.wdplo()) scope.createChild("New") else super.toString()
   }
}
