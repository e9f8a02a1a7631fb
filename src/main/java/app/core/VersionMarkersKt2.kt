/*
 * Declares fifteen empty, parameterless top-level functions that do nothing when called. Each
 * carries @SinceKotlin, which hides it from callers compiled against an older Kotlin API version.
 * versionMarkerSeven and versionMarkerFifteen require 1.3. The rest require 1.1.
 */
package app.core

@SinceKotlin(version = "1.1")
fun versionMarkerOne() {}

@SinceKotlin(version = "1.1")
fun versionMarkerTwo() {}

@SinceKotlin(version = "1.1")
fun versionMarkerThree() {}

@SinceKotlin(version = "1.1")
fun versionMarkerFour() {}

@SinceKotlin(version = "1.1")
fun versionMarkerFive() {}

@SinceKotlin(version = "1.1")
fun versionMarkerSix() {}

@SinceKotlin(version = "1.3")
fun versionMarkerSeven() {}

@SinceKotlin(version = "1.1")
fun versionMarkerEight() {}

@SinceKotlin(version = "1.1")
fun versionMarkerNine() {}

@SinceKotlin(version = "1.1")
fun versionMarkerTen() {}

@SinceKotlin(version = "1.1")
fun versionMarkerEleven() {}

@SinceKotlin(version = "1.1")
fun versionMarkerTwelve() {}

@SinceKotlin(version = "1.1")
fun versionMarkerThirteen() {}

@SinceKotlin(version = "1.1")
fun versionMarkerFourteen() {}

@SinceKotlin(version = "1.3")
fun versionMarkerFifteen() {}
