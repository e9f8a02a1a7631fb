/*
 * Configures a LogConfigBuilder by attaching the application context, adding the appenders from
 * Appenders, then setting the error kind to Failed.
 */
package app.core

import android.app.Application

internal class ContextInitAction(private val activity: Application) : Function1<LogConfigBuilder, Unit> {

    override fun invoke(builder: LogConfigBuilder) {
        // invoke only forwards, so configure can also be called directly with the same effect.
        this.configure(builder)
    }

    fun configure(config: LogConfigBuilder) {
        val context = activity.applicationContext
        LogSupport.attachContext(config, context)
        val resolvedAppenders = Appenders.appenders()
        config.addAppenderList(resolvedAppenders)
        LogSupport.setErrorKind(config, ErrorKind.Failed)
    }
}
