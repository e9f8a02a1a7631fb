/*
 * Broadcast receiver base that hands each non-null intent to the callback; a null intent is
 * dropped, and the context goes unused.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class IntentReceiver(private val callback: (Intent) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let { callback.invoke(it) }
    }
}
