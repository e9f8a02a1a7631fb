/*
 * Builds a GsonClient from a Gson instance and a ClientConfig, behind a private constructor.
 */
package app.core

import com.google.gson.Gson

class GsonFactory private constructor() {
    fun createClient(gson: Gson, config: ClientConfig): GsonClient {
        return GsonClient(gson, config)
    }
}
