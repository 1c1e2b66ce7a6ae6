/*
 * Shows shop orders as a paged, pull-to-refresh list, where each order card lists its ordered
 * options with thumbnails, status and action buttons. fetchOrders requests the page at ordersUrl,
 * stores the next page's URL from the response, and appends the results to OrderAdapter; the
 * loading flag keeps only one request in flight. setupViews wires the list, refresh layout, empty
 * label, retry guide and help button, and reset and reloadOrders restart paging from the first
 * page. Views are looked up through a per-fragment cache that onDestroyView clears along with the
 * pending request and the adapter, so a later onResume or refreshOnShow rebuilds the screen.
 */
package com.tortefen.android.feature.shop

import analytics.tracking.core.EventTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.analytics.commerce.log.event.AnalyticsEvent
import com.tortefen.android.analytics.commerce.log.event.AnalyticsTracker
import com.tortefen.android.analytics.commerce.log.event.ScreenEvent
import com.tortefen.android.api.network.ApiErrorParser
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.common.navigation.LinkNavigator
import com.tortefen.android.common.navigation.RequestCode
import com.tortefen.android.deeplink.DeepLink
import com.tortefen.android.event.HelpCenterClickEvent
import com.tortefen.android.event.OrderListViewEvent
import com.tortefen.android.feature.shared.components.RetryGuideView
import com.tortefen.android.feature.shared.dialog.DialogUtils
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.uicommon.BaseFragment
import com.tortefen.android.util.AccountUtils
import com.tortefen.android.util.DateUtils
import com.tortefen.android.widget.custom.RippleTextView
import com.tortefen.android.widget.imageview.PicassoImageView
import com.tortefen.android.widget.layout.RefreshLayout
import com.tortefen.android.widget.recyclerview.RecyclerViewScrollListener
import com.tortefen.android.widget.recyclerview.SpacingItemDecoration
import com.tortefen.network.model.shop.order.OrderProvider
import com.tortefen.network.model.shop.order.SimplifyOrder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class OrderListFragment : BaseFragment() {

    /**
     * True while a page request is pending. fetchOrders returns early while it is set, so scroll,
     * refresh and reload calls cannot start a second request.
     */
    var loading: Boolean = false
    private var adapter: OrderAdapter? = null
    /**
     * Path of the next page to request. It starts at the first page and is replaced by each
     * response's nextUrl(). Once it becomes null, fetchOrders stops paging until reset puts the
     * first-page path back.
     */
    var ordersUrl: String? = "shop-user/orders"
    /**
     * Kept so that the dialog's own cancel button can dismiss it.
     */
    private var errorDialog: Dialog? = null
    /**
     * Held so that onDestroyView can dispose the pending request, and its callbacks no longer
     * touch the destroyed views.
     */
    private var ordersDisposable: Disposable? = null
    private var alertDialog: Dialog? = null
    private lateinit var retry: RetryGuideView
    /**
     * Created lazily by findViewById. It keeps views of the current layout and must be cleared
     * when the view is destroyed, or lookups would return views of the old layout.
     */
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Read once, when the fragment is constructed. The !! throws if no server config is set at
     * that point.
     */
    private val baseUrl = TorteFenApp.instance().serverConfig()!!.webUrl()

    /**
     * Asks for the next page whenever the listener reports the end of the list. The loading and
     * null-URL checks in fetchOrders decide whether a request really starts.
     */
    private val scrollListener = object : RecyclerViewScrollListener() {
        override fun onLoadMore() {
            fetchOrders()
        }
    }

    override val layoutId: Int
        get() = R.layout.order_list

    /**
     * Inner so that it can reach the fragment's inflater, startActivityForResult, getString and
     * alertDialog.
     */
    inner class OrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Stays null until the first addOrders call and again after clear; getItemCount reports
         * both cases as zero rows.
         */
        private var orders: ArrayList<SimplifyOrder>? = null

        /**
         * The tapped view's tag must hold the order id as a String, or the cast throws. Opening
         * the detail for a result lets onActivityResult reload the list when it returns RESULT_OK.
         */
        private val itemClickListener = View.OnClickListener {
            val orderId = it.tag as String
            val intent = Intent()
            intent.setClass(mInflater.context, OrderDetailActivity::class.java)
            intent.putExtra(OrderDetailActivity.ORDER_ID_EXTRA, orderId)
            startActivityForResult(intent, RequestCode.toCode(RequestCode.OrderDetail))
        }

        override fun getItemCount(): Int {
            return orders?.size ?: 0
        }

        /**
         * One-pixel, full-width line placed between two option rows of the same goods item.
         */
        private fun createDivider(): View {
            val view = View(mInflater.context)
            view.backgroundResource = R.color.gray100
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            view.layoutParams = layoutParams
            return view
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Guards against a bind request for a position the list no longer holds, for example
            // after clear.
            val orderListCount = orders?.size ?: 0
            if (orderListCount == 0) return
            if (position >= orderListCount) return

            val orderView = (holder as OrderViewHolder).itemView
            var data: SimplifyOrder? = null
            if (orders?.let { position >= 0 && position <= orders!!.size - 1 }!!) data = orders?.get(position)

            if (data != null) {
                orderView.findViewById<TextView>(ViewIds.orderDateLabel)
                        .text = "${DateUtils.formatDate(data.orderedAt)}. (${data.id})"
                // Holders are recycled, so option rows left from the previously bound order are
                // removed before this order's rows are added.
                if (orderView.findViewById<LinearLayout>(ViewIds.orderedOptionsContainer).childCount > 0)
                    orderView.findViewById<LinearLayout>(ViewIds.orderedOptionsContainer).removeAllViews()
                // Walks groups, then shippings, then items, and adds one row per option of each
                // item. A null list at any level adds nothing.
                data.groupedItems?.forEach { group ->
                    group.shippings?.forEach { shipping ->
                        shipping.items?.forEach { item ->
                            val optionSize: Int = item.options?.size ?: 0
                            (0..(item.options?.size?.minus(1) ?: -1))
                                    .map { item.options?.get(it) }
                                    .forEachIndexed { index, option ->
                                        val optionContainer = orderView.findViewById<LinearLayout>(ViewIds.orderedOptionsContainer)
                                        val optionView = option?.let {
                                            createOptionView(
                                                    optionContainer,
                                                    item,
                                                    it,
                                                    data.id
                                            )
                                        }
                                        optionContainer.addView(optionView)
                                        // The index restarts for every item, so a divider follows
                                        // each option except the last of its item. An item with 3
                                        // options gives option, divider, option, divider, option,
                                        // and no divider is added between two items.
                                        if (index != optionSize - 1) optionContainer.addView(createDivider())
                                    }
                        }
                    }
                }

                // itemClickListener reads this tag to open the order detail.
                orderView.tag = data.id
                orderView.setOnClickListener(itemClickListener)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.order_list_item, parent, false)
            view.isClickable = true
            return OrderViewHolder(view)
        }

        /**
         * Empties and drops the list, so the next addOrders starts a new one.
         */
        fun clear() {
            orders?.clear()
            orders = null
        }

        /**
         * A null argument still creates an empty list if none exists, so a page without data
         * leaves the adapter with zero rows instead of null.
         */
        fun addOrders(orders: ArrayList<SimplifyOrder>?) {
            if (this.orders == null) {
                this.orders = ArrayList()
            }

            orders?.let { this.orders!!.addAll(orders) }
        }

        private fun createOptionView(
            group: ViewGroup,
            goods: OrderProvider.OrderedGoods,
            option: OrderProvider.OrderOption,
            orderId: String?
        ): View {
            // Inflated against the container without attaching it; the caller adds it.
            val optionLayout = mInflater.inflate(R.layout.order_list_item_goods, group, false)

            val thumbnail: PicassoImageView = optionLayout.findViewById(R.id.goods_profile_image)
            thumbnail.loadImage(goods.goodsPicture?.thumbnail, 2, thumbnail.context.dip(3))
            thumbnail.setGoodsLink(goods.goodsId, "order_list")
            // A tap logs a click event with the order id when one is given. Nothing is logged for
            // a null id.
            thumbnail.setExternalClickListener(View.OnClickListener {
                orderId?.let {
                    AnalyticsTracker.log(
                        AnalyticsEvent(
                            AnalyticsEvent.ClickEventType.ClickOrderGoods,
                            it
                        )
                    )
                }
            })

            optionLayout.findViewById<TextView>(R.id.goods_name).text = goods.goodsName
            optionLayout.findViewById<TextView>(R.id.goods_option).text = option.description
            // A null quantity is shown as 0. A value that is not a whole number makes toInt throw.
            optionLayout.findViewById<TextView>(R.id.goods_ea).text = getString(R.string.cmrc_quantity_n, (option.ea ?: "0").toInt())
            optionLayout.findViewById<TextView>(R.id.goods_ship_status_value).text = option.status

            val buttonLayout = optionLayout.findViewById<LinearLayout>(R.id.orderActionButtonContainer)
            val buttonCount = option.buttons?.size ?: 0
            // When there are no buttons, the whole button row is hidden.
            if (buttonCount == 0) {
                buttonLayout.visibility = View.GONE
            } else {
                // Buttons share the row equally at zero base width; with 3 buttons, each gets
                // weight 0.33. Passing childCount > 0 gives every button after the first a 4dp
                // left margin.
                val buttonWeight = 1.0f / buttonCount.toFloat()
                option.buttons?.forEach { button ->
                    val buttonView = createButtonView(button, buttonWeight, buttonLayout.childCount > 0)
                    buttonLayout.addView(buttonView)
                }
            }

            val container = optionLayout.findViewById<View>(R.id.item_goods_layout)
            container.tag = orderId
            // On finger release, opens the order detail by calling itemClickListener with this
            // container, whose tag holds the order id. Other touch actions return false.
            container.setOnTouchListener { _, event ->
                var consumed = false
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        itemClickListener.onClick(container)
                        consumed = true
                    }
                }
                consumed
            }

            // The touch listener above consumes the release, so this listener does nothing.
            container.setOnClickListener {
                itemClickListener
            }
            return optionLayout
        }

        /**
         * Builds an equal-width outlined text button whose tag carries its target URL.
         */
        private fun createButtonView(button: OrderProvider.ActionButtonStatus, weight: Float, margin: Boolean): View {
            val buttonView = TextView(mInflater.context)
            buttonView.backgroundResource = R.drawable.rounded_rect_white_outline_sslight_1dp
            buttonView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                this.weight = weight
                if (margin) leftMargin = buttonView.context.dip(4)
            }
            TextViewCompat.setTextAppearance(buttonView, R.style.Body2BoldGray600)

            buttonView.gravity = Gravity.CENTER
            buttonView.text = button.title ?: ""
            buttonView.tag = button.url
            buttonView.setOnClickListener {
                // A button without a String URL, or one shown outside an Activity context, does
                // nothing when tapped.
                val url = it?.tag as? String ?: return@setOnClickListener
                val activity = mInflater.context as? Activity ?: return@setOnClickListener
                // Web URLs open in the in-app web view for a result, so a RESULT_OK return reloads
                // the list through onActivityResult. URLs with the "stsh" prefix go through the
                // deep link handler, and any other URL is ignored.
                if (url.startsWith("http")) {
                    WebViewActivity.startForResult(
                        activity, RequestCode.toCode(RequestCode.RefundDetail), url, showRefreshMenu = true,
                        doNotInterceptUrl = true
                    )
                } else if (url.startsWith("stsh")) {
                    val intent = DeepLink.createIntent(url, mInflater.context, "order_detail")
                    // When the deep link intent carries an alert title, the alert is shown instead
                    // of starting the intent.
                    val alertTitle = intent.getStringExtra("EXTRA_ALERT_TITLE")
                    val alertMessage = intent.getStringExtra("EXTRA_ALERT_MESSAGE")
                    if (alertTitle != null) showAlert(alertTitle, alertMessage)
                    else startActivity(intent)
                }
            }

            return buttonView
        }

        private fun showAlert(title: String?, message: String?) {
            // Stored in the fragment field so that the button listener dismisses this same dialog.
            alertDialog = DialogUtils.showAlertDialog(
                    mInflater.context,
                    title ?: "", message ?: "",
                    View.OnClickListener { alertDialog?.dismiss() }
            )
            alertDialog?.show()
        }
    }

    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Runs on first show and on every reload, so each step must be repeatable. It rebinds
     * listeners, replaces the adapter and adds the spacing decoration only once.
     */
    private fun setupViews() {
        /**
         * The retry guide does not repeat the request; it sends the user to the web order history
         * page at baseUrl.
         */
        findViewById<RetryGuideView>(ViewIds.rgv_retry)!!.also { view ->
            view.setCaption("주문 내역을 확인하는데 실패했습니다.\n버튼을 눌러 웹 주문내역에서 확인해주세요")
            view.setButtonText("웹 주문 내역으로 이동")
            view.setOnRetry {
                WebViewActivity.start(
                    view.context,
                    baseUrl + "order/history"
                )
            }
        }.apply {
            retry = this
        }

        findViewById<RippleTextView>(ViewIds.helpCenterBtn)!!.also { view ->
            view.setTextAppearance(R.style.H5BoldWhite)
            view.text = getString(R.string.cmrc_help_center)
            view.setOnClickListener {
                EventTracker.getInstance().track(HelpCenterClickEvent())
                openHelpCenter()
            }
        }

        findViewById<RecyclerView>(ViewIds.orderList)?.also { listView ->
            listView.run {
                layoutManager = LinearLayoutManager(mInflater.context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }

                // setupViews runs more than once on the same list, and this check keeps spacing
                // decorations from stacking.
                if (itemDecorationCount == 0) {
                    SpacingItemDecoration.Builder(context).apply {
                        drawableResourceId(R.drawable.rect_f3_gray)
                        height(context.dip(13))
                        includeLastItem(false)
                        emptyHolderSize(context.dip(18))
                    }.build().also { addItemDecoration(it) }
                }

                // A new adapter starts empty, so the list shows rows only after the next fetch
                // succeeds.
                this@OrderListFragment.adapter = OrderAdapter()
                adapter = this@OrderListFragment.adapter
                addOnScrollListener(scrollListener)
            }
        }

        /**
         * Pull-to-refresh restarts paging from the first page.
         */
        findViewById<RefreshLayout>(ViewIds.refreshOrderLayout)?.apply {
            setChildView(this@OrderListFragment.findViewById<RecyclerView>(ViewIds.orderList))
            setOnRefreshListener {
                reloadOrders()
            }
        }

        /**
         * Tapping the empty-list label also reloads from the first page.
         */
        findViewById<TextView>(ViewIds.emptyOrderList)!!
            .setOnClickListener {
                reloadOrders()
            }
    }

    /**
     * Restarts the paging state: it restores the first-page URL, resets the scroll listener and
     * clears the refresh flag in AccountUtils. It then rebuilds the views and requests the first
     * page.
     */
    private fun reset() {
        loading = false
        ordersUrl = "shop-user/orders"
        scrollListener.reset()
        AccountUtils.setShouldRefreshOrders(context, false)
        setupViews()
        fetchOrders()
    }

    /**
     * reset has already started the first-page request and set loading, so the fetchOrders below
     * returns at its guard while that request is pending. The adapter is cleared before the
     * response arrives on the main thread, so the first page is not appended to old rows.
     */
    private fun reloadOrders() {
        reset()
        adapter?.clear()
        scrollListener.reset()
        fetchOrders()
    }

    private fun fetchOrders() {
        // A null URL means there is no further page; a set loading flag means a request is
        // pending.
        if (loading || ordersUrl == null) return

        loading = true
        // Results are observed on the main thread because the callbacks touch the adapter and the
        // views.
        ordersDisposable = TorteFenApp.instance().apiService().getOrders(ordersUrl ?: throw NullPointerException())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ res ->
                    if (res != null) {
                        ordersUrl = res.nextUrl()
                        // Only a non-null empty list shows the empty label. A null data list takes
                        // the other branch, which adds nothing and shows the list view. The choice
                        // is made for each page, so an empty later page also hides the list behind
                        // the empty label.
                        if (res.data != null && res.data?.isEmpty() == true) {
                            updateEmptyState(true)
                        } else {
                            adapter?.let {
                                it.addOrders(res.data)
                                it.notifyDataSetChanged()
                            }
                            updateEmptyState(false)
                        }
                        loading = false
                        setRefreshing(false)
                    }
                }, { err ->
                    Crashlytics.logException(err)
                    // Any failure replaces the list with the retry guide. After that, an internal
                    // server error code opens the help-center dialog, and any other parsed error
                    // shows a toast with the server message or a default text. An error that
                    // cannot be parsed shows nothing more.
                    showRetryGuide()
                    val error = ApiErrorParser.parse(err)
                    if (error != null) {
                        if (error.mCode == ApiErrorParser.ErrorCode.InternalServerError.value) {
                            showRequestErrorDialog()
                        } else {
                            // The toast appears only while the fragment is attached, since
                            // requireActivity throws otherwise.
                            if (activity != null) {
                                Toast.makeText(
                                    requireActivity(),
                                    error.message ?: "목록 불러오기가 실패했습니다. 다시 시도해주세요",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }
                    }
                    err.printStackTrace()
                    // loading is cleared so that scrolling or refreshing can try again.
                    setRefreshing(false)
                    loading = false
                })
    }

    /**
     * Offers a cancel button or a jump to the help center. The dialog is kept in errorDialog so
     * that the cancel listener can dismiss it.
     */
    private fun showRequestErrorDialog() {
        val context = mInflater.context ?: return
        errorDialog = DialogUtils.showTwoButtonsDialog(
            context,
            R.string.request_order_error,
            R.string.cancel,
            R.string.go_to_cs_center,
            View.OnClickListener { errorDialog?.dismiss() },
            View.OnClickListener { openHelpCenter() }
        )
        errorDialog?.show()
    }

    /**
     * Hides both the list and the empty label, so only the retry guide remains. updateEmptyState
     * hides the guide again after the next successful page.
     */
    private fun showRetryGuide() {
        findViewById<RecyclerView>(ViewIds.orderList)?.visibility = View.GONE
        findViewById<TextView>(ViewIds.emptyOrderList)?.visibility = View.GONE
        retry.visibility = View.VISIBLE
    }

    /**
     * Resolves the hosting Activity from the inflater context and opens the help-center page. It
     * does nothing when no Activity is found.
     */
    private fun openHelpCenter() {
        val activity = LinkNavigator.findActivity(mInflater.context) ?: return
        WebViewActivity.start(
            activity,
            TorteFenApp.instance().serverConfig()!!.webUrl() + "help-center"
        )
    }

    /**
     * A RESULT_OK from the order detail or from a refund web page reloads the list from the first
     * page. Other results and request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (RequestCode.fromCode(requestCode)) {
                RequestCode.OrderDetail, RequestCode.RefundDetail -> {
                    reloadOrders()
                }
                else -> {
                }
            }
        }
    }

    /**
     * onDestroyView sets adapter to null, so a resume after the view was recreated rebuilds the
     * list through refreshOnShow.
     */
    override fun onResume() {
        super.onResume()
        if (adapter == null) refreshOnShow()

        // Tracks a view event only while this fragment's menu is visible. setMenuVisibility logs
        // the same event when visibility turns on after the view exists.
        if (isMenuVisible)
            EventTracker.getInstance().track(OrderListViewEvent())
    }

    private fun setRefreshing(isRefresh: Boolean) {
        findViewById<RefreshLayout>(ViewIds.refreshOrderLayout)?.isRefreshing = isRefresh
    }

    /**
     * Rebuilds the views and reloads when no adapter exists yet, or when AccountUtils says the
     * orders need a refresh; otherwise it keeps the current list. A screen event is logged on
     * every call.
     */
    override fun refreshOnShow() {
        if (adapter == null) {
            setupViews()
            reloadOrders()
        } else {
            if (AccountUtils.shouldRefreshOrders(mInflater.context)) {
                setupViews()
                reloadOrders()
            }
        }

        AnalyticsTracker.log(
            ScreenEvent(
                ScreenEvent.EventType.OrderList
            )
        )
    }

    /**
     * Logs the view event only once the view exists.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && view != null) {
            EventTracker.getInstance().track(OrderListViewEvent())
        }
    }

    /**
     * Any result hides the retry guide. The flag then chooses between showing the list and showing
     * the empty label.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        retry.visibility = View.GONE
        if (isEmpty) {
            findViewById<RecyclerView>(ViewIds.orderList)?.visibility = View.GONE
            findViewById<TextView>(ViewIds.emptyOrderList)?.visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(ViewIds.orderList)?.visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.emptyOrderList)?.visibility = View.GONE
        }
    }

    // Looks up a view of the fragment's layout, caching it by id.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewById(id: Int): T? {
        // A call made before the view exists, or with an id missing from the layout, returns null
        // and caches nothing, so a later call looks again.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = getView()?.findViewById<View>(id) ?: return null
            viewCache!![id] = view
        }
        // The cast is unchecked, so asking for the wrong view type fails where the result is used,
        // not here.
        return view as T
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Clears cached views, disposes the pending request and drops the adapter, which makes the
     * next onResume or refreshOnShow rebuild the screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
        ordersDisposable?.dispose()
        ordersDisposable = null
        adapter = null
    }

    /**
     * Acts only while the fragment is visible. It scrolls to the first row unless the first
     * visible position is already 0.
     */
    override fun scrollToTop() {
        if (isVisible) {
            val layoutManager =
                findViewById<RecyclerView>(ViewIds.orderList)?.layoutManager as? LinearLayoutManager
            val topPosition: Boolean =
                layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0

            if (!topPosition) {
                findViewById<RecyclerView>(ViewIds.orderList)?.scrollToPosition(0)
            }
        }
    }

    companion object {
        fun newInstance(): OrderListFragment {
            return OrderListFragment()
        }
    }
}
