/*
 * Shows the home feed as a web page in a WebView inside a swipe-to-refresh layout. onViewCreated
 * sets up error display, a JavaScript progress bridge, collection clicks and pull-to-refresh, then
 * loads the feed URL. That URL comes from remote config, or from the session config on the staging
 * server, plus feed type and country. Follow and unfollow events for users, brands and hashtags
 * are subscribed in onPause and dropped in onResume. While paused, they are forwarded to the page
 * as post messages, so changes made on other screens reach it. Dropout tracking for the screen is
 * paused and resumed alongside the fragment.
 */
package com.tortefen.android.feature.feed.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import app.config.FeatureChecker
import app.event.EventTracker
import app.user.store.UserStore
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.event.HashtagEvent
import com.tortefen.android.binding.OldHomeFragmentBinding as FragmentOldHomeBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.OldFeedsFragment
import com.tortefen.android.feature.feed.TabViewPagerHost
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.android.feature.shared.webview.ProgressBarInterface
import com.tortefen.android.feature.shared.webview.UpdateFollowingStatePostMessageBuilder
import com.tortefen.common.util.appendQueryParameter
import com.tortefen.common.util.scrollToTop
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.network.model.KUser
import com.tortefen.network.model.shop.brand.Brand
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject

class OldHomeFragment : BaseDi2Fragment<FragmentOldHomeBinding>(FragmentOldHomeBinding::inflate), Dismissible {
    /**
     * Holds only the follow-event subscriptions; cleared in onResume and onDestroy, so it has live
     * entries only while the screen is paused.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var viewModelFactory: FeatureChecker

    @Inject
    lateinit var firebaseRemoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var appDropoutTracker: AppDropoutTracker

    @Inject
    lateinit var sharedPreferenceManager: AppPreferences

    @Inject
    lateinit var app: TorteFenApp

    private fun buildFeedUrl(): String {
        // On staging, the session's API base URL is used and the fixed fallback URL applies only
        // when there is no session config; otherwise the remote config URL is used.
        val baseUrl = if (sharedPreferenceManager.isUsingStagingServer()) {
            app.getSessionConfig()?.apiBaseUrl ?: "https://www.feedhome.example/feed/home/"
        } else {
            firebaseRemoteConfigManager.webHomeFeedUrl
        }

        // Example: feed type "popular" and user country "KR" give "feed_type=popular&country=kr";
        // Locale.ENGLISH keeps lowercasing independent of the device locale.
        return baseUrl
                .appendQueryParameter("feed_type", firebaseRemoteConfigManager.homeFeedType)
                .appendQueryParameter("country", userStore.state.user?.country?.lowercase(
                    Locale.ENGLISH))
    }

    // Pushes follow state changes made elsewhere into the web page while this screen is paused.
    private fun subscribeFollowEvents() {
        // Events are observed on the main thread because they drive WebView calls, and hasBinding
        // guards against events arriving after the view is gone.
        disposables += KUser.event.ofType(KUser.Event.UserFollowed::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { event ->
                if (hasBinding()) {
                    binding.webView.loadUrl(UpdateFollowingStatePostMessageBuilder.USER.makePostMessage(event.user.id.toString(), true))
                }

            })

        disposables += KUser.event.ofType(KUser.Event.UserUnfollowed::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { event ->
                if (hasBinding()) {
                    // The unfollow event carries only the id, unlike the follow event, which
                    // carries the whole user.
                    binding.webView.loadUrl(UpdateFollowingStatePostMessageBuilder.USER.makePostMessage(event.userId.toString(), false))
                }

            })

        disposables += Brand.event.ofType(Brand.Event.BrandFollowed::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { event ->
                if (hasBinding()) {
                    binding.webView.loadUrl(UpdateFollowingStatePostMessageBuilder.BRAND.makePostMessage(event.brand.id, true))
                }

            })

        disposables += Brand.event.ofType(Brand.Event.BrandUnfollowed::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { event ->
                if (hasBinding()) {
                    binding.webView.loadUrl(UpdateFollowingStatePostMessageBuilder.BRAND.makePostMessage(event.brandId, false))
                }

            })

        disposables += HashtagEvent.stream.ofType(HashtagEvent.HashtagFollowed::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { event ->
                if (hasBinding()) {
                    // The page gets the hashtag without its leading "#", so "#cake" is sent as
                    // "cake".
                    binding.webView.loadUrl(UpdateFollowingStatePostMessageBuilder.HASHTAG.makePostMessage(event.keyword.removePrefix("#"), true))
                }

            })

        disposables += HashtagEvent.stream.ofType(HashtagEvent.HashtagUnfollowed::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { event ->
                if (hasBinding()) {
                    binding.webView.loadUrl(UpdateFollowingStatePostMessageBuilder.HASHTAG.makePostMessage(event.keyword.removePrefix("#"), false))
                }

            })
    }

    /**
     * Loads only when the WebView has no URL yet, so a page already shown is not reloaded.
     */
    fun loadHomeIfEmpty() {
        if (binding.webView.url.isNullOrEmpty()) {
            binding.webView.loadUrl(buildFeedUrl())
        }
    }

    override fun dismiss() {
        // Can be called while the view is destroyed, so scrolling is skipped without a binding.
        if (hasBinding()) {
            binding.webView.scrollToTop()
        }
    }

    override fun onPause() {
        appDropoutTracker.pauseScreen(ScreenType.SERVICE_HOME.screenName)
        // Each pause adds a fresh set of six subscriptions, which depends on onResume clearing the
        // previous set.
        subscribeFollowEvents()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        appDropoutTracker.resumeScreen(ScreenType.SERVICE_HOME.screenName)
        // Stops forwarding follow events while the screen is visible, and records this screen as
        // the parent's current sub-tab when the parent is an OldFeedsFragment.
        disposables.clear()
        (parentFragment as? OldFeedsFragment)?.currentSubTab = ScreenType.SERVICE_HOME.screenName
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding

        viewBinding.webView.setupViewPager((parentFragment as? TabViewPagerHost)?.tabViewPager)
        // On a load error, the refresh spinner stops and the page is replaced with a blank one.
        // The WebView is hidden and the error box shows the error code. The reported exception
        // includes a feed URL rebuilt at error time.
        viewBinding.webView.onErrorReceived = { errorCode, description, failingUrl ->
            viewBinding.swipeRefreshLayout.isRefreshing = false
            viewBinding.webView.loadUrl("about:blank")
            viewBinding.webView.setVisibleWhen(false)
            viewBinding.errorMessage.text = "문제가 발생했습니다. ($errorCode)\n" +
                    "새로고침 하거나 앱 종료 후 다시 시도해주세요\n"
            viewBinding.errorBox.setVisibleWhen(true)
            eventTracker.trackError(
                    Exception("홈 로딩이 실패하였습니다. errorCode: $errorCode, description: $description, failingUrl: $failingUrl," +
                            "url: ${buildFeedUrl()}"))
        }

        // The page calls this bridge when loading stops, which ends the pull-to-refresh spinner;
        // the binding check covers calls made after the view is destroyed.
        val pbi = ProgressBarInterface(onStopLoading = {
            if (hasBinding()) {
                viewBinding.swipeRefreshLayout.isRefreshing = false
            }
        })

        viewBinding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        viewBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The JavaScript name must match the name the page uses to call the bridge.
        viewBinding.webView.addJavascriptInterface(pbi, "ProgressBarInterface")
        // A collect click on a style opens the collection drawer for that style id in the child
        // fragment manager.
        viewBinding.webView.onCollectClick = { styleId, _ ->
            CollectionSelectDrawer.newInstanceWithStyleId(styleId).show(
                childFragmentManager,
                "Collection Select Drawer",
            )
        }

        viewBinding.webView.lifecycleOwner = viewLifecycleOwner
        // Refresh always reloads a freshly built URL, unlike loadHomeIfEmpty, and undoes the error
        // state set by onErrorReceived.
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            viewBinding.errorBox.setVisibleWhen(false)
            viewBinding.webView.setVisibleWhen(true)
            viewBinding.webView.loadUrl(buildFeedUrl())
        }

        // Runs last so the URL loads only after the error handler, bridge and settings are in
        // place.
        loadHomeIfEmpty()
    }

    companion object Factory {
        fun create(): OldHomeFragment {
            return OldHomeFragment()
        }
    }
}
