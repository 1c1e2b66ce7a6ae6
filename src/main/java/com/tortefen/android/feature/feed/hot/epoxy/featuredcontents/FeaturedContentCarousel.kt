/*
 * Renders a horizontally snapping carousel of featured items with a row of dot indicators drawn
 * under the items. The snap helper records the snapped position in selectedIndex and forwards it
 * to onSnap; the item decoration reads selectedIndex on each draw to pick the highlighted dot.
 * onMeasure forces the height to the item height plus room for the dots, so both use the same
 * geometry fields.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredcontents

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToFloatPixels
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.utils.ScreenUtils

class FeaturedContentCarousel(context: Context) : Carousel(context) {

    private val screenWidth = ScreenUtils.getScreenWidth(context)
    /**
     * Item height is 9/16 of the screen width minus 16 dp on each side; e.g. a 1080 px screen
     * where 16 dp is 48 px gives (1080 - 96) * 9 / 16 = 553.5 px, the same size the square cards
     * compute.
     */
    private val contentHeight =
        (screenWidth - dipIntToPixels(16) * 2) * 9 / 16F
    private val horizontalPadding = dipIntToPixels(16)

    /**
     * Gap between the bottom of the items and the top of the dots.
     */
    private val dotSpacing = dipIntToPixels(10)
    private val dotRadius = dipToFloatPixels(2.5F)
    /**
     * Horizontal gap between neighbouring dots.
     */
    private val indicatorMargin = dipToPixels(5F)

    /**
     * Only changed by the snap listener, so it starts on the first dot and is not reset when the
     * models change.
     */
    private var selectedIndex = 0

    /**
     * Called with the adapter position each time a snap settles, after selectedIndex has been
     * updated.
     */
    var onSnap: ((Int) -> Unit)? = null

    init {
        setNestedScrollingEnabled(false)
    }

    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory = object : Carousel.SnapHelperFactory() {

        // Snaps the first visible item to the start edge; snapToPadding aligns it with the padding
        // instead of the raw edge, and a fling is capped at one carousel width.
        override fun buildSnapHelper(context: Context): SnapHelper {
            val gravitySnapHelper =
                GravitySnapHelper(Gravity.START, object : GravitySnapHelper.SnapListener {
                    override fun onSnap(targetPosition: Int) {
                        selectedIndex = targetPosition
                        onSnap?.invoke(targetPosition)
                    }
                })

            gravitySnapHelper.maxFlingSizeFraction = 1F
            gravitySnapHelper.scrollMsPerInch = 50F
            gravitySnapHelper.snapToPadding = true

            return gravitySnapHelper
        }
    }

    override fun init() {
        super.init()

        addItemDecoration(CircleIndicatorDecoration())
    }

    /**
     * The incoming height spec is ignored. With the numbers above and 10 dp = 30 px, 2.5 dp = 7.5
     * px: 553.5 + 30 + 15 + 48 = 646.5, truncated to 646 px EXACTLY.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                (contentHeight + dotSpacing + dotRadius * 2 + horizontalPadding).toInt(),
                MeasureSpec.EXACTLY
            )
        )
    }

    private inner class CircleIndicatorDecoration : RecyclerView.ItemDecoration() {

        private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = getColor(R.color.gray700)
        }

        private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = getColor(R.color.gray100)
        }

        /**
         * Centres the row horizontally below the items. For 3 items with radius 7.5 and margin 15
         * the row is 15 * 3 + 15 * 2 = 75 px wide, so the first centre is (width - 75) / 2 + 7.5.
         * With no adapter or zero items the loop draws nothing.
         */
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(c, parent, state)

            val adapter = parent.adapter
            val itemCount = adapter?.itemCount ?: 0

            val totalLength = dotRadius * 2 * itemCount + indicatorMargin * (itemCount - 1)
            val startX = (parent.width - totalLength) / 2F + dotRadius
            // Dot centres sit one radius below the item area plus the spacing, matching the extra
            // height added in onMeasure.
            val startY = contentHeight + dotSpacing + dotRadius

            var posX = startX

            for (index in 0 until itemCount) {
                c.drawCircle(posX, startY, dotRadius, if (index == selectedIndex) selectedPaint else unselectedPaint)
                posX += dotRadius * 2 + indicatorMargin
            }
        }
    }
}
