/*
 * Shows a shimmering loading placeholder whose content is a layout chosen at runtime through a
 * ViewStub. The stub fills the frame and is added at construction. init starts the shimmer
 * automatically, and setLayoutResourceId inflates the chosen layout under it the first time it is
 * called.
 */
package com.tortefen.android.feature.profile.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.tortefen.android.R
import com.tortefen.common.util.getColor

class ShimmerStub @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    /**
     * The stub matches the parent on both axes, so the inflated layout takes over that size and
     * position.
     */
    private val viewStub: ViewStub = ViewStub(context).apply {
        layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(this)
    }

    init {
        // Runs an 1800 ms sweep from the gray_10 base to the gray_20 highlight, starting on its
        // own without a startShimmer call.
        setShimmer(Shimmer.ColorHighlightBuilder()
                .setDuration(1800)
                .setBaseAlpha(0.5F)
                .setDropoff(1F)
                .setBaseColor(getColor(R.color.gray_10))
                .setHighlightColor(getColor(R.color.gray_20))
                .setHighlightAlpha(0.7F)
                .setAutoStart(true)
                .build())
    }

    fun setLayoutResourceId(@LayoutRes layoutRes: Int) {
        viewStub.run {
            // An inflated stub is detached from its parent, so it is inflated only once
            if (parent != null) {
                // The layout must be set before inflate, and later calls with another layout are
                // ignored.
                setLayoutResource(layoutRes)
                inflate()
            }
        }
    }
}
