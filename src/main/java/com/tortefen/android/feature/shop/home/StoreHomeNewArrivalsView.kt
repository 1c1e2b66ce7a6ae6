/*
 * Shows the store home's new-arrivals card: a rounded cover image with a translucent gray overlay,
 * the product count and a line of brand names. Tapping anywhere on the card opens a product list
 * screen with fixed request and tracking parameters, then posts a click event. `bind` uses the
 * lateinit `imageLoader`, so that must be assigned before the first bind. An impression event is
 * posted on every attach.
 */
package com.tortefen.android.feature.shop.home

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.event.bus.EventBus
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.event.NewArrivalsClickEvent
import com.tortefen.android.event.StoreHomeNewArrivalsImpressionEvent
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.android.feature.shop.shared.ProductsActivity
import com.tortefen.android.util.extension.CountFormatter
import com.tortefen.network.model.shop.NewArrivals
import org.jetbrains.anko.dip

class StoreHomeNewArrivalsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
{
    private val coverImage: AppCompatImageView
    private val coverForegroundImage: AppCompatImageView
    private val countText: AppCompatTextView
    private val unitText: AppCompatTextView
    private val brandsText: AppCompatTextView

    init
    {
        // With a non-null root, `View.inflate` attaches the layout to this view and returns this
        // view. The params below therefore set this card's own margins.
        val root = View.inflate(context, R.layout.view_store_home_new_arrivals, this)
        root.layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            topMargin = root.context.dip(30)
            marginStart = root.context.dip(20)
            marginEnd = root.context.dip(20)
            bottomMargin = root.context.dip(20)
        }

        coverImage = findViewById(ViewIds.iv_cover)
        coverForegroundImage = findViewById(ViewIds.iv_cover_foreground)
        countText = findViewById(ViewIds.tv_count)
        unitText = findViewById(ViewIds.tv_unit)
        brandsText = findViewById(ViewIds.tv_brands)

        setOnClickListener(NewArrivalsClickListener(context))
    }

    private class NewArrivalsClickListener(
            private val context: Context
    ) : View.OnClickListener
    {
        override fun onClick(view: View?)
        {
            // The title, request path and tracking labels are fixed here rather than taken from
            // bound data. The bottom tab is hidden on the opened screen.
            ProductsActivity.launcher.start(context,
                    title = "신상 업데이트",
                    requestUrl = "user/api/new-arrivals/goods",
                    eventTracking = "new_arrival_product_list",
                    eventPageLabel = "Visit New Arrival Product List",
                    hideBottomTab = true)

            // Posted after the screen launch is requested.
            EventBus.getInstance().post(NewArrivalsClickEvent())
        }
    }

    override fun onAttachedToWindow()
    {
        super.onAttachedToWindow()

        EventBus.getInstance().post(StoreHomeNewArrivalsImpressionEvent())
    }

    @SuppressLint("SetTextI18n")
    fun bind(newArrivals: NewArrivals)
    {
        // A missing drawable skips the cover load and leaves the image as it was.
        val drawable = ContextCompat.getDrawable(context, R.drawable.img_newarrivals)
        if (drawable != null)
        {
            imageLoader.loadRounded(drawable, coverImage, context.dip(8),
                    width = 640, height = 360)
        }

        // A color resource passed to `getDrawable` comes back as a `ColorDrawable`, which is
        // rounded to match the cover's 8dp corners.
        val grayDrawable = ContextCompat.getDrawable(context, R.color.gray900_alpha_15)
        if (grayDrawable != null)
        {
            imageLoader.loadRounded(grayDrawable, coverForegroundImage, context.dip(8))
        }

        countText.text = CountFormatter.format(newArrivals.productTotal)
        unitText.text = "개"
        // Brand names are joined with ", " by default, then the formatted `brandTotal` follows.
        // For example, ["A", "B"] with 12 gives "A, B 외 " + the formatted 12 + "개 브랜드".
        brandsText.text =
                "${newArrivals.brandNames.joinToString()} 외 ${CountFormatter.format(newArrivals.brandTotal)}개 브랜드"
    }

    /**
     * Must be set before `bind`; reading it unset throws `UninitializedPropertyAccessException`.
     */
    lateinit var imageLoader: ImageLoader
}
