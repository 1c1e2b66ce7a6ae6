/*
 * Adapts the generated FragmentReviewEditorBinding.inflate call to a plain three-argument function
 * value, so the editor binding can be built wherever such a function is expected.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortefen.android.binding.FragmentReviewEditorBinding

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentReviewEditorBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, forAttachToRoot: Boolean): FragmentReviewEditorBinding {
        return FragmentReviewEditorBinding.inflate(inflater, parent, forAttachToRoot)
    }
}
