/*
 * Hosts the app's bottom-navigation shell and routes intents to its tabs. It keeps one fragment
 * per tab in fragmentsByMenu. A fragment is added the first time its tab is selected; after that
 * it is only shown or hidden, and hidden tabs are capped at STARTED. Routing comes from two intent
 * extras. The first is a serializable list of Persistable targets: its first element picks the tab
 * and the rest is passed to that tab's fragment. The second is a one-shot parcelable args extra.
 * Both are removed from the intent once read, so later selections, reselections and onNewIntent
 * only see fresh data. Startup data loads in onCreate, or on the first onRestart when launched
 * lazily. Lifecycle observers turn style, review and collection events into auto-dismissing
 * snackbars anchored on the navigation bar.
 */
package com.tortefen.android.feature.main

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.iid.FirebaseInstanceId
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.base.BaseFragment
import com.tortefen.android.binding.ActivityMainBinding
import com.tortefen.android.cart.CartCountManager
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.browse.BrowseFragment
import com.tortefen.android.feature.collection.CollectionListActivity
import com.tortefen.android.feature.feed.FeedsFragment
import com.tortefen.android.feature.feed.OldFeedsFragment
import com.tortefen.android.feature.feed.hot.HotFeedState
import com.tortefen.android.feature.feed.isQnaType
import com.tortefen.android.feature.feed.newfeed.NewFeedActivity
import com.tortefen.android.feature.main.BottomNavigationView.MenuItem
import com.tortefen.android.feature.main.marketingevents.EarthDayEventDialogFragment
import com.tortefen.android.feature.notifications.WebNotificationsTabFragment
import com.tortefen.android.feature.profile.mypage.MyPageFragment
import com.tortefen.android.feature.search.SearchActivity
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.android.feature.shared.ShareTargetsListener
import com.tortefen.android.feature.upload.UploadStyleService
import com.tortefen.android.feature.upload.mvrx.UploadTypeSelectDrawer
import com.tortefen.android.feature.upload.mvrx.review.ReviewEvent
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.twitter.PrefsHelper
import com.tortefen.android.twitter.RxBus
import com.tortefen.android.mavericks.BaseMvRxActivity
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.ReviewRepository
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.shared.utils.DeviceIdentifier
import com.tortefen.android.shared.utils.ReviewPrompter
import com.tortefen.android.shared.utils.SourceScreen
import com.tortefen.android.sharer.instagram.InstagramSharer
import com.tortefen.android.analytics2.ClickStyleFeedEvent
import com.tortefen.android.analytics2.ClickMyPage
import com.tortefen.android.analytics2.ViewUploadSuccessToast
import com.tortefen.android.analytics2.ClickCollectSuccessToastActionEvent
import com.tortefen.android.analytics2.ViewCollectSuccessToastEvent
import com.tortefen.android.analytics2.ClickUploadButtonEvent
import com.tortefen.android.analytics2.ClickStoreHome
import com.tortefen.android.analytics2.ClickUploadSuccessToastAction
import com.tortefen.android.analytics2.ClickNotification
import com.tortefen.common.Persistable
import com.tortefen.common.IdUtils
import com.tortefen.common.utils.isLollipopOrLater
import com.tortefen.common.image.ImageFileLoader
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.subscribeWithOnError
import com.tortefen.common.preference.PreferenceStore
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.content.review.ReviewableGoodsInfo
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.list.h56.ListH56LeftImageViewerText
import com.tortefen.ui.widgets.AutoDismissView
import com.tortefen.ui.widgets.showTextToast
import com.tortefen.ui.widgets.showToast
import dagger.android.HasAndroidInjector
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.user.store.UserStore
import app.config.FeatureChecker
import app.config.Feature
import app.event.EventTracker
import app.event.ImpressionTracker
import com.tortefen.android.feature.feed.FeedTab

class MainActivity
    : BaseMvRxActivity(),
    HasAndroidInjector {

    @Inject
    lateinit var meRepository: MeRepository

    @Inject
    lateinit var reviewRepository: ReviewRepository

    @Inject
    lateinit var apiServiceManager: ApiServiceManager

    @Inject
    lateinit var sharedPreferenceManager: AppPreferences

    // Only read in defaultMenuFromConfig, for the flag that records whether a goods detail screen
    // was the last one visited.
    @Inject
    lateinit var preferenceManager: PreferenceStore

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var featureFlagManager: FeatureChecker

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var impressionTracker: ImpressionTracker

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var playStoreReviewManager: ReviewPrompter

    @Inject
    lateinit var instagramSharer: InstagramSharer

    @Inject
    lateinit var shareHelper: ImageFileLoader

    @Inject
    lateinit var cartCountManager: CartCountManager

    @Inject
    lateinit var experimentManager : RemoteConfigManager

    // Inflated on first access, which is setContentView in onCreate; every later access reuses
    // that same view tree.
    private val binding : ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    // True for about three seconds after a back press that showed the exit toast; a second press
    // inside that window finishes the activity.
    private var backPressedOnce = false
    // The tab currently shown. showFragment reads it as the previous tab in order to hide it, and
    // overwrites it only at the end. Before any selection it is FEED, whose map entry is still
    // absent, so nothing is hidden on the first selection.
    private var selectedMenu = BottomNavigationView.MenuItem.FEED
    // One entry per tab fragment that has been added. UPLOAD is never a key because it opens a
    // drawer instead of a fragment. The map is cleared together with the fragment manager in
    // resetFragmentsAndSelectTab.
    private val fragmentsByMenu: MutableMap<BottomNavigationView.MenuItem, Fragment> = mutableMapOf()
    // Holds the Rx work started by this activity; onDestroy clears it so results do not arrive
    // after the views are gone.
    private val disposables = CompositeDisposable()

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before any tab is selected, because it installs the navigation listeners that
        // actually create and show the fragments.
        setupToolbarAndNavigation()

        // With the lazy flag set, startup requests are deferred to the first onRestart, so a
        // launch that immediately opens another screen does not load them yet.
        if (intent.getBooleanExtra(EXTRA_KEY_IS_LAZY_INITIALIZATION, false).not()) {
            loadInitialData()
        }

        // Runs after the listeners exist, so the tab selected here goes through the normal
        // selection path.
        resetFragmentsAndSelectTab()

        // hasExtra tells an absent answer apart from an explicit false. Only when the extra is
        // present does a toast confirm the user's choice, and the extra is removed after that.
        if (intent.hasExtra(EXTRA_KEY_MARKETING_PUSH_AGREEMENT)) {
            val agree = intent.getBooleanExtra(EXTRA_KEY_MARKETING_PUSH_AGREEMENT, false)
            intent.removeExtra(EXTRA_KEY_MARKETING_PUSH_AGREEMENT)
            showTextToast(marketingAgreementMessage(agree))
        }

        // The style and collection observers subscribe between ON_START and ON_STOP. The review
        // observer stays subscribed from ON_CREATE to ON_DESTROY, so it can hold back events that
        // arrive while the activity is not resumed.
        subscribeStyleCreated()
        subscribeReviewCreated()
        subscribeStyleCollected()
        playStoreReviewManager.subscribeToEvents()
    }

    // Completes a deferred (lazy) start: data is loaded on the first restart, then the flag is
    // removed so later restarts do not reload it.
    override fun onRestart() {
        super.onRestart()
        if (intent.getBooleanExtra(EXTRA_KEY_IS_LAZY_INITIALIZATION, false)) {
            loadInitialData()
            intent.removeExtra(EXTRA_KEY_IS_LAZY_INITIALIZATION)
        }
    }

    override fun onResume() {
        super.onResume()
        // A stored deferred deep link is opened once. The open is posted to the root view so it
        // runs after resume has finished. The link is cleared even when blank, so it is never
        // retried.
        PrefsHelper.getDeferredDeepLink()?.let { url ->
            if (url.isNotBlank()) binding.root.post { IntentHelpers.openUrl(this, url) }
            PrefsHelper.clearDeferredDeepLink()
        }
    }

    // setIntent makes the new extras visible to showFragment, restoreFragmentArgs and the reselect
    // handler, which all read this.intent.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)

        // A missing extra or one of another type gives null through the safe cast. Only the first
        // element picks the tab; the remaining targets stay on the intent for the selection code
        // to consume.
        val targetsPaths = intent?.getSerializableExtra(EXTRA_KEY_SERIACLIZABLE_TARGET_PATHS) as? ArrayList<*>
        (targetsPaths?.firstOrNull() as? Persistable)?.also {
            binding.navigation.selectMenuProgrammatically(it)
        }
    }

    override fun onBackPressed() {
        if (backPressedOnce) {
            // Passing 0 and 0 removes the exit animation when the second press finishes the
            // activity.
            overridePendingTransition(0, 0)
            finish()
        } else {
            showToast(R.string.close_app_press_one_more)
            backPressedOnce = true
        }

        // A new three-second timer is started on every press. Example: first press at 0 s shows
        // the toast; a press at 2 s finishes; a press at 4 s only shows the toast again.
        disposables.add(
            Completable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    backPressedOnce = false
                }
        )
    }

    // The trackers and subscriptions are stopped before super.onDestroy, so none of them runs
    // against a destroyed activity.
    override fun onDestroy() {
        impressionTracker.stop()
        RxBus.getInstance().disposeSubscription()
        disposables.clear()
        playStoreReviewManager.dispose()
        super.onDestroy()
    }

    override fun invalidate() {

    }

    // Only RESULT_OK results with the listed request codes are passed on, and only to the fragment
    // of the currently selected tab. Every other result is dropped here once super has handled it.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                SourceScreen.requestCodeOf(SourceScreen.ActionView)
                , SourceScreen.requestCodeOf(SourceScreen.DetailView)
                , SourceScreen.requestCodeOf(SourceScreen.RefundDetail)
                , SourceScreen.requestCodeOf(SourceScreen.VideoDetailView)
                , SourceScreen.requestCodeOf(SourceScreen.CollectionDetailView)
                , SourceScreen.requestCodeOf(SourceScreen.CreateCollectionFromGNB)
                , 101 -> {
                    (fragmentsByMenu[selectedMenu])?.onActivityResult(requestCode, resultCode, data)
                }
                104 -> {
                    (fragmentsByMenu[selectedMenu])?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    // Only applies while the first-tab renewal flag is on. On M and later the content is drawn
    // behind the system bars, the status bar gets light icons and the navigation bar gets dark
    // icons. Before M, light status bar icons cannot be requested, so a translucent status bar is
    // used instead.
    override fun initializeSystemBar() {
        if (isFirstTabRenewalEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
                setLightStatusBars(false)
                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true
            } else {
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    //endregion

    private fun loadInitialData() {
        // These six requests start independently; none waits for another, and each handles or logs
        // its own failure.
        shareAdvertisingIdIfNeeded()
        bindCartCount()
        retrieveBlackUserList()
        bindUnreadNotificationCount()
        retrieveAdPushConsentingCondition()
        retrieveReviewableGoods()
    }

    // Removes every fragment the manager holds, including those it restored from saved state.
    // fragmentsByMenu, cleared next, then matches an empty container, and the selected tab is
    // rebuilt from scratch.
    private fun resetFragmentsAndSelectTab() {
        supportFragmentManager.beginTransaction().apply {
            supportFragmentManager.fragments.forEach {
                remove(it)
            }
        }.commitAllowingStateLoss()
        fragmentsByMenu.clear()

        val targetsPaths = intent.getSerializableExtra(EXTRA_KEY_SERIACLIZABLE_TARGET_PATHS) as? ArrayList<*>
        // The tab is chosen in this order: the first intent target if it is a Persistable, then
        // the remote-config default, then FEED. This local selectedMenu shadows the field, which
        // showFragment updates itself.
        val selectedMenu = (targetsPaths?.firstOrNull() as? Persistable) ?: defaultMenuFromConfig()
        binding.navigation.selectMenuProgrammatically(selectedMenu ?: MenuItem.FEED)
    }

    private fun setupToolbarAndNavigation() {
        // The old toolbar is shown only when the renewal flag is off; with the flag on, each tab
        // handles its own top area.
        binding.mainToolbar.visibility = if (isFirstTabRenewalEnabled().not()) View.VISIBLE else View.GONE
        if (isFirstTabRenewalEnabled()) {
            window.apply {
                // With edge-to-edge drawing, the root's bottom margin takes the bottom system-bar
                // inset so the navigation view stays clear of the gesture or navigation bar (for
                // example, a 48 px inset gives a 48 px margin). The full insets are published
                // through InsetsHolder for other views. Returning CONSUMED stops child views from
                // applying the insets a second time.
                ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
                    val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        bottomMargin = systemBarsInsets.bottom
                    }
                    InsetsHolder.insetsSubject.onNext(systemBarsInsets)
                    WindowInsetsCompat.CONSUMED
                }
            }
        }

        binding.tvStagingIndicator.visibility = if (sharedPreferenceManager.isUsingStagingServer()) View.VISIBLE else View.GONE

        // The search screen receives the current tab's screen name and selectedMenu. The
        // shared-element transition from the search bar is only built on Lollipop and later;
        // earlier versions get null options.
        binding.mainToolbar.onClickSearchBar = View.OnClickListener {
            val screenName = screenNameOf(selectedMenu)
            val options = if (isLollipopOrLater) ActivityOptionsCompat.makeSceneTransitionAnimation(this, binding.mainToolbar.createSearchBarPair()) else null
            SearchActivity.startFromActivity(this,
                screenName,
                selectedMenu,
                compat = options)
        }

        // UPLOAD never reaches showFragment, so selectedMenu and the visible fragment stay
        // unchanged while the upload drawer is open.
        binding.navigation.onMenuSelectedListener = { menuItem, userClicked ->
            if (menuItem == BottomNavigationView.MenuItem.UPLOAD) {
                showUploadTypeDrawer()
            } else {
                setupToolbarForMenu(menuItem)
                showFragment(menuItem)
                logMenuTabEvent(menuItem, userClicked)
            }
        }

        // On reselection, the first target (the tab itself) is dropped and the rest is passed to
        // the current fragment. Example: [STORE, A, B] gives onTargets([A, B]). The extra is
        // removed so this happens only once. A fragment that is not one of the three listed types
        // but is Dismissible is dismissed instead. Pending args are delivered last.
        binding.navigation.onMenuReselectedListener = {
            val fragment = fragmentsByMenu[selectedMenu]
            val targets = (intent.getSerializableExtra(EXTRA_KEY_SERIACLIZABLE_TARGET_PATHS) as? java.util.ArrayList<Persistable>)?.drop(1)?.let { ArrayList(it) }
            intent.removeExtra(EXTRA_KEY_SERIACLIZABLE_TARGET_PATHS)

            when (fragment) {
                is BrowseFragment -> fragment.onTargets(targets)
                is OldFeedsFragment -> fragment.onTargets(targets)
                is FeedsFragment -> fragment.onTargets(targets)
                is Dismissible -> fragment.dismiss()
            }

            restoreFragmentArgs(fragment)
        }
    }

    private fun setupToolbarForMenu(menuItem: MenuItem) {
        // Passes visible = true only for MY_PAGE; every other tab passes false.
        binding.mainToolbar.setup(visible = menuItem == MenuItem.MY_PAGE)
    }

    private fun isFirstTabRenewalEnabled() = featureFlagManager.isEnabled(Feature.FIRST_TAB_RENEWAL_1)

    // Returns STORE only when the remote-config switch is on and the stored flag says a goods
    // detail screen was the last one visited. Otherwise it returns null, and the caller falls back
    // to FEED.
    private fun defaultMenuFromConfig(): MenuItem? {
        if (remoteConfigManager.isShowStoreHomeFirstWhenLastVisitIsGoodsDetailEnabled) {
            if (preferenceManager.getBoolean("KEY_IS_GOODS_DETAIL_LAST_VISITED")) {
                return MenuItem.STORE
            }
        }
        return null
    }

    private fun showFragment(menuItem: MenuItem) {
        val fragment = fragmentsByMenu[menuItem]
        val transaction = supportFragmentManager.beginTransaction()
        // Element 0 of the list is the tab and the rest are sub-targets. Example: [FEED, NEW]
        // gives targets [NEW]. An extra with only the tab gives an empty list, and a missing extra
        // gives null.
        val targetsPaths = intent?.getSerializableExtra(EXTRA_KEY_SERIACLIZABLE_TARGET_PATHS) as? ArrayList<Persistable>
        val targets = targetsPaths?.drop(1)?.let { ArrayList(it) }
        // An added fragment is reused. Targets are passed on only when there are some and the
        // fragment accepts them.
        if (fragment?.isAdded == true) {
            if (targets != null && targets.isNotEmpty() && fragment is ShareTargetsListener) {
                fragment.onTargets(targets)
            }

            // A fragment that is already visible needs no transaction steps. Otherwise the
            // fragment is shown at RESUMED and the previously selected tab is hidden and capped at
            // STARTED.
            if (fragment.isVisible.not()) {
                transaction.showFragmentResumed(fragment)
                fragmentsByMenu[selectedMenu]?.let {
                    transaction.hideFragment(it)
                }
            }

            restoreFragmentArgs(fragment)
        } else {
            // Only the branch that creates a new fragment consumes EXTRA_KEY_ARGS directly. The
            // reuse branch leaves it to restoreFragmentArgs.
            val args = intent.getParcelableExtra<Parcelable>(EXTRA_KEY_ARGS)
            // Any other menu item, which leaves only UPLOAD, throws here. The navigation listener
            // sends UPLOAD to the drawer before this method is ever reached.
            val newFragment: BaseDi2Fragment<*> = when (menuItem) {
                // Example: targets [NEW] with HotFeedState arguments of period P gives subTabs
                // [NEW, P]. Without such arguments, subTabs is just targets, which may be null.
                MenuItem.FEED -> {
                    // A link's hot feed period goes with the sub-tabs, where the HOT page reads it.
                    val subTabs = (args as? HotFeedState.Arguments)?.periodType?.let { ArrayList(targets.orEmpty() + it) } ?: targets
                    if (isFirstTabRenewalEnabled()) FeedsFragment.newInstance(subTabs)
                    else OldFeedsFragment.newInstance(subTabs)
                }
                // Only the store tab receives both the sub-targets and the args parcelable at
                // creation.
                MenuItem.STORE -> BrowseFragment.newInstance(targets, args)
                MenuItem.NOTIFICATION -> WebNotificationsTabFragment.create()
                MenuItem.MY_PAGE -> MyPageFragment.createInstance()
                else -> throw IllegalArgumentException("UPLOAD는 새 액티비티를 띄우기 때문에 프래그먼트를 사용하지 않습니다.")
            }

            // Registered before the commit, so later lookups in the same frame find the new
            // fragment.
            fragmentsByMenu[menuItem] = newFragment

            transaction.add(R.id.container, newFragment)

            // On the very first selection of FEED, selectedMenu already equals FEED and nothing is
            // hidden. Selecting STORE first hides fragmentsByMenu[FEED], which is still absent, so
            // again nothing is hidden.
            if (selectedMenu != menuItem) {
                fragmentsByMenu[selectedMenu]
                    ?.let {
                        transaction.hideFragment(it)
                    }
            }
            // The args extra is consumed once a new fragment is built.
            intent.removeExtra(EXTRA_KEY_ARGS)
        }
        // Allowing state loss lets a selection coming from onNewIntent or a snackbar action commit
        // even after the state has been saved, instead of throwing.
        transaction.commitAllowingStateLoss()

        // Updated only after the transaction is built, because the hide calls above need the old
        // value.
        selectedMenu = menuItem

        // 읽은 Serializable 값은 삭제
        intent?.removeExtra(EXTRA_KEY_SERIACLIZABLE_TARGET_PATHS)
    }

    // A hidden tab is capped at STARTED, so it receives onPause and stops resumed work while its
    // views stay in memory.
    private fun FragmentTransaction.hideFragment(fragment: Fragment) {
        hide(fragment)
        setMaxLifecycle(fragment, Lifecycle.State.STARTED)
    }

    // Raises the cap back to RESUMED so the shown fragment resumes together with the activity.
    private fun FragmentTransaction.showFragmentResumed(fragment: Fragment) {
        setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        show(fragment)
    }

    // Delivers the args extra at most once, and only to a BaseFragment. For any other fragment the
    // extra stays on the intent for a later selection.
    private fun restoreFragmentArgs(fragment: Fragment?) {
        if (fragment is BaseFragment<*>) {
            intent.getParcelableExtra<Parcelable>(EXTRA_KEY_ARGS)?.let {
                fragment.onArgumentsReceived(it)
                intent.removeExtra(EXTRA_KEY_ARGS)
            }
        }
    }

    // FEED and STORE report their fragment's current sub-tab, or null when that fragment has not
    // been created or is not the expected class. NOTIFICATION and MY_PAGE report fixed screen
    // types, and UPLOAD gives null.
    private fun screenNameOf(menuItem: MenuItem?) : String? {
        return when (menuItem) {
            MenuItem.FEED -> {
                val selectedTab = if (isFirstTabRenewalEnabled()) {
                    ( (fragmentsByMenu[menuItem]) as? FeedsFragment)?.currentTab
                } else {
                    ((fragmentsByMenu[menuItem]) as? OldFeedsFragment)?.selectedTab
                }
                selectedTab?.screenName
            }
            MenuItem.STORE -> {
                ((fragmentsByMenu[menuItem]) as? BrowseFragment)?.getSelectedTab()?.screenName
            }
            MenuItem.NOTIFICATION -> ScreenType.NOTIFICATION_LIST.screenName
            MenuItem.MY_PAGE -> ScreenType.MY_PAGE.screenName
            else -> null
        }
    }

    // Matches running services by class name, so any running UploadStyleService instance counts as
    // an upload in progress.
    private fun isUploadServiceRunning(): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val services = manager.getRunningServices(Integer.MAX_VALUE)
        services.forEach {
            if (UploadStyleService::class.java.name == it.service.className) {
                return true
            }
        }
        return false
    }

    // Builds a three-line toast text: today's date formatted as yyyy.MM.dd with the Korean locale,
    // a sentence with the agree or disagree word chosen from agree, and a note about where the
    // setting can be changed.
    private fun marketingAgreementMessage(agree: Boolean) : String {
        val agreeRes = when {
            agree -> "동의"
            else -> "미동의"
        }
        val now = DateTime()
        return "${now.toString("yyyy.MM.dd", Locale.KOREA)}\n코디마켓에서 보내는 마케팅 수신에 ${agreeRes}하셨습니다.\n동의 여부는 [마이페이지 > 설정 > 푸시알림설정] 에서 언제든지 변경가능합니다."
    }

    // Collected in lifecycleScope, so collection stops when the activity is destroyed. Success
    // updates the toolbar badge with count(), Fail only logs, and every other async state is
    // ignored.
    private fun bindCartCount() {
        cartCountManager.stream.onEach {
            when (val count = it.async) {
                is Fail -> count.error.printStackTrace()
                is Success -> {
                    binding.mainToolbar.setBadgeCount(count())
                }

                else -> {}
            }
        }.launchIn(lifecycleScope)
    }

    // While an upload service is running, only a toast is shown and no click event is tracked.
    // Otherwise the drawer is opened with the intent's medium and previous_screen extras, either
    // of which may be null.
    private fun showUploadTypeDrawer() {
        val isUploadServiceRunning = isUploadServiceRunning()
        if (isUploadServiceRunning) {
            showToast(R.string.uploading)
        } else {
            eventTracker.track(ClickUploadButtonEvent())
            val medium = intent.extras?.getString("medium")
            val causeScreenType = intent.extras?.getString("previous_screen")
            UploadTypeSelectDrawer.newInstance(medium, causeScreenType).show(supportFragmentManager, "upload type select drawer")
        }
    }

    // Passes the count to the navigation view; bindUnreadNotificationCount calls it with the
    // fetched value.
    fun setUnreadNotificationCount(unread: Int) {
        binding.navigation.setUnreadNotificationCount(unread)
    }

    // true asks for dark status bar icons suited to light backgrounds; false asks for light icons.
    fun setLightStatusBars(isLightStatusBar: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLightStatusBar
    }

    /**
     * 스타일 추가 성공 후 SnackBar 이벤트 구독
     */
    private fun subscribeStyleCreated() {
        // Subscribes on ON_START and disposes on ON_STOP, so styles emitted while the activity is
        // stopped are not handled by this observer. A STYLE whose description contains
        // #HugTheEarth, ignoring case, opens the event dialog; every other style shows the upload
        // snackbar.
        lifecycle.addObserver(object : LifecycleObserver {

            private var disposable: Disposable? = null

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun subscribeStyleCreated() {
                disposable = meRepository.styleCreatedStream
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { style: BaseStyle ->
                        if (style.styleType == BaseContent.ContentType.STYLE && style.description?.contains("#HugTheEarth", true) == true) {
                            showEarthDayEvent(style)
                        } else {
                            showStyleUploadedSnackbar(style)
                        }
                    }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun disposeStyleCreated() {
                disposable?.dispose()
            }
        })
    }

    // Follows the same start/stop pattern as the style observer. Its method names match that
    // observer's, but it is a separate anonymous object with its own disposable.
    private fun subscribeStyleCollected() {
        lifecycle.addObserver(object : LifecycleObserver {

            private var disposable: Disposable? = null

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun subscribeStyleCreated() {
                disposable = StyleEvent.subject.ofType(StyleEvent.StyleCollectionUpdated::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { event ->
                        showCollectionSnackbar(event.addedCount, event.removedCount)
                    }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun disposeStyleCreated() {
                disposable?.dispose()
            }
        })
    }

    /**
     * after post's been added, show a snackbar prompting the user to view their new style
     */
    private fun showStyleUploadedSnackbar(style: BaseStyle) {
        // Video styles get a fixed conversion-in-progress message; all other styles get the
        // generic upload-success string.
        val message = when {
            style.hasVideo -> "영상 변환 중입니다(최대 5분 필요)"
            else -> getString(R.string.upload_successful)
        }
        val actionMsg = getString(R.string.view_uploaded_content)
        // A lowercase tab label for the analytics events; UPLOAD and any other item give null.
        val screenType = when (selectedMenu) {
            MenuItem.FEED -> "feed"
            MenuItem.STORE -> "store"
            MenuItem.NOTIFICATION -> "notification"
            MenuItem.MY_PAGE -> "my_page"
            else -> null
        }
        val snackbar = AutoDismissView()

        // The confirm action switches to FEED and asks the feed fragment to open QUESTION for
        // QnA-type styles or NEW otherwise. If the feed fragment is not a ShareTargetsListener,
        // only the tab switch happens.
        val view = ListH56LeftImageViewerText.Builder(this)
            .setImage(style.pictures?.firstOrNull()?.getResizedRatioUrl(dipToPxInt(9 * 4)))
            .setDescription(message)
            .setConfirmLabel(actionMsg)
            .setOnClickConfirm { _, view ->
                binding.navigation.selectMenuProgrammatically(MenuItem.FEED)
                (fragmentsByMenu[MenuItem.FEED] as? ShareTargetsListener)?.onTargets(arrayListOf(
                    if (style.isQnaType()) FeedTab.QUESTION else FeedTab.NEW
                ))

                snackbar.dismiss(view)
                eventTracker.track(ClickUploadSuccessToastAction(
                    message = message,
                    actionLabel = actionMsg,
                    currentTab = screenType
                ))
            }
            .build()
        // The view event is tracked as soon as the snackbar is shown; the click event is tracked
        // separately, in the confirm action.
        binding.navigation?.let { snackbar.show(it, view) }
        eventTracker.track(ViewUploadSuccessToast(message = message,
            actionLabel = actionMsg,
            currentTab = screenType))
    }

    // Any dialog already tagged TAG_DIALOG is removed in the same transaction that shows the new
    // one, so only one is on screen. Without a first picture the transaction is never committed,
    // so nothing changes.
    private fun showEarthDayEvent(style: BaseStyle) {
        val ft = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("TAG_DIALOG")

        if (prev != null) {
            ft.remove(prev)
        }

        style.pictures?.firstOrNull()?.let { picture ->
            EarthDayEventDialogFragment.newInstance(picture).show(ft, "TAG_DIALOG")
        }
    }

    // Unlike the other two observers, this one stays subscribed from ON_CREATE to ON_DESTROY. An
    // event that arrives while the activity is not resumed is held in pendingEvent and shown on
    // the next ON_RESUME. Only the latest held event is kept, so a second event overwrites the
    // first.
    private fun subscribeReviewCreated() {
        lifecycle.addObserver(object : LifecycleObserver {

            private var disposable : Disposable? = null
            private var pendingEvent: ReviewEvent? = null

            private fun showReviewSnackbar(event: ReviewEvent.Create) {
                // Type "Video" gets the conversion-in-progress message; every other type,
                // including null, gets the review-complete message.
                val message = when (event.type) {
                    "Video" -> "영상 변환 중입니다(최대 5분 필요)"
                    else -> "상품 후기 업로드가 완료되었어요"
                }
                val actionMsg = this@MainActivity.getString(R.string.view_uploaded_content)
                val snackbar = AutoDismissView()

                val view = ListH56LeftImageViewerText.Builder(this@MainActivity)
                    .setImage(event.thumbnailUrl)
                    .setDescription(message)
                    .setConfirmLabel(actionMsg)
                    .setOnClickConfirm { _, view ->
                        when(event.type) {
                            // A null type sends the user to MY_PAGE. Any other type switches to
                            // FEED and also opens NewFeedActivity on top.
                            null -> {
                                binding.navigation.selectMenuProgrammatically(MenuItem.MY_PAGE)
                            }
                            else -> {
                                binding.navigation.selectMenuProgrammatically(MenuItem.FEED)

                                startActivity(NewFeedActivity.newIntent(this@MainActivity))
                            }
                        }

                        snackbar.dismiss(view)
                    }
                    .build()
                binding.navigation?.let { snackbar.show(it, view) }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun subscribe() {
                disposable = ReviewEvent.subject
                    .ofType(ReviewEvent.Create::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe{ event ->
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            showReviewSnackbar(event)
                        } else {
                            pendingEvent = event
                        }
                    }
            }


            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun executeEvent() {
                // RESUMED 상태가 아닐 때 전달된 이벤트를 다시 RESUMED 상태가 되면 보여줌.
                pendingEvent?.also {
                    // Cleared before showing, so a later resume does not show the same snackbar
                    // again.
                    pendingEvent = null
                    (it as? ReviewEvent.Create)?.let { event -> showReviewSnackbar(event) }
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun dispose() {
                disposable?.dispose()
            }
        })
    }

    // The removal message is used only when nothing was added and something was removed. Example:
    // 0 added and 2 removed gives the removal text; 1 added and 2 removed, or 0 and 0, gives the
    // completion text.
    private fun showCollectionSnackbar(addedCount: Int, removedCount: Int){
        val messageRes = when {
            addedCount == 0 && removedCount > 0 -> R.string.collection_removal_completion
            else -> R.string.collection_completion
        }

        val message = getString(messageRes)
        val actionMsg = getString(R.string.go_to_collection)
        // The current tab's screen name is used both in analytics and as an argument to
        // CollectionListActivity; tabs other than feed and my page give null.
        val selectedTab = when (val fragment = fragmentsByMenu[selectedMenu]) {
            is OldFeedsFragment -> fragment.selectedTab?.screenName
            is FeedsFragment -> fragment.currentTab?.screenName
            is MyPageFragment -> ScreenType.MY_PAGE.screenName
            else -> null
        }

        // A single AutoDismissView, so openCollection dismisses the same snackbar whether the
        // label or the body is tapped.
        val snackbar = AutoDismissView()

        // Both the confirm label and the snackbar itself open the collection list.
        val openCollection: (View) -> Unit = { view ->
            snackbar.dismiss(view)
            binding.navigation.selectMenuProgrammatically(MenuItem.MY_PAGE)
            userStore.state.user?.let { user ->
                CollectionListActivity.launch(view.context, user.id.toString(), selectedTab)
            }
            eventTracker.track(ClickCollectSuccessToastActionEvent(
                message = message,
                actionLabel = actionMsg,
                currentScreen = selectedTab
            ))
        }

        val view = ListH56LeftImageViewerText.Builder(this)
            .setDescription(message)
            .setConfirmLabel(actionMsg)
            .setOnClickConfirm { _, parent ->
                openCollection(parent)
            }
            .setOnClick { view ->
                openCollection(view)
            }
            .build()

        // The view event is tracked once, when the snackbar is shown.
        binding.navigation.also { snackbar.show(it, view) }
        eventTracker.track(ViewCollectSuccessToastEvent(
            message = message,
            actionLabel = actionMsg,
            currentScreen = selectedTab
        ))
    }

    // Registers the hashed device id, the advertising id and the push token. Any error goes to an
    // empty handler, so a failed registration is silent.
    private fun sendAdvertisingIdentifier(adid: String, token: String?) {
        disposables.add(
            apiServiceManager.registerDevice(DeviceIdentifier.getHashedDeviceId(), adid, token)
                .observeOn(Schedulers.io())
                .subscribeWithOnError { }
        )
    }

    /**
     * 광고 ID공유
     */
    private fun shareAdvertisingIdIfNeeded() {
        // Runs in sequence: the advertising id is fetched first, and only a non-blank id leads to
        // fetching the push token and then registering. When ad tracking is limited, the id
        // arrives as null and nothing is sent.
        fetchAdvertisingId { adid ->
            if (!adid.isNullOrBlank()) {
                fetchFirebaseToken { token ->
                    sendAdvertisingIdentifier(adid, token)
                }
            }
        }
    }

    // A blank or missing token falls back to PrefsHelper.pushToken. The listener is tied to this
    // activity, and if the task fails, block is never called.
    private fun fetchFirebaseToken(block: (String?) -> Unit) {
        FirebaseInstanceId.getInstance().instanceId
            .addOnSuccessListener(this) { instanceIdResult ->
            val pushToken = if (instanceIdResult?.token.isNullOrBlank()) {
                PrefsHelper.pushToken
            } else {
                instanceIdResult?.token
            }
            block(pushToken)
        }
    }

    // getAdvertisingIdInfo blocks, so it runs on the io scheduler. There is no observeOn, so block
    // is called on that background thread.
    private fun fetchAdvertisingId(block: (String?) -> Unit) {
        disposables.add(Single.fromCallable {
            AdvertisingIdClient.getAdvertisingIdInfo(this)
        }.subscribeOn(Schedulers.io())
            .doOnError {
                it.printStackTrace()
            }.onErrorReturn {
                // The fallback marks limit-ad-tracking as true, so the check below gives null
                // whatever the fallback id holds.
                AdvertisingIdClient.Info(IdUtils.empty(), true)
            }.subscribe { adIdInfo: AdvertisingIdClient.Info ->
                val adid = if (!adIdInfo.id.isNullOrBlank() &&
                    !adIdInfo.isLimitAdTrackingEnabled) {
                    adIdInfo.id
                } else {
                    null
                }
                block(adid)
            })
    }

    // The drawer is shown only when the first reviewable item's option id differs from the one
    // stored last time. The new id is stored before showing, so each item prompts at most once.
    // Example: stored 10 and first 12 stores 12 and shows; a later run where the first is still 12
    // shows nothing. A missing total counts as 0.
    private fun retrieveReviewableGoods() {
        lifecycleScope.launch {
            try {
                val reviewPossibleList = reviewRepository.getMyReviewPossibleList()
                val lastId = sharedPreferenceManager.getLastReviewableOrderItemOptionId()
                val next = reviewPossibleList.reviewableList.firstOrNull()

                next?.goods?.orderItemOption?.id?.also {
                    if (it != lastId) {
                        sharedPreferenceManager.setLastReviewableOrderItemOptionId(it)
                        ReviewRequestDrawer.FACTORY.newInstance(ReviewRequestDrawer.Args(ReviewableGoodsInfo.from(next), reviewPossibleList.total?.count ?: 0))
                            .show(supportFragmentManager, "ReviewRequestDrawer")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Skipped entirely once the drawer has been recorded as displayed. A failed request gives null
    // and shows nothing. The drawer is shown when updatedAt is null or the user is not subscribed,
    // but never after state has been saved, since showing a dialog then would throw.
    private fun retrieveAdPushConsentingCondition() {
        if (sharedPreferenceManager.isAdPushConsentDrawerDisplayed().not()) {
            lifecycleScope.launch {
                val condition = try {
                    apiServiceManager.getCommentCondition()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (condition != null && !supportFragmentManager.isStateSaved) {
                    if (condition.updatedAt == null || !condition.subscribingState) {
                        AdPushConsentingDrawer.createInstance()
                            .show(supportFragmentManager, "AdPushConsentingDrawer")
                    }
                }
            }
        }
    }

    // On success the blocked-user list is stored on the application instance; a failure is only
    // logged.
    private fun retrieveBlackUserList() {
        disposables.add(apiServiceManager.getBlackUsers()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                TorteFenApp.getInstance().setBlockedUsers(it)
            }, {
                it.printStackTrace()
            })
        )
    }

    // The response data is a string parsed as an integer. Null data or non-numeric text gives 0.
    // Example: "5" gives 5 and "abc" gives 0.
    private fun bindUnreadNotificationCount() {
        disposables.add(apiServiceManager.getUnreadNotificationCount()
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                (response.data ?: IdUtils.empty()).toIntOrNull() ?: 0
            }
            .subscribe({
                setUnreadNotificationCount(it)
            }, {
                it.printStackTrace()
            })
        )
    }

    private fun logMenuTabEvent(menuItem: MenuItem, userClicked: Boolean) {
        // Programmatic selections, such as those from intents or snackbar actions, are not logged;
        // only user clicks are.
        if (userClicked.not()) return
        when (menuItem) {
            MenuItem.FEED -> {
                eventTracker.track(ClickStyleFeedEvent())
            }
            MenuItem.STORE -> {
                eventTracker.track(ClickStoreHome())
            }
            MenuItem.NOTIFICATION -> {
                eventTracker.track(ClickNotification())
            }
            MenuItem.MY_PAGE -> {
                eventTracker.track(ClickMyPage())
            }
            else -> { /* noop */
            }
        }
    }

    // Holds the intent extra keys and the launch helpers that build intents for this activity.
    companion object LAUNCHER {
        private const val EXTRA_KEY_IS_LAZY_INITIALIZATION = "EXTRA_KEY_IS_LAZY_INITIALIZATION"
        private const val EXTRA_KEY_SERIACLIZABLE_TARGET_PATHS = "EXTRA_KEY_SERIALIZABLE_TARGET_PATHS"
        /**
         * Public, so other screens can attach the one-shot args parcelable that showFragment or
         * restoreFragmentArgs later consumes.
         */
        const val EXTRA_KEY_ARGS = "EXTRA_KEY_ARGS"
        private const val EXTRA_KEY_MARKETING_PUSH_AGREEMENT = "EXTRA_KEY_MARKETING_PUSH_AGREEMENT"

        fun start(
            context: Context,
            isLazyInitialization: Boolean = false,
            marketingPushMessageAgreement: Boolean? = null,
            tabs: List<Persistable>? = null,
        ) {
            val intent = Intent(context, MainActivity::class.java)

            // CLEAR_TOP removes any activities above an existing MainActivity in the task, so the
            // requested tab is seen on top.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(EXTRA_KEY_IS_LAZY_INITIALIZATION, isLazyInitialization)

            if (marketingPushMessageAgreement != null) {
                intent.putExtra(EXTRA_KEY_MARKETING_PUSH_AGREEMENT, marketingPushMessageAgreement)
            }

            // The tabs are copied into an ArrayList because the extra has to be Serializable. Null
            // tabs store a null extra, and tab selection then falls back to the config default or
            // FEED.
            intent.putExtra(EXTRA_KEY_SERIACLIZABLE_TARGET_PATHS, tabs?.let { ArrayList(it) })
            // Zero enter and exit animation resources give an instant switch.
            context.startActivity(intent, ActivityOptions.makeCustomAnimation(context, 0, 0).toBundle())
        }

        fun createIntent(
            context: Context,
            targets: ArrayList<Persistable> = ArrayList(),
        ): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The default empty list yields no first target, so tab selection falls back to the
            // config default or FEED.
            intent.putExtra(EXTRA_KEY_SERIACLIZABLE_TARGET_PATHS, targets)
            intent.putExtras(ActivityOptions.makeCustomAnimation(context, 0, 0).toBundle())
            return intent
        }

        /**
         * Lets callers build a plain launch intent with LAUNCHER(context), with no targets.
         */
        operator fun invoke(context: Context): Intent = createIntent(context)
    }
}
