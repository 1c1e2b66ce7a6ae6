/*
 * Builds a white tag row in code with three children laid out left to right: an icon, a category
 * label of fixed width, and a content label that takes the rest of the width. Each child gets an
 * id from TagViewId. The RIGHT_OF rules use those ids to place the category right of the icon and
 * the content right of the category.
 */
package com.tortefen.android.feature.feed.components.tags

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.common.util.applyBackgroundColor
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.loadImageResource

class TagItemView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : RelativeLayout(context, attrs, defStyle) {
    /**
     * The ids are set by hand so the RIGHT_OF rules can find siblings, and each value must stay
     * unique among this row's children.
     */
    enum class TagViewId(val id: Int) {
        TagIcon(1),
        TagCategory(2),
        Content(3)
    }

    init {
        this.applyBackgroundColor(ContextCompat.getColor(context, R.color.white))
        this.addView(this.createIconView())
        this.addView(this.createCategoryView())
        this.addView(this.createContentView())
    }

    fun createContentView(): View {
        val view = TextView(this.context)
        view.id = TagViewId.Content.id
        // The content fills the width right of the category and is cut to one line with an end
        // ellipsis.
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            it.addRule(RelativeLayout.CENTER_VERTICAL)
            it.addRule(RelativeLayout.RIGHT_OF, TagViewId.TagCategory.id)
        }
        view.gravity = Gravity.CENTER_VERTICAL
        view.setMaxLines(1)
        view.includeFontPadding = false
        view.ellipsize = TextUtils.TruncateAt.END
        TextViewCompat.setTextAppearance(view, R.style.Caption1BoldMarine)
        return view
    }

    fun createCategoryView(): View {
        val view = TextView(this.context)
        view.id = TagViewId.TagCategory.id
        // The category is fixed at 54dp with a 12dp gap after the icon, so the content starts at
        // the same offset whatever the category text. No line limit is set, so longer category
        // text wraps instead of widening the label.
        view.layoutParams = LayoutParams(view.dipIntToPixels(54), LayoutParams.WRAP_CONTENT).also {
            it.leftMargin = view.dipIntToPixels(12)
            it.addRule(RelativeLayout.CENTER_VERTICAL)
            it.addRule(RelativeLayout.RIGHT_OF, TagViewId.TagIcon.id)
        }
        view.includeFontPadding = false
        view.gravity = Gravity.CENTER_VERTICAL
        TextViewCompat.setTextAppearance(view, R.style.Caption2Gray400)
        return view
    }

    fun createIconView(): View {
        val view = ImageView(this.context)
        view.id = TagViewId.TagIcon.id
        view.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
            it.addRule(RelativeLayout.CENTER_VERTICAL)
        }
        view.loadImageResource(R.drawable.ic_card_tag_itemtag)
        view.scaleType = ImageView.ScaleType.CENTER
        // INVISIBLE, not GONE, so the icon still takes its width and the category keeps its place
        // to the right of it.
        view.visibility = View.INVISIBLE
        return view
    }
}
