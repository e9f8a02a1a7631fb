/*
 * Function object that appends each string it receives to the exposed list.
 */
package app.core

import kotlin.jvm.internal.Lambda

class ListAppender(
    public val list: ArrayList<String>
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(text: String) {
        list.add(text)
    }
}
