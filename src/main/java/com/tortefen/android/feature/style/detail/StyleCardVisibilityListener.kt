/*
 * Tracks impressions of one recommended style card by reacting to Epoxy visibility changes. On
 * state 0 it updates fragment-wide state: the furthest position reached, a one-time
 * recommend-style view flag, ad posting, and an entry time keyed by item id. On state 1 it takes
 * that entry back out and reports how long the card was on screen. The fragment's cardEnterTimes
 * map links the two states, so a card must become visible before its screen time can be reported.
 * Other state values are ignored.
 */
package com.tortefen.android.feature.style.detail

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.analytics2.ViewDetailRecommendStyleEvent
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyleModel
import app.review.model.StyleReactions

/**
 * 추천 스타일 카드의 노출 상태 변화 처리
 */
class StyleCardVisibilityListener(
    private val style: BaseStyle,
    private val reactions: StyleReactions?,
    private val position: Int,
    private val modelBuilder: ModelBuilder,
    private val group: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val itemIndex: Int,
    private val userState: UserState,
    private val item: BaseStyle
) : OnModelVisibilityStateChangedListener<Card2Grid30to37QnaImageStyleModel, Card2Grid30to37QnaImageStyle> {


    override fun onVisibilityStateChanged(
        model: Card2Grid30to37QnaImageStyleModel,
        view: Card2Grid30to37QnaImageStyle?,
        visibilityState: Int
    ) {
        when (visibilityState) {
            // 노출
            0 -> {
                modelBuilder.fragment.apply{
                    // Keeps the highest position plus one seen so far. For example, position 4
                    // visible with lastPosition 3 gives 5, and a later position 2 leaves it at 5.
                    lastPosition =
                        lastPosition.coerceAtLeast(position + 1)
                    // The flag lives on the fragment, so only the first visible card logs this
                    // event, once per fragment instance.
                    if(!recommendStyleEventSent){
                        recommendStyleEventSent = true
                        eventTracker.track(ViewDetailRecommendStyleEvent())
                    }
                    style.advertisement?.id?.let{
                        // Posted on every visible transition of an ad-backed style, with no
                        // deduplication here.
                        postAdvertisement(it)
                    }
                    // Overwrites any earlier entry for the same item id, so the most recent entry
                    // time wins.
                    cardEnterTimes[item.id] =
                        Pair(position, System.currentTimeMillis())
                }
            }
            // 미노출
            1 -> {
                val data =
                    modelBuilder.fragment.cardEnterTimes[item.id]
                // A hidden event with no recorded entry, such as one that never had a visible
                // event first, does nothing.
                data?.let{
                    val listItemIndex = data.first
                    val impressionTime = data.second
                    // Removed before reporting, so a repeated hidden signal cannot report the same
                    // interval twice.
                    modelBuilder.fragment.cardEnterTimes.remove(item.id)
                    modelBuilder.fragment.trackScreenTime(
                        impressionTime,
                        item.id,
                        listItemIndex,
                    )
                }

            }
        }
    }
}
