package app.core

/** The screens' fragment base with a view binding and a presenter. */
typealias MvpFragment<B, V, P> = BaseBindingFragment2<B, V, P>
