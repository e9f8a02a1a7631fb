package com.lorbelio.danskeid.sdk.session.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkStatusTest {

    @Test
    fun httpCodesMapToTheErrorsTheSessionHandles() {
        assertSame(NetworkStatus.Error.Unauthorized, NetworkStatus.error<String>(401).error)
        assertSame(NetworkStatus.Error.InvalidTechKey, NetworkStatus.error<String>(403).error)
        assertSame(NetworkStatus.Error.UserBlocked, NetworkStatus.error<String>(423).error)
        assertSame(NetworkStatus.Error.UpgradeRequired, NetworkStatus.error<String>(426).error)
        assertSame(NetworkStatus.Error.GatewayTimeout, NetworkStatus.error<String>(504).error)
        assertEquals(502, (NetworkStatus.error<String>(502).error as NetworkStatus.Error.Unknown).errorCode)
        assertTrue(listOf(401, 403, 423, 426).all { NetworkStatus.isExpectedHttpError(it) })
        assertFalse(NetworkStatus.isExpectedHttpError(400))
    }

    @Test
    fun anErrorWithABodyKeepsBothAndIsNoSuccess() {
        val status = NetworkStatus.error("body", 426).mapSuccessResponse { it.length }
        assertEquals(4, status.response)
        assertFalse(status.isSuccessful())
        assertTrue(NetworkStatus.emptySuccess<String>().isEmptySuccess())
    }
}
