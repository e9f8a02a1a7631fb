/*
 * Builds Receiver instances for a Context, a value or a ViewGroup. create and
 * createContextStateful return a StatefulReceiver, valueStateful and contextValueStateful return a
 * ValueStatefulReceiver, and the two context variants pass ctx as both the context and the value.
 * useDefault defaults to false.
 */
package app.core

import android.content.Context
import android.view.ViewGroup

object ContextStateFactory {

    fun <T : Any?> create(ctx: Context, value: T, useDefault: Boolean = false): Receiver<T> =
        StatefulReceiver(ctx, value, useDefault)

    fun <T : Any?> valueStateful(ctx: Context, value: T, useDefault: Boolean = false): Receiver<T> =
        ValueStatefulReceiver(ctx, value, useDefault)

    fun createContextStateful(ctx: Context, useDefault: Boolean = false): Receiver<Context> =
        StatefulReceiver(ctx, ctx, useDefault)

    fun contextValueStateful(ctx: Context, useDefault: Boolean = false): Receiver<Context> =
        ValueStatefulReceiver(ctx, ctx, useDefault)

    fun <T : ViewGroup> viewGroupState(owner: T): Receiver<T> = ViewGroupStatefulReceiver(owner)

}
