/*
 * Row body reading its timeout and media type from raw strings.
 */
package app.core

import okhttp3.MediaType.Companion.toMediaTypeOrNull

class TimedRecord(val store: Store, private val rawUri: String?, private val rawTimeout: String?) : RowBodyInterface() {
    /**
     * A null or unparseable timeout becomes -1.
     */
    override val timeoutMillis: Long get() = rawTimeout?.toLongOrDefault(-1L) ?: -1L
    /**
     * Opened from store once, when the object is constructed.
     */
    override val handler = RecordSource(store.open(1), this).buffer()

    override val sourceUri: MediaType?
        get() = rawUri?.toMediaTypeOrNull()

}
