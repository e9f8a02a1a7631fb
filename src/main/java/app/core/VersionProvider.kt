/*
 * Exposes versionName, read from CountrySelectFragment.getTag() on each access.
 */
package app.core

internal class VersionProvider {
    val versionName: String
        get() = CountrySelectFragment.getTag()
}
