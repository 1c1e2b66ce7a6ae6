/*
 * Forwards every broadcast it receives unchanged to a new CampaignTrackingReceiver.
 */
package com.tortefen.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.analytics.CampaignTrackingReceiver

class SSInstallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        CampaignTrackingReceiver().onReceive(context, intent)
    }
}
