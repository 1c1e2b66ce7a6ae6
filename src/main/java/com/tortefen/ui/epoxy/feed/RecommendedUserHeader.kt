/*
 * A fixed-height header row for a recommended user, built by inflating its binding into this
 * ConstraintLayout. Callers push state in through setters: the follow state swaps the button's
 * text and text appearance, the official flag sets or clears a tinted drawable to the right of the
 * name, and the thumbnail is loaded with Glide with a placeholder, cross-fade and circle-crop
 * options. Click listeners go to separate touch-area views rather than to the visible button and
 * profile views. identifier and onClickUserStyle are only stored here, and nothing in this class
 * reads them.
 */
package com.tortefen.ui.epoxy.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getTintDrawable
import com.tortefen.common.util.setRightDrawable
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.network.model.style.BaseStyle
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.StringIds
import app.ui.StyleResourceIds
import app.ui.binding.RecommendedUserHeaderBinding

private const val FIXED_HEIGHT_DIP = 56

class RecommendedUserHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Computed once at construction; onMeasure forces exactly this height whatever the parent
     * asks, while the width spec passes through unchanged.
     */
    private val fixedHeight = dipIntToPixels(FIXED_HEIGHT_DIP)
    /**
     * Inflates the header layout with this view as its parent, so its children live inside this
     * ConstraintLayout.
     */
    private val binding = RecommendedUserHeaderBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    var identifier: String? = null
    var onClickUserStyle: ((style: BaseStyle) -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Both branches set text and appearance together, so a reused view never keeps the style of
     * its previous state.
     */
    fun setFollowState(following: Boolean) {
        if (following) {
            binding.userFollowButton.setTextAppearanceCompat(StyleResourceIds.OldS16LeftRegularGray60)
            binding.userFollowButton.text = context.getString(StringIds.following)
        } else {
            binding.userFollowButton.setTextAppearanceCompat(StyleResourceIds.OldS16LeftBoldPointLightMode)
            binding.userFollowButton.text = context.getString(StringIds.follow)
        }
    }

    /**
     * Null counts as not official; clearing the drawable matters when the same view is rebound for
     * another user.
     */
    fun setOfficial(official: Boolean?) {
        if (official == true) {
            binding.userName.setRightDrawable(
                context.getTintDrawable(
                    DrawableIds.ic_officialmark_12,
                    ColorIds.color_point_light_mode
                )
            )
        } else {
            binding.userName.setRightDrawable(null)
        }
    }

    fun setOnFollowClick(listener: OnClickListener?) {
        binding.userFollowButtonTouchArea.setOnClickListener(listener)
    }

    fun setOnUserClick(listener: OnClickListener?) {
        binding.userProfileTouchArea.setOnClickListener(listener)
    }

    fun setUserInfoSubText(subText: CharSequence?) {
        binding.userInfoSubText.text = subText
    }

    fun setUserName(name: CharSequence?) {
        binding.userName.text = name
    }

    /**
     * Glide.with(this) ties the request to the lifecycle around this view, and loading into the
     * same ImageView replaces any earlier request for it.
     */
    fun setUserThumbnail(url: String?) {
        Glide.with(this)
            .load(url)
            .centerCrop()
            .placeholder(DrawableIds.shape_placeholder_image_viewer_capsule)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(RequestOptions.circleCropTransform())
            .into(binding.userThumbnail)
    }
}
