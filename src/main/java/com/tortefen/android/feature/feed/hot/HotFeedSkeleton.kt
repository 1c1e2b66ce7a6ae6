/*
 * Frame layout that shows the shimmer placeholder for the hot feed. It inflates the placeholder
 * layout without a parent and adds it as its only child during construction.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tortefen.android.binding.ShimmerHotFeedBinding

class HotFeedSkeleton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding: ShimmerHotFeedBinding by lazy {
        val inflater = this@HotFeedSkeleton.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        ShimmerHotFeedBinding.inflate(inflater)
    }

    init {
        addView(binding.root)
    }
}
