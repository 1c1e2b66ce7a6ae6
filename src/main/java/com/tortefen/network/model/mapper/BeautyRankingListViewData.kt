/*
 * Builds Serializable view data for a beauty ranking list, turning each topic into a
 * BeautyRankingViewData through that class's convert. A null source or missing values yield empty
 * strings and an empty list, so these fields are non-null right after convert.
 */
package com.tortefen.network.model.mapper

import com.tortefen.network.model.feed.beauty.ranking.BeautyRankingList
import java.io.Serializable

class BeautyRankingListViewData : Serializable {
    var title: String? = null
    
    var termsOfRankingUrl: String? = null
    
    var ranking: List<BeautyRankingViewData>? = null

    companion object {
        fun convert(beautyRankingList: BeautyRankingList?): BeautyRankingListViewData {
            val beautyRankingListViewData = BeautyRankingListViewData()

            beautyRankingListViewData.apply {
                (beautyRankingList?.title ?: "").also {
                    title = it
                }
                (beautyRankingList?.termsOfRankingUrl ?: "").also {
                    termsOfRankingUrl = it
                }
                ((beautyRankingList?.run {
                    topics?.map {
                        BeautyRankingViewData.convert(it)
                    }
                }) ?: ArrayList()).also {
                    ranking = it
                }
            }
            return beautyRankingListViewData
        }
    }
}
