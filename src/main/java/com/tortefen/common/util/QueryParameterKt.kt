package com.tortefen.common.util

import android.net.Uri

/**
 * This URL with key=value added to its query, the value encoded; a null value leaves the URL as it is.
 */
fun String.appendQueryParameter(key: String, value: String?): String {
    if (value == null) return this
    return Uri.parse(this).buildUpon().appendQueryParameter(key, value).build().toString()
}
