/*
 * Maps one BeautyRanking topic to view data, copying its name and id and converting each
 * merchandise through MerchandiseViewData.convert. A null ranking or a null merchandise list
 * yields an empty data list.
 */
package com.tortefen.network.model.mapper

import com.tortefen.network.model.feed.beauty.ranking.BeautyRanking
import java.io.Serializable

class BeautyRankingViewData : Serializable {
    var topic: String? = null
    var topicId: String? = null
    var data: List<MerchandiseViewData>? = null

    companion object {
        fun convert(beautyRanking: BeautyRanking?): BeautyRankingViewData {
            val beautyRankingViewData = BeautyRankingViewData()
            beautyRankingViewData.apply {
                topic = beautyRanking?.name
                topicId = beautyRanking?.id
                data = (beautyRanking?.run {
                    merchandises?.mapIndexed { index, merchandise ->
                        MerchandiseViewData.convert(merchandise).apply {
                            // This reads topic, which is set above, so topic must stay assigned
                            // before data; for example, topic "Lipstick" at index 0 gives
                            // "Lipstick 1위".
                            topicRank = "${beautyRankingViewData.topic} ${index + 1}위"
                        }
                    }
                }) ?: ArrayList()
            }
            return beautyRankingViewData
        }
    }
}
