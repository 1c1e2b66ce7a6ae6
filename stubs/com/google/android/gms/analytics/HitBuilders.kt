// Stand-in for the HitBuilders of gms analytics-impl (not served): a screen view hit, with the link
// that opened the screen.
package com.google.android.gms.analytics

class HitBuilders {

    class ScreenViewBuilder {
        private val hit = mutableMapOf("&t" to "screenview")

        fun setCampaignParamsFromUrl(url: String): ScreenViewBuilder = apply { hit["&dl"] = url }

        fun build(): Map<String, String> = hit.toMap()
    }
}
