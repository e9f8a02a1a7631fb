package app.core

class ResolveClassLambda(private val container: FragmentOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> Any? {
        /**
         * OtpPresenter is resolved again on every invoke, with the qualifier and parameters passed
         * through.
         */
        override fun invoke(): Any? = container.get(OtpPresenter::class, qualifier, parameters)
    }
