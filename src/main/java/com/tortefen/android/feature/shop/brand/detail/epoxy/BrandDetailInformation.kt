package com.tortefen.android.feature.shop.brand.detail.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.android.binding.BrandDetailInformationBinding
import com.tortefen.common.util.IntegerUtils
import com.tortefen.common.util.toIntOrZero

/**
 * Header block for a brand: a round logo loaded with Glide, the name, and following, goods and
 * style counts, each with an info button whose click listener the caller supplies. Only the
 * following count is parsed. It decides whether its info button shows and is reformatted before
 * display, while the other counts are shown as given.
 */
class BrandDetailInformation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = BrandDetailInformationBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * Built once and reused by every setLogo call, and cross-fade lets the placeholder fade out as
     * the logo fades in.
     */
    private val imageOptions = DrawableCrossFadeFactory.Builder()
        .setCrossFadeEnabled(true)
        .build()

    fun setFollowingCount(followingCount: CharSequence?) {
        val followingCountInt =
            followingCount.toString().toIntOrZero()
        // The button shows from 10 up: a count of 9 hides it, and 10 shows it.
        binding.followingInfoButton.isVisible = followingCountInt >= 10
        binding.followingCount.text = IntegerUtils.toShortString(followingCountInt)
    }

    fun setOnFollowingInfoClick(listener: View.OnClickListener?) {
        binding.followingInfoButton.setOnClickListener(listener)
    }

    fun setGoodsCount(goodsCount: CharSequence?) {
        binding.goodsCount.text = goodsCount
    }

    fun setOnGoodsInfoClick(listener: OnClickListener?) {
        binding.goodsInfoButton.setOnClickListener(listener)
    }

    fun setLogo(logo: String?) {
        // The request is tied to this view's lifecycle, and loading into the same ImageView
        // replaces any earlier request for it.
        Glide.with(this)
            .load(logo)
            .circleCrop()
            .placeholder(R.drawable.ic_img_empty_brand)
            .transition(DrawableTransitionOptions.withCrossFade(imageOptions))
            .into(binding.logo)
    }

    fun setName(name: CharSequence?) {
        binding.name.text = name
    }

    fun setStyleCount(styleCount: CharSequence?) {
        binding.styleCount.text = styleCount
    }

    fun setOnStyleInfoClick(listener: OnClickListener?) {
        binding.styleInfoButton.setOnClickListener(listener)
    }
}
