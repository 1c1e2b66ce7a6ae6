/*
 * Horizontal row meant to hold MAX_SLOT style tiles side by side. Callers use hasFreeSlot to
 * decide whether addCard can add another tile here.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.tortefen.android.util.display.DisplayUtil
import com.tortefen.network.model.mapper.StyleCardViewData

import org.jetbrains.anko.dip

class StyleRowView : LinearLayout {

    val MAX_SLOT: Int = 2

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        orientation = HORIZONTAL
    }

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
    }

    private fun createTileView(data: StyleCardViewData, key: String?, position: Int): View {
        val displayWidth = DisplayUtil.ScreenMetrics.getDisplayWidth(context)
        // Each tile gets an equal share of the display width after 40dp is taken off. For example,
        // a 1080px display at density 3 with MAX_SLOT 2 gives (1080 - 120) / 2 = 480px.
        val itemWidth = (displayWidth - context.dip(40)) / MAX_SLOT
        val styleTileView = StyleTileView(context, itemWidth, data)
        styleTileView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        styleTileView.bind(data, key, position)
        return styleTileView
    }

    fun hasFreeSlot(): Boolean {
        return childCount < MAX_SLOT
    }

    /**
     * Null data adds nothing. The slot count is not checked here, so callers must ask hasFreeSlot
     * first.
     */
    fun addCard(data: StyleCardViewData?, key: String?, position: Int) {
        data?.let {
            val tile = createTileView(it, key, position)
            // A tile added when one is already present is the second, so it gets an 8dp left
            // margin as the gap. The margin is set before addView so the params already carry it.
            if (childCount == 1) {
                var layoutParams = tile.layoutParams as LayoutParams
                layoutParams.leftMargin = tile.context.dip(8)
            }
            addView(tile)
        }
    }
}
