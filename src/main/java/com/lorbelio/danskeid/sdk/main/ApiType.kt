/*
 * Models the backend environments as a sealed class with four fixed subclasses, each supplying
 * host, path, raw certificate resource, client credentials, certificate pins, technical key and
 * id, and a validation base URL. Every text value is a StringTable lookup made when an instance is
 * built. Callers read fullUrl for the base address; Test and Syst share a certificate resource,
 * while Mock and Prod pass 0.
 */
package com.lorbelio.danskeid.sdk.main

import androidx.annotation.RawRes
import app.core.CertificateResources
import app.core.StringTable

sealed class ApiType (

    val hostName: String,

    val path: String,

    @RawRes
    val certificate: Int,

    val clientId: String,

    val clientSecret: String,

    val certificatePins: List<String>,

    val initTechKey: String,

    val initTechKeyId: String,

    val cmaValidationBaseUrl: String
) {

    /**
     * Built on each read as table prefix + hostName + '/' + path + '/'; for host h and path p it
     * yields the prefix followed by h/p/, so a path already ending in '/' would give a double
     * slash.
     */
    val fullUrl: String
        get() = StringTable.get(10376) + this.hostName + '/' + this.path + '/'

    /**
     * Mock has no certificate pins and passes 0 instead of a raw resource id.
     */
    class Mock: ApiType(
            StringTable.get(6459),
            StringTable.get(6460),
            0,
            StringTable.get(6461),
            StringTable.get(6462),
            emptyList(),
            StringTable.get(6463),
            StringTable.get(6464),
            StringTable.get(6465))

    /**
     * Test and Syst differ only in their table entries; both take the shared certificate resource
     * and the five pins from testSystPins.
     */
    class Test: ApiType(
            StringTable.get(20342),
            StringTable.get(20343),
            CertificateResources.certificateRes,
            StringTable.get(20344),
            StringTable.get(20345),
            testSystPins(),
            StringTable.get(20346),
            StringTable.get(20347),
            StringTable.get(20348))

    class Syst: ApiType(
            StringTable.get(20324),
            StringTable.get(20325),
            CertificateResources.certificateRes,
            StringTable.get(20326),
            StringTable.get(20327),
            testSystPins(),
            StringTable.get(20328),
            StringTable.get(20329),
            StringTable.get(20330))

    /**
     * Prod pins against the three prodPins entries and passes 0 as certificate.
     */
    class Prod: ApiType(
            StringTable.get(22007),
            StringTable.get(22008),
            0,
            StringTable.get(22009),
            StringTable.get(22010),
            prodPins(),
            StringTable.get(22011),
            StringTable.get(22012),
            StringTable.get(22013))

    companion object {

        /**
         * Any lateinit field below that loading leaves unset throws
         * UninitializedPropertyAccessException when read.
         */
        init {
            // Fills the constant fields below from the string table
            StringTable.loadFields(ApiType::class.java, 278)
        }

        private lateinit var EMPTY: String

        /** Client ID */
        private lateinit var TEST_CLIENT_ID: String

        /** Client secret */
        private lateinit var TEST_CLIENT_SECRET: String

        private lateinit var TEST_ENDPOINT_HOST: String

        private lateinit var TEST_ENDPOINT_PATH: String

        /*
         * Test-system
         */

        /** Client ID  */
        private lateinit var SYST_CLIENT_ID: String

        /** Client secret  */
        private lateinit var SYST_CLIENT_SECRET: String

        private lateinit var SYST_CMA_VALIDATION_URL: String

        private lateinit var SYST_ENDPOINT_HOST: String

        private lateinit var SYST_ENDPOINT_PATH: String

        /** Test system technical key and id */
        private lateinit var SYST_TECH_KEY: String
        private lateinit var SYST_TECH_KEY_ID: String

        /*
         * Production
         */

        /** Client ID */
        private lateinit var PROD_CLIENT_ID: String

        /** Client secret */
        private lateinit var PROD_CLIENT_SECRET: String

        private lateinit var PROD_CMA_VALIDATION_URL: String

        private lateinit var PROD_ENDPOINT_HOST: String

        private lateinit var PROD_ENDPOINT_PATH: String

        /** Production technical key and id */
        private lateinit var PROD_TECH_KEY: String
        private lateinit var PROD_TECH_KEY_ID: String

        /**
         * Returns a new mutable list of three pins on each call, so a change to one environment's
         * list does not reach another.
         */
        fun prodPins(): MutableList<String> {
            return mutableListOf(*arrayOf(
                    StringTable.get(21036),
                    StringTable.get(21037),
                    StringTable.get(21038)))
        }

        /**
         * Same pattern with five entries; Test and Syst each get their own list instance.
         */
        fun testSystPins(): MutableList<String> {
            return mutableListOf(*arrayOf(
                    StringTable.get(21039),
                    StringTable.get(21040),
                    StringTable.get(21041),
                    StringTable.get(21042),
                    StringTable.get(21043)))
        }
    }
}
