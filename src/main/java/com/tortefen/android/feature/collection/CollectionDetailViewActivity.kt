/*
 * Shows one collection's header and pages its styles into a list. onCreate builds the adapter and
 * the scroll listener, then picks the collection: it loads it by id from the network, else uses
 * the one held on the app singleton, else closes the screen. showCollection resets the adapter,
 * logs the visit and loads the first page from the collection's styles path. Each page's next link
 * is kept in nextUrl, and scrolling to the last row loads it. The loadingStyles flag and the
 * cleared nextUrl keep one page request in flight at a time, and disposables holds every request
 * until the screen is destroyed.
 */
package com.tortefen.android.feature.collection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.event.EventTracker
import app.user.store.UserStore
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewDurationTracker
import com.tortefen.android.analytics2.VisitCollection
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.CollectionDetailBinding
import com.tortefen.android.feature.shared.TrackedActivity
import com.tortefen.network.model.Old_Collection
import com.tortefen.network.model.StyleList
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * A collection's header and its styles, paged through each style list's next link. The collection
 * is loaded by the id in EXTRA_COLLECTION_ID (start, launch and the deep link
 * stsh://collection/{EXTRA_COLLECTION_ID}); without an id, it is the one IntentHelpers.openCollection
 * hands over through the app singleton.
 */
class CollectionDetailViewActivity : TrackedActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var dropoutTracker: AppDropoutTracker

    @Inject
    lateinit var viewDurationTracker: ViewDurationTracker

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var userStore: UserStore

    /**
     * Inflated on first use, which is the setContentView call in onCreate; the toolbar and the
     * list are reached through it afterwards.
     */
    private val binding by lazy { CollectionDetailBinding.inflate(layoutInflater) }
    private val disposables = CompositeDisposable()
    /**
     * Looked up on the app singleton at every access.
     */
    private val apiServiceManager: ApiServiceManager
        get() = TorteFenApp.instance.storage
    private val previousScreen: String? by lazy { intent.getStringExtra(EXTRA_PREVIOUS_SCREEN) }
    private lateinit var adapter: CollectionDetailAdapter
    /**
     * Link to the next page of styles. It is null while a page loads and after the last page, so
     * loadMoreStyles then does nothing.
     */
    private var nextUrl: String? = null
    /**
     * True from the start of a style request until its success or error; loadStyles ignores calls
     * made in between.
     */
    private var loadingStyles = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected first because the adapter below reads userStore.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // The adapter starts with the current user, no collection yet and the position from
        // item_position (-1 when absent); showCollection supplies the collection later through
        // updateCollection.
        adapter = CollectionDetailAdapter(
            userStore.state.user, null, layoutInflater, intent.getIntExtra("item_position", -1), previousScreen
        )
        // Exposure callbacks time each style on screen; onPause reports everything gathered.
        adapter.onExposureListener = { styleId, position -> viewDurationTracker.startTracking(styleId, position) }
        adapter.onExposureEndListener = { styleId -> viewDurationTracker.endTracking(styleId) }
        adapter.onViewModeChangeListener = { mode ->
            binding.collectionStyleList.applyViewMode(mode, SCREEN.screenName)
            adapter.notifyDataSetChanged()
        }
        // The list starts in view mode 0. A mode chosen in the adapter reapplies the layout and
        // redraws every row.
        binding.collectionStyleList.applyViewMode(0, SCREEN.screenName)
        adapter.attachRecyclerView(binding.collectionStyleList)
        binding.collectionStyleList.adapter = adapter
        binding.collectionStyleList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the last row shows.
                if (binding.collectionStyleList.lastVisiblePosition >= adapter.itemCount - 1) {
                    // Repeated scroll events do no harm here, because loadStyles returns while a
                    // page is loading and nextUrl stays null until that page arrives.
                    loadMoreStyles()
                }
            }
        })

        val collectionId = intent.getStringExtra(EXTRA_COLLECTION_ID)
        val handedOver = TorteFenApp.instance.collection
        // An id in the intent takes priority over a handed-over collection. With neither there is
        // nothing to show, so the screen closes.
        when {
            collectionId != null -> loadCollection(collectionId)
            handedOver != null -> showCollection(handedOver)
            else -> finish()
        }
    }

    override fun onResume() {
        super.onResume()
        dropoutTracker.resumeScreen(SCREEN.screenName)
        adapter.notifyViewedStyles()
    }

    override fun onPause() {
        dropoutTracker.pauseScreen(SCREEN.screenName)
        // Durations of styles still on screen are reported when the screen leaves the foreground.
        viewDurationTracker.reportAll()
        super.onPause()
    }

    override fun onDestroy() {
        // Clearing drops pending collection and style requests, so their callbacks can't reach the
        // adapter after destroy.
        disposables.clear()
        super.onDestroy()
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    private fun loadCollection(collectionId: String) {
        // A failed collection load closes the screen, as a missing id does.
        disposables += apiServiceManager.getCollection(collectionId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { showCollection(it) }, onError = { finish() })
    }

    private fun showCollection(collection: Old_Collection) {
        // The follow state is overwritten only when the caller passed one. newIntent adds
        // EXTRA_IS_FOLLOWING only for a non-null isFollowing, so the collection's own value is
        // kept otherwise.
        if (intent.hasExtra(EXTRA_IS_FOLLOWING)) {
            collection.setFollowedByMe(intent.getBooleanExtra(EXTRA_IS_FOLLOWING, false))
        }
        adapter.updateCollection(collection)
        // Old styles are removed before this collection's first page is requested, so new rows are
        // never appended after earlier ones.
        adapter.clearStyles()
        adapter.notifyDataSetChanged()
        eventTracker.track(
            VisitCollection(collection.id, collection.creatorId, collection.title, collection.sponsored, previousScreen)
        )
        // The first page is a relative path; later pages use the next link from each response.
        loadStyles("/collections/${collection.id}/styles")
    }

    private fun loadMoreStyles() {
        nextUrl?.let { loadStyles(it) }
    }

    private fun loadStyles(url: String) {
        if (loadingStyles) {
            return
        }
        loadingStyles = true
        // nextUrl is cleared before the request so scrolling during it can't ask for the same page
        // again. On success it takes the response's next link, or null when hasNext is false. On
        // error it stays null, so no further page is requested.
        nextUrl = null
        disposables += apiServiceManager.getStyleList(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { styles: StyleList ->
                loadingStyles = false
                adapter.appendStyles(styles)
                adapter.notifyDataSetChanged()
                nextUrl = if (styles.hasNext()) styles.next else null
            }, onError = { loadingStyles = false })
    }

    companion object {
        private val SCREEN = ScreenType.COLLECTION_DETAIL
        private const val EXTRA_COLLECTION_ID = "EXTRA_COLLECTION_ID"
        private const val EXTRA_IS_FOLLOWING = "EXTRA_IS_FOLLOWING"
        private const val EXTRA_PREVIOUS_SCREEN = "EXTRA_PREVIOUS_SCREEN"

        /**
         * For example, isFollowing = true adds EXTRA_IS_FOLLOWING = true, while isFollowing = null
         * leaves the extra out.
         */
        private fun newIntent(context: Context, collectionId: String, isFollowing: Boolean?, previousScreen: String?) =
            Intent(context, CollectionDetailViewActivity::class.java).apply {
                putExtra(EXTRA_COLLECTION_ID, collectionId)
                isFollowing?.let { putExtra(EXTRA_IS_FOLLOWING, it) }
                putExtra(EXTRA_PREVIOUS_SCREEN, previousScreen)
            }

        fun start(context: Context, collectionId: String, previousScreen: String?) {
            context.startActivity(newIntent(context, collectionId, null, previousScreen))
        }

        /**
         * referrer is the request code the result comes back under (-1: none) and screenName the
         * screen it is opened from, which the detail reports as its previous screen.
         */
        fun start(activity: Activity, collectionId: String, isFollowing: Boolean? = null, referrer: Int = -1, screenName: String? = null) {
            // With the default referrer of -1, startActivityForResult delivers no result, just as
            // a plain startActivity would.
            activity.startActivityForResult(newIntent(activity, collectionId, isFollowing, screenName), referrer)
        }

        /**
         * Same as start, with the screen parameter under another name.
         */
        fun launch(context: Context, collectionId: String, screenName: String?) = start(context, collectionId, screenName)

        /**
         * Same as the activity form of start, with isFollowing required.
         */
        fun launch(activity: Activity, collectionId: String, isFollowing: Boolean, requestCode: Int, sourceScreen: String?) =
            start(activity, collectionId, isFollowing, requestCode, sourceScreen)
    }
}
