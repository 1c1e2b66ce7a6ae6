/*
 * Shows a brand card with a name, follower text, a circular logo loaded by Glide, and a follow
 * button whose label and style depend on the follow state. The card and the follow button take
 * separate click listeners. Measuring keeps the parent's width but forces a fixed height.
 */
package com.tortefen.ui.designsystem.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.DrawableIds
import app.ui.StringIds
import app.ui.StyleResourceIds
import app.ui.binding.CardCarouselBrandBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setTextAppearanceCompat

class CardCarouselBrand @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * 158dp in pixels; onMeasure applies it as the exact height, not the width.
     */
    private val fixedWidth = dipIntToPixels(158)

    private val viewBinding = CardCarouselBrandBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * With cross-fade enabled, the placeholder fades out while the loaded logo fades in.
     */
    private val glideOptions = DrawableCrossFadeFactory.Builder()
        .setCrossFadeEnabled(true)
        .build()

    var brandName: CharSequence?
        get() = viewBinding.brandName.text
        set(value) {
            viewBinding.brandName.text = value
        }

    var brandFollower: CharSequence?
        get() = viewBinding.brandFollower.text
        set(value) {
            viewBinding.brandFollower.text = value
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec passes through unchanged; the height spec from the parent or XML is
        // replaced.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(fixedWidth, View.MeasureSpec.EXACTLY)
        )
    }

    fun setBrandLogo(url: String?) {
        // Loading into the same ImageView replaces its pending request; the gray oval shows while
        // loading and the empty-brand icon shows if the load fails.
        Glide.with(this)
            .load(url)
            .centerCrop()
            .placeholder(DrawableIds.shape_placeholder_oval_gray10)
            .error(DrawableIds.ic_img_empty_brand)
            .transition(DrawableTransitionOptions.withCrossFade(glideOptions))
            .apply(RequestOptions.circleCropTransform())
            .into(viewBinding.brandLogo)
    }

    fun setFollowState(isFollow: Boolean) {
        viewBinding.brandFollowButton.apply {
            // Each branch sets both style and text, so repeated calls leave nothing behind from
            // the other state.
            if (isFollow) {
                setTextAppearanceCompat(StyleResourceIds.OldS13LeftRegularGray60)
                text = this@CardCarouselBrand.context.getString(StringIds.following)
            } else {
                setTextAppearanceCompat(StyleResourceIds.OldS13LeftBoldPointLightMode)
                text = this@CardCarouselBrand.context.getString(StringIds.follow)
            }
        }
    }

    fun setOnItemClick(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setOnFollowClick(listener: View.OnClickListener?) {
        viewBinding.brandFollowButton.setOnClickListener(listener)
    }
}
