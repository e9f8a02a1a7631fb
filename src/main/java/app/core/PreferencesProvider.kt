/*
 * Opens shared preferences named by the app package name plus a decoded suffix, in private mode
 * (0).
 */
package app.core

import android.content.SharedPreferences

object PreferencesProvider : BinaryFunction<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, params: ParametersHolder): SharedPreferences = ContextProvider.getAppContext(scope).getSharedPreferences(ContextProvider.getAppContext(scope).packageName + StringTable.decode(22073), 0)
}
