package app.core

/** The connection service's definition (ScreenShower): a [NoConnectionHandler]; the parameters are ignored. */
object ComponentFactory : BinaryFunction<Scope, ParametersHolder, ComponentType> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ComponentType = NoConnectionHandler()
}
