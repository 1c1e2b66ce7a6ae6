/*
 * Loads a following page of the style feed from a given URL. It then decorates the page's styles
 * with comment previews and the user's reactions. Each step passes an empty page through
 * untouched. A failed side request is replaced by an empty value, so the page still arrives.
 */
package com.tortefen.android.feature.feed.newfeed.data

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.batch.CommentPreview
import com.tortefen.network.model.feed.StyleFeed
import io.reactivex.Single

class NewFeedPageRepository(private val apiServiceManager: ApiServiceManager) {
	private fun attachReactions(source: Single<StyleFeed>): Single<StyleFeed> {
		return source.flatMap { styleFeed ->
			if (styleFeed.data.isEmpty()) {
				Single.just(styleFeed)
			} else {
				apiServiceManager.getStyleReactions(styleFeed.styleIds).onErrorReturnItem(StyleReaction())
					.map { myReactions ->
						styleFeed.addReaction(myReactions)
						styleFeed
					}
			}
		}
	}

	private fun attachComments(source: Single<StyleFeed>): Single<StyleFeed> {
		return source.flatMap { styleFeed ->
			if (styleFeed.data.isEmpty()) {
				Single.just(styleFeed)
			} else {
				apiServiceManager.getOldGoodsJson(styleFeed.styleIds).map {
					// Styles that have no entry in the preview map get an empty list rather than
					// keeping their old value.
					CommentPreview(it)
				}.onErrorReturnItem(CommentPreview()).map { styleIdToCommentPreview ->
					styleFeed.data.forEach { style ->
						style.previewComments = styleIdToCommentPreview[style.id] ?: emptyList()
					}
					styleFeed
				}
			}
		}
	}

	fun fetchNextPage(nextUrl: String): Single<StyleFeed> {
		// attachComments wraps the raw request and attachReactions wraps that, so comments are set
		// before reactions are added.
		return this.attachReactions(
			this.attachComments(this.apiServiceManager.getStyleFeed(nextUrl))
		)
	}
}
