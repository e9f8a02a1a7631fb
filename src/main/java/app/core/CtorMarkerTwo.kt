/*
 * Empty class; its public constructor ignores the marker and calls the private one.
 */
package app.core

import kotlin.jvm.internal.DefaultConstructorMarker

class CtorMarkerTwo {
    private constructor()
    constructor(marker: DefaultConstructorMarker?) : this()
}
