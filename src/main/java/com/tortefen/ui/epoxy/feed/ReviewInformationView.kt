/*
 * Shows a review's detail section: fashion and beauty body specs, a five-icon rating, options and
 * answers. Callers set the public properties and then call refresh, which is the only place those
 * views are updated, so changing a property alone shows nothing. refresh hides each group whose
 * data is null or empty, hides the whole view when every group would be hidden, and fills each
 * FlowLayout with single-line text views, one per item plus a separator between items, reusing
 * children already present. Padding, inner background and title styles are applied at once by
 * their own setters.
 */
package com.tortefen.ui.epoxy.feed

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import app.ui.ColorIds
import app.ui.StyleResourceIds
import app.ui.binding.ReviewInformationBinding
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setImageTintColor
import com.tortefen.common.util.setPaddingRect
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.ui.widgets.FlowLayout

class ReviewInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ReviewInformationBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * Ordered so index i is the icon for rating i + 1; refresh darkens the first rating icons and
     * lightens the rest.
     */
    private val ratingIcons = listOf(
        binding.rating1,
        binding.rating2,
        binding.rating3,
        binding.rating4,
        binding.rating5
    )

    var bodySpecsAboutFashion: List<String>? = null

    var bodySpecsAboutBeauty: List<String>? = null
    /**
     * Any non-null value shows the rating group, including 0; a value of 5 or more darkens all
     * five icons.
     */
    var rating: Int? = null
    var options: List<String>? = null
    var answers: List<String>? = null

    /**
     * Read only when a text view is created, so changing it later does not restyle views already
     * in the layouts.
     */
    @StyleRes
    var itemsTextAppearance: Int? = null

    private fun bindText(view: AppCompatTextView, text: String?) {
        view.text = text
    }

    private fun createTextView(text: String?): View {
        val view = AppCompatTextView(context).apply {
            setTextAppearanceCompat(itemsTextAppearance ?: StyleResourceIds.S13RegularGray100)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        bindText(view, text)
        return view
    }

    /**
     * Builds the display sequence with a separator between items, so [a, b, c] becomes [a, ・, b,
     * ・, c], five children; a null or empty list yields no texts and removes every child.
     */
    private fun fillFlowLayout(layout: FlowLayout, items: List<String>?) {
        val texts = mutableListOf<String>()
        items?.forEachIndexed { i, text ->
            texts.add(text)
            if (i < items.size - 1) {
                texts.add("・")
            }
        }
        // Walks every slot in the longer of the two: existing children are rebound, missing ones
        // appended at the end, extra ones collected for removal.
        val maxSize = maxOf(layout.childCount, texts.size)
        val redundantIndices = mutableListOf<Int>()
        for (i in 0 until maxSize) {
            val childView = layout.getChildAt(i)
            val text = texts.getOrNull(i)
            if (text == null) {
                redundantIndices += i
            } else if (childView == null) {
                layout.addView(createTextView(text))
            } else {
                // The cast requires every child of these layouts to be an AppCompatTextView.
                bindText(childView as AppCompatTextView, text)
            }
        }
        // Removed from the highest index down so each removal leaves the remaining indices valid;
        // for example 7 children and 3 texts removes 6, 5, 4, then 3.
        redundantIndices.reversed().forEach(layout::removeViewAt)
    }

    fun refresh() {
        // Mirrors the per-group checks below, so the view is gone exactly when every group is
        // gone.
        val shouldShowBodySpec =
            this.bodySpecsAboutFashion?.isNotEmpty() == true ||
                this.bodySpecsAboutBeauty?.isNotEmpty() == true ||
                this.rating != null ||
                this.options?.isNotEmpty() == true ||
                this.answers?.isNotEmpty() == true

        visibility = if (shouldShowBodySpec) View.VISIBLE else View.GONE
        binding.bodySpecGroup.visibility =
            if (this.bodySpecsAboutFashion?.isNotEmpty() == true ||
                this.bodySpecsAboutBeauty?.isNotEmpty() == true
            ) View.VISIBLE else View.GONE
        binding.bodySpecFashionGroup.visibility =
            if (this.bodySpecsAboutFashion?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.bodySpecBeautyGroup.visibility =
            if (this.bodySpecsAboutBeauty?.isNotEmpty() == true) View.VISIBLE else View.GONE
        fillFlowLayout(binding.bodySpecFashionContainer, this.bodySpecsAboutFashion)
        fillFlowLayout(binding.bodySpecBeautyContainer, this.bodySpecsAboutBeauty)
        binding.ratingGroup.visibility = if (this.rating != null) View.VISIBLE else View.GONE
        // Example: rating 3 tints icons 0 to 2 gray_100 and icons 3 and 4 gray_20; a null rating
        // counts as 0, leaving all five light while the group is hidden.
        ratingIcons.forEachIndexed { i, icon ->
            icon.setImageTintColor(
                if (i < (this.rating ?: 0)) {
                    getColor(ColorIds.gray_100)
                } else {
                    getColor(ColorIds.gray_20)
                }
            )
        }
        binding.optionsGroup.visibility =
            if (this.options?.isNotEmpty() == true) View.VISIBLE else View.GONE
        fillFlowLayout(binding.optionsContainer, this.options)
        binding.answersGroup.visibility =
            if (this.answers?.isNotEmpty() == true) View.VISIBLE else View.GONE
        fillFlowLayout(binding.answersContainer, this.answers)
    }

    fun setInnerBackgroundResId(@DrawableRes resId: Int?) {
        // A null id passes 0, which removes the inner background.
        binding.innerLayout.setBackgroundResource(resId ?: 0)
    }

    fun setInnerPadding(rect: Rect?) {
        binding.innerLayout.setPaddingRect(rect)
    }

    fun setOuterPadding(rect: Rect?) {
        setPaddingRect(rect)
    }

    /**
     * A null id falls back to the same default bold style for all four titles.
     */
    fun setTitleTextAppearance(@StyleRes resId: Int?) {
        binding.bodySpecTitle.setTextAppearanceCompat(resId ?: StyleResourceIds.S13BoldGray100)
        binding.ratingTitle.setTextAppearanceCompat(resId ?: StyleResourceIds.S13BoldGray100)
        binding.optionsTitle.setTextAppearanceCompat(resId ?: StyleResourceIds.S13BoldGray100)
        binding.answersTitle.setTextAppearanceCompat(resId ?: StyleResourceIds.S13BoldGray100)
    }
}
