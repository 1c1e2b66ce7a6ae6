/*
 * Shows one catalog's detail list and animates its toolbar titles as the list scrolls. onCreate
 * resolves the catalog id from an extra or the launching URI's last path segment. It then wires a
 * scroll listener, hands the ViewModel a stream of load-more signals and dispatches the first
 * load. Each ViewData goes to the observer, which builds or extends the list adapter. Each
 * vertical scroll delta flows through updateTitleOnScroll into the show and hide helpers, which
 * toggle the toolbar's background transition and shift the label and small title by that delta,
 * clamped at fixed limits.
 */
package com.tortefen.android.feature.shop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.shared.user.UserStore
import core.shared.util.TitleDefaults
import app.event.bus.EventBus
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.tracking.analytics.log.event.AnalyticsEvent2
import com.tortefen.android.tracking.analytics.log.event.AnalyticsTracker
import com.tortefen.android.feature.intro.SplashActivity
import com.tortefen.android.feature.shared.BaseActivity
import com.tortefen.android.feature.shop.components.widget.TransitionDrawableFrameLayout
import com.tortefen.android.util.display.DisplayUtil
import com.tortefen.android.events.CategoryViewedEvent
import com.tortefen.android.events.CatalogViewedEvent
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import dagger.android.AndroidInjection
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import org.jetbrains.anko.dip

class StoreIssueDetailViewActivity : BaseActivity() {

    /**
     * Checked in onCreate; a logged-out user is sent to the splash screen, and this activity
     * finishes before any layout is set.
     */
    @Inject
    lateinit var userStore: UserStore

    /**
     * Taken from the launch extra or the URI's last path segment; onCreate finishes the activity
     * when it is still blank.
     */
    private var catalogId: String? = null

    private var statusBarHeight: Int = 0
    /**
     * Running sum of every vertical dy since creation, positive after scrolling down the list;
     * handleScrollOffset reads it to gate the slide-back.
     */
    private var scrollOffset: Int = 0

    /**
     * Emits each time the endless scroll listener asks for more; onCreate maps each emission to an
     * EmptyAction for the ViewModel, and onDestroy completes it.
     */
    private val loadMoreSubject = PublishSubject.create<Any>()

    /**
     * Receives a single scroll delta, not the total. Nothing happens until the adapter has a
     * catalog and a bound title row; a title row whose top is exactly 0 skips the animation, and
     * so does a catalog without detailTitle. abHeight is the 56dp toolbar height in pixels.
     */
    private fun updateTitleOnScroll(scrollYOffset: Int) {
        val issueDetailListView = findViewById<RecyclerView>(ViewIds.issueDetailListView)
        (issueDetailListView.adapter as? StoreIssueDetailAdapter)?.let { adapter ->
            if (adapter.catalog == null) {
                return
            }
            adapter.titleViewHolder?.let {
                val titleItemViewTop = it.itemView.top
                val abHeight = dip(56)
                if (titleItemViewTop == 0) {
                    return
                }
                if (adapter.catalog!!.detailTitle != null) {
                    handleScrollOffset(scrollYOffset, titleItemViewTop, abHeight)
                }
            } ?: return
        } ?: return

        return
    }

    private fun handleScrollOffset(scrollYOffset: Int, titleItemViewTop: Int, abHeight: Int) {
        if (scrollYOffset == 0) {
            resetTitleViews()
        }
        // Positive dy moves the content up, so the titles slide toward the toolbar. For negative
        // dy the slide-back runs only while the accumulated scrollOffset is within one toolbar
        // height, for example 112px at density 2.
        if (scrollYOffset > 0) {
            showToolbarContent(scrollYOffset, titleItemViewTop, abHeight)
        } else if (scrollOffset <= abHeight) {
            hideToolbarContent(scrollYOffset, titleItemViewTop, abHeight)
        }
    }

    /**
     * Receives a positive amount, the negated dy. The small title moves down and stops at its own
     * height, which is its reset position; the label moves down and stops at 0. Label alpha is 1 -
     * 2*|translationY|/height, computed before the clamp, so with height 40 and translationY -10
     * it is 0.5.
     */
    private fun slideTitlesDown(scrollYOffset: Int) {
        val labelView: TextView = findViewById(ViewIds.labelView)

        val smallTitleView: TextView = findViewById(ViewIds.smallTitleView)

        smallTitleView.translationY += scrollYOffset

        if (smallTitleView.translationY >= smallTitleView.height) {
            smallTitleView.translationY = smallTitleView.height.toFloat()
        }
        labelView.translationY += scrollYOffset.toFloat()
        labelView.alpha = 1 - Math.abs(labelView.translationY) / labelView.height * 2
        if (labelView.translationY > 0f) {
            labelView.translationY = 0f
        }
    }

    /**
     * While the title row's top is at or above the toolbar bottom, a finished transition is
     * reversed and both titles slide back by the delta. Once the row is below the toolbar, a
     * still-finished transition is reversed and the titles jump to their reset positions in one
     * step.
     */
    private fun hideToolbarContent(scrollYOffset: Int, titleItemViewTop: Int, abHeight: Int) {
        val detailContainer: TransitionDrawableFrameLayout = findViewById(ViewIds.toolbarContent)
        if (abHeight >= titleItemViewTop) {
            if (detailContainer.isEndTransition) {
                detailContainer.reverseTransition2()
            }
            slideTitlesDown(-scrollYOffset)
        } else {
            if (detailContainer.isEndTransition) {
                detailContainer.reverseTransition2()
                resetTitleViews()
            }
        }
    }

    /**
     * Acts only once the title row's top has reached the toolbar's bottom edge. The transition
     * starts once, guarded by isEndTransition, while the titles move with every delta.
     */
    private fun showToolbarContent(scrollYOffset: Int, titleItemViewTop: Int, abHeight: Int) {
        val detailContainer: TransitionDrawableFrameLayout = findViewById(ViewIds.toolbarContent)
        if (abHeight >= titleItemViewTop) {
            if (!detailContainer.isEndTransition) {
                detailContainer.startTransition2()
            }
            slideTitlesUp(scrollYOffset)
        }
    }

    /**
     * buttomY centres one text line in the 56dp bar: at density 2 with lineHeight 40, 112/2 - 40/2
     * = 36px. The small title rises from its reset offset and stops there. The label rises and
     * fades, stopping at minus its height, with alpha again computed before the clamp.
     */
    private fun slideTitlesUp(scrollYOffset: Int) {
        val aB = dip(56)
        val labelView: TextView = findViewById(ViewIds.labelView)

        val buttomY = aB / 2 - labelView.lineHeight / 2

        labelView.translationY += -scrollYOffset
        labelView.alpha = 1 - Math.abs(labelView.translationY) / labelView.height * 2
        if (labelView.translationY < -labelView.height) {
            labelView.translationY = -labelView.height.toFloat()
        }

        val smallTitleView: TextView = findViewById(ViewIds.smallTitleView)
        smallTitleView.translationY += -scrollYOffset

        if (smallTitleView.translationY <= buttomY) {
            smallTitleView.translationY = buttomY.toFloat()
        }
    }

    /**
     * Rest state: the label sits in place, fully opaque, and the small title is pushed down by its
     * own height. Heights are read live, so the result depends on the views having been measured.
     */
    private fun resetTitleViews() {
        val labelView: TextView = findViewById(ViewIds.labelView)
        labelView.translationY = 0f
        labelView.alpha = 1.0f
        val smallTitleView = findViewById<TextView>(ViewIds.smallTitleView)
        smallTitleView.translationY = smallTitleView.height.toFloat()
    }

    /**
     * Builds the render callback passed to the ViewModel in onCreate. The progress bar is shown
     * for LOADING_LIST and hidden for each other listed state.
     */
    private fun createViewDataObserver(): (StoreIssueDetailViewModel.ViewData) -> Unit {
        return {
            when(it.loadState) {
                StoreIssueDetailViewModel.LoadState.LOADING_LIST -> {
                    val pb = findViewById<ProgressBar>(ViewIds.progressBar)
                    pb.visibility = View.VISIBLE
                }
                StoreIssueDetailViewModel.LoadState.LOAD_COMPLETE_CATALOG_AND_GOODS_LIST -> {
                    val catalog = it.catalog
                    val aB: TransitionDrawableFrameLayout = findViewById(ViewIds.toolbarContent)
                    aB.setTransitionColor("#FFFFFF")

                    setTitleText(catalog.detailTitle, catalog.label)

                    // Without a visible cover or pictures the list starts below the toolbar
                    if (catalog.coverImageId.isNullOrBlank() || catalog.coverHidden) {
                        // Applies only when pictures is also null or empty; the 56dp margin
                        // matches the toolbar height used by the scroll code.
                        if ((catalog.pictures?.size ?: 0) == 0) {
                            val issueDetailList = findViewById<RecyclerView>(ViewIds.issueDetailListView)
                            (issueDetailList.layoutParams as? RelativeLayout.LayoutParams)?.let {
                                it.topMargin = dip(56)
                            }
                        }
                    }

                    // A new layout manager and adapter are created on every complete load, so a
                    // repeated complete state replaces the list instead of appending. The scroll
                    // code reads catalog and titleViewHolder from this adapter.
                    findViewById<RecyclerView>(ViewIds.issueDetailListView).apply {
                        layoutManager = LinearLayoutManager(this@StoreIssueDetailViewActivity)
                        adapter = StoreIssueDetailAdapter(activity = this@StoreIssueDetailViewActivity).apply {
                            setCatalog(it.catalog)
                            addGoods(it.goods)
                            notifyDataSetChanged()
                        }
                        visibility = View.VISIBLE
                    }

                    val pb = findViewById<ProgressBar>(ViewIds.progressBar)
                    pb.visibility = View.GONE

                }
                StoreIssueDetailViewModel.LoadState.LOAD_MORE_COMPLETE_GOODS_LIST -> {
                    val recyclerView = findViewById<RecyclerView>(ViewIds.issueDetailListView)
                    // Unchecked cast: this state expects an earlier complete load to have
                    // installed a StoreIssueDetailAdapter. An empty page skips the refresh but
                    // still hides the progress bar.
                    val adapter = recyclerView.adapter as StoreIssueDetailAdapter
                    if(it.goods.isNotEmpty()) {
                        adapter.addGoods(it.goods)
                        adapter.notifyDataSetChanged()
                    }

                    val pb = findViewById<ProgressBar>(ViewIds.progressBar)
                    pb.visibility = View.GONE

                }
                StoreIssueDetailViewModel.LoadState.END_OF_LIST -> {
                    val pb = findViewById<ProgressBar>(ViewIds.progressBar)
                    pb.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Line breaks are removed so the toolbar title is one line, e.g. "Spring\r\nSale" becomes
     * "SpringSale"; a null title clears the text. The titles are reset afterwards so their offsets
     * use the new text's height.
     */
    private fun setTitleText(title: String?, label: String?) {
        val smallTitle = title?.replace("\r\n", "")?.replace("\n", "")

        findViewById<TextView>(ViewIds.smallTitleView).text = smallTitle
        findViewById<TextView>(ViewIds.labelView).text = label
        resetTitleViews()
    }

    private fun trackCatalogView() {
        val catalogId = this.catalogId ?: return

        // Starts with the id, then adds every non-blank query parameter of the launching URI; a
        // query key named "Catalog ID" would replace the id entry.
        val eventProperties = hashMapOf<String, String>(
                "Catalog ID" to catalogId
        )

        with(intent) {
            data?.let { uri -> uri.queryParameterNames?.forEach { key ->
                uri.getQueryParameter(key)?.takeIf { it.isNotBlank() }?.let { value ->
                    eventProperties[key] = value
                }
            } }
        }

        // Posts two events: one with the plain id, and one with a category key prefixed
        // "catalog-", e.g. "catalog-42".
        EventBus.get().post(CatalogViewedEvent(catalogId))
        EventBus.get().post(CategoryViewedEvent("catalog-$catalogId"))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // dagger-android injects before super.onCreate, so userStore is ready for the login check
        // below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        if (!userStore.isLoggedIn) {
            SplashActivity.start(this)
            finish()
            return
        }

        setContentView(R.layout.store_issue_detail)

        // The extra set by start wins. A URI such as .../catalog/42 falls back to its last path
        // segment, "42".
        catalogId = intent.getStringExtra("EXTRA_CATALOGUE_ID")
        if (catalogId.isNullOrBlank()) {
            catalogId = intent.data?.pathSegments?.lastOrNull()
        }
        if (catalogId.isNullOrBlank()) {
            finish()
            return
        }

        AnalyticsTracker.Analytics
            .track(AnalyticsEvent2(AnalyticsEvent2.EventType.Catalog, catalogId ?: TitleDefaults.defaultValue()))

        statusBarHeight = DisplayUtil.ScreenMetrics.statusBarHeight(this@StoreIssueDetailViewActivity)

        findViewById<ImageView>(ViewIds.arrowButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                overridePendingTransition(0, 0)
                onBackPressed()
            }

        })

        findViewById<RecyclerView>(ViewIds.issueDetailListView).also { recyclerView ->
            recyclerView.addOnScrollListener(object : EndlessScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The total is updated before the animation step. Only vertical movement
                    // triggers updateTitleOnScroll.
                    scrollOffset += dy

                    if (dy != 0) {
                        updateTitleOnScroll(dy)
                    }

                }

                override fun onLoadMore() {
                    loadMoreSubject.onNext(Any())
                }
            })
        }

        // Puts the titles in their rest state before data arrives; setTitleText resets them again
        // once the texts are set.
        resetTitleViews()

        if (!catalogId.isNullOrBlank()) {
            // ViewModelProviders returns the same ViewModel for this activity across configuration
            // changes. setComponent runs before observe, which gets the load-more stream as
            // EmptyAction items plus the render callback.
            val viewModel = ViewModelProviders.of(this)[StoreIssueDetailViewModel::class.java].apply {
                setComponent(TorteFenApp.instance.appComponent())
                observe(listOf(loadMoreSubject.map { StoreIssueDetailViewModel.Action.EmptyAction() }), createViewDataObserver())
            }
            viewModel.dispatch(StoreIssueDetailViewModel.Action.LoadCatalogAction(catalogId!!))
            trackCatalogView()
        }

    }

    override fun onDestroy() {
        // Completes the load-more stream handed to the ViewModel; only the scroll listener emits
        // into it.
        loadMoreSubject.onComplete()
        super.onDestroy()
    }

    companion object {
        /**
         * Uses the same extra key that onCreate reads first.
         */
        fun start(context: Context, catalogId: String) {
            val intent = Intent(context, StoreIssueDetailViewActivity::class.java).apply {
                putExtra("EXTRA_CATALOGUE_ID", catalogId)
            }
            ContextCompat.startActivity(context, intent, null)
        }

        /**
         * Builds a URI launch; onCreate takes the catalog id from the URI's last path segment.
         * Flags are set only when given, so null keeps the intent's defaults.
         */
        fun createIntent(context: Context, uri: Uri, intentFlags: Int?): Intent {
            val intent = Intent(context, StoreIssueDetailViewActivity::class.java).apply {
                data = uri
                intentFlags?.let { flags = it }
            }
            return intent
        }
    }
}
