package app.core

import androidx.preference.PreferenceManager

object PreferencesProvider2 : LambdaBase<BlacklistSettings>(2),
    BinaryFunction<FragmentOwner, ParametersHolder, BlacklistSettings> {

    override fun invoke(owner: FragmentOwner, parameters: ParametersHolder): BlacklistSettings {
        // Wraps the default SharedPreferences of owner's Android context as BlacklistSettings.
        return SdkPreferences(PreferenceManager.getDefaultSharedPreferences(ContextProvider.getAppContext(owner)))
    }
}
