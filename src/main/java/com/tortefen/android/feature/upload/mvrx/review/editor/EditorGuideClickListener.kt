/*
 * Click listener that starts the review editor guide screen as a new activity from the section's
 * fragment.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import android.view.View
import com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideActivity

class EditorGuideClickListener(
    private val section: ReviewEditorMediaSection
) : View.OnClickListener {

    override fun onClick(view: View) {
        // requireContext throws if the fragment is not attached to a context when the click
        // arrives.
        section.fragment.apply {
            startActivity(ReviewEditorGuideActivity.createIntent(requireContext()))
        }
    }
}
