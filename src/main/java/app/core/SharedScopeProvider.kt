/*
 * Holds one file-level ChannelBuilder, created once in SHARED configuration mode.
 */
@file:JvmName("SharedScopeProvider")

package app.core

val sharedScope: ChannelBuilder = createConfig(mode = ConfigMode.SHARED)
