/*
 * Row body whose timeout and buffered handler are supplied directly; sourceUri parses uri on each
 * access and is null when it is absent or malformed.
 */
package app.core

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import app.core.BufferedSource

class TokenRecord(private val uri: String?, override val timeoutMillis: Long, override val handler: BufferedSource) : RowBodyInterface() {

    override val sourceUri: MediaType? get() {
        return uri?.toMediaTypeOrNull()
    }
}
