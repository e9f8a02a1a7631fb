package app.core

import android.app.Application
import android.content.Context

object ContextProvider {
    @JvmField
    val tag: String? = null

    init {
        // Loads the encrypted string constants of this class
        StringTable.obpci(ContextProvider::class.java, 1158)
    }

    /**
     * Any resolve failure or failed cast surfaces as ContextLookupException.
     */
    @JvmStatic
    @Throws(ContextLookupException::class)
    fun getApplication(resolver: FragmentOwner): Application {
        try {
            val application =
                resolver.get<Application>(Application::class, null, null);
            return application as Application
        } catch (e: Exception) {
            throw ContextLookupException(StringTable.eyijj(1501))
        }
    }

    /**
     * Same contract as getApplication, resolving Context instead.
     */
    @JvmStatic
    fun getAppContext(resolver: FragmentOwner): Context {
        try {
            val context =
                resolver.get<Context>(Context::class, null, null);
            return context as Context
        } catch (e: Exception) {
            throw ContextLookupException(StringTable.eyijj(1503))
        }
    }
}
