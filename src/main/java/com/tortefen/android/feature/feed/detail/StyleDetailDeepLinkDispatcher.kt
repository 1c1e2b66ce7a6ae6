/*
 * Turns a matched style deep link into an Intent by reading its string extras and choosing one of
 * three screens. A missing or blank style id opens the main launcher. A share type of "q" opens
 * the Q&A full view in a new task. Any other link opens style detail, carrying the experiment
 * search keyword, offset, style type, typo flag and sort.
 */
package com.tortefen.android.feature.feed.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.common.util.toIntOrZero

object StyleDetailDeepLinkDispatcher {
    @JvmStatic
    @DeepLink("example://style.example/{styleId}")
    fun buildIntent(context: Context, extras: Bundle): Intent {
        val styleIdStr: String? = extras.getString("styleId")
        val app1ShareType = extras.getString("c")
        val previousScreen = extras.getString("previous_screen")
        val expSearchKeyword = extras.getString("exp_search_keyword")
        // The offset from the link is raised by one before it is passed on; for example "4"
        // becomes 5.
        val expSearchOffset = extras.getString("exp_search_offset").toIntOrZero() + 1
        val expSearchStyleType = extras.getString("exp_search_style_type")
        // Kotlin's String?.toBoolean is true only for "true" in any letter case, so a missing or
        // other value gives false.
        val expSearchForceTypo = extras.getString("exp_search_force_typo").toBoolean()
        val expSearchSort = extras.getString("exp_search_sort")

        // The blank check comes first, so neither share type is reached without a usable style id.
        return if (styleIdStr.isNullOrBlank()) {
            MainActivity.LAUNCHER.createIntent(context)
        } else if (app1ShareType == "q") {
            QnaFullViewActivity.createIntent(
                context,
                styleIdStr,
                previousScreen,
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        } else {
            StyleDetailActivity.createIntent(
                context,
                styleIdStr,
                previousScreen = previousScreen,
                experimentSearchKeyword = expSearchKeyword,
                experimentSearchOffset = expSearchOffset,
                experimentSearchStyleType = expSearchStyleType,
                experimentSearchForceTypo = expSearchForceTypo,
                experimentSearchSort = expSearchSort
            )
        }
    }
}
