// Stand-in for the install-referrer receiver of gms analytics-impl (not served): there is no
// analytics service to pass the referrer to, so it takes the broadcast and does nothing with it.
package com.google.android.gms.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CampaignTrackingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = Unit
}
