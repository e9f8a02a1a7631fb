package com.lorbelio.danskeid.sdk.main

import app.core.Deferred2
import app.core.NameProvider
import io.reactivex.Single
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 27: OceanSdk builds its private container, and every definition in it resolves. */
@RunWith(RobolectricTestRunner::class)
class OceanSdkContainerTest {

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheSdkContainerResolves() {
        val config = SdkConfig(false, false, false, 1, "1", object : NameProvider {
            override fun names(): Deferred2<String> = Single.just("token")
        }, null)
        val sdk = OceanSdk.init(RuntimeEnvironment.getApplication(), config)
        val koin = sdk.getKoin()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size >= 20)
        definitions.forEach { assertNotNull(it.toString(), koin.get<Any>(it.primaryType, it.qualifier, null)) }
        assertSame(config, koin.get<SdkConfig>(SdkConfig::class, null, null))
    }
}
