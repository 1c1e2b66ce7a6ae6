/*
 * Shows one store-home category as an image tile with its name and, when tapped, opens category
 * navigation and posts a click event. bind saves the category's id and display name for the click
 * listener set up in init, and loads a drawable resource into the image with rounded corners and a
 * thin stroke. imageLoader is lateinit, so it must be assigned before bind is called.
 */
package com.tortefen.android.feature.shop.home

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.android.feature.shop.category.CategoryNavigationActivity
import com.tortefen.android.event.CategoryClickedEvent
import com.tortefen.network.model.shop.category.Category
import org.jetbrains.anko.dip
import app.event.bus.EventBus

class StoreHomeCategoryItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var imageLoader: ImageLoader

    /**
     * Both stay null until bind runs, and the click listener ignores taps while either one is null
     * or blank.
     */
    private var categoryId: String? = null
    private var categoryName: String? = null
    private val imageView: AppCompatImageView
    private val nameView: AppCompatTextView

    init {
        inflate(getContext(), R.layout.item_store_home_category, this)

        imageView = findViewById(ViewIds.iv_image)
        nameView = findViewById(ViewIds.tv_name)

        setOnClickListener {
            // These are copied into locals so that, after the blank check, the compiler can
            // smart-cast them to non-null String, which it cannot do with mutable properties.
            val categoryId = categoryId
            val categoryName = categoryName
            if (categoryId.isNullOrBlank() || categoryName.isNullOrBlank()) {
                return@setOnClickListener
            }
            CategoryNavigationActivity.launch(context, categoryId, categoryName)
            EventBus.getInstance().post(CategoryClickedEvent(categoryName))
        }
    }

    fun bind(category: Category, @DrawableRes imageRes: Int) {
        categoryId = category.id
        categoryName = category.displayName

        // If the resource cannot be resolved, the image load is skipped and whatever the image
        // view showed before stays.
        ContextCompat.getDrawable(context, imageRes)?.let {
            imageLoader.load(it, imageView,
                    cornerRadius = context.dip(8), strokeWidth = context.dip(1),
                    strokeColor = ContextCompat.getColor(context, R.color.gray900_alpha_5),
                    originalImageWidth = 320, originalImageHeight = 180)
        }

        nameView.text = category.displayName
    }
}
