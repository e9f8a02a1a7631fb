/*
 * Captures a store owner, a ReflectClass, an optional qualifier and a supplier of CreationExtras,
 * and passes all four to ViewModelResolver.resolveViewModel each time it is invoked. The extras
 * are passed on as a function, not as a value, so this class never evaluates them itself.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelFactoryLambda(viewModelStoreOwner: ViewModelStoreOwner, kClass: ReflectClass, qualifier: Qualifier?, function0: Function0<CreationExtras>) : LambdaBase<ViewModel>(0), Function0<ViewModel> {
    private val  extras: Function0<CreationExtras> = function0
	private val  factory: ReflectClass = kClass
	private val  scope: Qualifier? = qualifier
	private val  storeOwner: ViewModelStoreOwner = viewModelStoreOwner
	
	override operator fun invoke(): ViewModel {
	    return ViewModelResolver.resolveViewModel(this.storeOwner, this.factory, this.scope, this.extras)
	}
}
