/*
 * A two-argument factory lambda that ignores its scope and parameters and returns a new
 * DeepLinkHandler on each call; INSTANCE holds one shared factory.
 */
package app.core

import kotlin.jvm.internal.Lambda

class DeepLinkControllerFactory internal constructor() :
    Lambda<DeepLinkController>(2), Function2<Scope, ParametersHolder, DeepLinkController> {

    override fun invoke(factory: Scope, it: ParametersHolder): DeepLinkController {
        return DeepLinkHandler()
    }

    companion object {
        @JvmField
        val INSTANCE = DeepLinkControllerFactory()
    }
}
