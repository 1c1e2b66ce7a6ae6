/*
 * Builds a cover overlay of a label bubble, a title of up to three lines, an author row and a view
 * count. RelativeLayout rules keyed on the child ids stack them: the title sits below the label,
 * the profile below the title, and the count aligns with the profile's bottom at the parent's
 * right edge. Only the five-argument constructor sets a transparent background and binds. The
 * AttributeSet constructors add nothing until bind is called.
 */
package com.tortefen.android.feature.feed.beauty.featured

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.tortefen.android.R
import com.tortefen.common.util.CountFormatter
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.network.model.User

/**
 * Cover overlay with label, title, author and view count for featured Beauty feed content.
 */
class BeautyFeedCoverContentView : RelativeLayout {

    constructor(context: Context, title: String?, label: String?, user: User?, viewCount: String?) : super(context) {
        setBackgroundRes(R.color.transparent)
        bind(title, label, user, viewCount)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    /**
     * Adds children without removing old ones, so calling it after the five-argument constructor
     * or calling it twice duplicates every child and id.
     */
    fun bind(title: String?, label: String?, user: User?, viewCount: String?) {
        addView(createLabelView(label))
        addView(createTitleView(title))
        addView(createProfileView(user))
        addView(createViewCountView(viewCount))
    }

    private fun createLabelView(label: String?): View {
        return TextView(context).apply {
            id = R.id.featuredCoverLabelId
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(22))
            setPadding(dpToPx(8), 0, dpToPx(8), 0)
            setBackgroundRes(R.drawable.bubble_white_border_ss_black_op_30)
            gravity = Gravity.CENTER
            TextViewCompat.setTextAppearance(this, R.style.Caption2White)
            // A null or empty label leaves the text unset, but the 22dp bubble background and 8dp
            // side padding still draw.
            if (!label.isNullOrEmpty()) {
                text = label
            }
        }
    }

    private fun createTitleView(title: String?): View {
        return TextView(context).apply {
            id = R.id.featuredCoverTitleId
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.BELOW, R.id.featuredCoverLabelId)
            params.topMargin = dpToPx(1)
            layoutParams = params
            maxLines = 3
            ellipsize = TextUtils.TruncateAt.END
            TextViewCompat.setTextAppearance(this, R.style.H3BoldWhite)
            if (!title.isNullOrEmpty()) {
                text = title
            }
        }
    }

    private fun createProfileView(user: User?): View {
        // A null user is passed through, which gives an empty nickname.
        return BeautyFeaturedProfileView(context, user).apply {
            id = R.id.featuredCoverProfileId
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(16))
            params.topMargin = dpToPx(7)
            params.addRule(RelativeLayout.BELOW, R.id.featuredCoverTitleId)
            layoutParams = params
        }
    }

    private fun createViewCountView(viewCount: String?): View {
        return TextView(context).apply {
            id = R.id.featuredCoverViewCountId
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(16))
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.featuredCoverProfileId)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams = params
            TextViewCompat.setTextAppearance(this, R.style.Caption2BoldGreen)
            // Null or "0" hides the count but keeps its space. Any other value must parse as an
            // Int, or toInt throws NumberFormatException.
            if (viewCount != null && viewCount != "0") {
                // For viewCount "1234", the string is parsed to 1234, formatted by CountFormatter
                // and inserted into the n_view_count template by String.format.
                val template = context.resources.getString(R.string.n_view_count)
                text = String.format(template, CountFormatter.format(viewCount.toInt()))
            } else {
                visibility = View.INVISIBLE
            }
        }
    }
}
