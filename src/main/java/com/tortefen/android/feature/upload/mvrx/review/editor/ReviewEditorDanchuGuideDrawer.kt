/*
 * Shows a drawer about the expected maximum 단추 a review can earn, under a header supplied by the
 * caller. newInstance stores the header as Mavericks arguments. onViewCreated reads them back,
 * sets the fixed title and colors three amount phrases.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.airbnb.mvrx.args
import com.airbnb.mvrx.asMavericksArgs
import com.tortefen.android.R
import com.tortefen.android.binding.ReviewEditorDanchuGuideBinding
import com.tortefen.android.mavericks.BaseMvRxDrawer
import com.tortefen.common.util.setColorSpan
import com.tortefen.common.util.setGone
import kotlinx.android.parcel.Parcelize

class ReviewEditorDanchuGuideDrawer :
    BaseMvRxDrawer() {

    /**
     * Arguments for [ReviewEditorDanchuGuideDrawer].
     */
    @Parcelize
    data class Args(val header: String) : Parcelable

    /**
     * Filled from fragment arguments, so the drawer must be created through newInstance or have
     * equal arguments set.
     */
    private val args: Args by args()

    /**
     * Inflation happens on first access, which is in onViewCreated, and attaches the layout to
     * contentContainer.
     */
    private val bindingLazy = lazy {
        ReviewEditorDanchuGuideBinding.inflate(layoutInflater, contentContainer, true)
    }

    private val binding by bindingLazy

    /**
     * No-op: the drawer holds no state to render from.
     */
    override fun invalidate() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar.setGone()
        title.text = "적립 예상 최대 단추"

        with(binding) {
            header.text = args.header

            description1.setColorSpan("단추 100개", R.color.color_point_light_mode)
            description2.setColorSpan("단추 500개", R.color.color_point_light_mode)
            description3.setColorSpan("단추 5개", R.color.color_point_light_mode)
        }
    }

    companion object {
        /**
         * Creates a [ReviewEditorDanchuGuideDrawer] showing the given header.
         */
        fun newInstance(
            header: String
        ): ReviewEditorDanchuGuideDrawer {
            return ReviewEditorDanchuGuideDrawer().apply {
                arguments = Args(header = header).asMavericksArgs()
            }
        }
    }
}
