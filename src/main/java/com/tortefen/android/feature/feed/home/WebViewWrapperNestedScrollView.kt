/*
 * Measures a NestedScrollWebView child with a height limit taken from its own vertical margins
 * instead of the space the scroll view offers. Every other child is measured the normal way.
 */
package com.tortefen.android.feature.feed.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import com.tortefen.android.feature.webview.NestedScrollWebView

class WebViewWrapperNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int,
    ) {
        // The nullable type check also matches a null child.
        if (child is NestedScrollWebView?) {
            val lp: MarginLayoutParams = child?.layoutParams as MarginLayoutParams
            // The web view's height is bounded by its vertical margins instead of the parent's height.
            val heightMeasureSpec = MeasureSpec
                .makeMeasureSpec(lp.topMargin + lp.bottomMargin, MeasureSpec.AT_MOST)
            // The parent's width spec is passed unchanged, so widthUsed and the horizontal margins
            // are not subtracted for the web view.
            child?.measure(parentWidthMeasureSpec, heightMeasureSpec)
        } else {
            // Non-web-view children keep NestedScrollView's normal measuring, which accounts for
            // margins and the space already used.
            super.measureChildWithMargins(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed,
            )
        }
    }
}
