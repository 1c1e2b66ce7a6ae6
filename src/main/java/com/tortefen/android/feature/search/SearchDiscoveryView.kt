/*
 * Shows the search discovery screen as a vertical list with one row per section: search history,
 * realtime keywords, hashtags, best reviews, best products and trending keywords. bind subscribes
 * to a SearchStore, and each LOAD_COMPLETE_DISCOVER_CONTENTS emission builds a fresh
 * DiscoveryAdapter, fills it through its setters and installs it in place of the previous one. The
 * adapter keeps a list of row types whose order is the row order, and each type maps to a view
 * holder whose custom view gets that section's data. A preference listener registered in bind
 * pushes history keyword changes into the current adapter, and onDetachedFromWindow undoes both
 * the subscription and the registration. sharedPreferenceManager must be assigned before the first
 * load completes.
 */
package com.tortefen.android.feature.search

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics2.ViewSearchCurationKeywords
import com.tortefen.android.analytics2.ViewSearchHistoryKeywords
import com.tortefen.android.analytics2.ViewSearchPopularProductsEvent
import com.tortefen.android.analytics2.ViewSearchPopularReviewsEvent
import com.tortefen.android.analytics2.ViewSearchRealtimeKeywords
import com.tortefen.android.analytics2.ViewSearchTrendingKeywords
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.feature.search.discovery.SearchBestProductsView
import com.tortefen.android.feature.search.discovery.SearchBestReviewsView
import com.tortefen.android.feature.search.discovery.SearchHashtagsView
import com.tortefen.android.feature.search.discovery.SearchHistoryKeywordsView
import com.tortefen.android.feature.search.discovery.SearchRealtimeKeywordsView
import com.tortefen.common.IdUtils
import com.tortefen.common.Persistable
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.network.model.feed.hot.featured.StyleOverview
import com.tortefen.network.model.hashtag.Hashtag
import com.tortefen.network.model.search.SearchRealtimeKeyword
import com.tortefen.network.model.search.TrendKeyword
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import io.reactivex.disposables.CompositeDisposable

class SearchDiscoveryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Each constant's ordinal is used as the RecyclerView view type int by both getItemViewType
     * and onCreateViewHolder, so reordering constants changes those ints while keeping the two
     * sides consistent; for example, HASHTAGS maps to 2.
     */
    enum class DiscoveryViewType {
        SEARCH_HISTORY_KEYWORDS,
        REALTIME_KEYWORDS,
        HASHTAGS,
        BEST_REVIEW_STYLES,
        BEST_PRODUCTS,
        TRENDING_KEYWORDS;
    }
    /**
     * One instance holds one load of discovery data; a section gets a row only if its setter
     * received a non-empty list, and rows follow the order of the setter calls.
     */
    inner class DiscoveryAdapter(private val hashtagWebLinkTemplate: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Reads the DiscoveryViewType that each view holder stores as its item view's tag, so only
         * views built by this adapter's holders get a label; any other view falls back to
         * IdUtils.empty().
         */
        fun getViewAllLabel(view: View): String {
            val viewType = view.tag as? DiscoveryViewType
            return viewType?.run {
                when (this) {
                    DiscoveryViewType.SEARCH_HISTORY_KEYWORDS -> "View Search History Keywords"
                    DiscoveryViewType.REALTIME_KEYWORDS -> "View Search Realtime Keywords"
                    DiscoveryViewType.HASHTAGS -> "View Search Curation Keywords"
                    DiscoveryViewType.BEST_PRODUCTS -> "View Search Popular Products"
                    DiscoveryViewType.BEST_REVIEW_STYLES -> "View Search Popular Reviews"
                    DiscoveryViewType.TRENDING_KEYWORDS -> "View Search Trending Keywords"
                }
            } ?: IdUtils.empty()
        }

        /**
         * Position i shows section viewTypes[i]. It is declared before historyKeywords because
         * that initializer appends to it while the adapter is being constructed.
         */
        private val viewTypes = ArrayList<DiscoveryViewType>()
        /**
         * Reads the outer lateinit sharedPreferenceManager during construction, so it must already
         * be set; a non-empty stored history puts the history row first before any setter runs.
         */
        private var historyKeywords: List<String> =
                sharedPreferenceManager.searchHistoryKeywords.also { sharedKeywords ->
                    if (sharedKeywords.isNotEmpty()) {
                        viewTypes.add(DiscoveryViewType.SEARCH_HISTORY_KEYWORDS)
                    }
                }
        private var realtimeKeywords: List<SearchRealtimeKeyword> = listOf()
        private var hashtags: List<Hashtag> = listOf()
        private var trendingKeywords: List<TrendKeyword> = listOf()
        private var reviewStyles: List<StyleOverview> = listOf()
        private var bestProducts: List<GoodsOverviewContent> = listOf()

        var showRanking: Boolean = false
        var delegate: Persistable? = null

        override fun getItemCount(): Int = viewTypes.size

        /**
         * Positions outside viewTypes fall back to 0, which is the history row's ordinal.
         */
        override fun getItemViewType(position: Int): Int = viewTypes.getOrNull(position)?.ordinal ?: 0

        /**
         * Like the other non-history setters it only appends and sends no change notification;
         * bind calls it before assigning the adapter, so the row appears on the first layout. A
         * second call with a non-empty list adds a second best products row, and an empty list
         * still replaces the stored data.
         */
        fun setBestProducts(value: List<GoodsOverviewContent>) {
            bestProducts = value
            if (value.isNotEmpty()) {
                viewTypes += DiscoveryViewType.BEST_PRODUCTS
            }
        }

        /**
         * The `!in` check keeps a single history row even though the initializer may already have
         * added it. Position 0 is the only index the history row ever occupies, so the change and
         * removal notifications target 0; a newly added row is reported as a whole-list change, so
         * the list lays out again from its top with the row shown.
         */
        fun setSearchHistoryKeywords(value: List<String>) {
            historyKeywords = value
            if (value.isNotEmpty()) {
                // Ensure the search history keywords are on top.
                if (DiscoveryViewType.SEARCH_HISTORY_KEYWORDS !in viewTypes) {
                    viewTypes.add(0, DiscoveryViewType.SEARCH_HISTORY_KEYWORDS)
                    notifyDataSetChanged()
                } else {
                    notifyItemChanged(0)
                }
            } else {
                viewTypes.remove(DiscoveryViewType.SEARCH_HISTORY_KEYWORDS)
                notifyItemRemoved(0)
            }
        }

        fun setRealtimeKeywords(value: List<SearchRealtimeKeyword>) {
            realtimeKeywords = value
            if (value.isNotEmpty()) {
                viewTypes += DiscoveryViewType.REALTIME_KEYWORDS
            }
        }

        fun setHashtags(value: List<Hashtag>) {
            hashtags = value
            if (value.isNotEmpty()) {
                viewTypes += DiscoveryViewType.HASHTAGS
            }
        }

        fun setTrendingKeywords(value: List<TrendKeyword>) {
            trendingKeywords = value
            if (value.isNotEmpty()) {
                viewTypes += DiscoveryViewType.TRENDING_KEYWORDS
            }
        }

        fun setBestReviewStyles(value: List<StyleOverview>) {
            reviewStyles = value
            if (value.isNotEmpty()) {
                viewTypes += DiscoveryViewType.BEST_REVIEW_STYLES
            }
        }

        /**
         * Each holder type stands for exactly one section, so the whole section is rebound from
         * the adapter's fields and position is not consulted. The hashtag, review and product
         * views receive the outer onChangedLastPosition as it is at bind time.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is HistoryKeywordsViewHolder -> {
                    val view = holder.itemView as SearchHistoryKeywordsView
                    view.bind(historyKeywords, delegate)
                }
                is RealtimeKeywordsViewHolder -> {
                    val view = holder.itemView as SearchRealtimeKeywordsView
                    view.bind(realtimeKeywords, delegate)
                }
                is HashtagsViewHolder -> {
                    val view = holder.itemView as SearchHashtagsView
                    view.onChangedLastPosition = onChangedLastPosition
                    view.setHashtags(hashtags, hashtagWebLinkTemplate)
                }
                is BestReviewsViewHolder -> {
                    val view = holder.itemView as SearchBestReviewsView
                    view.onChangedLastPosition = onChangedLastPosition
                    view.setReviews(reviewStyles)
                }
                is BestProductsViewHolder -> {
                    val view = holder.itemView as SearchBestProductsView
                    view.onChangedLastPosition = onChangedLastPosition
                    // A null or blank URL leaves whatever value the view already holds.
                    bestProductViewAllUrl?.takeIf { it.isNotBlank() }?.let {
                        view.bestProductViewAllUrl = it
                    }
                    view.showProducts(bestProducts)
                }
                is TrendKeywordsViewHolder -> {
                    val view = holder.itemView as SearchTrendKeywordsView
                    view.bindKeywords(trendingKeywords, showRanking, delegate)
                }
            }
        }

        /**
         * Unknown view type ints get an EmptyViewHolder with a plain View, which matches no branch
         * in onBindViewHolder or onViewAttachedToWindow.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                DiscoveryViewType.SEARCH_HISTORY_KEYWORDS.ordinal -> HistoryKeywordsViewHolder(parent)
                DiscoveryViewType.REALTIME_KEYWORDS.ordinal -> RealtimeKeywordsViewHolder(parent)
                DiscoveryViewType.HASHTAGS.ordinal -> HashtagsViewHolder(parent)
                DiscoveryViewType.BEST_REVIEW_STYLES.ordinal -> BestReviewsViewHolder(parent)
                DiscoveryViewType.BEST_PRODUCTS.ordinal -> BestProductsViewHolder(parent)
                DiscoveryViewType.TRENDING_KEYWORDS.ordinal -> TrendKeywordsViewHolder(parent)
                else -> EmptyViewHolder(parent)
            }
        }

        /**
         * Runs each time a holder's view is attached, so scrolling a section out and back in, or a
         * new adapter after another load, sends its view event again.
         */
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            if (holder is RealtimeKeywordsViewHolder) {
                TrackerHolder.getEventTracker().trackEvent(ViewSearchRealtimeKeywords())
            }
            if (holder is HashtagsViewHolder) {
                TrackerHolder.getEventTracker().trackEvent(ViewSearchCurationKeywords())
            }
            if (holder is BestReviewsViewHolder) {
                TrackerHolder.getEventTracker().trackEvent(ViewSearchPopularReviewsEvent())
            }
            if (holder is BestProductsViewHolder) {
                TrackerHolder.getEventTracker().trackEvent(ViewSearchPopularProductsEvent())
            }
            if (holder is TrendKeywordsViewHolder) {
                TrackerHolder.getEventTracker().trackEvent(ViewSearchTrendingKeywords())
            }
            if (holder is HistoryKeywordsViewHolder) {
                TrackerHolder.getEventTracker().trackEvent(ViewSearchHistoryKeywords())
            }
        }

        /**
         * Each holder tags its view with its section type, which getViewAllLabel reads back.
         */
        inner class HistoryKeywordsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(SearchHistoryKeywordsView(parent.context).apply { tag = DiscoveryViewType.SEARCH_HISTORY_KEYWORDS })
        inner class RealtimeKeywordsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(SearchRealtimeKeywordsView(parent.context).apply { tag = DiscoveryViewType.REALTIME_KEYWORDS })
        inner class TrendKeywordsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(SearchTrendKeywordsView(parent.context).apply { tag = DiscoveryViewType.TRENDING_KEYWORDS })
        inner class HashtagsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(SearchHashtagsView(parent.context).apply { tag = DiscoveryViewType.HASHTAGS })
        inner class BestReviewsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(SearchBestReviewsView(parent.context).apply { tag = DiscoveryViewType.BEST_REVIEW_STYLES })
        inner class BestProductsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(SearchBestProductsView(parent.context).apply { tag = DiscoveryViewType.BEST_PRODUCTS })

        inner class EmptyViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(View(parent.context))
    }

    /**
     * Last position per parameter name, filled by the default onChangedLastPosition; a repeated
     * name overwrites the earlier position.
     */
    private val paramMap = HashMap<String, Int>()

    /**
     * Replaceable, but views already bound keep the lambda they were given.
     */
    var onChangedLastPosition: (String, Int) -> Unit = { paramName, position ->
        paramMap[paramName] = position
    }

    lateinit var sharedPreferenceManager: AppPreferences

    /**
     * The listener below is registered on this file and reacts only to the history keyword key.
     */
    private val sharedPreferences = TorteFenApp.getInstance().getSharedPreferences("NAME_SEARCH_HISTORY_KEYWORD", Context.MODE_PRIVATE)

    var bestProductViewAllUrl: String? = null

    /**
     * Each call assigns kore and adds another subscription to disposables; after
     * onDetachedFromWindow clears them, bind has to run again for updates to resume.
     */
    fun bind(kore: SearchStore, hashtagWebLinkTemplate: String) {
        this.kore = kore
        disposables.add(kore.subscribeViewData { viewData ->
            when (viewData.state) {

                SearchStore.ViewState.LOAD_COMPLETE_DISCOVER_CONTENTS -> {
                    // These calls fix the row order: history on top, then realtime, hashtags, best
                    // reviews, best products and trending. keywordTargetable is read only here,
                    // when a load completes. When history is non-empty the initializer has already
                    // added its row, so setSearchHistoryKeywords takes the notifyItemChanged(0)
                    // path.
                    val adapter = DiscoveryAdapter(hashtagWebLinkTemplate).apply {
                        showRanking = viewData.qnaFeedAvailable
                        delegate = keywordTargetable
                        setSearchHistoryKeywords(sharedPreferenceManager.searchHistoryKeywords)
                        setRealtimeKeywords(viewData.realtimeKeywords)
                        setHashtags(viewData.hashtags)
                        setBestReviewStyles(viewData.bestReviews)
                        setBestProducts(viewData.bestProducts)
                        setTrendingKeywords(viewData.trendKeywords)
                    }
                    this.adapter = adapter
                }
                else -> {
                }
            }
        })
        // Until the first load completes, adapter is null and the listener does nothing.
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    /**
     * clear rather than dispose keeps the CompositeDisposable usable, so a later bind can add to
     * it again.
     */
    override fun onDetachedFromWindow() {
        disposables.clear()
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        super.onDetachedFromWindow()
    }

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly. It
     * re-reads the list through sharedPreferenceManager and acts only when the current adapter is
     * a DiscoveryAdapter.
     */
    private val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener =
            SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                when (key) {
                    "KEY_STRING_SEARCH_HISTORY_KEYWORDS" -> {
                        adapter?.run {
                            (this as? DiscoveryAdapter)?.setSearchHistoryKeywords(sharedPreferenceManager.searchHistoryKeywords)
                        }
                    }
                }
            }

    private val disposables = CompositeDisposable()
    lateinit var kore: SearchStore
    var keywordTargetable: Persistable? = null

    init {
        layoutManager = LinearLayoutManager(context)

        setBackgroundColorResource(R.color.white)
        // Set at construction so the view fills its parent when created in code; a parent adding
        // it with its own params replaces these.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
