/*
 * Stores the video info list from the given videos in state, and null videos set the list to null.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.tortefen.network.model.shop.GoodsDetailVideos

class VideosUpdate(private val videos: GoodsDetailVideos?) : (GoodsDetailState) -> GoodsDetailState {
    override fun invoke(state: GoodsDetailState): GoodsDetailState {
        return state.copy(videoInfoList = videos?.videoInfoList)
    }
}
