/*
 * Builds a gray bar holding a total-count text, a sort button pinned to the right and a category
 * button placed just left of it. It then binds the two buttons to fields through ButterKnife. The
 * buttons are found by the ids given in their factory methods, so those ids and the @BindView ids
 * must stay identical. The count text spans the full width under both buttons, which are drawn
 * above it because they are added later.
 */
package com.tortefen.android.feature.search.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.tortefen.android.R
import com.tortefen.android.feature.shared.components.GoodsOrderButton

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.singleLine

class SearchCategoryFilterView constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defaultStyle: Int) : RelativeLayout(context, attributeSet, defaultStyle) {

    /**
     * Usable only after init has run ButterKnife.bind; earlier access throws because the field is
     * lateinit.
     */
    @BindView(R.id.searchGoodsCategoryTextViewId) lateinit var categoryButton: SearchCategorySelectTextView
    @BindView(R.id.searchGoodsSortTextViewId) lateinit var sortButton: GoodsOrderButton

    init {
        backgroundResource = R.color.gray50
        addView(createTotalCountView())
        addView(createSortButton())
        addView(createCategoryButton())
        // Must run after the addView calls, since binding looks up the children by id.
        ButterKnife.bind(this)
    }

    private fun createCategoryButton(): View {
        return SearchCategorySelectTextView(context).apply {
            id = R.id.searchGoodsCategoryTextViewId
            layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    context.dip(32)).apply {
                // Depends on the sort button's id; without that sibling this rule has no anchor.
                addRule(RelativeLayout.LEFT_OF, R.id.searchGoodsSortTextViewId)
                addRule(RelativeLayout.CENTER_VERTICAL)
                rightMargin = context.dip(8)
            }
            isClickable = true
        }
    }

    private fun createTotalCountView(): View {
        return TextView(context).apply {
            id = R.id.searchGoodsTotalCountId
            layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.dip(56)).apply {
                rightMargin = context.dip(8)
                leftMargin = context.dip(16)
            }
            // Long text is cut with an ellipsis at the end of a single line.
            ellipsize = TextUtils.TruncateAt.END
            singleLine = true
            maxLines = 1
            gravity = Gravity.CENTER_VERTICAL
            TextViewCompat.setTextAppearance(this, R.style.Body1BoldGray800)
        }
    }

    private fun createSortButton(): View {
        return GoodsOrderButton(context).apply {
            id = R.id.searchGoodsSortTextViewId
            layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    context.dip(32)).apply {
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                addRule(RelativeLayout.CENTER_VERTICAL)
                rightMargin = context.dip(16)
            }
            isClickable = true
        }
    }
}
