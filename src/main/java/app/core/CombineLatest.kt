/*
 * Offers combineLatest overloads for two to nine Maybe sources, plus two helpers that pack the
 * results into Pair or Tuple3. Each overload wraps the caller's combiner in a matching adapter and
 * passes the sources, in the same order, to Combined.combineLatest, returning its Combined result.
 * Nothing is subscribed here. The RxJava annotations mark each result as a value that must be used
 * and say that no scheduler is involved.
 */
package app.core

import io.reactivex.Maybe
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport
import kotlin.jvm.functions.Function4

object CombineLatest {

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun <T1, T2, R> combineLatest(source1: Maybe<T1>, source2: Maybe<T2>, combiner: BinaryFunction<in T1, in T2, out R>): Combined<R> {
        return Combined.combineLatest(source1, source2,  BiFunctionAdapter(combiner))
    }

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun <T1, T2, T3, R> combineLatest(source1: Maybe<T1>, source2: Maybe<T2>, source3: Maybe<T3>, combiner: FlowTransform3<in T1, in T2, in T3, out R>): Combined<R> {
        return Combined.combineLatest(source1, source2, source3, ThreeArgAdapter(combiner))
    }

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun <T1, T2, T3, T4, R> combineLatest(source1: Maybe<T1>, source2: Maybe<T2>, source3: Maybe<T3>, source4: Maybe<T4>, combiner: Function4<in T1, in T2, in T3, in T4, out R>): Combined<R> {
        return Combined.combineLatest(source1, source2, source3, source4, FourArgFunction(combiner))
    }

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun <T1, T2, T3, T4, T5, R> combineLatest(source1: Maybe<T1>, source2: Maybe<T2>, source3: Maybe<T3>, source4: Maybe<T4>, source5: Maybe<T5>, combiner: FiveArgFunction<in T1, in T2, in T3, in T4, in T5, out R>): Combined<R> {
        return Combined.combineLatest(source1, source2, source3, source4, source5, Function5Adapter(combiner))
    }

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun <T1, T2, T3, T4, T5, T6, R> combineLatest(source1: Maybe<T1>, source2: Maybe<T2>, source3: Maybe<T3>, source4: Maybe<T4>, source5: Maybe<T5>, source6: Maybe<T6>, combiner: SixArgFunctionB<in T1, in T2, in T3, in T4, in T5, in T6, out R>): Combined<R> {
        return Combined.combineLatest(source1, source2, source3, source4, source5, source6, Function6Adapter(combiner))
    }

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun <T1, T2, T3, T4, T5, T6, T7, R> combineLatest(source1: Maybe<T1>, source2: Maybe<T2>, source3: Maybe<T3>, source4: Maybe<T4>, source5: Maybe<T5>, source6: Maybe<T6>, source7: Maybe<T7>, combiner: SevenArgFunction<in T1, in T2, in T3, in T4, in T5, in T6, in T7, out R>): Combined<R> {
        return Combined.combineLatest(source1, source2, source3, source4, source5, source6, source7, Function7Adapter(combiner))
    }

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun <T1, T2, T3, T4, T5, T6, T7, T8, R> combineLatest(source1: Maybe<T1>, source2: Maybe<T2>, source3: Maybe<T3>, source4: Maybe<T4>, source5: Maybe<T5>, source6: Maybe<T6>, source7: Maybe<T7>, source8: Maybe<T8>, combiner: OctaryFunction<in T1, in T2, in T3, in T4, in T5, in T6, in T7, in T8, out R>): Combined<R> {
        return Combined.combineLatest(source1, source2, source3, source4, source5, source6, source7, source8, Function8Adapter(combiner))
    }

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, R> combineLatest(source1: Maybe<T1>, source2: Maybe<T2>, source3: Maybe<T3>, source4: Maybe<T4>, source5: Maybe<T5>, source6: Maybe<T6>, source7: Maybe<T7>, source8: Maybe<T8>, source9: Maybe<T9>, combiner: NineParamFunction<in T1, in T2, in T3, in T4, in T5, in T6, in T7, in T8, in T9, out R>): Combined<R> {
        return Combined.combineLatest(source1, source2, source3, source4, source5, source6, source7, source8, source9, Function9Adapter(combiner))
    }

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun <T1, T2, T3> combineLatestTuple3(source1: Maybe<T1>, source2: Maybe<T2>, source3: Maybe<T3>): Combined<Tuple3<T1, T2, T3>> {
        return Combined.combineLatest(source1, source2, source3, FlowTransform3<T1, T2, T3, Tuple3<T1, T2, T3>> { t1, t2, t3 -> Tuple3(t1, t2, t3) })
    }

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun <T, U> combineLatestTuple2(source1: Maybe<T>, source2: Maybe<U>): Combined<Pair<T, U>> {
        // Two-source form of the same packing, producing Pair(t1, t2).
        return Combined.combineLatest(source1, source2, BinaryFunction<T, U, Pair<T, U>> { t1, t2 -> Pair(t1, t2) })
    }
}
