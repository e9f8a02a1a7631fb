/*
 * Builds a ChannelBuilder from both flags, runs block on it, and returns it.
 */
package app.core

fun createConfig(
  x: Boolean = false,
  y: Boolean = false,
  block: ChannelBuilder.() -> Unit
): ChannelBuilder = ChannelBuilder(x, y).apply(block)
