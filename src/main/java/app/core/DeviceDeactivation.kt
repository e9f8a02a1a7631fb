package app.core

import android.content.Context
import com.lorbelio.danskeid.sdk.main.OceanSdk
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.GlobalContext

/**
 * The deactivation push: the backend has deactivated this device, so its user data is wiped here
 * too; the next start goes through the splash as for a device that is not enrolled.
 */
object DeviceDeactivation {
    fun handle(context: Context) {
        GlobalContext.get().get<OceanSdk>().appReset.clearUserData()
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = ErrorLogger)
    }
}
