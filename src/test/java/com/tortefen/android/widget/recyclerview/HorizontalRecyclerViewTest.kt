/*
 * Lays out a HorizontalRecyclerView at 1000 by 100 px with fixed 100 px tiles and checks the gaps
 * its item decoration leaves. These are the side padding before the first tile, the card margin
 * between tiles, and the side padding after the last.
 */
package com.tortefen.android.widget.recyclerview

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HorizontalRecyclerViewTest {

    private class Tiles(val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = count
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Measures exactly and lays out at once, so the adapter's children are attached before the
     * assertions read them.
     */
    private fun laidOut(count: Int) = HorizontalRecyclerView(context, Robolectric.buildAttributeSet().build()).apply {
        adapter = Tiles(count)
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 100)
    }

    @Test
    fun tilesStartAfterTheSidePaddingAndStandTheCardMarginApart() {
        val list = laidOut(3)
        // material_side_padding 16dp and card_margin 8dp at density 1
        assertEquals(16, list.getChildAt(0).left)
        // Each step is the 100 px tile plus the 8 px margin: 16 + 108 = 124 and 124 + 108 = 232.
        assertEquals(124, list.getChildAt(1).left)
        assertEquals(232, list.getChildAt(2).left)
    }

    @Test
    fun theLastTileKeepsTheSidePaddingAfterIt() {
        val list = laidOut(2)
        val offsets = android.graphics.Rect()
        list.getDecoratedBoundsWithMargins(list.getChildAt(1), offsets)
        // The decorated bounds include the decoration's offsets, so their right edge sits 16 px
        // past the last tile's own right edge.
        assertEquals(list.getChildAt(1).right + 16, offsets.right)
    }
}
