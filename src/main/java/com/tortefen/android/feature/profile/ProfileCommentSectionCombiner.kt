/*
 * Combines a comment preview, a style reaction and a map from string keys to goods lists into one
 * like reaction batch completion action. As a Function3, it fits RxJava's three-source zip or
 * combineLatest, which call apply with one value from each source, and it passes all three through
 * unchanged.
 */
package com.tortefen.android.feature.profile

import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.batch.CommentPreview
import com.tortefen.network.model.oldgoods.Old_Goods
import io.reactivex.functions.Function3

object ProfileCommentSectionCombiner : Function3<CommentPreview, StyleReaction, Map<String, ArrayList<Old_Goods>>, UserActivityKore.Action.LoadLikeReactionBatchDataComplete> {
    override fun apply(
        commentPreview: CommentPreview,
        styleReaction: StyleReaction,
        goodsTagsMap: Map<String, ArrayList<Old_Goods>>
    ): UserActivityKore.Action.LoadLikeReactionBatchDataComplete {
        return UserActivityKore.Action.LoadLikeReactionBatchDataComplete(
            commentPreview,
            styleReaction,
            goodsTagsMap
        )
    }
}
