/*
 * Declares empty top-level functions whose only content is a SinceKotlin annotation, so calling
 * them does nothing.
 */
package app.core

// Empty markers that record the Kotlin API version each one needs.

@SinceKotlin("1.1")
public fun kotlin11MarkerAlpha() {}

@SinceKotlin("1.1")
public fun kotlin11MarkerBravo() {}

@SinceKotlin("1.3")
public fun kotlin13Marker() {}

@SinceKotlin("1.1")
public fun kotlin11MarkerCharlie() {}

@SinceKotlin("1.1")
public fun kotlin11MarkerDelta() {}

/**
 * This marker and the 1.3 and 1.5 markers need a newer API than the 1.1 ones, so callers compiled
 * for an older API level cannot see them.
 */
@SinceKotlin("1.4")
public fun kotlin14Marker() {}

@SinceKotlin("1.5")
public fun kotlin15Marker() {}

@SinceKotlin("1.1")
public fun kotlin11MarkerEcho() {}

@SinceKotlin("1.1")
public fun kotlin11MarkerFoxtrot() {}

@SinceKotlin("1.1")
public fun kotlin11MarkerGolf() {}

@SinceKotlin("1.1")
public fun kotlin11MarkerHotel() {}

@SinceKotlin("1.1")
public fun kotlin11MarkerIndia() {}

@SinceKotlin("1.1")
public fun kotlin11MarkerJuliett() {}
