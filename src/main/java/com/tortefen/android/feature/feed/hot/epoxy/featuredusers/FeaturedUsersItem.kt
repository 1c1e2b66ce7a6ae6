/*
 * A vertically stacked, horizontally centred card for one featured user, with 16dp of padding at
 * the top and bottom. Each setter fills one part of the inflated binding (nickname, tags or
 * profile photo), and setOnClick makes the whole card clickable.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredusers

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.tortefen.android.R
import com.tortefen.android.binding.FeaturedUsersItemBinding as ViewFeaturedUsersItemBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingVertical

class FeaturedUsersItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as the parent, so the child views exist once construction finishes
     * and the setters can reach them.
     */
    private val binding: ViewFeaturedUsersItemBinding = ViewFeaturedUsersItemBinding.inflate(
        getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setPaddingVertical(dipIntToPixels(16))
    }

    fun setNickname(charSequence: CharSequence?) {
        binding.nickNameText.text = charSequence
    }

    fun setOnClick(onClickListener: OnClickListener?) {
        setOnClickListener(onClickListener)
    }

    /**
     * Loads the image with a circle crop and shows the profile placeholder in the meantime. No
     * fallback or error drawable is set, so a null URL leaves the placeholder showing.
     */
    fun setProfileUrl(imageUrl: String?) {
        Glide.with(this)
            .load(imageUrl)
            .circleCrop()
            .placeholder(R.drawable.shape_placeholder_profile_normal)
            .into(binding.profileImage)
    }

    fun setTags(charSequence: CharSequence?) {
        binding.tagsText.text = charSequence
    }
}
