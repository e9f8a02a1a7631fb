@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.internal.systemProp

/**
 * The system property of that name as an Int within [min, max]; the default where it is not set.
 */
internal fun systemProperty(name: String, default: Int, min: Int, max: Int): Int =
    systemProp(name, default, min, max)
