/*
 * Koin factory that builds the SDK session store. It pulls the SDK config, the app context and two
 * SharedPreferences instances from the scope, then wires them into an SdkPrefStore with the
 * module's API type and the config's logs controller as listener.
 */
package app.core

import android.content.SharedPreferences
import com.lorbelio.danskeid.sdk.main.SdkConfig
import org.koin.core.qualifier.TypeQualifier

internal object SdkStateFactory : BinaryFunction<Scope, ParametersHolder, SessionStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionStore {
        val config = scope.get<SdkConfig>(SdkConfig::class, null, null)
        val context = ContextProvider.getAppContext(scope)
        // Both preference files share one type, so the type qualifier is what separates the
        // settings store from the tags store.
        val settingsPrefs = scope.get<SharedPreferences>(SharedPreferences::class, TypeQualifier(SdkSettings::class), null)
        val tagsPrefs = scope.get<SharedPreferences>(SharedPreferences::class, TypeQualifier(Tag::class), null)
        val apiType = app.core.apiType
        return SdkPrefStore(
            context = context,
            flagPrefs = settingsPrefs,
            dataPrefs = tagsPrefs,
            apiType = apiType,
            listener = config.logsController
        )
    }
}
