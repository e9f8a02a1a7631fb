/*
 * Posts an intent whose action string comes from StringTable, delivered through
 * LocalBroadcastManager to receivers inside this app's process.
 */
package app.core

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Sends a local broadcast.
 */
class BroadcastSender2 {

    fun sendBroadcast2(context: Context) {
        val intent = Intent(StringTable.get(5747))
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

}
