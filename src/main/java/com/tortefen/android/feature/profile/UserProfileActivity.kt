/*
 * Shows a user's profile, opened by user id or username through start or a deep link. onCreate
 * finishes at once on a blank id, may hand another user's profile to ProfileActivity when both a
 * feature flag and remote config allow it, and otherwise binds the uploaded-styles list to a
 * UserActivityKore and a UserViewModel. The kore loads and refreshes uploaded styles and
 * collections, while the view model holds the current user and profile-image updates that redraw
 * the list. Rx subscriptions share one CompositeDisposable disposed in onDestroy, and the
 * share-icon subscription lives only from onResume to onPause.
 */
package com.tortefen.android.feature.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.deeplinkdispatch.DeepLink
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.viewModel
import com.tortefen.android.R
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.VisitProfile
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.UserProfileActivityBinding
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.feature.feed.ShareMenuHost
import com.tortefen.android.feature.photopicker.PhotoPickerActivity
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.feature.shared.events.RxBusObservables
import com.tortefen.android.imagecrop.ImageCropSpec
import com.tortefen.android.mavericks.BaseMvRxActivity
import com.tortefen.android.repository.MeRepository
import com.tortefen.common.IdUtils
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import app.config.Feature
import app.config.FeatureChecker
import app.event.EventTracker
import app.user.store.UserStore
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

@DeepLink
class UserProfileActivity : BaseMvRxActivity(), ShareMenuHost {

    companion object {
        /**
         * The three extras are read back lazily by userIdOrName, previousScreen and
         * previousStyleId, so their keys must match those readers; leaving out referrerStyleId
         * stores a null extra.
         */
        fun start(context: Context, userId: String, referrer: String?, referrerStyleId: String? = null) {
            val intent = Intent(context, UserProfileActivity::class.java).apply {
                putExtra("EXTRA_STRING_USER_ID_OR_NAME", userId)
                putExtra("EXTRA_PREVIOUS_SCREEN", referrer)
                putExtra("EXTRA_PREVIOUS_STYLE_ID", referrerStyleId)
            }
            ContextCompat.startActivity(context, intent, null)
        }
    }

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var apiServiceManager: ApiServiceManager

    @Inject
    lateinit var featureFlagManager: FeatureChecker

    @Inject
    lateinit var meRepository: MeRepository

    @Inject
    lateinit var application: TorteFenApp

    @Inject
    lateinit var firebaseRemoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var appDropoutTracker: AppDropoutTracker

    @Inject
    lateinit var koreFactory: ActionViewModel.ViewModelFactory

    private lateinit var userActivityKore: UserActivityKore

    /**
     * Runs on pull-to-refresh; the spinner is cleared later by the viewData subscription in
     * onCreate, not here.
     */
    private fun openUserActivity() {
        userActivityKore.dispatch(UserActivityKore.Action.RefreshUser)
    }

    private fun shareProfile(user: User) {
        val baseUrl = application.sessionConfig?.apiBaseUrl ?: "https://www.lookbook.example/"
        val profileUrlStr = StringBuilder().apply {
            append(baseUrl)
            append(user.id)
        }.toString()

        // The nickname falls back to the username, and if both are null IdUtils.empty() is put
        // into the text.
        var nickname = user.nickname
        if (nickname == null) {
            nickname = user.username
        }
        // The shared text is the formatted someones_style string, a hyphen, then the profile URL.
        val description = String.format("%s-%s", resources.getString(R.string.someones_style, nickname ?: IdUtils.empty()), profileUrlStr)
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, description)
        }
        startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.share)))
    }

    private val viewModel: UserViewModel by viewModel()

    private val disposables = CompositeDisposable()
    /**
     * Exposes the same CompositeDisposable as disposables with a private setter; the share-icon
     * subscription is added and removed through it.
     */
    var activeDisposables = disposables
        private set

    /**
     * A missing extra falls back to IdUtils.empty(), and onCreate finishes on any blank value
     * before the layout is set.
     */
    private val userIdOrName: String by lazy {
        intent.getStringExtra("EXTRA_STRING_USER_ID_OR_NAME") ?: IdUtils.empty()
    }

    private val previousScreen: String? by lazy {
        intent.getStringExtra("EXTRA_PREVIOUS_SCREEN")
    }

    private val previousStyleId: String? by lazy {
        intent.getStringExtra("EXTRA_PREVIOUS_STYLE_ID")
    }

    /**
     * Inflated on first access, which is setContentView, so a screen that finishes or redirects
     * early never inflates the layout.
     */
    private val binding: UserProfileActivityBinding by lazy {
        UserProfileActivityBinding.inflate(layoutInflater)
    }

    /**
     * Only request code 4000 is handled, matching the photo picker launched from the styles list;
     * resultCode is not checked, and null data or no "image-path" extra ends handling without an
     * update.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Image picked for the profile photo
            4000 -> {
                val path = data?.getStringExtra("image-path") ?: return
                viewModel.updateProfileImage(path)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so every lateinit field is set before any later
        // step reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // A blank id or name closes the screen before any view setup.
        if (userIdOrName.isBlank()) {
            finish()
            return
        }
        if (featureFlagManager.isEnabled(Feature.NEW_USER_DETAIL_PAGE)) {
            // Profiles of other users open in the new detail page when it is enabled
            val userId = userStore.state.user?.id?.toString()
            // The extra may hold an id or a username, so both are compared; with a stored user id
            // of 7 and userIdOrName "7" the profile counts as the viewer's own and stays on this
            // screen.
            if (userId != userIdOrName && userStore.state.user?.username != userIdOrName) {
                if (firebaseRemoteConfigManager.isNewUserDetailEnabled) {
                    ProfileActivity.start(this, userIdOrName, previousScreen, previousStyleId)
                    finish()
                    return
                }
            }
        }
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.refreshLayout.setOnRefreshListener {
            openUserActivity()
        }

        // userIdOrName is set on the kore before the first dispatch so the load actions at the end
        // of onCreate act on this profile.
        userActivityKore = ViewModelProvider(this, koreFactory).get(UserActivityKore::class.java).apply {
            this.userIdOrName = this@UserProfileActivity.userIdOrName
        }
        // Only INITIALIZE_UPLOAD_STYLES_COMPLETE stops the refresh spinner; other states leave it
        // as it is.
        disposables += userActivityKore.subscribeViewData { viewData ->
            when (viewData.state) {
                UserActivityKore.State.INITIALIZE_UPLOAD_STYLES_COMPLETE -> {
                    binding.refreshLayout.isRefreshing = false
                }
                else -> {
                    // no-op
                }
            }
        }
        // Request code 4000 routes the picked image to onActivityResult, and the 1:1 crop spec
        // makes the profile photo square.
        binding.uploadStylesList.onRequestPhotoPicker = {
            PhotoPickerActivity.startForActivity(
                activity = this,
                requestCode = 4000,
                cropSpec = ImageCropSpec(aspectX = 1, aspectY = 1)
            )
        }
        binding.shareButton.setOnClickListener {
            // Shares the user held in userStore, and does nothing when the store has no user.
            val user = userStore.state.user ?: return@setOnClickListener
            shareProfile(user)
        }
        // Starts with the stored user; the viewModel subscription below replaces it with
        // state.user on each change.
        binding.uploadStylesList.apply {
            user = userStore.state.user
            onRequestProfileDelete = {
                viewModel.deleteProfileImage()
            }
            changeViewMode(ThumbnailType.THUMBNAIL)
            bind(this@UserProfileActivity.userActivityKore, previousScreen, ScreenType.PROFILE.screenName)
        }

        // UniqueOnly("userState") keys this subscription; each change redraws the whole adapter
        // and shows the photo spinner while updateProfileImageAsync is Loading.
        viewModel.onEach(UniqueOnly("userState")) { state ->
            binding.uploadStylesList.apply {
                user = state.user
                isProfileViewLoading = state.updateProfileImageAsync is Loading<*>
                adapter?.notifyDataSetChanged()
            }
        }

        // Starts the first load of uploaded styles and collections after all bindings are in
        // place.
        userActivityKore.dispatch(UserActivityKore.Action.LoadUploadStyles)
        userActivityKore.dispatch(UserActivityKore.Action.LoadUploadCollections)
    }

    /**
     * Left empty because view updates come from the onEach subscription in onCreate.
     */
    override fun invalidate() {
        // no-op
    }

    override fun showShareMenu(context: Context, style: BaseStyle, position: Int, adapterItemId: String?) =
        showShareMenuForContext(context, style, position, adapterItemId)

    override fun onDestroy() {
        // Clears the kore and share subscriptions before the activity is torn down.
        disposables.dispose()
        super.onDestroy()
    }

    private var shareMenuDisposable: Disposable? = null

    override fun onPause() {
        // The share subscription is disposed and also removed from the composite so each resume
        // adds exactly one fresh subscription.
        shareMenuDisposable?.dispose()
        shareMenuDisposable?.let { activeDisposables.remove(it) }
        shareMenuDisposable = null
        appDropoutTracker.pauseScreen(ScreenType.MY_PROFILE.screenName)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        eventTracker.track(VisitProfile(userStore.state.user?.id, previousScreen, previousStyleId))
        appDropoutTracker.resumeScreen(ScreenType.MY_PROFILE.screenName)
        // Listens for share-icon clicks while the screen is visible, acts only on events whose
        // style card referrer is "profile", and prints errors.
        shareMenuDisposable = RxBusObservables.observeShareIconClicked()
            .subscribe({ event ->
                val style = event.styleCardViewData
                if (style?.referrer == "profile") {
                    showShareMenuForActivity(this, event.styleCardViewData, event.imagePosition, ScreenType.PROFILE.screenName)
                }
            }, { it.printStackTrace() })
        // shareMenuDisposable was assigned just above, so it is non-null at this point.
        activeDisposables.add(shareMenuDisposable!!)
    }

}
