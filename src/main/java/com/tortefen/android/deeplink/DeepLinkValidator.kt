/*
 * Decides from a URI string whether a link is a live link, or one that may be followed without
 * login. Both checks return false on any exception, including a wrong scheme, which is raised on
 * purpose and caught.
 */
package com.tortefen.android.deeplink

import android.net.Uri

import com.tortefen.android.twitter.FormatUtils

internal object DeepLinkValidator {

    /**
     * True only for the stsh scheme with host livetv or live.
     */
    fun isLiveLink(uriString: String?): Boolean = try {
        val uri = Uri.parse(uriString)
        val scheme = uri.scheme
        if (scheme == null || scheme != "stsh") {
            throw IllegalArgumentException("scheme 이 올바르지 않습니다. scheme : $scheme")
        }

        when (uri.host) {
            "livetv", "live" -> true
            else -> false
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        false
    }

    fun isSupportedLink(uriString: String?): Boolean = try {
        val uri = Uri.parse(uriString)
        val scheme = uri.scheme
        if (scheme == null || scheme != "stsh") {
            throw IllegalArgumentException("scheme 이 올바르지 않습니다. scheme : $scheme")
        }

        // The start and catalog hosts pass. A web host passes when its joined path segments,
        // decoded by FormatUtils.base64Decode, form a URL whose path contains "catalog". A blank
        // decode raises and gives false.
        when (uri.host) {
            "start", "catalog" -> true
            else ->
                if (uri.host == "web") {
                    val path = uri.pathSegments.joinToString("")
                    val url = FormatUtils.base64Decode(path)
                    if (url.isNullOrBlank()) {
                        throw IllegalArgumentException("Url 이 올바르지 않습니다. encodedUrl : $path, decodedUrl : $url")
                    }

                    Uri.parse(url).path?.contains("catalog") ?: false
                } else {
                    false
                }
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        false
    }
}
