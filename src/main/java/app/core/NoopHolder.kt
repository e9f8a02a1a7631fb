/*
 * The private constructor blocks outside instantiation; defaultValue returns NoopValue.create().
 */
package app.core

public class NoopHolder private constructor() {

    public fun defaultValue(): NoopValue = NoopValue.create()
}
