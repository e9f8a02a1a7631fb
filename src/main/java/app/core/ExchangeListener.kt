/*
 * Callback pair: onResponse for a completed call, onFailure for an IOException.
 */
package app.core

import java.io.IOException

interface ExchangeListener {
    @Throws(IOException::class)
    fun onResponse(call: Call, response: Response)
    fun onFailure(call: Call, e: IOException)
}
