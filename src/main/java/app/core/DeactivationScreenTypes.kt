package app.core

/** The deactivation screen's view: told whether deactivating the current user worked. */
interface Session : View2 {
    fun deactivationSuccess()
    fun deactivationFailed()
}

/** The screen that ModuleRegistrar gives the deactivation scope to: its view. */
typealias ScopedScreen = Session

/** A presenter that follows its screen's pause and resume; the defaults do nothing. */
interface WindowHandle {
    fun onPause() {}
    fun onResume() {}
}

/** The deactivation screen's presenter: deactivates the current user on the screen's request. */
interface DeactivationHandler : WindowHandle {
    fun deactivateUser()
}

/** The default pause and resume of a [WindowHandle], which the presenters' own pass on to. */
object AuthManager {
    fun secure(window: WindowHandle?) {}
    fun unsecure(window: WindowHandle?) {}
}

/** The scope of the deactivation screen: its presenter, a new one on each resolution. */
object ScopedScreenScope : (ScopeReceiver) -> Unit {
    override fun invoke(receiver: ScopeReceiver) {
        val scope = receiver.rootScope
        scope.save(ComponentDefinition(scope, DeactivationPresenter::class, null, OceanSdkWrapperFactory.instance, DefinitionKind.FACTORY, emptyList(), DefinitionOptions(false, false)))
    }
}
