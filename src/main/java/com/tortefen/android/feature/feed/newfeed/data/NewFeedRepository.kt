/*
 * Fetches the first page of the new feed from the fixed feeds/new path. It enriches the page in
 * three chained steps: comment previews, then the user's reactions, then a goods map. Each step
 * starts only after the previous one emits. Empty pages skip every step. A failing side request is
 * swapped for an empty value, so only a failed feed request fails the returned Single.
 */
package com.tortefen.android.feature.feed.newfeed.data

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.batch.CommentPreview
import com.tortefen.network.model.feed.StyleFeed
import com.tortefen.network.model.oldgoods.Old_Goods
import io.reactivex.Single
import java.util.HashMap

class NewFeedRepository(private val apiServiceManager: ApiServiceManager) {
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

	/**
	 * Goods are added only on this first-page path; pages from NewFeedPageRepository get no goods
	 * map.
	 */
	private fun attachGoodsMap(source: Single<StyleFeed>): Single<StyleFeed> {
		return source.flatMap { styleFeed ->
			if (styleFeed.data.isEmpty()) {
				Single.just(styleFeed)
			} else {
				apiServiceManager.getOldGoodsMap(styleFeed.styleIds).onErrorReturnItem(HashMap<String, ArrayList<Old_Goods>>())
					.map {
						styleFeed.addGoodsMap(it)
						styleFeed
					}
			}
		}
	}

	/**
	 * The calls nest inside out, so comments are attached first and goods last.
	 */
	fun fetchNewFeed(): Single<StyleFeed> {
		return this.attachGoodsMap(
			this.attachReactions(
				this.attachComments(this.apiServiceManager.getStyleFeed("feeds/new"))
			)
		)
	}
}
