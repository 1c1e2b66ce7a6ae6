/*
 * Immutable response model that nests its fields inside Data, so callers read data.items,
 * data.title, data.commentPreview and data.reactions; every parameter has a default.
 */
package com.tortefen.network.model.content.style

import com.tortefen.common.IdUtils
import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.batch.CommentPreview
import com.tortefen.network.model.component.Component

/**
 * 스타일 연관 스타일 응답 모델
 */
data class RelatedStyles(
        val data: Data = Data()
) {

    /**
     * Defaults are an empty component list, IdUtils.empty() for title, and new CommentPreview and
     * StyleReaction instances.
     */
    data class Data(
            val items: List<Component> = emptyList(),
            val title: String = IdUtils.empty(),
            val commentPreview: CommentPreview = CommentPreview(),
            val reactions: StyleReaction = StyleReaction()
    )
}
