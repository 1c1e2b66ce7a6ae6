package com.tortefen.android.feature.style.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity
import com.tortefen.android.feature.main.MainActivity

class StyleCommentsActivity : SingleFragmentActivity() {

    companion object

    object DeepLinkDispatcher {
        /**
         * JvmStatic and DeepLink let DeepLinkDispatch call this as a static intent builder.
         */
        @JvmStatic
        @DeepLink
        fun buildIntent(context: Context, extras: Bundle): Intent {
            val styleId = extras.getString("style_id")
            val previousScreen = extras.getString("previous_screen")

            // A missing or blank style id opens the main launcher instead of a comments screen
            // with no style.
            return if (styleId.isNullOrBlank()) {
                MainActivity.LAUNCHER(context)
            } else {
                val intent = Intent(context, StyleCommentsActivity::class.java)
                // StyleCommentsFragment receives these as its Mavericks args; previousScreen may
                // be null.
                SingleFragmentActivity.putSingleFragmentArgs(
                        intent,
                        StyleCommentsFragment::class.java,
                        StyleCommentsState.Arguments(styleId, previousScreen)
                )
                intent
            }
        }
    }

}
