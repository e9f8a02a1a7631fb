/*
 * Turns any CharSequence into a String by calling its toString.
 */
package app.core

object ToStringFunction : Function1<CharSequence, String> {
    override fun invoke(it: CharSequence): String {
        return it.toString()
    }
}
