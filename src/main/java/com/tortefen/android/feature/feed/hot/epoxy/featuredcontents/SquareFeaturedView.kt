/*
 * Rounded, flat card showing a cover image, a circular avatar, a nickname and a title over a
 * gradient mask, measured as a square. Its side is 9/16 of the screen width less 32dp. The cover
 * loader shows the mask once an image is ready, and hideGradientMask hides it. Text and click
 * setters write straight onto the bound views.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredcontents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.binding.EditorialCardLargeBinding2
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.onResourceReady
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible
import com.tortefen.common.utils.ScreenUtils

class SquareFeaturedView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflates its own layout, distinct from the rectangle card's, and attaches it under this
     * card.
     */
    private val binding = EditorialCardLargeBinding2.inflate(
        getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * No shadow, 10dp corners, and a foreground drawable drawn over the children.
     */
    init {
        cardElevation = 0.0f
        radius = dipIntToPixels(10).toFloat()
        foreground = ContextCompat.getDrawable(context, R.drawable.btn_gray_rect)
    }

    fun hideGradientMask() {
        binding.gradientMaskView.setInvisible()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both dimensions get the same exact spec, so the card is square whatever the parent
        // offers. Example: a 1080px screen at density 3 gives (1080 - 96) × 9 / 16 = 553.5,
        // truncated to 553px per side.
        val width = ScreenUtils.getScreenWidth(context) - (2 * dipIntToPixels(16))
        val finalWidthSpec = View.MeasureSpec.makeMeasureSpec((width * 9f / 16).toInt(), View.MeasureSpec.EXACTLY)

        super.onMeasure(finalWidthSpec, finalWidthSpec)
    }

    fun setAvatarImageUrl(url: String?) {
        // Circle-cropped: a gray circle shows while loading and the profile drawable on failure,
        // with no thumbnail step.
        Glide.with(this).load(url)
                .placeholder(R.drawable.shape_circle_gray_200)
                .error(R.drawable.profile_140x140)
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .into(binding.avatarView)
    }

    fun setCoverImageUrl(url: String?) {
        // The mask becomes visible only through the ready callback, so a failed load that falls
        // back to the gray300 color leaves it as it was.
        Glide.with(this).load(url)
            .error(R.color.gray300)
            .placeholder(R.drawable.shape_placeholder_thumbnail_image_normal)
            .thumbnail(0.25f)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .onResourceReady { binding.gradientMaskView.setVisible() }
            .into(binding.coverView)
    }

    fun setOnClick(clickListener: View.OnClickListener?) {
        // Listener goes on the whole card, not on a child view.
        setOnClickListener(clickListener)
    }

    fun setNickname(nickname: CharSequence?) {
        binding.nickNameView.text = nickname
    }

    fun setTitle(title: CharSequence?) {
        binding.titleView.text = title
    }

}
