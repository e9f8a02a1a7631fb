package app.core

import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Holds the process's camera provider for the camera controller, posted once it is ready. */
class CameraProviderViewModel(application: Application) : AndroidViewModel(application) {
    private val providerData = MutableLiveData<ProcessCameraProvider>()

    val processCameraProvider: LiveData<ProcessCameraProvider>
        get() {
            val future = ProcessCameraProvider.getInstance(getApplication())
            future.addListener(
                { providerData.value = future.get() },
                ContextCompat.getMainExecutor(getApplication())
            )
            return providerData
        }
}
