/*
 * Provides a full-width category row that shows an image and a name and opens the category screen
 * when tapped. `bind` stores the category's id and name and loads the image. The click listener
 * reads those stored values, so taps before `bind` do nothing.
 */
package com.tortefen.android.feature.shop.category

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.event.CategoryClickEvent
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.network.model.shop.category.Category
import javax.inject.Inject
import org.jetbrains.anko.dip
import app.event.bus.EventBus

class StoreCategoryItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Must be injected before `bind` is called; being `lateinit`, an unset loader throws on first
     * use.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    private val imageView: AppCompatImageView
    private val nameView: AppCompatTextView

    private var categoryId: String? = null
    private var categoryName: String? = null

    init {
        View.inflate(context, R.layout.item_store_category, this)
        imageView = findViewById(ViewIds.iv_category_image)
        nameView = findViewById(ViewIds.tv_category_name)
        // The view sets its own params: match the parent's width and wrap its content in height.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Acts only when the last bound category had a non-blank id and name. It opens the
        // navigation screen with them and then posts a click event with the name.
        setOnClickListener {
            if (!categoryId.isNullOrBlank() && !categoryName.isNullOrBlank()) {
                CategoryNavigationActivity.start(context, categoryId!!, categoryName!!)
                EventBus.getInstance().post(CategoryClickEvent(categoryName))
            }
        }
    }

    /**
     * The image comes from a local drawable resource rather than a URL. Corner radius and border
     * width are converted from dp to pixels before being passed to the loader. If the resource
     * cannot be resolved, the previous image stays in place.
     */
    fun bind(category: Category, @DrawableRes drawableResId: Int) {
        categoryId = category.id
        categoryName = category.displayName
        ContextCompat.getDrawable(context, drawableResId)?.let {
            imageLoader.load(
                it, imageView,
                context.dip(SHOP_CATEGORY_IMAGE_CORNER_RADIUS_DP),
                context.dip(SHOP_CATEGORY_IMAGE_BORDER_WIDTH_DP),
                ContextCompat.getColor(context, R.color.gray900_alpha_5),
                SHOP_CATEGORY_IMAGE_WIDTH,
                SHOP_CATEGORY_IMAGE_HEIGHT
            )
        }
        nameView.text = category.displayName
    }

    companion object {

        private const val SHOP_CATEGORY_IMAGE_WIDTH = 640
        private const val SHOP_CATEGORY_IMAGE_HEIGHT = 166
        private const val SHOP_CATEGORY_IMAGE_CORNER_RADIUS_DP = 8
        private const val SHOP_CATEGORY_IMAGE_BORDER_WIDTH_DP = 1
    }
}
