package app.core

/**
 * Combines the given sources into the given emitter.
 */
class QrScanSession(
    @JvmField internal val scanners: Array<QrScanner>,
    @JvmField internal val transform: FlowTransform3
) {

    suspend fun runScanSession(scope: Emitter2<Any?>) {
        // This session is passed to both the array factory and the callback.
        CoroutineUtils.combine(scope, scanners, ObjectArrayFactory(this), ScanCallback(this, null))
    }

}
