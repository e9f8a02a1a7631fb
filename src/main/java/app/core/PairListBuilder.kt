/*
 * Collects Header pairs in insertion order. pairs exposes that same list, and build hands a set
 * made from it to CertificatePinner.
 */
package app.core

class PairListBuilder {
    private val pairsList = mutableListOf<Header>()

    val pairs: List<Header> get() = pairsList

    fun add(pattern: String, vararg pins: String): PairListBuilder = apply {
        // Adds one Header per pin; a call with no pins adds nothing.
        pins.forEach { pin -> pairsList += Header(pattern, pin) }
    }

    fun build(): CertificatePinner = CertificatePinner(pairsList.toSet())
}
