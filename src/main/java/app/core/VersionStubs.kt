package app.core

// Empty marker that records the Kotlin API version it needs.
@SinceKotlin("1.1")
public fun kotlin11Marker() {}
