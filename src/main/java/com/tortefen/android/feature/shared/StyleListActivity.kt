/*
 * Shows a paged list of style cards loaded from a URL passed in the launching intent. For each
 * page it also fetches the comment previews, reactions and goods that the adapter draws beside the
 * cards. Loading starts in onCreate and continues from the scroll listener; the loading flag and
 * the url field, which each page replaces with its next-page link, keep loads one at a time and
 * stop them once no next link remains. StyleCardEvents from the event bus with the style_view_all
 * referrer trigger a storage-permission request, and a grant opens the share dialog for the stored
 * card. Results from the detail screen refresh or update list items.
 */
package com.tortefen.android.feature.shared

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.constants.request.RequestCode
import com.tortefen.android.feature.feed.FeedAdapter
import com.tortefen.android.feature.intro.SplashActivity
import com.tortefen.android.feature.shared.dialog.PermissionDialogHelper
import com.tortefen.android.feature.shared.event.ScrollStateEvent
import com.tortefen.android.feature.shared.event.StyleCardEvent
import com.tortefen.android.feed.ShareDialogFragment
import com.tortefen.android.uicommon.EndlessScrollListener
import com.tortefen.android.util.EventBus
import com.tortefen.android.widget.SSToolbar
import com.tortefen.android.widget.recyclerview.SSRecyclerView
import com.tortefen.network.model.BaseFeedData
import com.tortefen.network.model.StyleList
import com.tortefen.network.model.batch.CommentPreview
import com.tortefen.network.model.goods.Goods
import com.tbruyelle.rxpermissions2.RxPermissions
import core.common.text.TitleDefaults
import core.common.user.UserStore
import dagger.android.AndroidInjection
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class StyleListActivity : BaseActivity(),
    FeedAdapter.FeedListener {

    /**
     * The last StyleCardEvent accepted from the event bus; showShareDialog reads its card and
     * picture position after the permission is granted.
     */
    private var styleCardEvent: StyleCardEvent? = null
    var storagePermissionDialog: Dialog? = null
        private set

    private var scrollListener: EndlessScrollListener? = null

    @Inject
    lateinit var userStore: UserStore
    /**
     * URL of the next page to load; it is null after a page with no next link, which makes
     * loadStyleList return early.
     */
    private var url: String? = null
    /**
     * True while a page request is in flight, so scroll-triggered calls to loadStyleList are
     * ignored until that request succeeds or fails.
     */
    private var loading: Boolean = false
    /**
     * Event-bus subscription, disposed separately from disposables in onDestroy.
     */
    private var subscription: Disposable? = null
    private val disposables = CompositeDisposable()
    /**
     * Chooses the endpoint in fetchStyleList; it stays true when the extra is missing.
     */
    private var useLegacyModel: Boolean = true

    /**
     * Referrer used when the intent has none; observeStyleCardEvents accepts only events whose
     * card carries this same value.
     */
    private val defaultReferrer: String = "style_view_all"

    companion object Launcher {
        /**
         * Puts the extras that readIntentExtras and setupToolbar read back; no referrer extra is
         * set here, so setupRecyclerView falls back to the default referrer.
         */
        fun start(context: Context, url: String, useLegacyModel: Boolean = true, title: String = TitleDefaults.defaultTitle()) {
            val intent = Intent(context, StyleListActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("EXTRA_BOOLEAN_USE_LEGACY_MODEL", useLegacyModel)
            intent.putExtra("title", title)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // userStore is read right after super.onCreate, so injection has to happen first.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Users who are not logged in are sent to the splash screen, and this activity closes
        // without building any views.
        if (!userStore.isLoggedIn) {
            SplashActivity.Launcher.start(this)
            finish()
            return
        }

        setContentView(R.layout.style_list_layout)

        // Extras must be read before the url check below, which would otherwise see null and close
        // the activity.
        readIntentExtras()
        setupViews()

        this.apply {
            url?.let {
                setupRecyclerView()
                loadStyleList()
            } ?: run {
                finish()
            }
        }

        observeStyleCardEvents()
    }

    override fun onDestroy() {
        // Disposing here stops the event-bus, list and batch callbacks once the activity is gone.
        this.subscription?.also {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Setup Views
     */

    private fun setupViews() {
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(ViewIds.styleListToolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_left_black)
            it.setDisplayShowTitleEnabled(true)
            findViewById<SSToolbar>(ViewIds.styleListToolbar).setNavigationOnClickListener {
                onBackPressed()
            }
            val title = intent?.getStringExtra("title")
            // An empty or missing title extra falls back to the view_all string resource.
            it.title = if (title.isNullOrEmpty()) getString(R.string.view_all) else title
        }
    }

    private fun setupRecyclerView() {
        // If the layout lacks this view, no adapter or scroll listener is set, and getAdapter
        // later returns null, so loaded pages update nothing.
        val styleListView = findViewById<View?>(ViewIds.styleListView) as SSRecyclerView?

        styleListView?.let {
            val referrer = intent.getStringExtra("referrer") ?: defaultReferrer
            val listAdapter = StyleListAdapter(layoutInflater, referrer)
            listAdapter.setup(it)
            it.adapter = listAdapter
            it.configure(0, defaultReferrer)
            val layoutManager = it.layoutManager as LinearLayoutManager
            scrollListener = InfiniteScrollListener(it, layoutManager, this)
            scrollListener?.let { listener -> it.addOnScrollListener(listener) }
        }
    }

    private fun readIntentExtras() {
        url = intent.getStringExtra("url")
        useLegacyModel = intent.getBooleanExtra("EXTRA_BOOLEAN_USE_LEGACY_MODEL", true)
    }

    private fun observeStyleCardEvents() {
        // Only events whose card referrer is style_view_all pass. The event is stored before the
        // permission request because the granted callback reads it.
        subscription = EventBus.getInstance().asObservable()
            .ofType(StyleCardEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { styleCardEvent ->
                styleCardEvent?.let {
                    val styleCard = styleCardEvent.viewData
                    if ("style_view_all" == styleCard?.referrer) {
                        setStyleCardEvent(styleCardEvent)
                        requestWritePermission()
                    }
                }
            }
    }


    /**
     * Fetching Style List API
     */

    private fun loadStyleList() {
        // Blocks a second concurrent request from the scroll listener and paging past the last
        // page, where url was set to null.
        if (url == null || loading) {
            return
        }


        setLoading(true)
        // The page and its batch data arrive in two steps. flatMap starts the batch request as a
        // side subscription, tracked in disposables, and passes the page through unchanged. The
        // list is therefore drawn first, and comments, reactions and goods are filled in when the
        // zip completes.
        disposables.add(fetchStyleList()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { styleList ->
                    fetchBatchFeed(styleList)?.subscribe({ batchFeedData ->
                        getAdapter()?.let { adapter ->
                            adapter.setCommentPreview(CommentPreview(batchFeedData.commentPreview))
                            adapter.setStyleReaction(batchFeedData.styleReaction)
                            adapter.setRawGoodsMap(batchFeedData.goodsMap)
                            adapter.notifyDataSetChanged()
                        }
                    }, StackTracePrinter.instance())?.let { disposables.add(it) }

                    // Re-wraps the page so the outer subscriber gets it without waiting for the
                    // batch request.
                    Single.just(styleList)
                }
                .subscribe({ styleList ->
                    setLoading(false)
                    // The next-page link becomes the url for the following load; a null link ends
                    // paging.
                    setUrl(styleList?.paging?.next)
                    getAdapter()?.let { adapter ->
                        adapter.setData(styleList)
                        adapter.notifyDataSetChanged()
                    }


                    // The content layout becomes visible on the first successful page and is left
                    // as is afterwards.
                    findViewById<RelativeLayout>(ViewIds.contentLayout).also { layout ->
                        if (layout.visibility != View.VISIBLE) {
                            layout.visibility = View.VISIBLE
                        }
                    }

                }, { throwable ->
                    setLoading(false)
                    // On failure, loading is cleared but url is kept, so the next scroll retries
                    // the same page.
                    throwable.printStackTrace()
                }))
    }


    private fun fetchStyleList(): Single<StyleList> {
        // Both branches produce a StyleList; the non-legacy response is converted by
        // StyleContentsToListMapper. url!! relies on loadStyleList having checked url first.
        return when(useLegacyModel) {
            true -> {
                return TorteFenApp.app().appComponent.getApiServiceManager().getStyleList(url!!)
            }
            false -> {
                TorteFenApp.app().appComponent.getApiServiceManager().getStyleContents(url!!).map(StyleContentsToListMapper.instance())
            }
        }
    }

    /**
     * Share
     */

    private fun showShareDialog() {
        // Without a stored card there is nothing to share, and no dialog is shown.
        val styleCard = styleCardEvent?.viewData
        if (null == styleCard) {
            return
        }
        val referrer = styleCard.referrer
        // The position selects which picture of the card is shared; a missing position means the
        // first picture.
        val pos = styleCardEvent?.position ?: 0

        val shareDialog = ShareDialogFragment()
        val args = Bundle()
        args.putString("referrer", referrer)

        args.putString("permalink", styleCard.permalink)
        val picture = styleCard.pictureAt(pos)
        picture?.let {
            // If the card has no picture at that position, no image arguments are added. style_id
            // and download_name are added only when the card has an id, the name being the card id
            // followed by the picture id: for example, ids 12 and 5 give 125.
            args.putString("img_url", it.getResizedRatioUrl(640))
            if (styleCard.id != null) {
                args.putString("style_id", styleCard.id)
                args.putString("download_name", styleCard.id + it.id)
            }
        }

        shareDialog.arguments = args
        // Any exception thrown while showing the dialog is printed and otherwise ignored.
        try {
            val tran = supportFragmentManager.beginTransaction()
            shareDialog.showDialog(tran, "feed_share_dialog", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Permission
     */

    private fun requestWritePermission() {
        // There are three outcomes. A grant opens the share dialog. A denial with a rationale
        // shows a dialog offering to ask again. A denial without one shows an alert pointing the
        // user to system settings.
        RxPermissions(this)
            .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { permission ->
                if (permission.granted) {
                    onPermissionGranted()
                } else if (permission.shouldShowRequestPermissionRationale) {
                    onPermissionDenied()
                } else {
                    alert("권한 설정을 다시 묻지 않음 설정하셨습니다. 기기 미디어 저장소 접근을 위해서 권한 승인이 필요합니다. 설정에서 확인해주세요. ")
                }
            }
    }

    override fun onPermissionGranted() {
        super.onPermissionGranted()
        showShareDialog()
    }

    override fun onPermissionDenied() {
        super.onPermissionDenied()
        showPermissionDeniedDialog()
    }

    fun showPermissionDeniedDialog() {
        // The positive listener dismisses and asks again, which can lead back here if the user
        // denies once more; the negative listener only dismisses.
        storagePermissionDialog = PermissionDialogHelper.createDialog(
                this,
                R.string.description_write_storage_deny,
                View.OnClickListener {
                    storagePermissionDialog?.dismiss()
                    requestWritePermission()
                },
                View.OnClickListener { storagePermissionDialog?.dismiss() })

        storagePermissionDialog?.show()
    }


    /**
     * BatchFeed
     */

    private fun fetchBatchFeed(baseFeedData: BaseFeedData): Single<BaseFeedData.BatchFeedData>? {
        // Returns null, not a failing Single, when the page has no items or no style ids;
        // loadStyleList then skips the batch request.
        if (baseFeedData.data.isNullOrEmpty()) return null

        // The item count is handed to BatchFeedCombiner along with the zipped responses.
        val size = baseFeedData.data.size

        return TorteFenApp.app().apiService.let { apiService ->
            val styleIds = baseFeedData.styleIds
            if (styleIds.isNullOrBlank()) return null

            val styleIdsForGoods = baseFeedData.styleIdsForGoods
            // When no style has goods ids, an empty map replaces the goods request, so zip still
            // has three sources. All three must succeed for zip to emit; any failure goes to
            // StackTracePrinter, and the adapter gets no batch data for this page.
            Single.zip(
                    apiService.getCommentPreviews(styleIds),
                    apiService.getStyleReactions(styleIds),
                    if (styleIdsForGoods.isNullOrBlank())
                        Single.just(hashMapOf<String, ArrayList<Goods>>())
                    else
                        apiService.getGoodsMap(styleIdsForGoods),
                    BatchFeedCombiner(size)).let { single ->

                single
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    /**
     * position is ignored; the whole list is redrawn.
     */
    override fun refreshAdapter(position: Int) {
        getAdapter()?.let {
            it.notifyDataSetChanged()
        }
    }

    override fun updateItem(position: Int) {
        getAdapter()?.let {
            // updateItem is followed by a full redraw rather than a single-item notification.
            it.updateItem(position)
            it.notifyDataSetChanged()
        }
    }

    /**
     * Looks the view up on each call; returns null when the view is missing or holds another
     * adapter type.
     */
    private fun getAdapter(): StyleListAdapter? {
        val styleListView = findViewById<View?>(ViewIds.styleListView) as? SSRecyclerView
        return styleListView?.let {
            val adapter = it.adapter as? StyleListAdapter
            adapter
        }
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    fun setStyleCardEvent(styleCardEvent: StyleCardEvent) {
        this.styleCardEvent = styleCardEvent
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled; a cancelled detail screen changes nothing.
        if (Activity.RESULT_OK != resultCode) {
            return
        }

        when (RequestCode.of(requestCode)) {
            RequestCode.DetailView -> {
                // A RESULT_OK from the detail screen is expected to carry data, and -1 marks a
                // missing extra, which skips handling. Result 10 redraws the list and 11 updates
                // one item, so result 11 at position 3 calls updateItem(3); other results do
                // nothing.
                val result = data!!.getIntExtra("result_state", -1)
                var itemPosition = data.getIntExtra("item_position", -1)
                if ((result != -1) && (itemPosition != -1)) {
                    if (result == 10) {
                        refreshAdapter(itemPosition)
                    } else if (result == 11) {
                        updateItem(itemPosition)
                    }
                }
            }
        }
    }

    private class InfiniteScrollListener(view: SSRecyclerView, manager: LinearLayoutManager, private val activity: StyleListActivity) : EndlessScrollListener(manager) {

        override fun onFirstVisibleChanged(firstVisibleItemPosition: Int) {
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the idle state is posted, so subscribers hear once scrolling stops, not during
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                    && recyclerView.layoutManager is LinearLayoutManager
                    && newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Scrolling has stopped; let subscribers know
                EventBus.getInstance().post(ScrollStateEvent(newState))
            }
        }

        override fun onScrolledBy(dx: Int, dy: Int, totalItemCount: Int) {
        }

        /**
         * Called by EndlessScrollListener when more items are needed; loadStyleList itself drops
         * the call while a load is running or after the last page.
         */
        override fun onLoadMore() {
            activity.loadStyleList()
        }
    }
}
