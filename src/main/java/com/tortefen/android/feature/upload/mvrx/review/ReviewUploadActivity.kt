/*
 * Builds the intents that open the review upload screen, which hosts ReviewUploadFragment with
 * ReviewUploadState.Arguments. The fragment path starts the screen for a result. The deep link
 * path reads string extras. When a numeric order item option id is present, it opens the review
 * editor instead.
 */
package com.tortefen.android.feature.upload.mvrx.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity

class ReviewUploadActivity : SingleFragmentActivity() {

    companion object Launcher {
        /**
         * requestCode comes back with the result to the calling fragment, and the three text
         * arguments may each be null.
         */
        fun startForResult(
            fragment: Fragment,
            previousScreen: String? = null,
            medium: String? = null,
            description: String? = null,
            requestCode: Int
        ) {
            val intent = Intent(fragment.requireContext(), ReviewUploadActivity::class.java).apply {
                putSingleFragmentArgs(ReviewUploadFragment::class.java, 
                    ReviewUploadState.Arguments(
                        previousScreen = previousScreen,
                        medium = medium,
                        description = description
                    )
                )
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    object DeepLinkDispatcher {
        /**
         * Both link schemes map to this builder. Query values arrive in extras as strings, so a
         * missing key gives null rather than an error.
         */
        @DeepLink("sampleapp://upload/review", "stsh://upload/review")
        @JvmStatic
        fun buildIntent(context: Context, extras: Bundle): Intent {
            val previousScreen = extras.getString("EXTRA_STRING_PREVIOUS_SCREEN")
            val medium = extras.getString("EXTRA_STRING_MEDIUM")
            val description = extras.getString("description")
            // A link gives its values as text; -1 means no specific order item was given.
            val orderItemOptionId = extras.getString("order_item_option_id")?.toIntOrNull() ?: -1
            // For example, order_item_option_id=42 gives 42 and opens the editor, while abc or a
            // missing value gives -1 and falls back to the upload list; an explicit -1 also takes
            // the list path.
            return if (orderItemOptionId != -1) {
                ReviewEditorActivity.createByOptionIdIntent(context, orderItemOptionId, medium, previousScreen)
            } else {
                Intent(context, ReviewUploadActivity::class.java).also {
                    it.putSingleFragmentArgs(ReviewUploadFragment::class.java, 
                        ReviewUploadState.Arguments(
                            previousScreen = previousScreen,
                            medium = medium,
                            description = description
                        )
                    )
                }
            }
        }
    }
}
