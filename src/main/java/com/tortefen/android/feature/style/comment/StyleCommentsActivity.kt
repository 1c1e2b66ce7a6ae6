package com.tortefen.android.feature.style.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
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

            // A missing or blank style id opens the main launcher; any other opens the style's
            // comments screen, which reads the link's parameters (style_id, style_type,
            // style_author_id, previous_screen) as its extras.
            return if (styleId.isNullOrBlank()) {
                MainActivity.LAUNCHER(context)
            } else {
                Intent(context, CommentDetailActivity::class.java).putExtras(extras)
            }
        }
    }

}
