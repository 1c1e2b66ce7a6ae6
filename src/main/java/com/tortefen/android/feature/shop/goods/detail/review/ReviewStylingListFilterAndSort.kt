/*
 * A fixed-height bar over the review and styling list, with a similar-user filter toggle, a sort
 * button and a view mode switch. It keeps no list state of its own: the host sets the current
 * filter flag and view mode. Clicks report the requested next value through callbacks and do not
 * change the display themselves. Setting the sort or filter listener to null hides that control,
 * while the view mode button is shown or hidden only through setViewModeVisible.
 */
package com.tortefen.android.feature.shop.goods.detail.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tortefen.android.R
import com.tortefen.android.binding.ViewReviewStylingListFilterAndSortBinding
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.common.util.dipIntToPixels

class ReviewStylingListFilterAndSort @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val binding = ViewReviewStylingListFilterAndSortBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * Null is treated like false, so the checkbox shows off and a click requests true.
     */
    private var similarUserFilterEnabled: Boolean? = null

    var viewMode: ThumbnailType? = null
        set(value) {
            field = value

            // The setter only swaps the icon; null or any other mode passes resource 0, which
            // clears the image.
            binding.viewTypeButton.setImageResource(
                when (field) {
                    ThumbnailType.THUMBNAIL -> R.drawable.ic_viewtype_1_grid_20_solid
                    ThumbnailType.BLOG -> R.drawable.ic_viewtype_3_grid_20_solid
                    else -> 0
                }
            )
        }

    init {
        binding.similarUserFilterIcon.setOnClickListener { dispatchSimilarUserFilterClick() }
        binding.similarUserFilterText.setOnClickListener { dispatchSimilarUserFilterClick() }
        binding.viewTypeButton.setOnClickListener {
            // With no mode set, a tap does nothing; otherwise, for example, BLOG requests
            // THUMBNAIL, and the host must set viewMode back for the icon to change.
            val viewMode = this.viewMode ?: return@setOnClickListener
            // Requests the other view mode than the current one
            onViewModeChanged?.invoke(
                when (viewMode) {
                    ThumbnailType.BLOG -> ThumbnailType.THUMBNAIL
                    ThumbnailType.THUMBNAIL -> ThumbnailType.BLOG
                    else -> throw IllegalStateException("알 수 없는 ViewMode 입니다.")
                }
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to exactly 45dp whatever the parent asks, while the width spec passes
        // through unchanged.
        @Suppress("NAME_SHADOWING")
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            dipIntToPixels(45),
            View.MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setOnSortButtonClick(listener: OnClickListener?) {
        // The divider shares the sort button's visibility, so it is hidden together with the
        // button.
        listOf(binding.divider, binding.sortButton)
            .forEach { it.isVisible = (listener != null) }

        binding.sortButton.setOnClickListener(listener)
    }

    var onSimilarUserFilterClick: ((Boolean) -> Unit)? = null
        set(value) {
            field = value
            listOf(binding.similarUserFilterIcon, binding.similarUserFilterText)
                .forEach { it.isVisible = (value != null) }
        }

    var onViewModeChanged: ((ThumbnailType) -> Unit)? = null

    fun setSimilarUserFilterEnabled(enabled: Boolean?) {
        similarUserFilterEnabled = enabled

        binding.similarUserFilterIcon.setImageResource(
            if (enabled == true) {
                R.drawable.ic_round_checkbox_20_on
            } else {
                R.drawable.ic_round_checkbox_20_off
            }
        )
    }

    fun setSortButtonText(text: CharSequence?) {
        binding.sortButton.text = text
    }

    fun setViewModeVisible(visible: Boolean?) {
        binding.viewTypeButton.isVisible = visible ?: false
    }

    private fun dispatchSimilarUserFilterClick() {
        // Sends the opposite of the stored flag; the icon only updates once the host calls
        // setSimilarUserFilterEnabled.
        onSimilarUserFilterClick?.invoke(similarUserFilterEnabled != true)
    }
}
