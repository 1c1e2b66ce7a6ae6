/*
 * Shows a small icon followed by a count label, as used in the article tile's stats row. When the
 * count is null, no children are added and the view stays empty.
 */
package com.tortefen.android.feature.feed.beauty.featured

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.util.setImageRes

class BeautyFeaturedContentCountView : LinearLayout {
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * The icon is added before the label, so the icon sits on the left in the horizontal layout.
     */
    constructor(context: Context, count: String?, iconRes: Int) : super(context) {
        this.orientation = LinearLayout.HORIZONTAL
        setBackgroundRes(R.color.white)
        if (count != null) {
            addView(this.createIconView(iconRes))
            addView(this.createCountLabel(count))
        }
    }

    private fun createIconView(iconRes: Int): View {
        val tagTextView = ImageView(context)
        // The icon is 13dp square and stretched with FIT_XY to fill that box. The margin_1_5
        // dimension is used as a top margin to line it up with the text.
        val tagViewParams = LinearLayout.LayoutParams(tagTextView.dpToPx(13), tagTextView.dpToPx(13))
        tagViewParams.topMargin = tagTextView.context.resources.getDimensionPixelOffset(R.dimen.margin_1_5)

        tagTextView.layoutParams = tagViewParams
        tagTextView.scaleType = ImageView.ScaleType.FIT_XY

        // A resource id of 0 leaves the ImageView without an image but still takes up its 13dp.
        if (iconRes != 0) {
            iconRes.let { tagTextView.setImageRes(it) };
        }

        return tagTextView
    }

    private fun createCountLabel(count: String?): View {
        val tagTextView = TextView(context)
        // The label is 16dp tall. It sits 3dp from the icon and leaves 10dp before whatever view
        // comes next in the parent row.
        val tagViewParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, tagTextView.dpToPx(16))
        tagViewParams.leftMargin = tagTextView.dpToPx(3)
        tagViewParams.rightMargin = tagTextView.dpToPx(10)
        tagTextView.layoutParams = tagViewParams
        TextViewCompat.setTextAppearance(tagTextView, R.style.Caption2Gray400)
        if (count != null) {
            tagTextView.text = count
        }
        return tagTextView
    }
}
