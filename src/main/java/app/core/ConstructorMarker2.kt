/*
 * Class with a private no-argument constructor whose only public constructor takes an ignored
 * DefaultConstructorMarker.
 */
package app.core

import kotlin.jvm.internal.DefaultConstructorMarker

public class ConstructorMarker2 private constructor() {
    @Suppress("UNUSED_PARAMETER")
    constructor(marker: DefaultConstructorMarker?) : this()
}
