package app.core

/** Told on each draw of a barcode's box whether the barcode lies inside the scan target. */
fun interface OverlayCallback {
    fun report(inside: Boolean)
}
