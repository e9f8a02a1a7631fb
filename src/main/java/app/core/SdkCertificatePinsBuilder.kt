/*
 * Factory that builds an OkHttp CertificatePinner.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.SdkConfig

object SdkCertificatePinsBuilder : Function2<Scope, ParametersHolder, CertificatePinner> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CertificatePinner {

        val certificatePinner = okhttp3.CertificatePinner.Builder()
        val sdkConfig: SdkConfig = scope.get(SdkConfig::class, null, null)
        // Each pin is registered for the API host name with a fixed prefix, in list order. An
        // empty list leaves that host unpinned.
        apiType.certificatePins.forEach { pin ->
            certificatePinner.add(apiType.hostName, StringTable.eyijj(14309) + pin)
        }

        return certificatePinner.build()

    }
}
