/*
 * A ViewPager that always reports it can scroll horizontally, in either direction and on any page.
 */
package com.tortefen.ui.designsystem.imageviewer.n1grid

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class ImageViewerPager constructor(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun canScrollHorizontally(direction: Int) = true
}
