/*
 * A clickable FrameLayout that inflates its own layout into itself and has setters that put a
 * title and a max danchu text into that layout, forward a click listener to the whole view, and
 * apply padding from a Rect.
 */
package com.tortefen.android.feature.upload.mvrx.review

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tortefen.android.binding.ReviewDanchuGuideButtonBinding
import com.tortefen.common.util.setPaddingRect

class ReviewDanchuGuideButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    /**
     * The binding inflates with this view as its parent, so the layout's views are children of
     * this FrameLayout and can be reached through binding once construction ends.
     */
    private val binding = ReviewDanchuGuideButtonBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }

    fun setMaxDanchu(maxDanchu: CharSequence?) {
        binding.maxDanchu.text = maxDanchu
    }

    fun setOnClick(onClick: View.OnClickListener?) {
        setOnClickListener(onClick)
    }

    fun setPadding(padding: Rect?) {
        setPaddingRect(padding)
    }
}
