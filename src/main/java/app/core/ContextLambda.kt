package app.core

import android.content.Context

class ContextLambda internal constructor(private val owner: ContextBinder): LambdaBase<Context>(2), (FragmentOwner, ParametersHolder) -> Context
{
    // Both arguments are ignored, and it always returns the owner's context.
    override fun invoke(_this: FragmentOwner, params: ParametersHolder) = owner.context
}
