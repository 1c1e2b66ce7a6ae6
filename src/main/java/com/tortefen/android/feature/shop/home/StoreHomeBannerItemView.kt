/*
 * Shows one store-home banner: a background image with main and sub text whose color and shadow
 * come from the payload. bind must run before any click, since the click listener reads the
 * lateinit bannerPayload to post a BannerClickEvent when the banner id is not blank, then opens
 * the landing link when that is not blank. applyParallax shifts the image sideways in proportion
 * to the view's x position, and attaching or detaching resets the image matrix.
 */
package com.tortefen.android.feature.shop.home

import app.event.bus.EventBus
import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.android.common.view.ColorResolver
import com.tortefen.android.common.view.removeShadow
import com.tortefen.android.common.util.LinkNavigator
import com.tortefen.android.analytics.BannerClickEvent
import com.tortefen.android.data.store.home.banner.BannerPayload
import com.tortefen.android.util.ImageUrls

class StoreHomeBannerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Each banner view creates its own loader.
     */
    private val imageLoader = ImageLoader.create(context)
    private val bannerImage: AppCompatImageView
    private val mainTextView: AppCompatTextView
    private val subTextView: AppCompatTextView
    private lateinit var bannerPayload: BannerPayload

    init {
        inflate(context, R.layout.item_store_home_main_banner, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        isClickable = true
        isFocusable = true

        bannerImage = findViewById(ViewIds.iv_banner)
        mainTextView = findViewById(ViewIds.tv_main_text)
        subTextView = findViewById(ViewIds.tv_sub_text)

        setOnClickListener {
            val link = bannerPayload.landingUrl
            val bannerId = bannerPayload.bannerId
            // The click event is posted before navigation, and each step is skipped on its own
            // blank value.
            if (bannerId.isNotBlank()) {
                EventBus.instance.post(BannerClickEvent(bannerId = bannerId, pageRoute = "store_home"))
            }
            if (link.isNotBlank()) {
                LinkNavigator.open(context, link)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bannerImage.imageMatrix.reset()
    }

    override fun onDetachedFromWindow() {
        bannerImage.imageMatrix.reset()
        super.onDetachedFromWindow()
    }

    fun bind(banner: BannerPayload) {
        bannerPayload = banner
        // Requests the image resized to 640; when resize returns null, no load is started.
        ImageUrls.resize(banner.imageUrl, BANNER_IMAGE_SIZE.toString())?.let {
            imageLoader.load(it, bannerImage)
        }
        try {
            val textColor = Color.parseColor(banner.textColor)
            mainTextView.setTextColor(textColor)
            subTextView.setTextColor(textColor)
        } catch (e: IllegalArgumentException) {
            mainTextView.setTextColor(ColorResolver.resolve(this, R.color.white))
            subTextView.setTextColor(ColorResolver.resolve(this, R.color.white))
        }
        // This is an exact string match: only "#1B1D1F" drops the shadow, so "#1b1d1f", which
        // parses to the same color, still gets one.
        if (banner.textColor == BLACK_HEX) mainTextView.removeShadow()
        else mainTextView.setShadowLayer(SHADOW_RADIUS, X_OFFSET, Y_OFFSET, ColorResolver.resolve(this, R.color.gray900_alpha_5))
        mainTextView.text = banner.mainText
        subTextView.text = banner.subText
    }

    fun applyParallax(ratio: Float) {
        // Example: an x of 300 and a ratio of 0.5 move the image 150px to the left; at x 0 it does
        // not move.
        val xOffset = (-x) * ratio
        // The MATRIX scale type makes the image follow the translation matrix instead of the
        // layout's scale type.
        bannerImage.scaleType = ImageView.ScaleType.MATRIX
        bannerImage.imageMatrix = Matrix().also { it.setTranslate(xOffset, 0f) }
    }

    companion object {
        private const val BANNER_IMAGE_SIZE = 640
        private const val X_OFFSET: Float = 0f
        private const val Y_OFFSET: Float = 3f
        private const val SHADOW_RADIUS: Float = 15f
        private const val BLACK_HEX: String = "#1B1D1F"
    }
}
