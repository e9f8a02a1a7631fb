/*
 * Stateless holder whose versionName returns HomeFragment.appVersionName(); its public constructor
 * ignores the marker.
 */
package app.core

import kotlin.jvm.internal.DefaultConstructorMarker

class VersionInfo {
    private constructor()
    constructor(marker: DefaultConstructorMarker?) : this()

    fun versionName(): String {
        return HomeFragment.appVersionName()
    }
}
