/*
 * Extends FeedContentList with beauty-feed sections (events, a ranking list, featured content and
 * a featured update stamp), each null until assigned.
 */
package com.tortefen.network.model.mapper

import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.feed.beauty.event.BeautyEvent
import com.tortefen.network.model.feed.beauty.ranking.BeautyRankingList

class BeautyFeedContentList : FeedContentList() {
    var eventList: ArrayList<BeautyEvent>? = null
    var rankingList: BeautyRankingList? = null
    var featuredList: ArrayList<BaseContent>? = null
    var featuredUpdateAt: String? = null
}
