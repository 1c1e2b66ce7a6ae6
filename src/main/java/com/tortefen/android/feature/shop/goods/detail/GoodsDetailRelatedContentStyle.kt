/*
 * Renders a related style post card with the author's round profile image, nickname, optional user
 * spec text, a style image, an optional play icon and an option text. Both images load
 * asynchronously through Glide, each with its own placeholder for loading and failure. As with the
 * catalog card, setUserSpec can only show the spec line, and clear is what hides it. So clear
 * comes before binding new data, while setPlayIconVisible sets the play icon in both directions on
 * each call.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.binding.GoodsDetailRelatedContentStyleBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible

class GoodsDetailRelatedContentStyle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: GoodsDetailRelatedContentStyleBinding

    init {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = GoodsDetailRelatedContentStyleBinding.inflate(inflater, this)
    }

    /**
     * CircleCrop makes the avatar round; on loading or failure the profile placeholder is shown in
     * its place.
     */
    fun setProfileImage(url: String?) {
        Glide
            .with(this)
            .load(url)
            .placeholder(R.drawable.profile_140x140)
            .error(R.drawable.profile_140x140)
            .transform(CircleCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.profileImage)
    }

    fun setNickName(text: CharSequence?) {
        binding.nickNameText.text = text
    }

    fun setUserSpec(text: CharSequence?) {
        binding.userSpecText.text = text
        // Text such as "  " is written but does not change visibility, so an earlier hidden or
        // visible state stays as it was.
        if (text.isNullOrBlank().not()) {
            binding.userSpecText.setVisible()
        }
    }

    /**
     * Uses an 8dp corner radius, twice that of the catalog cover; CenterCrop first fills the view
     * and then the corners are rounded.
     */
    fun setStyleImage(url: String?) {
        Glide
            .with(this)
            .load(url)
            .placeholder(R.drawable.shape_placeholder_styleimage_normal)
            .error(R.drawable.shape_placeholder_styleimage_normal)
            .transforms(CenterCrop(), RoundedCorners(dipIntToPixels(8)))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.styleImage)
    }

    fun setPlayIconVisible(visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden icon takes up no layout space.
        binding.playIcon.visibility = when (visible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun setOption(text: CharSequence?) {
        binding.optionText.text = text
    }

    /**
     * Resets only the user spec line; the other text, the images and the play icon stay as they
     * were until each one is set again.
     */
    fun clear() {
        binding.userSpecText.setGone()
    }

    fun setOnClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
