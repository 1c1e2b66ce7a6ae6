/*
 * Keeps a user profile in sync between a shared UserStore and this screen's Mavericks state, and
 * runs profile requests through MeRepository. Each action writes its result only into the store,
 * and the collector started in init copies the store's user back into UserState. Most actions also
 * track their progress in an Async field, which stops a second request from starting while one is
 * loading.
 */
package com.tortefen.android.user

import app.user.store.UserStore
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.MeRepository
import java.io.File
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class UserViewModel(
    initialState: UserState,
    private val userStore: UserStore,
    private val meRepository: MeRepository
) : MvRxViewModel<UserState>(initialState) {

    companion object : MvRxViewModelFactory<UserViewModel, UserState>(UserViewModel::class)

    /**
     * The collector runs in viewModelScope, so it stops when the view model is cleared.
     */
    init {
        // Mirror the user held by the shared store into this view model's state
        userStore.getStateFlow().onEach { userState ->
            setState { copy(user = userState.user) }
        }.launchIn(viewModelScope)
    }

    fun invalidateUser() = viewModelScope.launch {
        // Skip while a previous request is still loading
        if (awaitState().invalidateUserAsync is Loading) {
            return@launch
        }

        setState { copy(invalidateUserAsync = Loading()) }

        try {
            val user = meRepository.getCurrentUser()
            // Only the store is written here; the init collector then updates this state's user.
            userStore.setState { copy(user = user) }

            setState { copy(invalidateUserAsync = Success(Unit)) }
        } catch (e: Exception) {
            e.printStackTrace()
            setState { copy(invalidateUserAsync = Fail(e)) }
        }
    }

    /**
     * There is no Async field for this action, so a failure is only printed and the state stays
     * unchanged.
     */
    fun invalidateBodySpec() = viewModelScope.launch {
        try {
            val bodySpec = meRepository.getBodySpec()
            // If the store holds no user, the user stays null and the fetched body spec is
            // dropped.
            userStore.setState { copy(user = this.user?.copy(bodySpec = bodySpec)) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateProfileImage(filePath: String) = viewModelScope.launch {
        if (awaitState().updateProfileImageAsync is Loading) {
            return@launch
        }

        setState { copy(updateProfileImageAsync = Loading()) }

        try {
            val profileImageSpec = meRepository.uploadImage(File(filePath))
            // The new picture id is taken from the data of the upload result.
            userStore.setState { copy(user = user?.copy(profilePictureId = profileImageSpec.data)) }

            setState { copy(updateProfileImageAsync = Success(Unit)) }
        } catch (e: Exception) {
            e.printStackTrace()
            setState { copy(updateProfileImageAsync = Fail(e)) }
        }
    }

    fun deleteProfileImage() = viewModelScope.launch {
        // This shares updateProfileImageAsync with the upload, so neither can start while the
        // other is loading.
        if (awaitState().updateProfileImageAsync is Loading) {
            return@launch
        }

        setState { copy(updateProfileImageAsync = Loading()) }

        try {
            meRepository.clearHistory()
            // Both the picture id and the picture are cleared in the stored user.
            userStore.setState { copy(user = user?.copy(profilePictureId = null, profilePicture = null)) }

            setState { copy(updateProfileImageAsync = Success(Unit)) }
        } catch (e: Exception) {
            e.printStackTrace()
            setState { copy(updateProfileImageAsync = Fail(e)) }
        }
    }
}
