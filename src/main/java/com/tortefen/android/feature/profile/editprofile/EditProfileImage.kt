/*
 * Shows the profile picture inside a ConstraintLayout inflated from EditProfileImageBinding. It
 * starts on the default icon. setProfileImage then swaps in a picture from a URL through
 * loadProfile or from a local path through loadFile, or returns to the default icon on null.
 * setClickListener attaches to the binding root, so a tap anywhere in the view triggers it.
 */
package com.tortefen.android.feature.profile.editprofile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.EditProfileImageBinding
import java.io.File

class EditProfileImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: EditProfileImageBinding =
        EditProfileImageBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )

    init {
        binding.profileImage.setImageResource(R.drawable.icon_default_profile)
    }

    fun setClickListener(click: OnClickListener?) {
        binding.root.setOnClickListener(click)
    }

    /**
     * The when covers every ProfileImageSource case plus null, so a new subclass will not compile
     * until it is handled here.
     */
    fun setProfileImage(image: EditProfileState.ProfileImageSource?) {
        // Null restores the default icon.
        when (image) {
            is EditProfileState.ProfileImageSource.Url -> {
                binding.profileImage.loadProfile(image.url)
            }
            is EditProfileState.ProfileImageSource.File -> {
                binding.profileImage.loadFile(
                    File(image.filePath)
                )
            }
            null -> {
                binding.profileImage.setImageResource(R.drawable.icon_default_profile)
            }
        }
    }
}
