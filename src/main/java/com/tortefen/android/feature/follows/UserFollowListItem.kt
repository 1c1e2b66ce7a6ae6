/*
 * Custom ConstraintLayout row showing one user in a follow list: profile picture, nickname, bio,
 * official badge and follow button, all inflated from FollowListItemBinding into this view.
 * Callers fill it through its setters and update methods. The picture comes from
 * loadProfilePicture, which reads profilePictureUrl and profileFallbackDrawable when it is called,
 * so both must be assigned first. The row's height is forced to a fixed size whatever the parent
 * asks for.
 */
package com.tortefen.android.feature.follows

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.RequestOptions
import com.tortefen.android.R
import com.tortefen.android.binding.FollowListItemBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible
import com.tortefen.ui.widgets.FollowButton
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

class UserFollowListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's children directly to this row.
     */
    private val binding: FollowListItemBinding =
        FollowListItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * Shared by every picture load, so a loaded image cross-fades over the placeholder instead of
     * simply replacing it.
     */
    private val imageOptions =
        DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

    /**
     * Read by loadProfilePicture; a null URL makes Glide show profileFallbackDrawable.
     */
    var profilePictureUrl: String? = null

    var profileFallbackDrawable: Drawable? = null

    /**
     * Null hides the button but keeps its space, because it is made invisible rather than gone;
     * true or false shows it in the matching state.
     */
    fun updateFollowButton(following: Boolean?) {
        if (following == null) {
            binding.followButton.setInvisible()
        } else {
            binding.followButton.setVisible()
            binding.followButton.followingStatus =
                if (following) FollowButton.FollowingState.FOLLOWING else FollowButton.FollowingState.NOT_FOLLOWING
        }
    }

    /**
     * Only true shows the badge; false and null both remove it from the layout.
     */
    fun updateOfficialBadge(isOfficial: Boolean?) {
        if (isOfficial == true) {
            binding.officialBadge.setVisible()
        } else {
            binding.officialBadge.setGone()
        }
    }

    /**
     * Shows the placeholder while loading and circle-crops the result.
     */
    fun loadProfilePicture() {
        Glide.with(this)
            .load(profilePictureUrl)
            .placeholder(R.drawable.shape_placeholder_profile_normal)
            .fallback(profileFallbackDrawable)
            .transition(DrawableTransitionOptions.withCrossFade(imageOptions))
            .apply(RequestOptions.circleCropTransform())
            .into(binding.profilePicture)
    }

    // The item always has a fixed height of 72dp.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Replaces the parent's height spec with an EXACTLY spec, so wrap_content or match_parent
        // heights are ignored; the width spec passes through unchanged.
        return super.onMeasure(
            widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                dipIntToPixels(
                    72
                ), View.MeasureSpec.EXACTLY
            )
        )
    }

    fun setBio(bio: CharSequence?) {
        // Text made only of spaces also counts as blank, so it hides the bio and takes no room.
        if (bio.isNullOrBlank()) {
            binding.bio.setGone()
        } else {
            binding.bio.setVisible()
            binding.bio.text = bio
        }
    }

    fun setNickname(nickname: CharSequence?) {
        binding.nickname.text = nickname
    }

    fun setOnClick(onClick: (() -> Unit)?) {
        // Each call replaces the previous listener; passing null still installs one that does
        // nothing, and the row stays clickable.
        setOnClickListener(ItemClickListener(onClick))
    }

    fun setOnClickFollowButton(onClick: (() -> Unit)?) {
        binding.followButton.setOnClickListener(FollowButtonClickListener(onClick))
    }

    /**
     * A null Rect leaves the current padding as it is rather than clearing it.
     */
    fun setPadding(padding: Rect?) {
        if (padding != null) {
            setPadding(padding.left, padding.top, padding.right, padding.bottom)
        }
    }

}
