/*
 * Builds a map from each StatusCode's value to its constant; if two constants share a value, the
 * later one wins.
 */
package app.core

object EnumValueMapProvider : Function0<Map<Int, StatusCode>> {

    override operator fun invoke(): Map<Int, StatusCode> = StatusCode.values().associateBy(StatusCode::value)

}
