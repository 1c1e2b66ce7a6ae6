/*
 * A header view that inflates its generated layout into itself and lets callers set the title
 * text.
 */
package com.tortefen.android.feature.feed.following.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.FollowingFeedEmptyHeaderBinding

/**
 * 팔로잉 피드가 없을 경우 보여주는 헤더 뷰
 */
class FollowingFeedEmptyHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: FollowingFeedEmptyHeaderBinding

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The two-argument inflate attaches the layout to this view as its parent, so no separate
        // addView call is needed.
        binding = FollowingFeedEmptyHeaderBinding.inflate(layoutInflater, this)
    }

    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }
}
