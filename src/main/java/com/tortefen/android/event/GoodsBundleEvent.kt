/*
 * Defines goods-bundle events and one app-wide subject that carries them from publishers to
 * subscribers.
 */
package com.tortefen.android.event

import com.tortefen.network.model.personalize.UserGoodsBundle
import io.reactivex.subjects.PublishSubject

sealed class GoodsBundleEvent {

    data class RecentlyVisitedHistoryChanged(val newHistory: List<List<UserGoodsBundle.GoodsBundleInfo>>) : GoodsBundleEvent()

    companion object {

        /**
         * PublishSubject replays nothing, so late subscribers miss earlier events.
         */
        val subject: PublishSubject<GoodsBundleEvent> = PublishSubject.create<GoodsBundleEvent>()

    }
}
