/*
 * Wraps a Kotlin function as a Runnable through RunnableAdapter2.
 */
package app.core

fun toRunnable(b: () -> Unit): Runnable = RunnableAdapter2(b)
