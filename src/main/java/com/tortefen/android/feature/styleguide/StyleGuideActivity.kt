/*
 * Builds the intent that opens StyleGuideActivity hosting StyleGuideFragment, with the fragment
 * arguments packed into StyleGuideState.Arguments. The deep-link entry point reads its values as
 * string extras, converts them to Int or Boolean and then calls createIntent. Both paths therefore
 * produce the same argument shape.
 */
package com.tortefen.android.feature.styleguide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity

class StyleGuideActivity : SingleFragmentActivity() {
    companion object {
        fun createIntent(
            context: Context,
            previousScreen: String? = null,
            topicId: Int? = null,
            keywordId: Int? = null,
            contentId: Int? = null,
            contentType: String? = null,
            subscribeByDeeplink: Boolean = false
        ): Intent =
            Intent(context, StyleGuideActivity::class.java).apply {
                // The values are passed positionally. topicId, keywordId and contentId are all
                // Int?, so reordering the Arguments constructor parameters would silently swap
                // them instead of failing to compile.
                putSingleFragmentArgs(
                    fragment = StyleGuideFragment::class.java,
                    args = StyleGuideState.Arguments(
                        previousScreen,
                        topicId,
                        keywordId,
                        contentId,
                        contentType,
                        subscribeByDeeplink
                    )
                )
            }
    }

    object DeepLinkDispatcher {
        /**
         * JvmStatic exposes the function as a static method on the object for Java callers.
         */
        @JvmStatic
        @DeepLink
        fun buildIntentFromDeepLink(context: Context, extras: Bundle): Intent {
            val previousScreen = extras.getString("previous_screen")
            // toIntOrNull turns a missing or non-numeric extra, for example "abc", into null
            // instead of throwing.
            val topicId = extras.getString("topic_id")?.toIntOrNull()
            val keywordId =
                extras.getString("keyword_id")?.toIntOrNull()
            val contentId =
                extras.getString("content_id")?.toIntOrNull()
            val contentType = extras.getString("content_type")
            // String.toBoolean is true only for "true", ignoring case. So "1" or "yes" give false,
            // and a missing extra falls back to false.
            val subscribe =
                extras.getString("subscribe")?.toBoolean() ?: false
            return StyleGuideActivity.createIntent(
                context,
                previousScreen,
                topicId,
                keywordId,
                contentId,
                contentType,
                subscribe
            )
        }
    }
}
