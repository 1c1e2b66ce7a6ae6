/*
 * Draws a half-transparent black overlay that starts invisible at alpha 0 and absorbs every touch.
 * bind fills it with a blurred copy of a bitmap, the user's profile image loaded through
 * imageLoader, the nickname and a follow button. setVisibility tracks a visit when the view goes
 * from GONE to VISIBLE and fades it in over 500 ms. bind has to run before the view is shown,
 * because that tracking reads the lateinit liveId, and imageLoader must be set before bind for the
 * profile image to load.
 */
package com.tortefen.android.feature.shoppablelive

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.tracking.TrackerHolder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickFollowOnShoppableLiveExitPage
import com.tortefen.android.analytics2.VisitShoppableLiveExitPage
import com.tortefen.android.blur.BitmapBlurer
import com.tortefen.android.binding.ShoppableLiveExitBinding as ViewShoppableliveExitBinding
import com.bumptech.glide.RequestManager as GlideRequests
import com.tortefen.common.util.loadBitmap
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.network.model.user.User

class ShoppableLiveExitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewShoppableliveExitBinding
    private lateinit var liveId: String

    val closeButton
        get() = binding.ivCloseButton

    val userImage
        get() = binding.ivUserImage

    /**
     * Supplied by the owner; while null, bind skips the profile image.
     */
    var imageLoader: GlideRequests? = null

    init {
        binding = ViewShoppableliveExitBinding.inflate(
            getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )
        with(binding.pbLoadingIndicator) {
            indeterminateDrawable = ContextCompat.getDrawable(context, R.drawable.progress_circle_white)
        }
        with(binding.ufbFollowButton) {
            isSelected = false
        }
        setBackgroundColorResource(R.color.black_alpha_50)
        // Starts fully transparent so setVisibility can fade it in.
        alpha = 0f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    fun bind(liveId: String, bitmap: Bitmap?, user: User?, followSource: String?) {
        this.liveId = liveId
        // Without a user only the follow button is hidden; liveId is still stored for the visit
        // event.
        if (user == null) {
            binding.ufbFollowButton.visibility = View.GONE
            return
        }
        // A drawable already in the blur view means an earlier bind finished, so later calls redo
        // neither the blur, the image, the name nor the follow button.
        if (binding.ivBlurView.drawable != null) return
        // Any exception from BitmapBlurer becomes null, leaving the background without a blurred
        // image.
        val blurBitmap = try {
            BitmapBlurer.blur(context, bitmap, 20)
        } catch (t: Exception) {
            null
        }
        blurBitmap?.let {
            binding.ivBlurView.loadBitmap(it)
        }
        imageLoader?.let { imageLoader ->
            imageLoader
                .load(user.profileImageUrl)
                .placeholder(R.drawable.shape_circle_gray_200)
                .error(R.drawable.profile_140x140)
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .into(userImage)
        }

        binding.tvUserName.text = user.nickname
        binding.ufbFollowButton.apply {
            bind(
                user = user,
                previousScreen = followSource,
                currentScreen = ScreenType.SHOPPABLE_LIVE.screenName,
                onFollowClick = { TrackerHolder.eventTracker.track(ClickFollowOnShoppableLiveExitPage(liveId)) }
            )
        }
    }

    override fun setVisibility(visibility: Int) {
        // Only the GONE to VISIBLE change counts as a visit; showing it again from INVISIBLE is
        // not tracked.
        if (this.visibility == View.GONE && visibility == View.VISIBLE) {
            TrackerHolder.eventTracker.track(VisitShoppableLiveExitPage(liveId))
        }
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            animate()
                .alpha(1f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(500)
                .start()
        }
    }
}
