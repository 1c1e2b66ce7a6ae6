/*
 * Backs a profile edit screen. loadUserProfile copies the signed-in user from userStore into both
 * the screen state and the originState snapshot. Each update method changes one field and then
 * recomputes isProfileEdited against that snapshot. saveProfile checks a changed email with the
 * server, sends the profile fields through meRepository, uploads a locally picked image and writes
 * each result back into userStore. Any failure ends in a Fail request state.
 */
package com.tortefen.android.feature.profile.editprofile

import android.util.Patterns
import app.user.store.UserStore
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.MeRepository
import com.tortefen.network.model.payloads.UpdateUserPayload
import com.tortefen.network.model.user.User
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class EditProfileViewModel(
    initialState: EditProfileState,
    private val userStore: UserStore,
    private val meRepository: MeRepository,
    private val apiServiceManager: ApiServiceManager
) : MvRxViewModel<EditProfileState>(initialState) {
    /**
     * Assigned only by loadUserProfile when a user exists. Any update or save call before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var originState: EditProfileState

    /**
     * Only resets the request status; edited fields and error flags stay as they are.
     */
    fun clearState() {
        setState {
            copy(updateProfileRequest = Uninitialized)
        }
    }

    fun loadUserProfile() {
        // Falls back to the service's profile URL when the user has no website set
        val profileUrlResolver: (User) -> String? = { me ->
            val profileUrl = me.website
            if (profileUrl.isNullOrEmpty()) {
                "${TorteFenApp.instance.sessionConfig!!.apiBaseUrl}${me.username}"
            } else {
                me.website
            }
        }

        // With no user in the store nothing happens, and originState stays unset.
        userStore.state.user?.let { me ->
            setState {
                // Built fresh rather than copied, so every field not listed here takes
                // EditProfileState's default instead of its current value.
                originState = EditProfileState(
                    profileImage = me.profileImageUrl?.let { EditProfileState.ProfileImageSource.Url(it) },
                    profileUrl = profileUrlResolver(me),
                    nickname = me.nickname,
                    description = me.bio ?: "",
                    email = me.email,
                    birthday = me.birthdate ?: "",
                    gender = me.gender
                )

                originState
            }
        }
    }

    /**
     * Mavericks runs queued reducers in order, so this reducer sees the field change queued just
     * before it. The result is true when any of the six fields differs, or when originState itself
     * carries either error flag.
     */
    private fun updateProfileEdited() {
        setState {
            copy(
                isProfileEdited = !(originState.profileImage == profileImage
                        && originState.nickname == nickname
                        && originState.description == description
                        && originState.email == email
                        && originState.birthday == birthday
                        && originState.gender == gender
                        && !originState.isUsedEmail
                        && !originState.isInvalidBirthday)
            )
        }
    }

    fun updateProfileImage(path: String) {
        setState {
            copy(
                profileImage = EditProfileState.ProfileImageSource.File(path)
            )
        }
        updateProfileEdited()
    }

    fun updateNickname(nickname: String?) {
        setState {
            copy(nickname = nickname)
        }
        updateProfileEdited()
    }

    fun updateBio(bio: String?) {
        setState {
            copy(description = bio)
        }
        updateProfileEdited()
    }

    /**
     * Each edit clears isUsedEmail, so a server rejection from an earlier save stops showing. An
     * empty email counts as valid and shows no message.
     */
    fun updateEmail(email: String) {
        setState {
            copy(
                email = email,
                isUsedEmail = false,
                isInvalidEmail = isInvalidEmail(email),
                emailErrorMessage = if (isInvalidEmail(email)) "잘못된 형식의 이메일 주소 입니다" else null
            )
        }
        updateProfileEdited()
    }

    /**
     * A null birthdate is always valid; see isValidBirthdate.
     */
    fun updateBirthdate(birthdate: String?) {
        setState {
            copy(birthday = birthdate, isInvalidBirthday = !isValidBirthdate(birthdate))
        }
        updateProfileEdited()
    }

    fun saveProfile() = viewModelScope.launch {
        try {
            // The snapshot is taken once, so edits made while the save runs are not sent.
            val currentState = awaitState()
            if (currentState.updateProfileRequest is Loading) {
                return@launch
            }

            setState {
                copy(updateProfileRequest = Loading())
            }

            currentState.email?.let { email ->
                if (email != originState.email && !email.isBlank()) {
                    val resultAsync = apiServiceManager.validateJoinEmail(email)
                    val result = resultAsync.await()

                    if (!result.valid) {
                        // Carries the server's message into emailErrorMessage through the catch
                        // block.
                        throw ValidationException(result.message)
                    }
                }
            }

            val payload = UpdateUserPayload(
                bio = currentState.description,
                birthdate = currentState.birthday,
                nickname = currentState.nickname,
                email = currentState.email?.takeIf { it.isNotBlank() },
                gender = currentState.gender
            )

            // The store is updated before the image upload. If the upload then fails, the profile
            // change is kept in the store but the request still ends in Fail.
            meRepository.updateUser(payload).let {
                userStore.setState {
                    copy(user = it)
                }
            }

            currentState.profileImage?.let {
                // Url means the image already on the server, so nothing is uploaded.
                when (it) {
                    is EditProfileState.ProfileImageSource.File -> {
                        meRepository.uploadImage(File(it.filePath))
                            .let {
                                userStore.setState {
                                    // The upload response's data becomes profilePictureId on the
                                    // stored user.
                                    copy(user = user?.copy(profilePictureId = it.data))
                                }
                            }
                    }
                    is EditProfileState.ProfileImageSource.Url -> Unit
                }
            }

            setState {
                copy(updateProfileRequest = Success(Unit))
            }
        } catch (e: Exception) {
            // CancellationException is also an Exception, so cancelling viewModelScope also lands
            // here and sets Fail.
            e.printStackTrace()
            setState {
                copy(
                    isUsedEmail = e is ValidationException,
                    emailErrorMessage = (e as? ValidationException)?.message,
                    updateProfileRequest = Fail(e)
                )
            }
        }
    }

    /**
     * Marks a server-side email rejection so the catch block can tell it apart from other
     * failures.
     */
    private class ValidationException(errorMessage: String?) : RuntimeException(errorMessage)

    // Only checked for the Korean locale: the birthdate must be at least 14 years ago
    private fun isValidBirthdate(birthdate: String?): Boolean {
        if (Locale.getDefault().language != "ko" || birthdate == null) {
            return true
        }

        val pattern = DateTimeFormat.forPattern("yyyy-MM-dd")
        /**
         * A string not in yyyy-MM-dd form makes parse throw inside the updateBirthdate reducer.
         */
        val birthday = DateTime.parse(birthdate, pattern)
        /**
         * now() keeps the time of day, while the parsed birthday is at midnight. A birthday
         * exactly 14 years ago today is therefore before the cutoff and passes.
         */
        val compareStandardDate = DateTime.now().minusYears(14)

        return birthday.isEqual(compareStandardDate) || birthday.isBefore(compareStandardDate)
    }

    private fun isInvalidEmail(email: String?): Boolean {
        return when {
            email.isNullOrEmpty() -> false
            else -> !Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }

    /**
     * Lets Mavericks create this view model through the shared factory.
     */
    companion object : MvRxViewModelFactory<EditProfileViewModel, EditProfileState>(EditProfileViewModel::class)
}
