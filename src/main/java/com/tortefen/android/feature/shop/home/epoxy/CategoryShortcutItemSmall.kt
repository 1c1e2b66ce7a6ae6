/*
 * One compact category shortcut tile that binds an image, a label and an optional badge into its
 * inflated layout. setImage turns the picture id into a 64-size image URL and loads it through
 * Glide with a rounded, bordered transformation and a cross-fade. setLabel sets the label text as
 * given. setBadge shows the badge only when its text has visible characters.
 */
package com.tortefen.android.feature.shop.home.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.databinding.ViewCategoryShortcutItemSmallBinding
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.dpToPxFloat
import com.tortefen.common.util.getResolvedColor
import com.tortefen.common.image.ImageSize
import com.tortefen.common.image.RoundedCornersTransformation
import com.tortefen.common.url.toImageUrl

class CategoryShortcutItemSmall @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val viewBinding: ViewCategoryShortcutItemSmallBinding =
            ViewCategoryShortcutItemSmallBinding
                    .inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        // Child views are not clipped to this layout's bounds, so they can draw outside it.
        clipChildren = false
    }

    fun setImage(pictureId: String) {
        // The radius is 16 dp and the border width 1 dp, both converted to pixels, and the border
        // uses a translucent black color resource.
        Glide.with(this).load(pictureId.toImageUrl(ImageSize.S_64.pixelSize))
                .transform(RoundedCornersTransformation(dpToPx(16)).also {
                    it.setBorderWidth(dpToPx(1))
                    it.setBorderColor(getResolvedColor(R.color.alpha_black_3))
                })
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewBinding.image)
    }

    fun setLabel(label: CharSequence?) {
        viewBinding.label.text = label
    }

    fun setBadge(badge: CharSequence?) {
        viewBinding.badge.text = badge
        // A badge of null, "" or only spaces is set to gone instead of showing an empty label.
        viewBinding.badge.isVisible = !badge.isNullOrBlank()
    }
}
