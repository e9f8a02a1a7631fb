/*
 * Identity transform for RxJava Observables: apply returns its input unchanged. The shared
 * instance is typed Any?, so one object serves any caller that needs a no-op transform.
 */
package app.core

import io.reactivex.functions.Function as StreamTransform
import io.reactivex.Observable

class ObservableIdentity<T, R> internal constructor() : StreamTransform<Observable<T>, Observable<T>> /* identity transform */ {
    override fun apply(subject: Observable<T>): Observable<T> {
        return subject
    }

    companion object {
        @JvmField
        val instance = ObservableIdentity<Any?, Any?>()
    }
}
