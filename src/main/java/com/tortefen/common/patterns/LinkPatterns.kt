package com.tortefen.common.patterns

import android.util.Patterns
import java.util.regex.Pattern

/**
 * The patterns LinkUtils finds links with: web URLs as Android's Linkify finds them, and the app's
 * own stsh:// links.
 */
object LinkPatterns {
    val webPattern: Pattern = Patterns.WEB_URL

    val appPattern: Pattern = Pattern.compile("stsh://[^\\s]+")
}
