/*
 * Image view that turns link regions, given as fractions of the screen width and of the view's
 * layout height, into tap targets that open links. bindLinks resets the state and rebuilds the
 * list of rectangles, then installs a click listener. onTouchEvent records where the last finger
 * lift happened. When a click fires, the listener opens every stored area whose rectangle contains
 * that recorded point and posts a LinkClickEvent for each one, so overlapping areas all fire.
 */
package com.tortefen.android.feature.store

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import app.event.bus.EventBus
import com.tortefen.android.shared.utils.KeyboardUtils
import com.tortefen.android.tracking.LinkClickEvent
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.store.CouponLink

open class CouponImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : GlideImageView(context, attrs, defStyleAttr) {
    /**
     * Coordinates of the last ACTION_UP, in view pixels, which the click listener reads to decide
     * which area was tapped.
     */
    private var touchX: Float = 0.toFloat()
    private var touchY: Float = 0.toFloat()

    private val areas: ArrayList<CouponArea> = ArrayList()


    /**
     * Resets the touch point, the areas and the listener before anything else, so an empty or null
     * list leaves the view with no click handling.
     */
    fun bindLinks(links: List<CouponLink>?) {
        this.touchX = 0f
        this.touchY = 0f

        areas.clear()

        setOnClickListener(null)

        if (links == null || links.isEmpty()) {
            return
        }

        val screenWidth = ScreenUtils.getScreenWidth(this.context)
        // The height comes from layoutParams; if there are no layout params it is 0, and every
        // area then has zero height.
        val screenHeight = this.layoutParams?.height ?: 0

        for (link in links) {
            if (link.destination.isNullOrBlank()) {
                continue
            }

            // For example, screenWidth 1080, percentX 0.1 and percentWidth 0.5 give left 108 and
            // right 648; height 600, percentY 0.2 and percentHeight 0.3 give top 120 and bottom
            // 300.
            val area1 = screenWidth.toFloat() * link.percentX
            val area2 = area1 + (screenWidth.toFloat() * link.percentWidth)

            val area3 = screenHeight.toFloat() * link.percentY
            val area4 = area3 + (screenHeight.toFloat() * link.percentHeight)

            areas.add(CouponArea(rectF = RectF(area1, area3, area2, area4), destination = link.destination))
        }

        setOnClickListener {
            for (area in areas) {
                if (area.destination.isNullOrBlank()) {
                    continue
                }

                if (area.rectF?.contains(touchX, touchY) == true) {
                    // stsh:// links open without the store_issue referrer
                    if (area.destination!!.startsWith("stsh://")) {
                        KeyboardUtils.openLink(context, area.destination)
                    } else {
                        KeyboardUtils.openLink(context, area.destination, referrer = "store_issue")
                    }
                    EventBus.getInstance().post(LinkClickEvent(area.destination))
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            // The point is stored before super.onTouchEvent, which triggers performClick on
            // ACTION_UP, so the listener sees this tap's point.
            this.touchX = event.x
            this.touchY = event.y
        }
        return super.onTouchEvent(event)
    }

    data class CouponArea(val rectF: RectF? = null, val destination: String? = null)
}
