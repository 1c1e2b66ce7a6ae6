/*
 * Builds Intents that open ReviewEditorActivity with ReviewEditorFragment as its single fragment,
 * with one factory for each way of starting the editor. Each factory wraps an EditType case and
 * the optional medium and previousScreen strings in ReviewEditorArgs and hands them to
 * putSingleFragmentArgs.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import android.content.Context
import android.content.Intent
import com.tortefen.android.base.SingleFragmentActivity
import com.tortefen.network.model.content.review.ReviewableGoodsInfo

/**
 * 후기 작성/수정 화면 Activity.
 */
class ReviewEditorActivity : SingleFragmentActivity() {

    companion object {
        /**
         * Starts a new review for an option id; medium and previousScreen default to null.
         */
        fun createByOptionIdIntent(
            context: Context,
            optionId: Int,
            medium: String? = null,
            previousScreen: String? = null
        ): Intent =
            Intent(context, ReviewEditorActivity::class.java).apply {
                putSingleFragmentArgs(ReviewEditorFragment::class.java, ReviewEditorArgs(EditType.CreateByOptionId(optionId), medium = medium, previousScreen = previousScreen))
            }

        /**
         * Wraps the review id in UpdateByReviewId to open that review for editing.
         */
        fun updateByReviewIdIntent(
            context: Context,
            reviewId: Int,
            medium: String? = null,
            previousScreen: String? = null
        ): Intent =
            Intent(context, ReviewEditorActivity::class.java).apply {
                putSingleFragmentArgs(ReviewEditorFragment::class.java, ReviewEditorArgs(EditType.UpdateByReviewId(reviewId), medium = medium, previousScreen = previousScreen))
            }

        fun updateByStyleIdIntent(
            context: Context,
            styleId: Int,
            medium: String? = null,
            previousScreen: String? = null
        ): Intent =
            Intent(context, ReviewEditorActivity::class.java).apply {
                putSingleFragmentArgs(ReviewEditorFragment::class.java, ReviewEditorArgs(EditType.UpdateByStyleId(styleId), medium = medium, previousScreen = previousScreen))
            }

        /**
         * This is the only factory that fills reviewableGoodsInfo and description. Because
         * CreateByReviewableGoodsInfo is a data-less object, the goods info travels in
         * ReviewEditorArgs beside it.
         */
        fun createByReviewableGoodsInfoIntent(
            context: Context,
            reviewableGoodsInfo: ReviewableGoodsInfo,
            description: String? = null,
            medium: String? = null,
            previousScreen: String? = null
        ): Intent =
            Intent(context, ReviewEditorActivity::class.java).apply {
                // Arguments are passed positionally, so their order must match the
                // ReviewEditorArgs constructor: editType, reviewableGoodsInfo, description,
                // medium, previousScreen.
                putSingleFragmentArgs(
                    ReviewEditorFragment::class.java,
                    ReviewEditorArgs(
                        EditType.CreateByReviewableGoodsInfo,
                        reviewableGoodsInfo,
                        description,
                        medium,
                        previousScreen
                    )
                )
            }
    }
}
