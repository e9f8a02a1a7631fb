package app.core

// The names under which the lambda adapters of three to nine arguments implement RxJava 2's
// functions, joined to the served io.reactivex.functions types (their one method is apply).
typealias TripleFunction<T1, T2, T3, R> = io.reactivex.functions.Function3<T1, T2, T3, R>
typealias SixArgCallable<T1, T2, T3, T4, T5, T6, R> = io.reactivex.functions.Function6<T1, T2, T3, T4, T5, T6, R>
typealias SevenArgCombiner<T1, T2, T3, T4, T5, T6, T7, R> =
    io.reactivex.functions.Function7<T1, T2, T3, T4, T5, T6, T7, R>
typealias Combiner8<T1, T2, T3, T4, T5, T6, T7, T8, R> =
    io.reactivex.functions.Function8<T1, T2, T3, T4, T5, T6, T7, T8, R>
typealias NineArgCombiner<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> =
    io.reactivex.functions.Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R>

// The Kotlin function of four arguments that Function4Adapter wraps.
typealias Function4Block<P1, P2, P3, P4, R> = kotlin.jvm.functions.Function4<P1, P2, P3, P4, R>

// The mapping function of the Rx copies (flatMap, identity and kin): RxJava 2's Function.
typealias MapFunction<T, R> = io.reactivex.functions.Function<T, R>
