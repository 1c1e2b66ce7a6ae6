/*
 * Shows a user's profile image and username as a clickable white settings row with 16dp side
 * padding. The layout is inflated into this view at construction, and bindUser fills it in later,
 * once per user.
 */
package com.tortefen.android.feature.setting.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.EditProfileItemBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.util.setLeftPadding
import com.tortefen.common.util.setRightPadding
import com.tortefen.network.model.user.User

/**
 * 프로필 수정
 */
internal class SettingsItemEditProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = EditProfileItemBinding.inflate(this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        setLeftPadding(dipIntToPixels(16))
        setRightPadding(dipIntToPixels(16))
        setBackgroundRes(R.color.white)
        // Marks the row clickable so it takes touches and shows pressed state even before a click
        // listener is set.
        isClickable = true
    }

    fun bindUser(user: User?) {
        // A null user keeps whatever was bound before. A null username is shown as empty text.
        if (user == null) return

        binding.userImage.loadProfile(user.profileImageUrl)
        binding.userName.text = user.username.orEmpty()
    }
}
