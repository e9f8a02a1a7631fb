/*
 * Resolves the Application or the Context from a Koin Scope, turning any failure into
 * MissingAndroidContextException with a StringTable message.
 */
package app.core

import android.app.Application
import android.content.Context
import org.koin.core.scope.Scope
import org.koin.android.error.MissingAndroidContextException

object ContextProvider {
    /**
     * Always null: it is a val initialised to null.
     */
    @JvmField
    val tag: String? = null

    /**
     * As an object initializer this runs on first access, before either getter below can call
     * eyijj.
     */
    init {
        // Loads the encrypted string constants of this class
        StringTable.obpci(ContextProvider::class.java, 1158)
    }

    /**
     * Any resolve failure or failed cast surfaces as MissingAndroidContextException.
     */
    @JvmStatic
    @Throws(MissingAndroidContextException::class)
    fun getApplication(resolver: Scope): Application {
        try {
            val application =
                resolver.get<Application>(Application::class, null, null);
            return application as Application
        } catch (e: Exception) {
            throw MissingAndroidContextException(StringTable.eyijj(1501))
        }
    }

    @JvmStatic
    fun getAppContext(resolver: Scope): Context {
        // Same pattern as getApplication, but for Context; the original exception is not attached
        // as a cause.
        try {
            val context =
                resolver.get<Context>(Context::class, null, null);
            return context as Context
        } catch (e: Exception) {
            throw MissingAndroidContextException(StringTable.eyijj(1503))
        }
    }
}
