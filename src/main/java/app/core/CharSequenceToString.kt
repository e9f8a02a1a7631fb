/*
 * A function object that turns any CharSequence into its String through toString.
 */
package app.core

object CharSequenceToString : Function1<CharSequence, String> {

    override fun invoke(cs: CharSequence): String = cs.toString()
}
