package app.core

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

object BroadcastSender {
    /**
     * Sends a local broadcast to all registered receivers.
     *
     * @param context The context.
     * @param key     The value put into the broadcast's extra.
     */
    fun sendLocalBroadcast(context: Context, key: String) {
        val intArgument = StringTable.lookup(12684)
        val action = StringTable.lookup(12685)
        val intent = Intent(action)
        intent.putExtra(intArgument, key)
        // A local broadcast reaches only receivers registered with LocalBroadcastManager in this
        // process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
