/*
 * Binds each non-null Goods emission onto the detail screen's like, gift and buy controls and
 * installs their click listeners. invoke drops nulls and hands the rest to bindGoods, which
 * reaches the views through fragment.binding and shares the fragment's tooltip, args, event
 * tracker and login manager. Every emission replaces all listeners, so clicks act on the goods
 * captured by the latest bind.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.view.View
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickGiftRequestEvent
import com.tortefen.android.analytics2.ClickGoodsBuyButton
import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsOptionView
import com.tortefen.common.util.setTopDrawableRes
import com.tortefen.network.model.goods.Goods

/**
 * 상품 구독
 */
internal class GoodsSubscriber(private val fragment: GoodsDetailFragment) : (Goods?) -> Unit {
    private fun bindGoods(goods: Goods?) {
        if (goods == null) return
        // Nothing is bound while the fragment has no context, which the tint lookup below needs.
        fragment.context?.let { context ->
            fragment.binding.run {
                // Liked goods get the solid icon tinted red; false and null isLiked both get the
                // outline icon tinted gray.
                likeMenu.setTopDrawableRes(
                    resId =
                        when (goods.isLiked) {
                            true -> R.drawable.icon_like_24_solid
                            else -> R.drawable.icon_like_24_line
                        }
                )
                likeMenu.setSupportCompoundDrawablesTintList(
                    ContextCompat.getColorStateList(
                        context,
                        when (goods.isLiked) {
                            true -> R.color.ss_red
                            else -> R.color.gray_100
                        }
                    )
                )

                // Null option info counts as no options, and all() on an empty list is true.
                val options = goods.optionInfo?.options ?: listOf()

                giftMenu.run {
                    visibility = when (goods.isSoldOut()) {
                        true -> View.GONE
                        else -> View.VISIBLE
                    }

                    // Opens the option sheet in GIFT mode, then dismisses the tooltip and nulls
                    // the fragment's reference so later calls find none.
                    setOnClickListener {
                        goodsOptionContainer.setButtonType(GoodsOptionView.ActionType.GIFT)
                        goodsOptionContainer.showOptionSheet()
                        fragment::tooltip.get()?.dismiss(true)
                        fragment::tooltip.set(null)

                        fragment.eventTracker.track(ClickGiftRequestEvent(goodsID = fragment::args.get().goodsId, stock = "Normal"))
                    }
                }

                buyMenu
                    .run {
                        // Example: two options with only one already requested gives false; no
                        // options at all gives true.
                        val isAllRestockNotificationRequest = options.all { option -> option.isRestockNotificationRequest }

                        text = when (goods.isSoldOut()) {
                            true -> when (isAllRestockNotificationRequest) {
                                true -> "재입고 알림 신청 완료"
                                else -> "재입고 알림 신청"
                            }
                            else -> "구매하기"
                        }
                        // Disabled only when sold out and every option already has a request,
                        // including sold out with zero options.
                        isEnabled = when (goods.isSoldOut() && isAllRestockNotificationRequest) {
                            true -> false
                            else -> true
                        }
                        setIconResource(
                            when (goods.isSoldOut()) {
                                true -> R.drawable.ic_notify_17_line
                                else -> 0
                            }
                        )
                        setOnClickListener {
                            // A single sold-out option is requested directly with its id and
                            // names; several options, or goods in stock, go through the BUY option
                            // sheet.
                            if (options.size == 1 && goods.isSoldOut()) {
                                fragment.requestRestockNotification(
                                    optionId = options.first().id,
                                    name = options.first().names
                                )
                            } else {
                                goodsOptionContainer.setButtonType(GoodsOptionView.ActionType.BUY)
                                goodsOptionContainer.showOptionSheet()
                                fragment::tooltip.get()?.dismiss(true)
                                fragment::tooltip.set(null)
                            }

                            // Tracked after either branch.
                            fragment.eventTracker.track(ClickGoodsBuyButton(goodsID = fragment::args.get().goodsId))
                        }
                    }

                likeMenu.run {
                    // A null likeCount shows the plain like label instead of a number.
                    text = goods.likeCount?.toString() ?: fragment.getString(R.string.like)
                    setOnClickListener {
                        // The toggle is handed to runIfLoggedIn with the goods deep link, and acts
                        // on the goods captured at bind time.
                        fragment::loginManager.get().runIfLoggedIn(
                            context = fragment.requireContext(),
                            deepLinkToExecuteAfterLogin = fragment.goodsDeepLink,
                            actionIfLogin = { fragment.toggleLike(goods) }
                        )
                    }
                }
            }
        }
    }

    override fun invoke(goods: Goods?) {
        goods?.let { bindGoods(goods) }
    }
}
