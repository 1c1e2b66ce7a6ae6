/*
 * Shows a 56dp-tall, full-width white card with a buy/options button and a like button for one
 * goods item, and keeps a local liked flag and like count in step with the like button. The caller
 * binds a goods id, count and liked flag through bind, which also installs the like button's click
 * handler. Each tap then branches on the liked flag into requestLike or requestUnlike. Both
 * requests change the count and flag before calling the goods like repository, and their error
 * callbacks undo that change. setSoldOut and showOptions switch the buy button between a
 * non-clickable grey sold-out state and the clickable options state.
 */
package com.tortefen.android.feature.shop.goodsdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import io.reactivex.android.schedulers.AndroidSchedulers

import app.event.bus.EventBus
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.shared.components.WhiteToastView
import com.tortefen.android.event.LikeRequestEvent
import com.tortefen.android.util.AccountUtils

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class GoodsDetailViewOptionButton : CardView {
    private var liked: Boolean = false
    private var likeCount: Int = 0
    private var goodsId: String? = null
    private var likeToastView: WhiteToastView? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Inflates the layout into this card before any findViewById call. The like button starts with
     * a count of 0 because no goods has been bound yet, and the buy button starts in the options
     * state.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_view_option_button, this)
        val buyButtonHeight = context.dip(56)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buyButtonHeight)
        (findViewById<View>(ViewIds.likeButton) as GoodsDetailLikeButton).setLiked(likeCount)
        showOptions()

        val card = this
        card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
        card.setRadius(context.dip(0).toFloat())
        card.setCardElevation(context.dip(12).toFloat())
    }

    fun setBuyButtonClickListener(listener: View.OnClickListener?) {
        findViewById<AppCompatTextView>(ViewIds.buyButton).setOnClickListener(listener)
    }

    /**
     * Changes only the flag that the click handler reads and leaves the like button's display as
     * it is, so bind is the call that refreshes both.
     */
    fun setLike(liked: Boolean) {
        this.liked = liked
    }

    fun setLikeToastView(likeToastView: WhiteToastView?) {
        this.likeToastView = likeToastView
    }

    private fun requestUnlike() {
        // A null or blank goods id makes the request do nothing, so taps before bind leave the
        // count and flag unchanged.
        val goodsId = goodsId ?: return
        if (goodsId.isNotBlank()) {
            // The count drops before the server call, and the error callback raises it again.
            decrementLike()
            TorteFenApp.AppInstance.instance().appComponent().goodsLikeRepository()
                .unlikeGoods(goodsId)
                .a(AndroidSchedulers.mainThread())
                .subscribe({

                }, { _ ->
                    incrementLike()
                })
        }
    }

    private fun requestLike() {
        val goodsId = goodsId ?: return
        if (goodsId.isNotBlank()) {
            AccountUtils.markLikeShown(true)
            likeToastView?.show(context.resources.getString(R.string.product_like_done))
            // The count goes up before the request so the button reacts at once; a failed request
            // calls decrementLike to roll it back.
            incrementLike()

            TorteFenApp.AppInstance.instance().appComponent().goodsLikeRepository()
                .likeGoods(goodsId)
                .a(AndroidSchedulers.mainThread())
                .subscribe({
                    // Nothing to handle.
                }, { throwable ->
                    decrementLike()
                })
        }
    }

    private fun decrementLike() {
        liked = false
        likeCount = likeCount.minus(1)
        // Clamped at zero, so the shown count is never negative: a count of 0 becomes -1 and then
        // 0 again.
        likeCount = likeCount.coerceAtLeast(0)
        findViewById<GoodsDetailLikeButton>(ViewIds.likeButton).setLiked(likeCount)
    }

    private fun incrementLike() {
        likeCount = likeCount.plus(1)
        liked = true
        findViewById<GoodsDetailLikeButton>(ViewIds.likeButton).setUnliked(likeCount)
    }

    fun setSoldOut(optText: String?) {
        val soldOutButton = findViewById<TextView>(ViewIds.buyButton)
        soldOutButton.isClickable = false
        // A null or blank optText falls back to the standard sold-out string, so a text of only
        // spaces shows the default.
        val soldOutText = if (optText != null && optText.isNotBlank()) optText else soldOutButton.context.resources.getString(R.string.cmrc_soldout)
        soldOutButton.text = soldOutText
        soldOutButton.backgroundResource = R.drawable.rounded_rect_gray200_4dp
    }

    fun isLiked(): Boolean {
        return liked
    }

    fun showOptions() {
        val optionButton = findViewById<TextView>(ViewIds.buyButton)
        optionButton.isClickable = true
        optionButton.text = optionButton.context.resources.getString(R.string.goods_detail_view_options)
        optionButton.backgroundResource = R.drawable.rounded_rect_green_4dp_selector
    }

    /**
     * Each call overwrites the goods id, flag and count and replaces the like button's click
     * listener, so the latest bind decides what the next tap does.
     */
    fun bind(goodsId: String?, likeCount: Int, liked: Boolean) {
        this.goodsId = goodsId
        this.liked = liked
        this.likeCount = likeCount

        if (liked) {
            findViewById<GoodsDetailLikeButton>(ViewIds.likeButton).setUnliked(likeCount)
        } else {
            findViewById<GoodsDetailLikeButton>(ViewIds.likeButton).setLiked(likeCount)
        }

        findViewById<GoodsDetailLikeButton>(ViewIds.likeButton).setOnClickListener {
            if (this.isLiked()) {
                requestUnlike()
            } else {
                // The event carries the goods id passed to this bind call and is posted before
                // requestLike. It is posted even when that id is null or blank and no request
                // follows.
                EventBus.instance.bus().post(LikeRequestEvent(goodsId))
                requestLike()
            }
        }
    }
}
