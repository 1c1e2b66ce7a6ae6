/*
 * On click, builds a guide drawer holding a fixed message and shows it from the section's
 * fragment.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import android.view.View

class GuideDrawerClickListener(
    private val section: ReviewEditorMediaSection
) : View.OnClickListener {

    override fun onClick(view: View) {
        val guideDrawer = ReviewEditorDanchuGuideDrawer.newInstance(
            GUIDE_MESSAGE
        )
        // Using the child fragment manager ties the drawer to this fragment, and the string is the
        // tag it is shown under.
        guideDrawer.show(section.fragment.childFragmentManager, "ReviewEditorDanchuGuideDrawer")
    }

    private companion object {
        /**
         * Fixed guide text passed to the drawer on every click.
         */
        private val GUIDE_MESSAGE = "적립 예상 최대 단추는 상품 수령 후 100일 이내에 후기를 작성하였을 때, 적립 가능한 최대 단추 합계입니다."
    }
}
