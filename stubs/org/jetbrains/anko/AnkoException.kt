package org.jetbrains.anko

/**
 * Stand-in for Anko's AnkoException (no registry serves Anko): the error its layout helpers throw,
 * e.g. when a relative-layout rule names a view that has no id.
 */
open class AnkoException(message: String = "") : RuntimeException(message)
