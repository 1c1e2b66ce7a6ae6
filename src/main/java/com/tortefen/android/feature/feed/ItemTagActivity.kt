/*
 * A modal-style screen that shows a card listing a style's tags next to the point the user tapped.
 * onCreate reads the touch y position and the style id, posts ItemTagViewedEvent and starts the
 * tag request. Once the request finishes, one row is added per tag and positionCard places the
 * card above or below the touch point depending on the free space, then fades it in. Tapping the
 * card's parent container closes the screen with a fade-out.
 */
package com.tortefen.android.feature.feed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.common.ui.DisplayUtil
import com.tortefen.android.events.ItemTagViewedEvent
import com.tortefen.android.feature.feed.components.tags.TagItemView
import com.tortefen.android.feature.shared.BaseActivity
import com.tortefen.network.model.TagItem
import com.tortefen.network.model.TagList

import kotlinx.android.synthetic.main.item_detail_view.*
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

import shared.events.bus.EventBus

class ItemTagActivity : BaseActivity() {

    private var styleId: String? = null
    /**
     * The touch y coordinate in pixels, used as the anchor for placing the card.
     */
    private var positionY: Int = 0

    private fun readIntent() {
        val intent = intent
        intent.getIntExtra("position_x", 0)
        this.positionY = intent.getIntExtra("position_y", 0)
        styleId = intent.getStringExtra("style_id")
    }

    override public fun onCreate(savedInstanceState: Bundle?) {
        // The window feature has to be requested before any content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.item_detail_view)
        readIntent()

        itemCard.parent.let { ((it as ViewGroup)) }.setOnClickListener {
            finish()
        }

        EventBus.getInstance().post(ItemTagViewedEvent())

        this.overridePendingTransition(0, R.anim.activity_fade_out)

        loadTags()
    }

    override fun finish() {
        super.finish()
        this.overridePendingTransition(0, R.anim.activity_fade_out)
    }

    private fun loadTags() {
        // Without a style id no request is made, and positionCard is never called.
        val styleId = styleId ?: return

        TorteFenApp.AppInstance.get().getApiManager().getApiService().getStyleTags(styleId)
                .a(c.b.a0.c.a_2.a())
                .a({
                    // On success the rows are added and the card is sized to them. On failure the
                    // card is positioned as if it were empty.
                    showTags(it)
                    loadingProgress.visibility = View.GONE
                },
                        {
                            it.printStackTrace()
                            loadingProgress.visibility = View.GONE
                            positionCard(0)
                        })
    }

    private fun createTagView(it: TagItem, isFirst: Boolean): View {
        // Each row is 32dp tall, matching the per-row height that positionCard assumes.
        val viewHeight = dip(32)

        return TagItemView(this).also { view ->
            view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight)
            view.bind(it, isFirst)
        }
    }

    private fun showTags(tags: TagList?) {

        if (tags != null) {
            tags.data?.forEachIndexed { index, tagItem ->
                itemContainer.addView(createTagView(tagItem, index == 0))
            }
        }

        // A null list or null data counts as zero rows.
        positionCard(tags?.data?.size ?: 0)
    }

    override fun onPause() {
        super.onPause()

        if (isFinishing) {
            this.overridePendingTransition(0, R.anim.activity_fade_out)
        }
    }

    /**
     * Sizes the card at 32dp per row plus 16dp of padding top and bottom. It prefers to place the
     * card above the touch point with a 32dp gap. Example at density 1 with 3 rows: cardHeight =
     * 128, and a touch at y = 500 gives 500 - 160 = 340, which is at least 110, so the card stays
     * above.
     */
    private fun positionCard(itemCount: Int) {
        val maxHeight = dip(32)
        val cartOffsetHeight = dip(110).toFloat()
        val cardHeight = maxHeight * itemCount + dip(16) * 2

        val cardSpaceHeight = dip(32).toFloat()
        val screenHeight = DisplayUtil.ScreenMetrics.getScreenHeight(this)
        var newPosY = positionY.toFloat() - (cardHeight + cardSpaceHeight)

        if (newPosY < cartOffsetHeight) {
            // 터치한 위치 위쪽에 카드를 놓을 공간이 부족하다면

            var isTopReposition = false

            // There is not enough room above, so the card drops below the touch point using the
            // reversed background.
            itemCard.backgroundResource = R.drawable.ic_card_modal_reverse

            // The card overflows below as well. If the space above is larger, the card flips back
            // above and is clipped to that space.
            if (positionY + cardHeight >= screenHeight) {
                var overHeight = screenHeight - positionY
                if (overHeight < positionY) {
                    itemCard.backgroundResource = R.drawable.ic_card_modal
                    overHeight = positionY
                    isTopReposition = true
                }

                // Example: screen 800, touch at 700, 20 rows, so cardHeight = 672. The space above
                // (700) beats the space below (100), so the content limit is 640, the height is
                // 640 and y = 700 - 672 = 28.
                val cardContentHeight = overHeight - dip(60)

                // Layout params with 16dp side margins are created only when none exist. Their
                // height is then overwritten.
                if (itemCard.layoutParams == null) {
                    itemCard.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                        it.leftMargin = dip(16)
                        it.rightMargin = dip(16)
                    }
                }

                val cardViewHeight =
                        if (cardHeight > cardContentHeight) cardContentHeight
                        else cardHeight
                itemCard.layoutParams.height = cardViewHeight

                itemContainer.setPadding(0,0, 0, dip(16))

                // A card that flipped above ends 32dp over the touch point. Otherwise its top sits
                // at the touch point.
                newPosY = positionY.toFloat() - if (isTopReposition) cardViewHeight + cardSpaceHeight else 0f
            } else {
                // The whole card fits below, so its top goes at the touch point unchanged.
                newPosY = positionY.toFloat()
            }
        }

        // The card fades in to full opacity over 300ms only after its final position is set.
        itemCard.y = newPosY
        itemCard.animate()
                .alpha(1f)
                .setDuration(300)
                .start()
    }
}
