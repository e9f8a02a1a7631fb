/*
 * Evaluates to null when the condition lambda returns true, otherwise to the condition-false
 * suspend marker.
 */
package app.core

class ConditionalEvaluator(internal val condition: () -> Boolean, internal val fallbackContext: ListNode, superContext: ListNode) : ConditionalOperation(superContext) {
    override fun evaluate(context: ListNode): Any? {
        return if (condition.invoke()) null else SuspendMarker.conditionFalse()
    }
}
