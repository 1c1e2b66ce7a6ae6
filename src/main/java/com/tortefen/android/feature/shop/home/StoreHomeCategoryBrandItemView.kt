/*
 * Brand tile for the category grid: it inflates its layout, makes the image open a fixed store
 * link through LinkNavigator and post a CategoryClickedEvent with a fixed label, then loads the
 * brand drawable into the image. imageLoader comes last in the constructor, so Kotlin callers pass
 * it by name, as the grid's brand holder does. With the default null, or when the drawable cannot
 * be found, no image is loaded.
 */
package com.tortefen.android.feature.shop.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.android.util.link.LinkNavigator
import com.tortefen.android.tracking.CategoryClickedEvent
import app.event.bus.EventBus

class StoreHomeCategoryBrandItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val imageLoader: ImageLoader? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var imageView: AppCompatImageView

    init {
        View.inflate(context, R.layout.item_store_home_category_brand, this)

        // The click handler both navigates and posts the tracking event, navigation first.
        imageView = findViewById<AppCompatImageView>(ViewIds.iv_image)
                .apply {
                    setOnClickListener {
                        LinkNavigator.navigate(context, "stsh://store/brand")
                        EventBus.getDefault().post(CategoryClickedEvent("\ube0c\ub79c\ub4dc"))
                    }
                }

        // imageLoader is a val read only here, so the tile's image is set once during construction
        // and never reloaded.
        ContextCompat.getDrawable(context, R.drawable.img_cate_widget_brand)
                ?.let { drawable ->
                    drawable.let {
                        imageLoader?.loadWithResizeIfNeed(
                                it,
                                imageView,
                                org.jetbrains.anko.c_2.a(imageView.context, 8),
                                org.jetbrains.anko.c_2.a(imageView.context, 1),
                                ContextCompat.getColor(context, R.color.gray900_alpha_5),
                                320,
                                180)
                    }
                }
    }
}
