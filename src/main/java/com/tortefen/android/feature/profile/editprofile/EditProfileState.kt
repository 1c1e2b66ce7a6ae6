/*
 * Holds the Mavericks state for the edit-profile screen: field values, edit and validation flags,
 * an email error message, and the Async result of the update request, which starts as
 * Uninitialized.
 */
package com.tortefen.android.feature.profile.editprofile

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class EditProfileState(
    val profileImage: ProfileImageSource? = null,
    val profileUrl: String? = null,
    val nickname: String? = null,
    val description: String? = null,
    val email: String? = null,
    val birthday: String? = null,
    val gender: String? = null,
    val isProfileEdited: Boolean = false,
    val isUsedEmail: Boolean = false,
    val isInvalidEmail: Boolean = false,
    val isInvalidBirthday: Boolean = false,
    val emailErrorMessage: String? = null,
    val updateProfileRequest: Async<Unit> = Uninitialized
) : MavericksState {
    sealed class ProfileImageSource {
        /**
         * Declaring equals and hashCode abstract forces every subclass to supply them. The data
         * classes generate value equality, so two sources with the same path or URL compare equal.
         */
        abstract override fun equals(other: Any?): Boolean

        abstract override fun hashCode(): Int

        data class File(val filePath: String) : ProfileImageSource()
        data class Url(val url: String) : ProfileImageSource()
    }
}
