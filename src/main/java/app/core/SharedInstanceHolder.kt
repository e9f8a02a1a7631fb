/*
 * Holds one top-level instance, created by createShared in DEFAULT mode when this file's class is
 * first loaded.
 */
package app.core

val sharedInstance = createShared(mode = Instance.DEFAULT)
