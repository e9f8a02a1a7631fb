package app.core

import java.io.Serializable

/**
 * Represents a triad of values
 *
 * There is no meaning attached to values in this class, it can be used for any purpose.
 *
 * [Tuple3] exhibits value semantics, i.e. two triads are equal if all three components are equal.
 * @param A type of the first value.
 * @param B type of the second value.
 * @param C type of the third value.
 * @property first First value.
 * @property second Second value.
 * @property third Third value.
 */
public data class Tuple3<out A, out B, out C>(
    val first: A,
    val second: B,
    val third: C
) : Serializable {

    /**
     * Prints as "(a, b, c)" using each component's toString; a null component prints as "null".
     */
    override fun toString(): String = "($first, $second, $third)"
}
