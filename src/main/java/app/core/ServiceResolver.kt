package app.core

import android.content.ComponentCallbacks

/**
 * Resolves [PushOtpCallbacks] from the root scope of the owner's container.
 */
class ServiceResolver(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier,
    private val parameters: Function0<Any>
) : LambdaBase<Any>(0), Function0<Any> {
    /**
     * Resolves on every invoke, always from the root scope rather than any scope tied to the
     * owner.
     */
    override fun invoke(): Any {
        return owner.koinOf().let {
            it.getKoin().getRootScope()
                .get(clazz = PushOtpCallbacks::class, qualifier = qualifier, parameters = parameters)
        }
    }
}
