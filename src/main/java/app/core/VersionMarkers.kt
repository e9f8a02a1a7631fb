/*
 * Three empty functions that only carry SinceKotlin annotations; the third also carries
 * WasExperimental.
 */
package app.core

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.WasExperimental

@SinceKotlin("1.1")
fun versionMarkerOne() {
}

@SinceKotlin("1.1")
fun versionMarkerTwo() {

}

@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("1.4")
fun versionMarkerThree() {

}
