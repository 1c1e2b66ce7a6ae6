/*
 * Lays out a horizontal RecyclerView with EdgeSpacingDecoration at xxhdpi (3x density) and reads
 * the left and right insets the decoration gave each laid-out child. With fixed 60 px items in a
 * 2000 px strip, every item of a small list is laid out, so the insets of first, middle and last
 * items can all be compared.
 */
package com.tortefen.android.feature.upload

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * xxhdpi sets a density of 3, so every dp value becomes three pixels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "xxhdpi")
class EdgeSpacingDecorationTest {

    /**
     * Each item is a blank 60x60 px view; there is no data to bind.
     */
    private class Thumbnails(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(60, 60) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = count
    }

    /**
     * Returns one (left, right) pair per attached child, in child order; only laid-out children
     * are counted.
     */
    private fun horizontalOffsets(count: Int): List<Pair<Int, Int>> {
        val context = RuntimeEnvironment.getApplication()
        val strip = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = Thumbnails(count)
            addItemDecoration(EdgeSpacingDecoration())
            // Measure and layout must run before the strip has children; without them childCount
            // would be 0 and the list empty.
            measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
            layout(0, 0, 2000, 60)
        }
        // The layout manager reports the insets the decoration supplied during layout.
        val manager = strip.layoutManager!!
        return (0 until strip.childCount).map { strip.getChildAt(it) }
            .map { manager.getLeftDecorationWidth(it) to manager.getRightDecorationWidth(it) }
    }

    @Test
    fun firstItemGetsTheLeftEdgeAndLastItemTheRightEdge() {
        // 16dp edges and 10dp gaps at 3x density.
        assertEquals(listOf(48 to 30, 0 to 30, 0 to 48), horizontalOffsets(3))
        // A single item gets the left edge, 16dp × 3 = 48, but the 10dp × 3 = 30 gap on its right,
        // not the 48 right edge.
        assertEquals(listOf(48 to 30), horizontalOffsets(1))
    }
}
