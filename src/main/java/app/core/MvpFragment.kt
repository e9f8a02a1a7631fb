package app.core

/**
 * The screens' name for their base fragment (a binding, a view and the presenter that drives it),
 * which BaseBindingFragment2 implements.
 */
typealias MvpFragment<B, V, P> = BaseBindingFragment2<B, V, P>
