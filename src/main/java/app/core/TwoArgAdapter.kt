/*
 * Implements ewhwj by passing rcnwh's two arguments straight to the delegate's invoke.
 */
package app.core

import app.core.ewhwj

public class TwoArgAdapter<T1,T2,R>(private val delegate: BinaryFunction) : ewhwj {
    override fun rcnwh(o: Any, o2: Any): Any {
        return delegate.invoke(o,o2)
    }
}
