/*
 * Builds intents that open QuestionUploadActivity with QuestionUploadFragment, either from a deep
 * link or from app code. Every entry point packs the same four optional strings into a
 * QuestionUploadState.Arguments. It then hands that, the intent and the fragment class to
 * putSingleFragmentArgs before the intent is returned or started.
 */
package com.tortefen.android.feature.upload.mvrx.qna

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity

class QuestionUploadActivity : SingleFragmentActivity() {
    object DeepLinkDispatcher {
        @DeepLink("stsh://upload/question/{medium}")
        @JvmStatic
        fun buildIntent(context: Context, extras: Bundle): Intent {
            val previousScreen = extras.getString("EXTRA_STRING_PREVIOUS_SCREEN")
            // The path value wins, and EXTRA_STRING_MEDIUM is used only when "medium" is absent.
            // For example, a link with medium "video" ignores any EXTRA_STRING_MEDIUM. If neither
            // key is set, medium stays null.
            val medium = extras.getString("medium") ?: extras.getString("EXTRA_STRING_MEDIUM")
            val title = extras.getString("title")
            val description = extras.getString("description")

            val intent = Intent(context, QuestionUploadActivity::class.java)

            putSingleFragmentArgs(
                intent,
                QuestionUploadFragment::class.java,
                QuestionUploadState.Arguments(previousScreen, medium, title, description)
            )

            return intent
        }
    }

    companion object {
        fun start(
            context: Context,
            previousScreen: String? = null,
            medium: String? = null,
            title: String? = null,
            description: String? = null
        ) {
            val intent = Intent(context, QuestionUploadActivity::class.java)

            putSingleFragmentArgs(
                intent,
                QuestionUploadFragment::class.java,
                QuestionUploadState.Arguments(previousScreen, medium, title, description)
            )

            context.startActivity(intent)
        }

        /**
         * Same arguments as start, but the result comes back to the given fragment under
         * requestCode. requireContext throws if the fragment is not attached, so call this only
         * while it is attached.
         */
        fun startForResult(
            fragment: Fragment,
            previousScreen: String? = null,
            medium: String? = null,
            title: String? = null,
            description: String? = null,
            requestCode: Int
        ) {
            val context = fragment.requireContext()

            val intent = Intent(context, QuestionUploadActivity::class.java)

            putSingleFragmentArgs(
                intent,
                QuestionUploadFragment::class.java,
                QuestionUploadState.Arguments(previousScreen, medium, title, description)
            )

            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
