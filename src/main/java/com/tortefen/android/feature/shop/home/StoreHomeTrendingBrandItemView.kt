/*
 * Shows one trending-brand card with the brand's name, its product count and a rounded cover
 * image, and opens the brand's detail screen when tapped. The constructor inflates the layout and
 * sizes the cover to the screen once. bind must then run for each item to set the tag, position
 * and texts and to load or clear the image. The click listener depends on what bind leaves behind:
 * the brand id in the view's tag and the position it posts with the click tracking event.
 */
package com.tortefen.android.feature.shop.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.event.bus.EventBus
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.common.helper.DisplayUtil
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.android.feature.shop.BrandDetailViewActivity
import com.tortefen.android.tracking.TrendingBrandClickEvent
import com.tortefen.android.util.PriceFormatter
import com.tortefen.network.model.shop.brand.BrandListItem
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip

class StoreHomeTrendingBrandItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val imageLoader = ImageLoader.from(context)

    private val brandNameView: AppCompatTextView
    private val coverImageView: AppCompatImageView
    private val productCountView: AppCompatTextView

    /**
     * Both side margins together, 20dp each.
     */
    private val imageHorizontalMargin: Int = dip(20) * 2
    /**
     * Pixel width asked for in the cover image URL; it does not depend on the width the image
     * takes on screen.
     */
    private val coverImageWidth: Int = 640

    /**
     * Set by bind and posted with the click event, so it always matches the latest binding of this
     * recycled view.
     */
    private var position = 0

    init {
        View.inflate(context, R.layout.item_store_home_trending_brand, this)

        brandNameView = findViewById(ViewIds.tv_brand_name)
        coverImageView = findViewById(ViewIds.iv_brand_image)
        productCountView = findViewById(ViewIds.tv_product_count)

        layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        // Cover image spans the screen minus the side margins, at a 16:9 ratio
        coverImageView.layoutParams.apply {
            // At density 3 on a 1080px-wide screen, the margin is 120px, so the width is 960 and
            // the height 540.
            width = DisplayUtil.getScreenWidth(context) - imageHorizontalMargin
            height = (width * 9 / 16f).toInt()
        }

        isClickable = true
        // A tap does nothing until bind has stored a String id in the tag.
        setOnClickListener {
            (it.tag as? String)?.let { brandId ->
                BrandDetailViewActivity.start(context, brandId)
                // The tracking event is posted after the detail screen is started and carries the
                // position from the last bind.
                EventBus.getInstance()
                        .post(TrendingBrandClickEvent(brandId, position))
            }
        }
    }

    fun bind(brand: BrandListItem, position: Int) {
        tag = brand.id
        this.position = position
        brandNameView.text = brand.name
        productCountView.text = "${PriceFormatter.format(brand.goodsCount)}개"

        val imageWidth = coverImageWidth
        val imageUrl = brand.buildCoverImageUrl(imageWidth)
        // When the URL is null or blank, the image is cleared so a recycled card does not keep the
        // previous brand's cover, and a gray background is shown in its place.
        if (!imageUrl.isNullOrBlank()) {
            backgroundColorResource = R.color.transparent
            with(imageLoader) {
                imageUrl.loadWithCorner(coverImageView, dip(8))
            }
        } else {
            coverImageView.setImageDrawable(null)
            backgroundColorResource = R.color.gray50
        }
    }
}
