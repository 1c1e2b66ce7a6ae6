/*
 * Shows a fixed-height, 72 dp list row for a followed brand: a circular logo loaded with Glide, a
 * name, a follow button and a badge for the new-product count. The logoUrl, status,
 * logoErrorDrawable and newProductCount properties are only read inside bindItem. Set them first,
 * then call bindItem; changing them later has no visible effect until bindItem runs again. The
 * name, following state and click handlers are applied to the views immediately.
 */
package com.tortefen.android.feature.follows

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.android.binding.BrandFollowListItemBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.ui.widgets.FollowButton

class BrandFollowListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the layout's children are attached to this
     * ConstraintLayout.
     */
    private val binding =
        BrandFollowListItemBinding.inflate(
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )

    /**
     * With cross-fade enabled, the placeholder fades out while the loaded logo fades in.
     */
    private val requestOptions: DrawableCrossFadeFactory =
        DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

    init {
        // Lets children draw into the padding area that setPadding(Rect) may add.
        clipToPadding = false
    }

    var logoUrl: String? = null

    var status: Brand.Status? = null

    var logoErrorDrawable: Drawable? = null

    var newProductCount: Int? = null

    fun setName(name: CharSequence?) {
        binding.name.text = name
    }

    fun setFollowing(following: Boolean) {
        binding.followButton.followingStatus =
            if (following) FollowButton.FollowingState.FOLLOWING else FollowButton.FollowingState.NOT_FOLLOWING
    }

    fun bindItem() {
        Glide.with(this)
            .load(logoUrl)
            .centerInside()
            .placeholder(R.drawable.shape_brand_logo_placeholder)
            .error(logoErrorDrawable)
            .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
            .apply(RequestOptions.circleCropTransform())
            .into(binding.logo)
        // A withdrawn brand removes the follow button from the layout (gone) and hides the badge
        // (invisible), so the badge keeps its space.
        if (status == Brand.Status.WITHDRAWAL) {
            binding.withdrawalOverlay.setVisible()
            binding.followButton.setGone()
            binding.newProductCountBadge.setInvisible()
        } else {
            binding.withdrawalOverlay.setGone()
            binding.followButton.setVisible()
            // The badge appears only for a non-null, non-zero count; for example, 3 shows 3, while
            // 0 or null hides it. The !! is needed because a mutable property cannot be
            // smart-cast.
            if (newProductCount != null && newProductCount != 0) {
                binding.newProductCountBadge.setVisible()
                binding.newProductCountBadge.count = newProductCount!!
            } else {
                binding.newProductCountBadge.setInvisible()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to exactly 72 dp whatever the parent asks for, while the width spec is
        // passed through unchanged.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(dipIntToPixels(72), View.MeasureSpec.EXACTLY))
    }

    /**
     * A listener is installed even when onClick is null, so the row still becomes clickable but
     * does nothing on a tap.
     */
    fun setOnClick(onClick: (() -> Unit)?) {
        setOnClickListener { onClick?.invoke() }
    }

    fun setPadding(padding: Rect?) {
        // A null Rect leaves the current padding unchanged; otherwise this calls the four-int
        // View.setPadding overload.
        padding?.let { setPadding(it.left, it.top, it.right, it.bottom) }
    }

    fun setOnClickFollowButton(onFollowButtonClick: (() -> Unit)?) {
        // As with setOnClick, a null callback still installs a listener that does nothing.
        binding.followButton.setOnClickListener {
            onFollowButtonClick?.invoke()
        }
    }
}
