/*
 * Immutable value types describe a session start request as one nested tree, where the top-level
 * request holds an app, a device and a network record, each built from further data classes. As
 * data classes they all get structural equals, hashCode, copy and toString.
 */
package com.lorbelio.danskeid.sdk.session.model

data class SessionInitRequest(
    val userId: String?,
    val sessionKey: String,
    val app: SessionApp,
    val device: Device,
    val network: Network,
    val serialNumber: String?,
    val iat: Int
) {

    data class SessionApp(
        val id: String,
        val biometricsEnabled: Boolean,
        val version: Version
    ) {
        data class Version(
            val versionNumber: String,
            val versionDesc: String
        )
    }

    /**
     * The push token and both the IMEI and IMSI numbers are nullable, so a device record can be
     * built without them.
     */
    data class Device(
        val pushToken: String?,
        val id: String,
        val name: String,
        val locale: String,
        val manufacturer: String,
        val model: String,
        val imeiNumber: String?,
        val imsiNumber: String?,
        val unknownSourcesEnabled: Boolean,
        val timezone: String,
        val os: Os
    ) {
        data class Os(
            val name: String,
            val version: String,
            val jailbroken: Boolean
        )
    }

    /**
     * Addresses and operators are lists, so a network record can hold none or several of each.
     */
    data class Network(
        val type: String,
        val ip: List<String>,
        val operators: List<Operator>
    ) {
        data class Operator(val name: String, val mcc: String, val mnc: String)
    }

}
