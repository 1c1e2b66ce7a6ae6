/*
 * Builds a fixed horizontal badge of three children: a state label, a thin vertical divider and an
 * expiry label, created and added in that order by each constructor. The view holds no data of its
 * own. BeautyEventView.bindState finds the two labels by their ids, sets their text and sets this
 * row's background, so the ids assigned here must match those lookups.
 */
package com.tortefen.android.feature.feed.beauty.event

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.tortefen.android.R
import com.tortefen.common.util.ViewUtils

class BeautyEventStateView : LinearLayout {
    private fun createStateView(): View {
        val stateView = TextView(context)
        stateView.id = R.id.beautyEventStateId
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dpToPx(stateView, 22))
        // Only the state label gets a left margin and only the expiry label gets a right margin.
        // This gives the row 12dp of inner space at each end, while the divider's 6dp side margins
        // separate the two texts.
        layoutParams.leftMargin = ViewUtils.dpToPx(stateView, 12)
        stateView.layoutParams = layoutParams
        // Both labels are single-line and ellipsized at the end, so long text is cut off instead
        // of growing past the 22dp-tall badge.
        stateView.maxLines = 1
        stateView.ellipsize = TextUtils.TruncateAt.END
        stateView.gravity = Gravity.CENTER_VERTICAL
        TextViewCompat.setTextAppearance(stateView, R.style.Caption2White)
        return stateView
    }

    private fun createDividerView(): View {
        val dividerView = View(context)
        dividerView.id = R.id.beautyEventStateDividerId
        ViewUtils.setBackgroundRes(dividerView, R.color.white_alpha_50)
        // The width is a raw 1 pixel, not converted from dp, while the height is 8dp. The divider
        // is centred vertically in the taller row.
        val layoutParams = LayoutParams(1, ViewUtils.dpToPx(dividerView, 8))
        layoutParams.leftMargin = ViewUtils.dpToPx(dividerView, 6)
        layoutParams.rightMargin = ViewUtils.dpToPx(dividerView, 6)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        dividerView.layoutParams = layoutParams
        return dividerView
    }

    private fun createExpiredView(): View {
        val expiredView = TextView(context)
        expiredView.id = R.id.beautyEventExpiredId
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dpToPx(expiredView, 22))
        layoutParams.rightMargin = ViewUtils.dpToPx(expiredView, 12)
        expiredView.layoutParams = layoutParams
        expiredView.maxLines = 1
        expiredView.ellipsize = TextUtils.TruncateAt.END
        expiredView.gravity = Gravity.CENTER_VERTICAL
        TextViewCompat.setTextAppearance(expiredView, R.style.Caption2White)
        return expiredView
    }

    /**
     * Child order matters: the LinearLayout lays them out left to right as state, divider, expiry.
     */
    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        addView(createStateView())
        addView(createDividerView())
        addView(createExpiredView())
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        orientation = HORIZONTAL
        addView(createStateView())
        addView(createDividerView())
        addView(createExpiredView())
    }
}
