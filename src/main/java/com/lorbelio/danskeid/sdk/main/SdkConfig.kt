/*
 * Immutable settings bundle of feature flags, app version code and name, a NameProvider and an
 * optional Logger2.
 */
package com.lorbelio.danskeid.sdk.main

import app.core.Logger2
import app.core.NameProvider

data class SdkConfig(
    val isWithJweEncryption: Boolean,
    val isFakeSslFactory: Boolean,
    val isLogHttpRequests: Boolean,
    val appVersionCode: Int,
    val appVersionName: String,
    val pushRegistrationController: NameProvider,
    val logsController: Logger2?
)
