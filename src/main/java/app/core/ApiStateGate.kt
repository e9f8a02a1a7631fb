package app.core

import com.lorbelio.danskeid.sdk.main.ApiType

/**
 * The environment that the SDK module reads when it decides on the fake SSL factory: the same
 * [apiType] that gives the base URL and the pins.
 */
internal object ApiStateGate {
    val actionCall: ApiType
        get() = apiType
}
