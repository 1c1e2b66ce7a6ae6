/*
 * Reports a tap on the image at a zero-based index as rating index + 1, so index 0 gives 1.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy

import android.view.View

internal class ReviewEditorRatingClickListener(private val index: Int, private val rating: ReviewEditorRating) : View.OnClickListener {
    override fun onClick(view: View) {
        rating.onClickRating?.invoke(index + 1)
    }
}
