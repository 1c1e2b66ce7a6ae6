/*
 * Shows a horizontal, white-backed row of small gray rounded tag labels, one per string in the
 * list passed to updateTags. The row starts empty, and updateTags clears and rebuilds every child
 * view whenever it accepts a new list.
 */
package com.tortefen.android.feature.feed.beauty.event

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.setBackgroundRes

class GrayTagContainerView : LinearLayout {
    /**
     * Holds the list the current children were built from. updateTags compares against it and then
     * replaces it.
     */
    var tags: ArrayList<String>? = null

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        setBackgroundRes(R.color.white)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        orientation = HORIZONTAL
        setBackgroundRes(R.color.white)
    }

    /**
     * Each label is 18dp tall, with 6dp padding on each side and a 3dp right margin that spaces it
     * from the next label. A null or empty string still gives a view with its background but no
     * text.
     */
    private fun createTagView(text: String?): View {
        val tagTextView = TextView(context)
        val tagViewParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, tagTextView.dpToPx(18))
        tagViewParams.rightMargin = tagTextView.dpToPx(3)
        tagTextView.layoutParams = tagViewParams
        tagTextView.gravity = Gravity.CENTER
        tagTextView.setPadding(tagTextView.dpToPx(6), 0, tagTextView.dpToPx(6), 0)
        tagTextView.setBackgroundRes(R.drawable.rounded_rect_f3)
        TextViewCompat.setTextAppearance(tagTextView, R.style.Small1Gray800)
        if (text != null && text.length > 0) {
            tagTextView.text = text
        }
        return tagTextView
    }

    // Rebuilds the tag views only when a different list is given.
    fun updateTags(newTags: ArrayList<String>?) {
        // The != check compares list contents, so a new list holding the same strings is skipped.
        // A null argument leaves the current tags and views in place.
        if (newTags != null && newTags != tags) {
            if (childCount > 0) {
                removeAllViews()
            }
            tags = newTags
            val iterator = newTags.iterator()
            while (iterator.hasNext()) {
                addView(createTagView(iterator.next()))
            }
        }
    }
}
