/*
 * Reads the production API type from IdentitySdkConfig on every access.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.ApiType

val apiType: ApiType
	get() = IdentitySdkConfig.prodApiType
