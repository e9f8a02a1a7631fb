package app.core

class ResolveClassLambda(private val container: FragmentOwner, private val qualifier: Qualifier?, private val parameters: (() -> Any?)?) : () -> Any? {
        /**
         * OtpPresenter is resolved again on every invoke, with the qualifier and parameters passed
         * through.
         */
        override fun invoke(): Any? = container.resolve(OtpPresenter::class, qualifier, parameters)
    }
