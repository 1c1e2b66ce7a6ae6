/*
 * Builds a fixed 48dp header strip in code: a gray background, a title on the left, a view-mode
 * toggle on the right, and 1dp divider lines along the top and bottom edges. Both constructors run
 * the same build steps, so each instance holds exactly these four children. The toggle gets a
 * fixed resource id, the "beauty_feed" screen name and mode 0 when it is created.
 */
package com.tortefen.android.feature.feed.beauty.featured

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.feature.shared.components.ViewModeCheckButton
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.setBackgroundColorRes

class BeautyFeedViewModeButtonView : RelativeLayout {
    constructor(context: Context) : super(context){
        // The inner params are copied into a new ViewGroup.LayoutParams, giving full width and a
        // 48dp height for the strip itself.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(48)))
        setBackgroundColorRes(R.color.gray50)
        // Add order sets the child indexes (title, button, top divider, bottom divider), and
        // RelativeLayout draws the dividers after the other two.
        addView(createTitleView())
        addView(createModeButton())
        addView(createDividerView(RelativeLayout.ALIGN_PARENT_TOP))
        addView(createDividerView(RelativeLayout.ALIGN_PARENT_BOTTOM))
    }
    
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr){
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(48)))
        setBackgroundColorRes(R.color.gray50)
        addView(createTitleView())
        addView(createModeButton())
        addView(createDividerView(RelativeLayout.ALIGN_PARENT_TOP))
        addView(createDividerView(RelativeLayout.ALIGN_PARENT_BOTTOM))
    }
    
    private fun createTitleView() : View{
        val titleView = TextView(context)
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        
        // Centered vertically with a 16dp left inset. It has no horizontal rule, so it stays at
        // the parent's left edge.
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.leftMargin = titleView.dpToPx(16)
        
        titleView.layoutParams = params
        
        TextViewCompat.setTextAppearance(titleView, R.style.Body2BoldGray800)
        titleView.text = titleView.context.getString(R.string.beauty_trend)
    
        return titleView
    }
    /**
     * `rule` is a RelativeLayout verb such as ALIGN_PARENT_TOP or ALIGN_PARENT_BOTTOM, which pins
     * this full-width 1dp line to that edge.
     */
    private fun createDividerView(rule: Int) : View{
        val divider = View(context)
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, divider.dpToPx(1))
        
        params.addRule(rule)
        
        divider.layoutParams = params
        divider.setBackgroundColorRes(R.color.gray100)
        
        return divider
    }
    
    private fun createModeButton() : View{
        val modeButton = ViewModeCheckButton(context)
        // The fixed id lets the button be found by id from the surrounding view tree.
        modeButton.id = R.id.beautyFeedViewModeButton
        modeButton.setCurrentScreen("beauty_feed")
        // Fixed 28dp height, centered vertically and pinned right with a 16dp margin, matching the
        // title's 16dp left inset.
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, modeButton.dpToPx(28))
    
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.rightMargin = modeButton.dpToPx(16)
    
        modeButton.layoutParams = params
    
        // Each newly built header starts its toggle in mode 0.
        modeButton.setMode(0)
        return modeButton
    }
}
