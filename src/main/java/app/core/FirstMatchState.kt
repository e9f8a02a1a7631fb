package app.core

/**
 * Whether a [FirstMatchFilter] has met its target yet; shared by the filter's calls so that only
 * the first match is dropped.
 */
class FirstMatchState {
    @JvmField
    var found: Boolean = false
}
