/*
 * Registers itself with LocalBroadcastManager as soon as it is constructed, for one action named
 * from StringTable, and passes each received intent to onReceive. It stays registered until
 * unregister is called.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal class LocalBroadcastReceiver(private val context: Context, onReceive: (Intent) -> Unit) : IntentReceiver(onReceive) {

    init {
        Logger3.debug(tag + StringTable.get(17908))
        val intentFilter = IntentFilter(StringTable.get(17909))
        LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter)
    }

    fun unregister() {
        Logger3.debug(tag + StringTable.get(17910))
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }

    companion object {
        @JvmField
        val actionFirst: String? = null
        @JvmField
        val actionSecond: String? = null

        init {
            // Runs when the class is loaded, before tag is set and before any instance exists, so
            // the constructor's StringTable lookups come after it.
            StringTable.initClass(LocalBroadcastReceiver::class.java, 244)
        }

        private val tag = LocalBroadcastReceiver::class.java.canonicalName
    }
}
