/*
 * Turns the extras of a stylelist2grid deep link into an Intent for StyleList2GridActivity,
 * packing them into StyleList2GridArgs that are attached along with StyleList2GridFragment as the
 * fragment class.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.base.SingleFragmentActivity

class StyleList2GridActivity : SingleFragmentActivity() {

    object DeepLinkDispatcher {
        @DeepLink("stylelist2grid")
        @JvmStatic
        fun buildIntent(context: Context, extras: Bundle): Intent {
            val intent = Intent(context, StyleList2GridActivity::class.java)

            // api_url is required: if it is missing, !! throws NullPointerException and no intent
            // is built.
            val apiUrl = extras.getString("api_url")!!
            val title = extras.getString("title")
            val sectionHeaderTitle = extras.getString("section_header")
            // Without a current_screen extra, the screen name of ScreenType.STYLE_LIST is used.
            val currentScreen: String =
                extras.getString("current_screen") ?: ScreenType.STYLE_LIST.screenName
            // previous_screen wins; precious_screen is read only when it is absent, and both
            // missing gives null.
            val previousScreen = extras.getString("previous_screen") ?: extras.getString("precious_screen")

            val args = StyleList2GridArgs(
                apiUrl,
                title,
                sectionHeaderTitle,
                currentScreen,
                previousScreen
            )

            putSingleFragmentArgs(intent, StyleList2GridFragment::class.java, args)

            return intent
        }
    }
}
