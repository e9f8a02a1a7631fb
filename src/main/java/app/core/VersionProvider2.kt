package app.core

/**
 * The private constructor blocks outside instantiation; every call reads VersionSource again.
 */
class VersionProvider2 private constructor() {
    fun getVersion(): String {
        return VersionSource.currentVersion()
    }
}
