package app.core

object ChainedMapper : LambdaBase<PushOtpCallbacks?>(2),
    Function2<Scope, ParametersHolder, PushOtpCallbacks?> {
    /**
     * Creates a fresh PushNotificationHandler on each call, from the scope's context.
     */
    public override fun invoke(scope: Scope, params: ParametersHolder): PushOtpCallbacks {
        val ctx = ContextProvider.getAppContext(scope)
        return PushNotificationHandler(ctx)
    }
}
