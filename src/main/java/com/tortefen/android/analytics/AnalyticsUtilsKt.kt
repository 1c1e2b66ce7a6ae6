package com.tortefen.android.analytics

import com.tortefen.common.util.appendQueryParameter

/**
 * Add the `utm_source` query parameter to the URL.
 * The value is this platform's channel name. See [SharePlatform].
 */
fun String.addUtmSourceParameter(platform: SharePlatform): String {
    return this.appendQueryParameter("utm_source", platform.channelName)
}
