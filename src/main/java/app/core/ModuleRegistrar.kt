/*
 * Fills a Koin ChannelBuilder with this module's definitions. It first adds a named entry for the
 * country selection screen, then builds six factory definitions and marks each one as a view
 * model. It finishes with named scope entries for other screens. Each factory follows the same
 * steps: take a definition scope and options from the builder, build a ComponentDefinition that
 * pairs a class with its factory object, register it in that scope, then mark it as a view model.
 */
package app.core

import org.koin.core.qualifier.TypeQualifier

/**
 * Registers the screen scopes and the shared definitions of this module.
 */
object ModuleRegistrar : (ChannelBuilder) -> Unit {

    /**
     * Invoking the object just calls registerModules, so the object can be passed wherever a
     * builder function is expected.
     */
    override fun invoke(channel: ChannelBuilder) {
        registerModules(channel)
    }

    fun registerModules(b: ChannelBuilder) {
        // Screen scopes are keyed by a TypeQualifier of their fragment class; the rest are added
        // after the view model definitions.
        b.addNamed(TypeQualifier(CountrySelectFragment::class), CountrySelectScope)

        // This scope, options, definition, register and mark sequence repeats for each of the six
        // view model definitions below, with each one asking the builder for its own scope and
        // options.
        val pinVerifierScope = b.definitionScope()
        val pinVerifierOptions = b.createOptions(false)
        val pinVerifier = ComponentDefinition(
            pinVerifierScope, PinVerifier2::class, null, PinSdkFactory,
            DefinitionKind.FACTORY, emptyList(), pinVerifierOptions,
        )
        pinVerifierScope.register(pinVerifier)
        // Marking applies to the same definition object that was just registered in its scope.
        markAsViewModel(pinVerifier)

        val sdkProviderScope = b.definitionScope()
        val sdkProviderOptions = b.createOptions(false)
        val sdkProvider = ComponentDefinition(
            sdkProviderScope, OtpRequestPresenter::class, null, SdkFactory,
            DefinitionKind.FACTORY, emptyList(), sdkProviderOptions,
        )
        sdkProviderScope.register(sdkProvider)
        markAsViewModel(sdkProvider)

        val pinLoginScope = b.definitionScope()
        val pinLoginOptions = b.createOptions(false)
        val pinLoginController = ComponentDefinition(
            pinLoginScope, PinLoginController::class, null, PinSdkFactory2,
            DefinitionKind.FACTORY, emptyList(), pinLoginOptions,
        )
        pinLoginScope.register(pinLoginController)
        markAsViewModel(pinLoginController)

        val enrollmentScope = b.definitionScope()
        val enrollmentOptions = b.createOptions(false)
        val enrollmentViewModel = ComponentDefinition(
            enrollmentScope, EnrollmentViewModel::class, null, OceanSdkFactory,
            DefinitionKind.FACTORY, emptyList(), enrollmentOptions,
        )
        enrollmentScope.register(enrollmentViewModel)
        markAsViewModel(enrollmentViewModel)

        val messageScope = b.definitionScope()
        val messageOptions = b.createOptions(false)
        val messageViewModel = ComponentDefinition(
            messageScope, MessageViewModel::class, null, ContextFactory,
            DefinitionKind.FACTORY, emptyList(), messageOptions,
        )
        messageScope.register(messageViewModel)
        markAsViewModel(messageViewModel)

        val qrVerificationScope = b.definitionScope()
        val qrVerificationOptions = b.createOptions(false)
        val qrVerificationViewModel = ComponentDefinition(
            qrVerificationScope, QrVerificationViewModel::class, null, QrVerificationViewModelDefinition,
            DefinitionKind.FACTORY, emptyList(), qrVerificationOptions,
        )
        qrVerificationScope.register(qrVerificationViewModel)
        markAsViewModel(qrVerificationViewModel)

        // Both the web fragment and the enrollment fragment map to the same AsheWebScope entry.
        b.addNamed(TypeQualifier(AsheWebFragment::class), AsheWebScope)
        b.addNamed(TypeQualifier(EnrollmentFragment::class), AsheWebScope)
        // This fragment is bound to the ScreenLauncher.SCREEN_LAUNCHER value instead of a separate
        // scope object.
        b.addNamed(TypeQualifier(OtpApprovalFragment::class), ScreenLauncher.SCREEN_LAUNCHER)
        b.addNamed(TypeQualifier(ScopedScreen::class), ScopedScreenScope)
        b.addNamed(TypeQualifier(BiometricLogonFragment::class), BiometricLogonScope)
        b.addNamed(TypeQualifier(HomeFragment::class), HomeScope)
    }
}
