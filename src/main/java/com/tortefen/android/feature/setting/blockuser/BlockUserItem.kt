/*
 * Custom constraint-layout row for one blocked user, showing an avatar, nickname and bio. Taps on
 * the whole row and on the unblock button are forwarded to listeners the caller supplies. The
 * layout is inflated straight into this view when it is constructed, so the setters can be called
 * right after creation.
 */
package com.tortefen.android.feature.setting.blockuser

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.BlockUserItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible

class BlockUserItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflated with the view's own context into this layout.
    private val binding = BlockUserItemBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    fun setProfileImage(image: CharSequence?) {
        // Glide ties the request to this view, crops the image to a circle with a cross-fade, and
        // falls back to the profile_140x140 drawable if loading fails.
        Glide.with(this)
            .load(image)
            .error(R.drawable.profile_140x140)
            .transition(DrawableTransitionOptions.withCrossFade())
            .circleCrop()
            .into(binding.profileImage)
    }

    fun setNickname(text: CharSequence?) {
        binding.nickname.text = text
    }

    fun setBio(text: CharSequence?) {
        // A null, empty or whitespace-only bio, such as "  ", hides the bio view. Any other text
        // is set and made visible again, which matters when the row is reused.
        if (text.isNullOrBlank()) {
            binding.bio.setGone()
        } else {
            binding.bio.text = text
            binding.bio.setVisible()
        }
    }

    /**
     * Passing null removes any listener set earlier on the unblock button.
     */
    fun setUnblockClick(listener: OnClickListener?) {
        binding.unblockButton.setOnClickListener(listener)
    }

    /**
     * The listener goes on the row view itself, so it covers taps that the unblock button does not
     * consume.
     */
    fun setItemClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
