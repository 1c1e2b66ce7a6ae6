/*
 * Models liking goods, clearing one like or clearing all likes, and shares them through one global
 * PublishSubject.
 */
package com.tortefen.android.event

import io.reactivex.subjects.PublishSubject

sealed class GoodsEvent {

    data class LikeGoods(override val goodsId: String) : GoodsEvent(), HasGoodsId

    data class ClearLikeGoods(override val goodsId: String) : GoodsEvent(), HasGoodsId

    object ClearAllLikes : GoodsEvent()

    /**
     * Lets subscribers read goodsId from either per-goods event without matching each type.
     */
    interface HasGoodsId {

        val goodsId: String
    }

    companion object {

        val subject: PublishSubject<GoodsEvent> = PublishSubject.create<GoodsEvent>()

    }
}
