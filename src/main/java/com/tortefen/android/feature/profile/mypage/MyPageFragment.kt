/*
 * Shows the signed-in user's own profile page, with one list (uploadStylesList) holding the
 * profile header, the uploads and likes tabs, shopping status, liked articles and review prompts.
 * Callbacks from that list go to two ActionViewModel stores (ShoppingStatusKore, UserActivityKore)
 * and two Mavericks view models (review-possible list and user), which feed data back to the list.
 * Repository LiveData, Rx buses and review and coupon events re-dispatch load actions when data
 * goes stale. A view-duration tracker records which style cards are on screen and is flushed on
 * pause and on tab or view-mode changes. The fragment owns at most one tooltip, which closes on an
 * outside touch, on pause or on a second click, and moves with scrolling.
 */
package com.tortefen.android.feature.profile.mypage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.tortefen.android.R
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickMyPageLikedArticle
import com.tortefen.android.analytics2.ClickMyPageLikedArticleMore
import com.tortefen.android.analytics2.ClickMypageLikeTabEvent
import com.tortefen.android.analytics2.ClickMypageUploadTabEvent
import com.tortefen.android.analytics2.ViewDurationTracker
import com.tortefen.android.analytics2.ViewMyPageLikedArticleEvent
import com.tortefen.android.analytics2.VisitMyProfileEvent
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.cart.CartCountManager
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.binding.MyPageBinding
import com.tortefen.android.event.CouponEvent
import com.tortefen.android.feature.feed.ShareMenuHost
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.android.feature.feed.hot.FeedColumnType
import com.tortefen.android.feature.main.InsetsHolder
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.feature.photopicker.PhotoPickerActivity
import com.tortefen.android.feature.profile.ShoppingStatusKore
import com.tortefen.android.feature.profile.UserActivityKore
import com.tortefen.android.feature.search.SearchActivity
import com.tortefen.android.feature.setting.SettingsActivity
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.feature.shared.events.RxBusObservables
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.feature.shop.cart.CartActivity
import com.tortefen.android.feature.upload.mvrx.review.ReviewEvent
import com.tortefen.android.feature.upload.mvrx.review.mylist.MyReviewListActivity
import com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListState
import com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListViewModel
import com.tortefen.android.user.UserState
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.imagecrop.ImageCropSpec
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.RefreshLiveData
import com.tortefen.android.repository.ShopRepository
import com.tortefen.common.verbose
import com.tortefen.common.util.buildIntentResultForWithUri
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.scrollToTop
import com.tortefen.ui.designsystem.tooltip.Tooltip
import com.tortefen.ui.widgets.showFragmentToast
import app.config.Feature
import app.config.FeatureChecker
import app.event.EventTracker
import app.tracking.TrackerHolder
import app.user.store.UserStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * As a ShareMenuHost, share menus for cards on this screen open from here. As a Dismissible, a
 * call to dismiss scrolls the list back to the top.
 */
class MyPageFragment : BaseMavericksFragment<MyPageBinding>(MyPageBinding::inflate), ShareMenuHost, Dismissible {

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var profileStore: ApiServiceManager

    @Inject
    lateinit var meRepository: MeRepository

    @Inject
    lateinit var shopGatewayRepository: ShopRepository

    @Inject
    lateinit var koreFactory: ActionViewModel.ViewModelFactory

    @Inject
    lateinit var appDropoutTracker: AppDropoutTracker

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Configured at the end of onViewCreated for this screen in one-column mode. Cards start and
     * end tracking per style id, and reportAll flushes every card tracked so far.
     */
    @Inject
    lateinit var consumeStyleCardTracker: ViewDurationTracker

    /**
     * Its stream drives the badge count on the toolbar cart button.
     */
    @Inject
    lateinit var cartCountManager: CartCountManager

    @Inject
    lateinit var featureFlagManager: FeatureChecker

    @Inject
    lateinit var firebaseRemoteConfigManager: RemoteConfigManager

    // viewModel
    private val myPageViewModel: ShoppingStatusKore by lazy {
        // Both stores are built lazily through koreFactory and scoped to this fragment, so each
        // later access returns the same instance. onAttach reads userActivityKore right after
        // super.onAttach, so the factory must be injected by then.
        ViewModelProvider(this, koreFactory).get(ShoppingStatusKore::class.java)
    }
    private val userActivityKore: UserActivityKore by lazy {
        ViewModelProvider(this, koreFactory).get(UserActivityKore::class.java)
    }
    /**
     * Mavericks view model scoped to this fragment. initialize loads the reviewable count and the
     * receivable total shown in the list.
     */
    private val possibleListViewModel: MyReviewPossibleListViewModel by fragmentViewModel()

    private val userViewModel: UserViewModel by fragmentViewModel()

    /**
     * At most one tooltip is kept here, and null means none is showing. It is set by the
     * view-count info click and cleared by dismiss callbacks and by onPause.
     */
    private var tooltip: Tooltip? = null

    // Dismisses the tooltip when a touch starts outside its anchor view.
    private val recyclerTouchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        // Compares the raw screen coordinates of the touch with the anchor's global visible rect.
        // For an anchor at (100,200)-(140,240), a touch at (50,220) is outside, so the tooltip is
        // dismissed with animation and the field is cleared in the completion callback.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_DOWN && tooltip != null) {
                val rawX = e.rawX
                val rawY = e.rawY
                val location = Rect()
                tooltip!!.anchor.getGlobalVisibleRect(location)
                val anchorRectF = RectF(location)
                if (anchorRectF.contains(rawX, rawY).not()) {
                    tooltip?.dismiss(true) {
                        tooltip = null
                    }
                }
            }
            // The listener never consumes the touch, so the list still scrolls and handles clicks
            // normally.
            return false
        }
    }

    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Any RESULT_OK from the liked-articles screen dispatches LikeArticlesChecked without reading
     * the returned intent. Other result codes are only logged.
     */
    private val likeArticlesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    result.data
                    userActivityKore.dispatch(UserActivityKore.Action.LikeArticlesChecked)
                }
                else -> {
                    verbose("Activity result is not ok: ${result.resultCode}")
                }
            }
        }
    /**
     * Same handling for the article detail screen, so returning from an article also dispatches
     * LikeArticlesChecked.
     */
    private val articleLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    result.data
                    userActivityKore.dispatch(UserActivityKore.Action.LikeArticlesChecked)
                }
                else -> {
                    verbose("Activity result is not ok: ${result.resultCode}")
                }
            }
        }

    /**
     * The hasBinding guard makes a call while no view exists a no-op.
     */
    override fun dismiss() {
        if (hasBinding()) {
            scrollToTop(binding.uploadStylesList)
        }
    }

    /**
     * Non-OK results and results without data are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // Reloads liked products only when the returned intent sets the update flag to true.
            101 -> {
                data ?: return
                if (data.getBooleanExtra("EXTRA_BOOLEAN_CHECK_IF_UPDATED", false)) {
                    userActivityKore.dispatch(UserActivityKore.Action.LoadLikeProducts)
                }
            }
            // 102 is the request code passed to PhotoPickerActivity below. The picked image path
            // is sent to the user view model, and a missing path is ignored.
            102 -> {
                data ?: return
                val tmpImagePath = data.getStringExtra("image-path") ?: return
                userViewModel.updateProfileImage(tmpImagePath)
            }
        }
    }

    /**
     * True while the uploads tab is selected, and also true when the store has no view data yet.
     * The staleness observers below use it to choose between reloading uploads (true) and liked
     * styles (false).
     */
    private val isProfileHidden: Boolean
        get() = userActivityKore.viewData?.uploadActivitySelected ?: true

    /**
     * With no stored user, userIdOrName is left unset.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val user = userStore.state.user
        if (user != null) {
            userActivityKore.userIdOrName = user.id.toString()
        }
    }

    /**
     * Removes the item-touch listener and every scroll listener added in onViewCreated, while the
     * binding is still available.
     */
    override fun onDestroyView() {
        binding.uploadStylesList.removeOnItemTouchListener(recyclerTouchListener)
        binding.uploadStylesList.clearOnScrollListeners()
        super.onDestroyView()
    }

    /**
     * Tracks a profile visit when the fragment is shown again through a hide/show transaction, but
     * only while it has a view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && view != null) {
            TrackerHolder.eventTracker.track(VisitMyProfileEvent(userStore.state.user?.id))
        }
    }

    /**
     * Pauses the dropout timer, flushes all card view durations and closes the tooltip. The field
     * is cleared at once, not in a dismiss callback.
     */
    override fun onPause() {
        super.onPause()
        appDropoutTracker.pauseScreen(ScreenType.MY_PAGE.screenName)
        consumeStyleCardTracker.reportAll()
        tooltip?.dismiss()
        tooltip = null
    }

    /**
     * Re-notifying the visible cards restarts the duration tracking flushed in onPause. The visit
     * event and the dropout timer run only while the menu is visible.
     */
    override fun onResume() {
        super.onResume()
        if (featureFlagManager.isEnabled(Feature.FIRST_TAB_RENEWAL_1)) {
            (activity as? MainActivity)?.setLightStatusBars(true)
        }
        binding.uploadStylesList.notifyStyleCardsVisible()
        binding.uploadStylesList.setTooltipVisible?.invoke()
        if (isMenuVisible) {
            TrackerHolder.eventTracker.track(VisitMyProfileEvent(userStore.state.user?.id))
            appDropoutTracker.resumeScreen(ScreenType.MY_PAGE.screenName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only share clicks whose referrer is "profile" or the My Page screen name open a menu
        // here. Others return early, and stream errors are only printed.
        disposeOnDestroyView(
            RxBusObservables.observeShareIconClicked().subscribe({ shareIconClickedEvent ->
                if (shareIconClickedEvent.styleCardViewData?.referrer != "profile" && shareIconClickedEvent.styleCardViewData?.referrer != ScreenType.MY_PAGE.screenName) {
                    return@subscribe
                }
                showShareMenuForFragment(
                    this,
                    shareIconClickedEvent.styleCardViewData,
                    shareIconClickedEvent.imagePosition,
                    ScreenType.MY_PAGE.screenName
                )
            }) { it.printStackTrace() }
        )

        // The toolbar, with its search, cart and settings buttons, is shown only when the
        // first-tab renewal flag is on.
        binding.toolbar.isVisible = featureFlagManager.isEnabled(Feature.FIRST_TAB_RENEWAL_1)
        binding.searchButton.setOnClickListener {
            SearchActivity.startFromContext(requireContext(), previousScreen = ScreenType.MY_PAGE.screenName)
        }
        binding.cartButton.setOnClickListener {
            CartActivity.start(requireContext())
        }
        binding.settingButton.setOnClickListener {
            SettingsActivity.start(requireContext())
        }
        // Collected in the view lifecycle scope. Success sets the cart badge, Fail prints the
        // error, and every other async state is ignored.
        cartCountManager.stream.onEach {
            when (val value = it.async) {
                is Success<Int> -> binding.cartButton.count = value()
                is Fail -> it.async.error.printStackTrace()
                else -> Unit
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        if (featureFlagManager.isEnabled(Feature.FIRST_TAB_RENEWAL_1)) {
            // Under the same flag, each inset emission sets the root's top margin to the top
            // inset. Reassigning layoutParams makes the new margin take effect.
            disposeOnDestroyView(InsetsHolder.insetsSubject.subscribeBy(onNext = { insets ->
                binding.root.let { view: View ->
                    (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = insets.top
                        view.layoutParams = this
                    }
                }
            }))
        }

        // These list callbacks are set whether or not a user is signed in.
        binding.uploadStylesList.apply {
            onMyReviewPossibleStatusClick = {
                val intent = MyReviewListActivity.createIntent(requireContext(), previousScreen = ScreenType.MY_PAGE.screenName)
                startActivity(intent)
            }
            // Read once from remote config when the view is created.
            myPageFriendRecommendButtonEnabled = firebaseRemoteConfigManager.isMyPageFriendRecommendButtonEnabled
            onFriendRecommendButtonClick = {
                startActivity(
                    WebViewActivity.buildIntent(
                        requireContext(),
                        "${application.remoteUrls?.webUrl() ?: "https://www.outfitapp.example/"}events/invite-friends/share",
                        previousScreen = ScreenType.MY_PAGE.screenName,
                    )
                )
            }
            // Cards report visibility by style id and image position, and that pair opens a
            // duration record. Invisibility closes it by style id.
            onStyleCardVisible = { styleId, imagePosition ->
                consumeStyleCardTracker.startTracking(styleId, imagePosition)
            }
            onStyleCardInvisible = { styleId ->
                consumeStyleCardTracker.endTracking(styleId)
            }
        }

        // Everything inside this let runs only if the store holds a user when the view is created.
        // Otherwise the list gets no user, no tab or tooltip handlers, no refresh handler and no
        // initial loads.
        userStore.state.user?.let { user ->
            binding.uploadStylesList.apply {
                onRequestPhotoPicker = {
                    PhotoPickerActivity.startForFragment(
                        this@MyPageFragment,
                        requestCode = 102,
                        cropSpec = ImageCropSpec(1, 1)
                    )
                }

                // Switching to thumbnail view flushes card durations. Switching to blog view
                // re-notifies visible cards so tracking starts. Changing tabs flushes and clears
                // the remembered visible positions, so the new tab starts fresh.
                this@MyPageFragment.userActivityKore.run {
                    disposeOnDestroyView(
                        subscribeViewData { viewData ->
                            when (viewData.state) {
                                UserActivityKore.State.UPLOAD_STYLE_VIEW_MODE_IS_CHANGED_TO_THUMBNAIL_VIEW,
                                UserActivityKore.State.LIKE_STYLE_VIEW_MODE_IS_CHANGED_TO_THUMBNAIL_VIEW,
                                -> {
                                    consumeStyleCardTracker.reportAll()
                                }
                                UserActivityKore.State.UPLOAD_STYLE_VIEW_MODE_IS_CHANGED_TO_BLOG_VIEW,
                                UserActivityKore.State.LIKE_STYLE_VIEW_MODE_IS_CHANGED_TO_BLOG_VIEW,
                                -> {
                                    binding.uploadStylesList.notifyStyleCardsVisible()
                                }
                                UserActivityKore.State.UPLOAD_ACTIVITY_IS_SELECTED,
                                UserActivityKore.State.LIKE_ACTIVITY_IS_SELECTED,
                                -> {
                                    consumeStyleCardTracker.reportAll()
                                    binding.uploadStylesList.clearVisibleStylePositions()
                                }
                                else -> {}
                            }
                        }
                    )
                }

                // This first user value is later replaced by each user view model state emitted
                // below.
                this.user = user
                onRequestProfileDelete = {
                    userViewModel.deleteProfileImage()
                }
                onUploadsTabSelected = {
                    userActivityKore.dispatch(UserActivityKore.Action.UploadActivitySelected)
                    eventTracker.track(ClickMypageUploadTabEvent())
                }
                onLikesTabSelected = {
                    userActivityKore.dispatch(UserActivityKore.Action.LikeActivitySelected)
                    eventTracker.track(ClickMypageLikeTabEvent())
                }
                onArticleItemClicked = { articleId ->
                    eventTracker.track(ClickMyPageLikedArticle)
                    this@MyPageFragment.activity?.let { activity ->
                        articleLauncher.launch(activity.buildIntentResultForWithUri("stsh://article/${articleId}", ScreenType.MY_PAGE.screenName))
                    }
                }
                onArticleViewAllClicked = {
                    eventTracker.track(ClickMyPageLikedArticleMore)
                    this@MyPageFragment.context?.let { context ->
                        likeArticlesLauncher.launch(LikeArticlesActivity.createIntent(context, ScreenType.MY_PAGE.screenName))
                    }
                }
                onArticleLikeComponentAttached = {
                    eventTracker.track(ViewMyPageLikedArticleEvent)
                }
                onShoppingStatusItemClick = { selectedTab ->
                    startActivity(MyShoppingStatusDetailActivity.createIntent(requireContext(), selectedTab))
                }
                // Acts as a toggle. A second click while a tooltip exists dismisses it with
                // animation and returns without creating a new one.
                onViewCountInformationClicked = clicked@{
                    if (this@MyPageFragment.tooltip != null) {
                        this@MyPageFragment.tooltip?.dismiss(true) {
                            this@MyPageFragment.tooltip = null
                        }
                        return@clicked
                    }

                    // Anchored to the clicked view inside the root, offset by 4dp and placed above
                    // the anchor.
                    this@MyPageFragment.tooltip = Tooltip(
                        it,
                        binding.root,
                        "조회수는 본인에게만 보입니다",
                        this@MyPageFragment.dipToPxInt(4),
                        Tooltip.Placement.TOP
                    )
                    this@MyPageFragment.tooltip?.show(true)
                }

                // The list always starts in thumbnail mode.
                changeViewMode(ThumbnailType.THUMBNAIL)

                bindShoppingStatusKore(this@MyPageFragment.userActivityKore, myPageViewModel, null, ScreenType.MY_PAGE.screenName)
                addOnItemTouchListener(recyclerTouchListener)
                // Shifts the tooltip by minus dy so it moves with the content. For example,
                // scrolling down 30px moves it up 30px.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        this@MyPageFragment.tooltip?.tooltipView?.let { contentView ->
                            contentView.translationY -= dy
                        }
                    }
                })
            }

            // The uploads tab is selected first, then LoadUploadCollections follows below.
            userActivityKore.dispatch(UserActivityKore.Action.UploadActivitySelected)

            // With no user id, the spinner is stopped at once. Otherwise user, shopping status and
            // activity data reload, and the spinner is stopped by the invalidateUserAsync observer
            // below on success or failure.
            binding.refreshLayout.setOnRefreshListener {
                if (userStore.state.user?.id == null) {
                    binding.refreshLayout.isRefreshing = false
                    return@setOnRefreshListener
                }
                userViewModel.invalidateUser()
                myPageViewModel.dispatch(ShoppingStatusKore.ShoppingStatusAction.LoadStatus)
                userActivityKore.dispatch(UserActivityKore.Action.RefreshUser)
            }
            userActivityKore.dispatch(UserActivityKore.Action.LoadUploadCollections) // 업로드한 콜렉션
        }

        // LiveData
        RefreshLiveData().apply {
            // Either repository trigger refreshes this merged LiveData, and each emission reloads
            // the shopping status.
            addSource(meRepository.danchuEventStatusOutOfDate) { refresh() }
            addSource(shopGatewayRepository.refreshTrigger) { refresh() }
            observe(viewLifecycleOwner) {
                myPageViewModel.dispatch(ShoppingStatusKore.ShoppingStatusAction.LoadStatus)
            }
        }

        // Rx
        disposeOnDestroyView(
            CouponEvent.subject
                .ofType(CouponEvent.Download::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { myPageViewModel.dispatch(ShoppingStatusKore.ShoppingStatusAction.LoadStatus) })
        )
        // Upload collections reload only while isProfileHidden is true.
        meRepository.collectionOutOfDate.observe(viewLifecycleOwner) {
            if (isProfileHidden) {
                userActivityKore.dispatch(UserActivityKore.Action.LoadUploadCollections)
            }
        }
        // Upload styles reload under the same uploads-tab condition.
        meRepository.styleOutOfDate.observe(viewLifecycleOwner) {
            if (isProfileHidden) {
                userActivityKore.dispatch(UserActivityKore.Action.LoadUploadStyles)
            }
        }
        // If the style is already in the cached liked list, it is patched in place and no reload
        // happens. For example, with cached ids [5, 9], an event for style 9 with liked=false
        // dispatches UpdateLikeStyle(9, false). Otherwise the whole liked list reloads, but only
        // while the likes tab is selected.
        meRepository.likeStyleOutOfDate.observe(this.viewLifecycleOwner) {
            val cachedLikeStyles = userActivityKore.viewData?.likeStyles
            if (cachedLikeStyles?.map { it.id }?.contains(it.styleId) == true) {
                userActivityKore.dispatch(UserActivityKore.Action.UpdateLikeStyle(it.styleId, it.liked))
                return@observe
            }
            if (!isProfileHidden) {
                userActivityKore.dispatch(UserActivityKore.Action.LoadLikeStyles)
            }
        }
        // UniqueOnly keeps one subscription under this id. Both totals are pushed into the list
        // and the whole adapter is redrawn.
        possibleListViewModel.onEach(
            MyReviewPossibleListState::reviewableTotalCount,
            MyReviewPossibleListState::receivableTotalDanchu,
            UniqueOnly("reviewableTotalCount,receivableTotalDanchu"),
        ) { reviewableTotalCount, receivableTotalDanchu ->
            with(binding.uploadStylesList) {
                this.reviewableTotalCount = reviewableTotalCount
                this.receivableTotalDanchu = receivableTotalDanchu
                adapter?.notifyDataSetChanged()
            }
        }
        // Loads the counts once here. The delete handler below runs it again.
        possibleListViewModel.initialize()
        // A review update reloads the upload styles only when the response carries a style.
        disposeOnDestroyView(
            ReviewEvent.subject
                .ofType(ReviewEvent.Update::class.java)
                .subscribeBy(onNext = {
                    if (it.updateReviewResponse.style != null) {
                        userActivityKore.dispatch(UserActivityKore.Action.LoadUploadStyles)
                    }
                })
        )
        // A deleted review always recounts the reviewable items. Upload styles reload only for
        // non-text reviews.
        disposeOnDestroyView(
            ReviewEvent.subject
                .ofType(ReviewEvent.Delete::class.java)
                .subscribeBy(onNext = {
                    possibleListViewModel.initialize()
                    if (it.isTextReview.not()) {
                        userActivityKore.dispatch(UserActivityKore.Action.LoadUploadStyles)
                    }
                })
        )
        // Each user state pushes the user and the profile-image upload flag into the list. The
        // flag is true only while updateProfileImageAsync is Loading, and the whole adapter is
        // then redrawn.
        userViewModel.onEach(UniqueOnly("userState")) { state ->
            with(binding.uploadStylesList) {
                user = state.user
                isProfileViewLoading = state.updateProfileImageAsync is Loading<*>
                adapter?.notifyDataSetChanged()
            }
        }
        // Ends the pull-to-refresh started above. Failure also shows a toast.
        userViewModel.onAsync(
            UserState::invalidateUserAsync,
            UniqueOnly("invalidateUserAsync"),
            onFail = {
                binding.refreshLayout.isRefreshing = false
                showFragmentToast(R.string.failed)
            },
            onSuccess = {
                binding.refreshLayout.isRefreshing = false
            }
        )
        // Disposed together with the other subscriptions when the view is destroyed.
        disposeOnDestroyView(compositeDisposable)

        consumeStyleCardTracker.apply {
            currentScreen = ScreenType.MY_PAGE.screenName
            cardViewType = FeedColumnType.ONE_COLUMN
        }
    }

    /**
     * Rendering is driven by the onEach and onAsync subscriptions instead of by invalidate.
     */
    override fun invalidate() {}

    /**
     * Delegates to the context-based share menu using the same style, position and adapter item
     * id.
     */
    override fun showShareMenu(context: Context, style: BaseStyle, position: Int, adapterItemId: String?) =
        showShareMenuForContext(context, style, position, adapterItemId)

    /**
     * Third place that tracks a profile visit, firing when the menu becomes visible and a view
     * exists.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && view != null) {
            TrackerHolder.eventTracker.track(VisitMyProfileEvent(userStore.state.user?.id))
        }
    }

    companion object {
        /**
         * Builds the fragment without arguments. It reads the user from UserStore instead.
         */
        fun createInstance(): MyPageFragment {
            return MyPageFragment()
        }
    }
}
