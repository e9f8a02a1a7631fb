/*
 * Adapts a mapper that yields a Sequence into an RxJava flatMap function, turning each resulting
 * sequence into an Observable.
 */
package app.core

import io.reactivex.ObservableSource as EventSource
import io.reactivex.rxkotlin.toObservable as toEventFlow
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class SingleFlatMapper<T : Any, R : Any>(private val mapper: (T) -> Sequence<R>) :
    Function<T, EventSource<out R>> {
    override fun apply(event: T): Observable<R> {
        return mapper.invoke(event).toEventFlow()
    }
}
