/*
 * Builds a new state in which each style takes its preview comments and liked flag from the batch
 * results, keeping its current value where a result is missing; a null style list stays null.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.batch.CommentPreview

internal class ApplyCommentPreviewAction(
        private val preview: CommentPreview?,
        private val reaction: StyleReaction?) : (BrandDetailState) -> BrandDetailState {

    override fun invoke(state: BrandDetailState): BrandDetailState {
        val styleList = state.styleList?.let {
            it.copy(data = it.data.map { style ->
                val comments = preview?.get(style.id) ?: style.previewComments
                val newStyle = reaction?.getLiked(style.id)
                // A null reaction, or a null from getLiked for this style id, keeps the style's
                // existing liked flag.
                val isLiked = newStyle ?: style.isLiked
                style.copy(previewComments = comments, isLiked = isLiked)
            })
        }

        return state.copy(styleList = styleList)
    }
}
