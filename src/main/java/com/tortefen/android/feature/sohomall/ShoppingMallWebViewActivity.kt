/*
 * Shows one shopping mall page in a WebViewFragment under a toolbar, with menu items for forward,
 * refresh, share, opening in an external browser and liking the product. onCreate reads the intent
 * extras, adds the fragment and sets up the toolbar. When a product id is present, it also loads
 * the like status and subscribes to ProductLikeChangedEvent on the event bus. likeStatus holds the
 * current state and initialLikeStatus a copy of the first loaded one. A menu click flips
 * likeStatus before the request and flips it back on failure, and leaving compares the two states
 * to decide the activity result. Every state change must be followed by invalidateOptionsMenu,
 * because onPrepareOptionsMenu is the only place the item icons and enabled flags are set.
 */
package com.tortefen.android.feature.sohomall

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

import analytics.core.client.Tracker
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.analytics.ProductLikeClick
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.intro.SplashActivity
import com.tortefen.android.feature.profile.wishlist.WishListActivity
import com.tortefen.android.feature.shared.event.ProductLikeChangedEvent
import com.tortefen.android.feature.shared.webview.ShoppingMallGuideTooltipView
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.feature.shared.webview.WebViewFragment
import com.tortefen.android.helper.drawable.ActivityResolver
import com.tortefen.android.helper.drawable.DrawableUtils
import com.tortefen.android.helper.link.LinkNavigator
import com.tortefen.android.util.AccountUtils
import app.event.bus.EventBus
import com.tortefen.network.model.sohomall.ShoppingMallLikeStatus
import com.tortefen.network.model.sohomall.SohoMallProductLikeResult

/**
 * The product-like item appears only when the intent carries a product id, and each method below
 * reads that extra again instead of caching it.
 */
class ShoppingMallWebViewActivity : WebViewActivity(), ShoppingMallWebViewCallbacks {

    /**
     * Current like state shown by the menu. It stays null until loadLikeStatus delivers, and while
     * it is null the heart is drawn unliked and clicks change nothing.
     */
    private var likeStatus: ShoppingMallLikeStatus? = null
    /**
     * Baseline copy of the first loaded state. The optimistic flips of likeStatus do not touch it,
     * so comparing the two on leaving shows whether the user changed the like.
     */
    private var initialLikeStatus: ShoppingMallLikeStatus? = null

    /**
     * Holds the status load and both event-bus subscriptions, all cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set from onPageFinished. When it is true and a status has loaded, the like item is drawn at
     * half alpha and disabled.
     */
    private var likeInProgress = false

    /**
     * Constant false that loadLikeStatus puts in the first slot of ShoppingMallLikeStatus.
     */
    private val defaultLikeSingle: Single<Boolean>
        get() = Single.just(false)

    /**
     * Builds a new request on each access, with the region defaulting to "kr". A blank product id
     * short-circuits to false with no network call. A failed request is replaced by the value read
     * from a default SohoMallProductLikeResult, so the failure does not reach loadLikeStatus as an
     * error.
     */
    private val fetchProductLike: Single<Boolean>
        get() {
            val sohoMallProductId = intent.getStringExtra("EXTRA_STRING_SHOPPING_MALL_PRODUCT_ID")
            val sohoMallRegion = intent.getStringExtra("EXTRA_STRING_REGION") ?: "kr"

            return if (sohoMallProductId.isNullOrBlank()) {
                Single.just(false)
            } else {
                TorteFenApp.get().apiService
                    .getLikeStatus(sohoMallRegion, sohoMallProductId)
                    .onErrorReturn { SohoMallProductLikeResult() }
                    .map { it.data.liked }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shopping_mall_webview)
        val url = intent.getStringExtra("EXTRA_URL")

        // With no URL, no fragment is added, so findWebViewFragment returns null and the web-view
        // menu actions below do nothing.
        if (url.isNullOrBlank()) {
            showError("Url is empty.")
        } else {
            // Wide viewport is always on. The progress-bar margin is requested only when the
            // toolbar is shown, which matches the hideToolbar branch below.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.container,
                    WebViewFragment.create(
                        url = url,
                        shouldUseZoom = intent.getBooleanExtra("EXTRA_USE_ZOOM", false),
                        shouldUseWideViewPort = true,
                        marginProgressBar = !intent.getBooleanExtra("EXTRA_HIDE_TOOLBAR", false),
                        supportRenderingPerformance = intent.getBooleanExtra("EXTRA_SUPPORT_RENDERING_PERFORMANCE", false),
                        listener = object : WebViewFragment.Listener {

                            override fun onPageFinished(url: String?) {
                                // The like item is enabled only on pages whose URL has
                                // utm_source=tortefen. A blank URL, the soho redirect page, an
                                // unparsable URL or any other source leaves it dimmed and
                                // disabled. For example, "…?utm_source=tortefen" gives false,
                                // while "…?utm_source=ad" gives true.
                                val shouldApplyProgress =
                                    if (url.isNullOrBlank() || url.contains("+webview/soho/redirect")) {
                                        // The redirect page is treated as not ready before any
                                        // parsing happens, whatever its query string holds.
                                        true
                                    } else {
                                        try {
                                            val uri = Uri.parse(url)

                                            // getQueryParameter returns null when utm_source is
                                            // absent, and null also differs from "tortefen", so
                                            // such pages dim the item as well.
                                            uri.getQueryParameter("utm_source") != "tortefen"
                                        } catch (e: Exception) {
                                            true
                                        }
                                    }

                                // applyLikeInProgress redraws only when the flag changes. The
                                // extra invalidate below also refreshes the forward item, whose
                                // state depends on the history the page load just changed.
                                applyLikeInProgress(shouldApplyProgress)
                                invalidateOptionsMenu()
                            }
                        }
                    ),
                    "shopping_mall_web_view_tag"
                )
                .commitAllowingStateLoss()
        }

        val hideToolbar = intent.getBooleanExtra("EXTRA_HIDE_TOOLBAR", false)

        if (hideToolbar) {
            val toolbar = findViewById<Toolbar>(ViewIds.shoppingMallToolbar)
            toolbar.visibility = View.GONE

            // A hidden toolbar also hides the fragment's progress bar.
            findWebViewFragment()?.getProgressBar()?.visibility = View.GONE
        } else {
            setSupportActionBar(findViewById(ViewIds.shoppingMallToolbar))

            findWebViewFragment()?.getProgressBar()?.visibility = View.VISIBLE

            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_x_line_24)
                title = resources.getString(R.string.app_name)
                setDisplayShowTitleEnabled(true)
            }

            // The close button repeats the result logic of onBackPressed. It also starts
            // SplashActivity when this activity is the task root, so closing does not leave the
            // task with no screen.
            findViewById<Toolbar>(ViewIds.shoppingMallToolbar)
                .setNavigationOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Both states must be loaded. If the status never arrived, no result is
                        // set and the caller receives Android's default RESULT_CANCELED.
                        if (initialLikeStatus != null && likeStatus != null &&
                            initialLikeStatus!!.isShoppingMallProductLike != likeStatus!!.isShoppingMallProductLike
                        ) {
                            setResult(
                                Activity.RESULT_OK,
                                WishListActivity.intentToMoveTab(
                                    intent.getStringExtra("EXTRA_STRING_SHOPPING_MALL_PRODUCT_ID"),
                                    true
                                )
                            )
                        }

                        if (isTaskRoot) {
                            val intent = Intent(this@ShoppingMallWebViewActivity, SplashActivity::class.java)
                            startActivity(intent)
                        }

                        finish()
                    }
                })
        }

        val productId = intent.getStringExtra("EXTRA_STRING_SHOPPING_MALL_PRODUCT_ID")

        // Only product pages load a like status and may show the guide tooltip.
        if (!productId.isNullOrBlank()) {
            loadLikeStatus()

            // The tooltip appears 3000 ms after creation. likeProduct sets the guide flag once a
            // like succeeds, so the tooltip keeps appearing on product pages until the user likes
            // a product.
            if (!AccountUtils.isGuideShown()) {
                val tooltip = findViewById<ShoppingMallGuideTooltipView>(ViewIds.tooltip)
                tooltip.postDelayed({
                    val tooltip2 = findViewById<ShoppingMallGuideTooltipView>(ViewIds.tooltip)

                    tooltip2.show()
                }, 3000)
            }
        }

        // Two subscribers listen for the same event type on the main thread. One passes each
        // change to handleWebViewUpdate and the other to handleWebViewReload, each with the
        // event's region, product id and liked flag.
        disposables.add(EventBus.getInstance()
            .asObservable()
            .ofType(ProductLikeChangedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val fragment = findWebViewFragment()
                handleWebViewUpdate(fragment?.getWebView(), it.region, it.productId, it.isLiked)
            })

        disposables.add(EventBus.getInstance()
            .asObservable()
            .ofType(ProductLikeChangedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val fragment = findWebViewFragment()
                handleWebViewReload(fragment?.getWebView(), it.region, it.productId, it.isLiked)
            })
    }

    /**
     * Looks the fragment up by the tag used in onCreate. It returns null if no fragment has that
     * tag or if the fragment is not a WebViewFragment.
     */
    override fun findWebViewFragment(): WebViewFragment? {
        return supportFragmentManager.findFragmentByTag("shopping_mall_web_view_tag") as? WebViewFragment
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_shopping_mall_webview, menu)

        // setOptionalIconsVisible makes items in the overflow menu draw their icons.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }

        val productId = intent.getStringExtra("EXTRA_STRING_SHOPPING_MALL_PRODUCT_ID")

        if (productId.isNullOrBlank()) {
            menu?.findItem(R.id.likeProduct)?.let { it.isVisible = false }
        }

        // The shop-like item is always hidden, while the product-like item is hidden only when
        // there is no product id.
        menu?.findItem(R.id.likeShop)?.let { it.isVisible = false }

        return true
    }

    /**
     * Runs after every invalidateOptionsMenu call. Until the web view exists, it returns early and
     * leaves the items as they were inflated.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val webView = findWebViewFragment()?.getWebView()

        if (webView == null || menu == null) return true

        val forwardMenu = menu.findItem(R.id.forward)

        if (forwardMenu != null) {
            // Tint gray800 marks forward as enabled and gray200 as disabled, matching the web
            // view's history.
            if (webView.canGoForward()) {
                forwardMenu.icon = ActivityResolver.getTintedDrawable(this, R.drawable.ic_caret_right_24, R.color.gray800)
                forwardMenu.isEnabled = true
            } else {
                forwardMenu.icon = ActivityResolver.getTintedDrawable(this, R.drawable.ic_caret_right_24, R.color.gray200)
                forwardMenu.isEnabled = false
            }
        }

        val productId = intent.getStringExtra("EXTRA_STRING_SHOPPING_MALL_PRODUCT_ID")

        if (!productId.isNullOrBlank()) {
            val likeMenu = menu.findItem(R.id.likeProduct)
            if (likeMenu != null) {
                var icon: Drawable? = null
                // For example, liked with likeInProgress false gives a red filled heart that is
                // enabled. Unliked with likeInProgress true gives an outline heart at alpha 127 of
                // 255 that is disabled. With no status yet, the item gets the outline heart and
                // its enabled flag is left unchanged.
                if (likeStatus != null) {
                    icon = if (likeStatus!!.isShoppingMallProductLike) {
                        ActivityResolver.getTintedDrawable(this, R.drawable.ic_heart_fill_24, R.color.ss_red)
                    } else {
                        ContextCompat.getDrawable(this, R.drawable.ic_heart_24)
                    }

                    if (likeInProgress) {
                        icon = icon?.let { DrawableUtils.withAlpha(it, 127) }
                        likeMenu.isEnabled = false
                    } else {
                        likeMenu.isEnabled = true
                    }
                } else {
                    icon = ContextCompat.getDrawable(this, R.drawable.ic_heart_24)
                }
                likeMenu.icon = icon
            }
        } else {
            menu.findItem(R.id.likeProduct)?.let { it.isVisible = false }
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.forward -> {
                findWebViewFragment()?.getWebView()?.let {
                    if (it.canGoForward()) {
                        it.goForward()
                    }
                }
            }
            R.id.openWithExternalBrowser -> {
                findWebViewFragment()?.getWebView()?.url?.let {
                    LinkNavigator.openWithExternalBrowser(this, it)
                }
            }
            R.id.share -> {
                LinkNavigator.share(this, findWebViewFragment()?.getWebView()?.url, null, null, null)
            }
            R.id.refresh -> {
                findWebViewFragment()?.getWebView()?.reload()
            }
            R.id.likeProduct -> {
                // Optimistic toggle: the flag is flipped and the menu redrawn before the request
                // starts, and the request's error callback restores the old value. A click made
                // before the status loads changes nothing but is still tracked below.
                if (likeStatus != null) {
                    if (likeStatus!!.isShoppingMallProductLike) {
                        likeStatus?.isShoppingMallProductLike = false
                        invalidateOptionsMenu() // For immediate effect.

                        unlikeProduct()
                    } else {
                        likeStatus?.isShoppingMallProductLike = true
                        invalidateOptionsMenu() // For immediate effect.

                        likeProduct()
                    }
                }

                // Tracking fires on every click of the item, even when no status is loaded.
                Tracker.getInstance().track(ProductLikeClick(intent.getStringExtra("EXTRA_STRING_SHOPPING_MALL_PRODUCT_ID"), intent.getStringExtra("EXTRA_STRING_SHOPPING_MALL_ID")))
            }
        }
        // Every item falls through to super, so super's return value decides whether the selection
        // counts as handled.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        disposables.clear()

        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    private fun loadLikeStatus() {
        // zip waits for both singles and builds the status from (false, fetched value). For
        // example, a fetch that returns true gives ShoppingMallLikeStatus(false, true).
        disposables.add(Single.zip(
            defaultLikeSingle,
            fetchProductLike,
            BiFunction<Boolean, Boolean, ShoppingMallLikeStatus> { isShoppingMallLike, isProductLike ->
                ShoppingMallLikeStatus(isShoppingMallLike, isProductLike)
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { shoppingMallLikeStatus ->
                    likeStatus = shoppingMallLikeStatus
                    // A copy is taken so that later in-place changes to likeStatus leave the
                    // baseline intact.
                    initialLikeStatus = likeStatus!!.copy()

                    invalidateOptionsMenu()
                },
                Consumer { throwable -> throwable.printStackTrace() }))
    }

    @SuppressLint("CheckResult")
    private fun likeProduct() {
        val productId = intent.getStringExtra("EXTRA_STRING_SHOPPING_MALL_PRODUCT_ID")
        val region = intent.getStringExtra("EXTRA_STRING_REGION") ?: "kr"

        TorteFenApp.get().apiService
            .likeProduct(region, productId)
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnComplete(Action { AccountUtils.setGuideShown(true) })
            .subscribe(
                Action {
                    findWebViewFragment()?.showSnackBar(resources.getString(R.string.product_like_done))

                    EventBus.getInstance().post(ProductLikeChangedEvent(region, productId, true))
                },
                Consumer { ex ->
                    likeStatus?.isShoppingMallProductLike = false
                    showSnackBar(R.string.failed)
                    invalidateOptionsMenu()
                })
    }

    @SuppressLint("CheckResult")
    private fun unlikeProduct() {
        val productId = intent.getStringExtra("EXTRA_STRING_SHOPPING_MALL_PRODUCT_ID")
        val region = intent.getStringExtra("EXTRA_STRING_REGION") ?: "kr"

        TorteFenApp.get().apiService
            .unlikeProduct(region, productId)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action {
                    likeStatus?.isShoppingMallProductLike = false

                    EventBus.getInstance().post(ProductLikeChangedEvent(region, productId, false))
                },
                Consumer { ex ->
                    likeStatus?.isShoppingMallProductLike = true
                    showSnackBar(R.string.failed)
                    invalidateOptionsMenu()
                })
    }

    /**
     * Uses the same result rule as the close button, but it does not relaunch SplashActivity.
     */
    override fun onBackPressed() {
        // 라이크 상태가 처음과 달라졌으면 위시리스트로 결과를 전달.
        if (initialLikeStatus != null && likeStatus != null) {
            val isLikeStatusChanged = initialLikeStatus!!.isShoppingMallProductLike != likeStatus!!.isShoppingMallProductLike

            if (isLikeStatusChanged) {
                setResult(
                    Activity.RESULT_OK,
                    WishListActivity.intentToMoveTab(
                        intent.getStringExtra("EXTRA_STRING_SHOPPING_MALL_PRODUCT_ID"),
                        true
                    )
                )
            }
        }

        super.onBackPressed()
    }

    /**
     * Redraws only when the flag actually changes, so repeated page loads with the same outcome
     * cause no extra invalidation.
     */
    private fun applyLikeInProgress(inProgress: Boolean) {
        if (likeInProgress != inProgress) {
            likeInProgress = inProgress
            invalidateOptionsMenu()
        }
    }

    /**
     * All three launchers build their intent through createIntent. startForResult is the one that
     * lets a caller receive the RESULT_OK set when the like state changed.
     */
    companion object Launcher {
        fun start(
            context: Context,
            url: String,
            title: String? = null,
            useZoom: Boolean = false,
            enableExternalBrowser: Boolean = false,
            hideToolbar: Boolean = false,
            sohoMallId: String? = null,
            sohoMallProductId: String? = null,
            region: String? = null
        ) {
            val intent = createIntent(context, url, title, useZoom, enableExternalBrowser, hideToolbar, sohoMallId, sohoMallProductId, region)

            ContextCompat.startActivity(context, intent, null)
        }

        fun startForResult(
            activity: Activity,
            url: String,
            title: String? = null,
            useZoom: Boolean = false,
            enableExternalBrowser: Boolean = false,
            hideToolbar: Boolean = false,
            sohoMallId: String? = null,
            sohoMallProductId: String? = null,
            region: String? = null,
            requestCode: Int
        ) {
            val intent = createIntent(activity, url, title, useZoom, enableExternalBrowser, hideToolbar, sohoMallId, sohoMallProductId, region)

            ActivityCompat.startActivityForResult(activity, intent, requestCode, null)
        }

        fun createIntent(
            context: Context,
            url: String,
            title: String? = null,
            useZoom: Boolean = false,
            enableExternalBrowser: Boolean = false,
            hideToolbar: Boolean = false,
            sohoMallId: String? = null,
            sohoMallProductId: String? = null,
            region: String? = null
        ): Intent {
            // The keys must match the ones read in this class. A null id or region is stored as a
            // null extra. onCreate treats a null product id the same as a blank one, and a null
            // region becomes "kr" when it is read.
            return Intent(context, ShoppingMallWebViewActivity::class.java)
                .putExtra("EXTRA_URL", url)
                .putExtra("EXTRA_STRING_TITLE", title)
                .putExtra("EXTRA_USE_ZOOM", useZoom)
                .putExtra("EXTRA_ENABLE_EXTERNAL_BROWSER", enableExternalBrowser)
                .putExtra("EXTRA_HIDE_TOOLBAR", hideToolbar)
                .putExtra("EXTRA_STRING_SHOPPING_MALL_ID", sohoMallId)
                .putExtra("EXTRA_STRING_SHOPPING_MALL_PRODUCT_ID", sohoMallProductId)
                .putExtra("EXTRA_STRING_REGION", region)
        }
    }
}
