/*
 * Supplies a token as a Single: the stored one if present, otherwise one fetched from Firebase and
 * saved, with failures logged and replaced by a fixed fallback string.
 */
package app.core

import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import java.io.IOException
import java.util.concurrent.ExecutionException
import io.reactivex.Single

class FirebaseTokenProvider(private val tokenStore: BlacklistSettings) : NameProvider {
    /** Loads the stored token, otherwise fetches one from Firebase and stores it. */
    override fun names(): Single<String> {
        // fromCallable defers the blocking work until subscription, so the subscriber's scheduler
        // decides which thread waits.
        return Single.fromCallable { fetchTokenBlocking() }
    }

    private fun fetchTokenBlocking(): String {
        return try {
            tokenStore.token ?: run {
                // Tasks.await blocks the current thread until the instance ID task finishes.
                val fetched = Tasks.await(FirebaseInstanceId.getInstance().getInstanceId()).getToken()
                // Once saved, later calls return early without fetching.
                tokenStore.setToken(fetched)
                fetched
            }
        } catch (ioe: IOException) {
            Logger3.logError(ioe, efjll.eyijj(7351))
            efjll.eyijj(7350)
        } catch (execution: ExecutionException) {
            Logger3.logError(execution, efjll.eyijj(7351))
            efjll.eyijj(7350)
        } catch (runtime: RuntimeException) {
            Logger3.logError(runtime, efjll.eyijj(7351))
            efjll.eyijj(7350)
        }
    }
}
