/*
 * Shows a partner row with a circular profile image, display name, optional summary and an
 * optional follow button, all inflated into this layout through a view binding. Callers set
 * profile and profileFallbackDrawable and then call loadProfileImage, since setting them alone
 * loads nothing. The other setters write straight to the bound views; the summary and follow
 * button hide themselves when there is nothing to show.
 */
package com.tortefen.android.feature.feed

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.android.binding.PartnershipFollowItemBinding as ViewPartnershipFollowItemBinding
import com.tortefen.common.util.setPaddingRect
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.ui.widgets.FollowButton

class PartnershipFollowItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Cross-fade enabled so the placeholder fades out while the loaded image fades in.
     */
    private val requestOptions = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

    /**
     * Inflated with this view as parent, so the row's children live inside this ConstraintLayout.
     */
    private val viewBinding = ViewPartnershipFollowItemBinding.inflate(LayoutInflater.from(context), this)

    fun setPadding(padding: Rect) {
        setPaddingRect(padding)
    }

    var profile: String? = null
    var profileFallbackDrawable: Drawable? = null

    fun loadProfileImage() {
        // The gray circle shows while loading; on failure, including a null profile,
        // profileFallbackDrawable is shown; the result is cropped to a circle.
        Glide.with(this)
            .load(profile)
            .error(profileFallbackDrawable)
            .placeholder(R.drawable.shape_circle_gray_200)
            .transition(withCrossFade(requestOptions))
            .circleCrop()
            .into(viewBinding.profileImage)
    }

    fun setClickListener(listener: View.OnClickListener?) {
        // Listens on the binding's root, so taps anywhere on the row not handled by a child reach
        // it.
        viewBinding.root.setOnClickListener(listener)
    }

    fun setFollowClickListener(listener: View.OnClickListener?) {
        viewBinding.followButton.setOnClickListener(listener)
    }

    fun setFollowStatus(status: FollowButton.FollowingState?) {
        // Null hides the button and leaves its previous state untouched; a non-null state is
        // applied before the button is shown.
        status?.let { viewBinding.followButton.followingStatus = it }
        viewBinding.followButton.setVisibleWhen(status != null)
    }

    fun setName(name: CharSequence?) {
        viewBinding.displayName.text = name
    }

    fun setSummary(summary: CharSequence?) {
        viewBinding.summaryLabel.text = summary
        // Hidden for null, empty or whitespace-only text, though that text is still assigned.
        viewBinding.summaryLabel.setVisibleWhen(!summary.isNullOrBlank())
    }
}
