/*
 * Opens the body spec settings web page through the fragment's bodySpecLauncher, so its result
 * comes back to that launcher's callback.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import android.view.View
import com.tortefen.android.feature.shared.webview.WebViewActivity

class SettingsBodySpecClickListener(
    private val section: ReviewEditorMediaSection
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The fragment's screen name goes along as the previous screen, and requireContext throws
        // if the fragment is detached.
        section.fragment.bodySpecLauncher.launch(
            WebViewActivity.buildIntentForSettingsBodySpec(
                context = section.fragment.requireContext(),
                previousScreen = section.fragment.screenName
            )
        )
    }
}
