/*
 * Factory that builds BlacklistSettings as SdkPreferences over the default shared preferences of
 * the app context taken from the scope.
 */
package app.core

import androidx.preference.PreferenceManager
import org.koin.core.scope.Scope

object PreferencesProvider2 : LambdaBase<BlacklistSettings>(2),
    BinaryFunction<Scope, ParametersHolder, BlacklistSettings> {

    override fun invoke(owner: Scope, parameters: ParametersHolder): BlacklistSettings {
        return SdkPreferences(PreferenceManager.getDefaultSharedPreferences(ContextProvider.getAppContext(owner)))
    }
}
