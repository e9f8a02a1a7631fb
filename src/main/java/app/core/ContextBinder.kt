/*
 * When invoked with a ChannelBuilder, registers a default definition for the Android Context type
 * with the builder's root, built by a ContextLambda that holds this binder.
 */
package app.core

import android.content.Context

public class ContextBinder internal constructor(internal val context: Context) : LambdaBase<Unit>(1), Function1<ChannelBuilder, Unit> {

    override fun invoke(channelBuilder: ChannelBuilder) {
        val builder = ContextLambda(this)
        val root = channelBuilder.root
        val options = channelBuilder.makeOptions(false, false)
        root.register(Deferred(
            root, Context::class, null,
            builder,
            DefinitionKind.DEFAULT,
            emptyList(),
            options
        ))
    }
}
