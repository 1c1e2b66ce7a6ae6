/*
 * Shows a scrolling list of goods in a two-column adapter, opened either with a URL or with a
 * goods id. onCreate sets up the toolbar and list, then loadGoods fetches the first page, and each
 * response appends its items to the adapter and stores paging.next in nextUrl. When the endless
 * scroll listener fires, loadNextPage fetches nextUrl, so later pages follow the next link of the
 * previous response until it is null. Every request is bound to ON_DESTROY and handled on the main
 * thread. Without a URL or goods id, the activity opens the main screen and finishes.
 */
package com.tortefen.android.feature.shop

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.R
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.binding.GoodsDefaultTwoColumnBinding
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.feature.shop.components.TwoColumnGoodsAdapter
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.util.dipToPxInt
import com.tortefen.network.model.shop.content.GoodsOverviewList
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@DeepLink
class GoodsDefaultTwoColumnActivity : BaseDiActivity() {
    companion object {
        /**
         * Puts the URL under EXTRA_STRING_URL, which loadGoods checks before the goods id. A null
         * title makes the toolbar use cf_related_goods.
         */
        fun startWithUrl(
            context: Context,
            url: String,
            previousScreen: String? = null,
            title: String? = null,
        ) {
            ContextCompat.startActivity(
                context,
                Intent(context, GoodsDefaultTwoColumnActivity::class.java).apply {
                    putExtra("EXTRA_STRING_URL", url)
                    putExtra("EXTRA_STRING_PREVIOUS_SCREEN", previousScreen)
                    putExtra("EXTRA_STRING_TITLE", title)
                },
                null,
            )
        }

        /**
         * Starts the screen with a goods id and no URL, so loadGoods calls getReviewGoods with the
         * ranking score type from remote config.
         */
        fun startWithGoodsId(
            context: Context,
            goodsId: String,
            previousScreen: String?,
            title: String?,
        ) {
            ContextCompat.startActivity(
                context,
                Intent(context, GoodsDefaultTwoColumnActivity::class.java).apply {
                    putExtra("EXTRA_STRING_GOODS_ID", goodsId)
                    putExtra("EXTRA_STRING_PREVIOUS_SCREEN", previousScreen)
                    putExtra("EXTRA_STRING_TITLE", title)
                },
                null,
            )
        }
    }

    /**
     * Falls back to the api_url extra when EXTRA_STRING_URL is absent.
     */
    private val url: String? by lazy { intent.getStringExtra("EXTRA_STRING_URL") ?: intent.getStringExtra("api_url") }
    private val goodsId: String? by lazy { intent.getStringExtra("EXTRA_STRING_GOODS_ID") }
    /**
     * Prefixes the previous screen name, e.g. "home" gives "home:two_column_goods_list", and a
     * missing value gives ":two_column_goods_list". The adapter receives this name.
     */
    private val screenName: String by lazy { "${intent.getStringExtra("EXTRA_STRING_PREVIOUS_SCREEN") ?: ""}:two_column_goods_list" }
    /**
     * The fallback title extra is URL-decoded, so "a%20b" becomes "a b".
     */
    private val titleText: String?
            by lazy { intent.getStringExtra("EXTRA_STRING_TITLE") ?: Uri.decode(intent.getStringExtra("title")) }
    /**
     * Holds the next page link from the latest response. Null stops loadNextPage from requesting
     * anything.
     */
    private var nextUrl: String? = null
    private val binding by lazy { GoodsDefaultTwoColumnBinding.inflate(layoutInflater) }

    @Inject lateinit var apiServiceManager: ApiServiceManager
    @Inject lateinit var firebaseRemoteConfigManager: RemoteConfigManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setUpViews()

        // Must run after setUpViews, because the response handler casts the list's adapter to
        // TwoColumnGoodsAdapter, and that adapter is only set in setupRecyclerView.
        loadGoods()
    }

    private fun setUpViews() {
        setupToolbar()

        setupRecyclerView()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationOnClickListener { onBackPressed() }
            title = titleText ?: getString(R.string.cf_related_goods)
        }
    }

    private fun setupRecyclerView() {
        binding.goodsListView.apply {
            layoutManager = LinearLayoutManager(this@GoodsDefaultTwoColumnActivity)
            adapter = TwoColumnGoodsAdapter(this@GoodsDefaultTwoColumnActivity, screenName)
            // Gives only the first row extra top spacing; see ItemOffsetDecoration.
            addItemDecoration(ItemOffsetDecoration())
            isNestedScrollingEnabled = true
            addOnScrollListener(
                object : EndlessScrollListener() {
                    override fun onLoadMore() {
                        loadNextPage()
                    }
                },
            )
        }
    }

    /**
     * Does nothing until a response has set nextUrl. It handles the response the same way
     * loadGoods does, appending instead of replacing.
     */
    private fun loadNextPage() {
        nextUrl?.let {
            apiServiceManager.getRelatedGoods(it)
                .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        (binding.goodsListView.adapter as TwoColumnGoodsAdapter).apply {
                            (response?.data ?: response?.goodsList)?.let { newData ->
                                if (newData.isNotEmpty()) {
                                    // The adapter's items can start out null, so a list is created
                                    // before the first append.
                                    if (items == null) {
                                        items = ArrayList()
                                    }
                                    // Appends a copy of the page, so earlier pages stay in place
                                    // and the new rows go at the end.
                                    items?.addAll(ArrayList(newData))
                                }
                            }
                            // Runs even when the page is empty or missing, refreshing the whole
                            // list.
                            notifyDataSetChanged()
                        }
                        // A null response, paging or next sets nextUrl to null, which ends
                        // pagination.
                        nextUrl = response?.paging?.next
                    },
                    { error ->
                        error.printStackTrace()
                    },
                )
        }
    }

    /**
     * A URL takes precedence over a goods id. With neither, the chain starts as an
     * IllegalArgumentException error, which the error handler below treats as missing input.
     */
    private fun loadGoods() {
        when {
            url != null -> apiServiceManager.getRelatedGoods(url!!)
            goodsId != null -> apiServiceManager.getReviewGoods(
                goodsId!!,
                firebaseRemoteConfigManager.storeGoodsRankingScoreType,
            )
            else -> Single.error<GoodsOverviewList>(IllegalArgumentException("Url is $url, GoodsId is $goodsId"))
        }
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    (binding.goodsListView.adapter as TwoColumnGoodsAdapter).apply {
                        (response?.data ?: response?.goodsList)?.let { contentList ->
                            if (contentList.isNotEmpty()) {
                                if (items == null) {
                                    items = ArrayList()
                                }
                                items?.addAll(ArrayList(contentList))
                            }
                        }
                        notifyDataSetChanged()
                    }

                    // Seeds the pagination that loadNextPage continues.
                    nextUrl = response?.paging?.next
                },
                { error ->
                    error.printStackTrace()

                    // Neither a url nor a goods id was given: fall back to the main screen
                    if (error is IllegalArgumentException) {
                        MainActivity.LAUNCHER.start(this)
                        // Closes this screen so the empty list is not left behind the main screen.
                        finish()
                    }
                },
            )
    }

    // Adds top spacing above the first item only
    inner class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // getChildAdapterPosition returns NO_POSITION for a view being removed, which never
            // matches 0.
            if (parent.getChildAdapterPosition(view) == 0) {
                // Converts 16 dp to pixels. Other sides keep the zero offsets set by the
                // superclass call.
                outRect.top = dipToPxInt(16)
            }
        }
    }
}
