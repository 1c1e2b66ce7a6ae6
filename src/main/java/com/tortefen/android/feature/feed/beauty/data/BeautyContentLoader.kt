/*
 * Loads one page of beauty contents and adds per-style reactions and comment previews to it. The
 * repository fetch runs first. The ids of every BaseStyle item are then joined with commas and
 * sent to two more calls, whose results are zipped and written onto the style objects in place. If
 * either of these two calls fails, a default-constructed item takes its place, so only the page
 * fetch can fail the Single.
 */
package com.tortefen.android.feature.feed.beauty.data

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.batch.CommentPreview
import com.tortefen.network.model.feed.beauty.BeautyContents
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

class BeautyContentLoader(
    private val apiServiceManager: ApiServiceManager,
    private val repository: BeautyRepository,
) {
    operator fun invoke(url: String): Single<BeautyContents> =
        repository.getContents(url)
            .flatMap { result ->
                val ids = result.contents.mapNotNull { (it as? BaseStyle)?.id }.joinToString(separator = ",")
                // If the page has no styles, both calls are skipped and the page is returned
                // unchanged.
                if (ids.isNotBlank()) {
                    val opt1 = apiServiceManager.getStyleReactions(ids).onErrorReturnItem(StyleReaction())
                    val opt2 = apiServiceManager.getCommentPreviews(ids)
                        .onErrorReturnItem(CommentPreview())

                    // Attach reactions and comment previews to the styles of this page
                    opt1.zipWith(opt2).map { (reaction, commentPreview) ->
                        result.contents.mapNotNull { it as? BaseStyle }.forEach { baseStyle ->
                            baseStyle.isLiked = reaction.getLiked(baseStyle.id)
                            baseStyle.isCommented = reaction.getCommented(baseStyle.id)
                            baseStyle.isFlagged = reaction.getFlagged(baseStyle.id)
                            baseStyle.previewComments = commentPreview.get(baseStyle.id) ?: emptyList()
                            baseStyle.initOutLinkContentsId()
                        }

                        // The styles were changed in place, so this wraps the same item objects.
                        BeautyContents(result.contents, result.nextUrl)
                    }
                } else {
                    Single.just(result)
                }
            }
}
