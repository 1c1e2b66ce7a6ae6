/*
 * Shows a brand's goods categories as a horizontal tab strip, 50dp high, with a more button that
 * rotates to mark its open state. Callers assign categories and selectedCategory, then call
 * updateCategories, which builds one tab model per category and hands the models to the carousel.
 * Assigning the fields alone redraws nothing.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.tortefen.android.binding.BrandDetailGoodsCategoriesBinding
import com.tortefen.android.feature.shop.brand.detail.BrandDetailState
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingSymmetric
import com.tortefen.ui.designsystem.TabSubMenuH32Model

class BrandDetailGoodsCategories @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: BrandDetailGoodsCategoriesBinding = BrandDetailGoodsCategoriesBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * Runs after the binding initializer above, so it overrides the carousel's own padding and
     * spacing, giving 9dp on the sides and 4dp top and bottom.
     */
    init {
        binding.carousel.apply {
            isNestedScrollingEnabled = false
            itemAnimator = null
            setPaddingSymmetric(horizontal = dipIntToPixels(9), vertical = dipIntToPixels(4))
            setItemSpacingDp(0)
            setHasFixedSize(true)
        }
    }

    var categories: List<BrandDetailState.GoodsCategory>? = null

    var selectedCategory: BrandDetailState.GoodsCategory? = null

    var isMoreButtonOpen: Boolean = false
        set(value) {
            // Equal values return early, so rebinding with the same state does not restart the
            // 200ms turn to -180 or 0 degrees.
            if (field == value) return
            field = value
            binding.moreButton.animate()
                .rotation(if (field) -180f else 0f)
                .setDuration(200L)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        }

    var onCategoryClick: ((BrandDetailState.GoodsCategory) -> Unit)? = null

    fun setOnMoreButtonClick(onMoreButtonClick: ((isOpen: Boolean) -> Unit)?) {
        this.binding.moreButton.setOnClickListener {
            // Reports the opposite of the flag without changing it, so the arrow turns only once
            // the caller assigns isMoreButtonOpen.
            onMoreButtonClick?.invoke(!isMoreButtonOpen)
        }
    }

    fun setPosition(position: Int?) {
        binding.carousel.setPosition(position)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is fixed at 50dp whatever the parent asks.
        val finalHeightMeasureSpec =
            MeasureSpec.makeMeasureSpec(dipIntToPixels(50), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec)
    }

    fun updateCategories() {
        // The more button only shows once there are at least six categories
        binding.moreButton.isVisible = (categories?.size ?: 0) >= 6

        val models = categories?.mapIndexed { index, category ->
            TabSubMenuH32Model()
                .setLabelIds("goods categories item", index.toString(), category.id.toString())
                .setLabel(category.label)
                .setTabSelected(category == selectedCategory)
                .setPadding(Rect(dipIntToPixels(8), 0, dipIntToPixels(8), 0))
                .setOnClick(CategoryClickListener(category, this))
        }.orEmpty()
        // A null list gives no models, which empties the strip.
        binding.carousel.setModels(models)
    }

    private class CategoryClickListener(
        val category: BrandDetailState.GoodsCategory,
        val categories: BrandDetailGoodsCategories
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The callback is read at click time, so one set after updateCategories still applies.
            categories.onCategoryClick?.invoke(category)
        }
    }
}
