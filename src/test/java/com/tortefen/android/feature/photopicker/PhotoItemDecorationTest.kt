/*
 * Lays out a three-column RecyclerView of five fixed-size cells at xxhdpi, with
 * PhotoItemDecoration attached. It then reads each child's decoration insets back from the layout
 * manager. The insets are compared for every cell, in left, top, right, bottom order.
 */
package com.tortefen.android.feature.photopicker

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The xxhdpi qualifier gives a density of 3, which fixes the pixel sizes that the expected insets
 * rely on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "xxhdpi")
class PhotoItemDecorationTest {

    /**
     * Every cell is a 90×90 plain View with nothing bound, so only the decoration affects the
     * layout.
     */
    private class Cells(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(90, 90) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = count
    }

    @Test
    fun columnsShareTheInnerSpacingAndTheLastRowHasNoBottomGap() {
        val context = RuntimeEnvironment.getApplication()
        val grid = RecyclerView(context).apply {
            // Five cells in three columns make a full row of 3 and a last row of 2.
            layoutManager = GridLayoutManager(context, 3)
            adapter = Cells(5)
            addItemDecoration(PhotoItemDecoration(context))
            // A fixed 300×1000 size makes every cell lay out, so childCount is 5.
            measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 300, 1000)
        }
        val manager = grid.layoutManager!!
        // One list per child, in child order, holding that child's left, top, right and bottom
        // inset.
        val offsets = (0 until grid.childCount).map { grid.getChildAt(it) }.map {
            listOf(manager.getLeftDecorationWidth(it), manager.getTopDecorationHeight(it), manager.getRightDecorationWidth(it), manager.getBottomDecorationHeight(it))
        }

        // 3dp at 3x is 9px: 2px on each inner column edge, 4px under every row but the last.
        assertEquals(
            listOf(listOf(0, 0, 2, 4), listOf(2, 0, 2, 4), listOf(2, 0, 0, 4), listOf(0, 0, 2, 0), listOf(2, 0, 2, 0)),
            offsets
        )
    }
}
