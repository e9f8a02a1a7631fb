package app.core

/**
 * The demo build's API override: a demo build points the SDK at another environment
 * ([com.lorbelio.danskeid.sdk.main.ApiType.Mock]), and the hidden tap on how it works' title takes
 * that override away again. The builds here have no override: [apiType] is always the production
 * environment ([IdentitySdkConfig.prodApiType]) and [BuildVariant] is no demo build, so there is
 * nothing to remove.
 */
object DemoHelper {
    fun removeDemoApiOverride(restart: Boolean) {
    }
}
