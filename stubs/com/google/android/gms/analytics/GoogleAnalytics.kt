// Stand-in for Google Analytics of gms analytics-impl (not served): makes trackers; there is no
// analytics service to send hits to.
package com.google.android.gms.analytics

import android.content.Context

class GoogleAnalytics private constructor() {

    fun newTracker(trackingId: String): Tracker = Tracker().apply { set("&tid", trackingId) }

    companion object {
        private val shared by lazy { GoogleAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): GoogleAnalytics = shared
    }
}
