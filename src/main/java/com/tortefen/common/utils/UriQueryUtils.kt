/*
 * Adds paramKey=value to a URL only when that key is absent and value is non-null and not blank;
 * otherwise nothing is appended.
 */
package com.tortefen.common.utils

import android.net.Uri

object UriQueryUtils {
    fun appendQueryParam(url: String, paramKey: String, value: String?): String {
        val uri = Uri.parse(url)
        val builder = uri.buildUpon()
        if (
            uri.getQueryParameter(paramKey) == null &&
            value != null &&
            value.isNotBlank()
        ) {
            builder.appendQueryParameter(paramKey, value)
        }
        return builder.build().toString()
    }
}
