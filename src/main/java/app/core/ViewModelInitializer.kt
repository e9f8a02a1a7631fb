/*
 * Lazily supplies a CameraProviderViewModel scoped to the controller's ViewModelStoreOwner.
 * ViewModelProvider.get returns the existing instance for the same store and class, so repeated
 * calls share one view model for as long as that store lives.
 */
package app.core

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelInitializer internal constructor(private val owner: CameraAnalysisController) : LambdaBase<CameraProviderViewModel>(0), Function0<CameraProviderViewModel> {
    override fun invoke(): CameraProviderViewModel {
        // The cast throws ClassCastException if the controller's store owner is not a
        // ViewModelStoreOwner.
        val storeOwner = CameraAnalysisController.storeOwner(owner) as ViewModelStoreOwner
        val provider = ViewModelProvider(storeOwner);
        return provider.get(CameraProviderViewModel::class.java);
    }
}
