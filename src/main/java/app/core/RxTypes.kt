package app.core

// Renamed RxJava 2 types, joined to the served io.reactivex ones.
typealias Deferred2<T> = io.reactivex.Single<T>
typealias EventFlow<T> = io.reactivex.Observable<T>
typealias Completable = io.reactivex.Completable
typealias DeferredAction = io.reactivex.Completable
typealias Tuple2<A, B> = Pair<A, B>
typealias Function42<T1, T2, T3, T4, R> = io.reactivex.functions.Function4<T1, T2, T3, T4, R>
typealias FiveArgCombiner<T1, T2, T3, T4, T5, R> = io.reactivex.functions.Function5<T1, T2, T3, T4, T5, R>
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
typealias ChallengeResult<T> = io.reactivex.SingleSource<T>
typealias DisposableGroup = io.reactivex.disposables.CompositeDisposable
typealias DisposableContainer = io.reactivex.disposables.CompositeDisposable
typealias HandleBag = io.reactivex.disposables.CompositeDisposable
typealias EventStream<T> = io.reactivex.Observable<T>
typealias CompletionFlow = io.reactivex.Completable
typealias ResultFlow<T> = io.reactivex.Maybe<T>
typealias Stream<T> = io.reactivex.Maybe<T>
typealias MaybeFlow<T> = io.reactivex.Maybe<T>
typealias MaybeFlowSource<T> = io.reactivex.MaybeSource<T>
typealias BackpressureFlow<T> = io.reactivex.Flowable<T>
