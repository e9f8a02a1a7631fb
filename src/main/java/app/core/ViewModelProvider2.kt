/*
 * Supplies a ViewModel on demand. Each invocation asks ViewModelLookup for the instance owned by
 * the fragment, matched by class and qualifier, and passes the parameter block along as a
 * function.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder

class ViewModelProvider2(
    private val fragment: Fragment,
    private val reflectClass: ReflectClass,
    private val qualifier: Qualifier,
    private val block: () -> ParametersHolder?
) : () -> ViewModel {

    override fun invoke(): ViewModel = ViewModelLookup.viewModelFromOwner(
        fragment,
        reflectClass,
        qualifier,
        block
    )
}
