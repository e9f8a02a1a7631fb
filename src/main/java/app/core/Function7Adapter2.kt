package app.core

/**
 * Exposes a SevenArgFunction as Function7, forwarding all seven arguments unchanged.
 */
internal class Function7Adapter2<T1, T2, T3, T4, T5, T6, T7, R>(
  private val delegate: SevenArgFunction<T1, T2, T3, T4, T5, T6, T7, R>
) : Function7<T1, T2, T3, T4, T5, T6, T7, R> {
  override operator fun invoke(
    t1: T1,
    t2: T2,
    t3: T3,
    t4: T4,
    t5: T5,
    t6: T6,
    t7: T7
  ): R {
    return delegate.invokeWith(t1, t2, t3, t4, t5, t6, t7)
  }
}
