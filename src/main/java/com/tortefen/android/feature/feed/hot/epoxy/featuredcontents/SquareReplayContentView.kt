/*
 * Shows a square card for content that is not live: cover image, round avatar, nickname and title,
 * with no player. It uses the same square size as the live card and the carousel's item height,
 * and its gradient mask is shown through the cover load and hidden through hideMask.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredcontents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.tortefen.android.R
import com.tortefen.android.binding.ViewDesignEditorialCardLarge1to1LiveOffBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.onResourceReady
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible
import com.tortefen.common.utils.ScreenUtils

class SquareReplayContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding: ViewDesignEditorialCardLarge1to1LiveOffBinding

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewDesignEditorialCardLarge1to1LiveOffBinding.inflate(layoutInflater, this)

        // Flat card with 10 dp rounded corners; the foreground drawable is drawn on top of the
        // content.
        cardElevation = 0f
        radius = dipIntToPixels(10).toFloat()
        foreground = ContextCompat.getDrawable(context, R.drawable.btn_gray_rect)
    }

    fun hideMask() {
        binding.gradientMaskView.setInvisible()
    }

    /**
     * Ignores the parent's specs and forces a square of 9/16 of the screen width minus 32 dp, e.g.
     * 553 px on a 1080 px screen where 16 dp is 48 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpacing = dipIntToPixels(16) * 2
        val sideLength = (ScreenUtils.getScreenWidth(context) - widthSpacing) * 9 / 16F

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(sideLength.toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(sideLength.toInt(), MeasureSpec.EXACTLY)
        )
    }

    fun setAvatarImageUrl(url: String?) {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.shape_circle_gray_200)
            .error(R.drawable.profile_140x140)
            .transition(withCrossFade())
            .circleCrop()
            .into(binding.avatarView)
    }

    /**
     * thumbnail(0.25F) first requests a quarter-size version of the same image before the full
     * one. The gradient mask is passed to onResourceReady for display once the cover resource is
     * ready.
     */
    fun setCoverImageUrl(url: String?) {
        Glide.with(this)
            .load(url)
            .error(R.color.gray300)
            .placeholder(R.drawable.shape_placeholder_thumbnail_image_normal)
            .thumbnail(0.25F)
            .transition(withCrossFade())
            .centerCrop()
            .onResourceReady(binding.gradientMaskView::setVisible)
            .into(binding.coverView)
    }

    fun setNickname(nickname: CharSequence?) {
        binding.nickNameView.text = nickname
    }

    fun setOnClick(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setTitle(title: CharSequence?) {
        binding.titleView.text = title
    }
}
