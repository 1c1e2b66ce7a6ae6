/*
 * Extends SwipeRefreshLayout so that a header view, not the scrolling child, decides when the
 * refresh gesture is allowed. Assigning headView records ColorResolver's value for it.
 * canChildScrollUp then compares a fresh value with that record.
 */
package com.tortefen.android.feature.profile.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tortefen.android.R
import com.tortefen.android.common.ui.ColorResolver

/**
 * 프로필 화면의 pull2refresh 기능을 담당하는 레이아웃
 */
class ProfileRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    var headView: View? = null
        set(value) {
            field = value
            value?.let {
                // This snapshot is the baseline, and pull-to-refresh is allowed only while the
                // header resolves to the same value.
                lastHeadViewState = ColorResolver.resolve(it)
            }
        }

    private var lastHeadViewState: Int = 0

    init {
        // These four colors cycle on the refresh spinner.
        setColorSchemeResources(
                R.color.gray800, R.color.gray800, R.color.gray50, R.color.gray50
        )
    }

    override fun canChildScrollUp(): Boolean {
        headView?.let {
            // Any difference from the baseline reports the content as scrolled, which blocks the
            // gesture. With no headView, the default check applies.
            return lastHeadViewState != ColorResolver.resolve(it)
        }

        return super.canChildScrollUp()
    }

}
