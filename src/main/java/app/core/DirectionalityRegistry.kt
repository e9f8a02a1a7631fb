/*
 * Looks up a StatusCode by number and throws IllegalArgumentException for any number without an
 * entry.
 */
package app.core

class DirectionalityRegistry private constructor() {
    /**
     * Re-reads StatusCode.lookup.value on every access instead of keeping a copy.
     */
    private val directionalityMap: Map<Int, StatusCode> get() = StatusCode.lookup.value
    fun getDirectionality(directionalityNumber: Int): StatusCode =
        directionalityMap[directionalityNumber] ?: throw IllegalArgumentException(
            "Directionality #$directionalityNumber is not defined.",
        )
}
