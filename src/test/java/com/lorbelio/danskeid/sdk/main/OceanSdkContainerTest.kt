package com.lorbelio.danskeid.sdk.main

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.robolectric.RobolectricTestRunner

/** Job 27: the app's OceanSdk builds its private container, and every definition in it resolves. */
@RunWith(RobolectricTestRunner::class)
class OceanSdkContainerTest {

    /** Each test's Application starts the app's container: one at a time. */
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheSdkContainerResolves() {
        // The Application has started the app's container, whose OceanSdk builds the SDK's own.
        val app = GlobalContext.get()
        val sdk = app.get<OceanSdk>(OceanSdk::class, null, null)
        val koin = sdk.getKoin()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size >= 20)
        definitions.forEach { assertNotNull(it.toString(), koin.get<Any>(it.primaryType, it.qualifier, null)) }
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyRootDefinitionOfTheAppContainerResolves() {
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
        assertTrue(definitions.size >= 20)
        definitions.forEach { assertNotNull(it.toString(), koin.get<Any>(it.primaryType, it.qualifier, null)) }
    }
}
