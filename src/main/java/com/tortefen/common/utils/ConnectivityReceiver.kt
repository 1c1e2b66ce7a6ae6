/*
 * Reports connectivity to a callback only when a CONNECTIVITY_ACTION broadcast's result differs
 * from the last reported state.
 */
package com.tortefen.common.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * A [BroadcastReceiver] that monitors network state.
 * Callbacks will be broadcast only if the connection state changes.
 * */
class ConnectivityReceiver(private val onConnectionChanged: (Boolean) -> Unit) : BroadcastReceiver() {

    /**
     * Starts as null, so the first matching broadcast always reports, whether connected or not.
     */
    private var lastConnected: Boolean? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != ConnectivityManager.CONNECTIVITY_ACTION) {
            return
        }

        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A null context, a missing service or no active network all count as disconnected.
        val connected = manager?.activeNetworkInfo?.isConnected == true

        if (lastConnected != connected) {
            lastConnected = connected
            onConnectionChanged(connected)
        }
    }
}
