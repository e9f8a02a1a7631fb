/*
 * Per-thread Boolean flag, FALSE on first read in each thread, used by the click wrapper.
 */
package com.appdynamics.eumagent.runtime.private_;

public final class WrapperReentryFlag extends ThreadLocal {
    WrapperReentryFlag(){}

    @Override
    protected final Object initialValue() {
        return Boolean.FALSE;
    }
}
