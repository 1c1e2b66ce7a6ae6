/*
 * Renders a vertical profile header from an inflated binding: avatar, @-prefixed user name,
 * nickname, a collapsible bio and three count items. init sets the count labels once, and the
 * setters then fill values and click handlers. The bio is hidden when it has no visible text. Null
 * counts or names clear their views.
 */
package com.tortefen.android.feature.profile.epoxy

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.android.binding.ProfileHeaderBinding
import com.tortefen.common.util.IntegerUtils
import com.tortefen.common.util.enableToggleTruncate
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setTextRes
import com.tortefen.common.util.setVisible

class ProfileHeader @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ProfileHeaderBinding = ProfileHeaderBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
    )

    /**
     * One cross-fade factory is built per header and reused on every avatar load, with cross-fade
     * enabled so the old drawable fades out as the new one fades in.
     */
    private val requestOptions: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

    init {
        // These labels are fixed, so they are set once here and the setters only change the value
        // text.
        orientation = LinearLayout.VERTICAL
        binding.styleCountItem.label.setTextRes(R.string.style)
        binding.followerCountItem.label.setTextRes(R.string.followers)
        binding.followingUserCountItem.label.setTextRes(R.string.following)
    }

    fun setProfileImageUrl(value: String?) {
        // Loads with this view as the Glide lifecycle owner, crops to a circle, and shows the
        // default profile icon when the request fails.
        Glide.with(this)
                .load(value)
                .error(R.drawable.icon_default_profile)
                .transform(CircleCrop())
                .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
                .into(binding.profileImage)
    }

    @SuppressLint("SetTextI18n")
    fun setUserName(value: CharSequence?) {
        // A name "kim" is shown as "@kim". Null clears the field instead of showing a bare "@".
        binding.userName.text = if (value != null) "@$value" else null
    }

    fun setNickName(value: CharSequence?) {
        binding.nickName.text = value
    }

    fun setBio(value: CharSequence?) {
        // The value is trimmed before the blank check, so text of only spaces or newlines hides
        // the bio instead of showing an empty block.
        if (value?.trim().isNullOrBlank()) {
            binding.bio.setGone()
        } else {
            binding.bio.setVisible()
            binding.bio.text = value
            // Collapses the bio to 3 lines with a tap to expand.
            binding.bio.enableToggleTruncate(
                    seeMoreLabel = "더보기",
                    shownLines = 3,
                    seeMoreColor = getColor(R.color.gray_60)
            )
        }
    }

    fun setStyleCount(count: Int?) {
        // A null count clears the value text. Otherwise IntegerUtils.toShortString formats the
        // number.
        binding.styleCountItem.value.text = count?.let { IntegerUtils.toShortString(it) }
    }

    fun setFollowerCount(count: Int?) {
        binding.followerCountItem.value.text = count?.let { IntegerUtils.toShortString(it) }
    }

    fun setFollowingUserCount(count: Int?) {
        binding.followingUserCountItem.value.text = count?.let { IntegerUtils.toShortString(it) }
    }

    /**
     * Only the follower and following items get click setters; the style count item has none.
     */
    fun setOnClickFollowerItem(value: View.OnClickListener?) {
        binding.followerCountItem.root.setOnClickListener(value)
    }

    fun setOnClickFollowingItem(value: View.OnClickListener?) {
        binding.followingUserCountItem.root.setOnClickListener(value)
    }
}
