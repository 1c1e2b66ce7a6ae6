/*
 * Holds the screen state for linking and unlinking social accounts as an action-driven reducer.
 * Each request action hands an API stream to bindStream and at once returns an in-progress state.
 * That stream ends in a complete or fail action, built by the small callable and mapper objects,
 * and the reducer branch for that action records the outcome. Credentials keeps one field per
 * service, and each register or unregister result changes only the field of the service involved.
 * apiServiceManager must be set before any request action is reduced.
 */
package com.tortefen.android.feature.setting.sns

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.network.model.auth.Credential
import com.tortefen.network.model.setting.sns.Credentials

class SnsSettingViewModel : ActionViewModel<SnsSettingViewModel.Action, SnsSettingViewModel.ViewData>() {

    /**
     * This class never assigns it. Reducing LoadCredentials, any Authenticated action or
     * UnregisterCredential before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var apiServiceManager: ApiServiceManager

    /**
     * Request actions start network work, and Complete and Fail actions carry the results. The
     * plain classes without data compare by identity, so two LoadFail instances are never equal.
     */
    sealed class Action {
        class LoadCredentials : Action()
        data class CredentialsLoadComplete(val credentials: Credentials) : Action()

        class LoadFail : Action()

        /**
         * Each carries the id and tokens that the reducer forwards unchanged to the matching
         * connect request.
         */
        data class FacebookAuthenticated(val id: String, val oAuthToken: String) : Action()
        data class GooglePlusAuthenticated(val id: String, val idToken: String) : Action()
        data class TwitterAuthenticated(val id: String, val oAuthToken: String, val secretToken: String) : Action()
        data class RegisterCredentialComplete(val relatedService: RelatedService) : Action()
        class RegisterCredentialFail() : Action()

        data class UnregisterCredential(val relatedService: RelatedService) : Action()
        data class UnregisterCredentialComplete(val relatedService: RelatedService) : Action()
        class UnregisterCredentialFail() : Action()
    }

    /**
     * Three states each for load, register and unregister: one for in progress, one for done and
     * one for failed.
     */
    enum class State {
        LOADING_CREDENTIALS,            // 초기화 또는 refresh시
        CREDENTIALS_LOADED,
        FAIL_TO_LOAD_CREDENTIALS,

        REGISTERING_CREDENTIAL,         // Facebook, Twitter, Google+ 계정 연결시 필요
        REGISTER_CREDENTIAL_COMPLETE,
        FAIL_TO_REGISTER_CREDENTIAL,

        UNREGISTERING_CREDENTIAL,       // Facebook, Twitter, Google+ 계정 연결 끊기. 필요
        UNREGISTER_CREDENTIAL_COMPLETE,
        FAIL_TO_UNREGISTER_CREDENTIAL
    }

    /**
     * Starts as loading with an empty Credentials, which matches the screen before the first load
     * returns.
     */
    data class ViewData(
            val state: State = State.LOADING_CREDENTIALS,
            val credentials: Credentials = Credentials()
    ) : SharedFeatureMarker

    override fun createInitialViewData() = ViewData()

    override fun createReducer(): (ViewData, Action) -> ViewData
        = { oldViewData, action ->
            when (action) {
                is Action.LoadCredentials -> {
                    // The returned state only marks a load as pending. Credentials stay as they
                    // were until CredentialsLoadComplete replaces them whole.
                    bindStream(apiServiceManager
                            .getCredentials()
                            .map(LoadCredentialsMapper)
                            .onErrorReturn(LoadFailureMapper)
                    )
                    oldViewData.copy(state = State.LOADING_CREDENTIALS)
                }

                is Action.CredentialsLoadComplete -> {
                    oldViewData.copy(state = State.CREDENTIALS_LOADED, credentials = action.credentials)
                }

                is Action.LoadFail -> {
                    oldViewData.copy(state = State.FAIL_TO_LOAD_CREDENTIALS)
                }

                is Action.FacebookAuthenticated -> {
                    // toSingle turns completion of connectOAuth into a RegisterCredentialComplete
                    // for Facebook, and onErrorReturn turns any error into RegisterCredentialFail.
                    bindStream(apiServiceManager
                            .connectOAuth(
                                    action.id,
                                    action.oAuthToken
                            )
                            .toSingle(FacebookAuthCallable)
                            .onErrorReturn(FacebookFailureMapper)
                    )
                    oldViewData.copy(state = State.REGISTERING_CREDENTIAL)
                }

                is Action.GooglePlusAuthenticated -> {
                    bindStream(apiServiceManager
                            .connectGoogle(
                                    action.id,
                                    action.idToken
                            )
                            .toSingle(GooglePlusAuthCallable)
                            .onErrorReturn(GooglePlusFailureMapper)
                    )
                    oldViewData.copy(state = State.REGISTERING_CREDENTIAL)
                }

                is Action.TwitterAuthenticated -> {
                    bindStream(apiServiceManager
                            .connectTwitter(
                                    action.id,
                                    action.oAuthToken,
                                    action.secretToken
                            )
                            .toSingle(TwitterAuthCallable)
                            .onErrorReturn(TwitterFailureMapper)
                    )
                    oldViewData.copy(state = State.REGISTERING_CREDENTIAL)
                }

                is Action.RegisterCredentialComplete -> {
                    // A default Credential() is stored for the linked service rather than data
                    // from the server, and the other services' fields are kept. The when has no
                    // else, so adding a RelatedService constant needs a new branch here and in the
                    // unregister branch below.
                    oldViewData.copy(
                            state = State.REGISTER_CREDENTIAL_COMPLETE,
                            credentials = when (action.relatedService) {
                                RelatedService.FACEBOOK -> oldViewData.credentials.copy(facebook = Credential())
                                RelatedService.GOOGLE_PLUS -> oldViewData.credentials.copy(googleplus = Credential())
                                RelatedService.TWITTER -> oldViewData.credentials.copy(twitter = Credential())
                            }
                    )
                }

                is Action.RegisterCredentialFail -> {
                    oldViewData.copy(state = State.FAIL_TO_REGISTER_CREDENTIAL)
                }

                is Action.UnregisterCredential -> {
                    // The enum key names the service to disconnect. On success UnregisterCallable
                    // echoes that service back, and on any error one fixed fail action is emitted.
                    bindStream(apiServiceManager
                            .disconnectService(action.relatedService.key)
                            .toSingle(UnregisterCallable(action))
                            .onErrorReturnItem(Action.UnregisterCredentialFail())
                    )
                    oldViewData.copy(state = State.UNREGISTERING_CREDENTIAL)
                }

                is Action.UnregisterCredentialComplete -> {
                    // Setting the field to null undoes only that service's link. For example,
                    // unlinking TWITTER leaves facebook and googleplus as they were.
                    oldViewData.copy(
                            state = State.UNREGISTER_CREDENTIAL_COMPLETE,
                            credentials = when (action.relatedService) {
                                RelatedService.FACEBOOK -> oldViewData.credentials.copy(facebook = null)
                                RelatedService.GOOGLE_PLUS -> oldViewData.credentials.copy(googleplus = null)
                                RelatedService.TWITTER -> oldViewData.credentials.copy(twitter = null)
                            }
                    )
                }

                is Action.UnregisterCredentialFail -> {
                    oldViewData.copy(state = State.FAIL_TO_UNREGISTER_CREDENTIAL)
                }
            }
        }
}
