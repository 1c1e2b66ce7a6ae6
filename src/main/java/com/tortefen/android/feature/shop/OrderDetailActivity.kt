/*
 * Shows one shop order's details and lets the user cancel it, request a refund or follow its
 * action links. The order id comes from the launching intent; loadOrder fetches the order and
 * bindOrder fills the goods, discount, buyer, recipient, price and payment sections. The cancel
 * button opens a confirmation dialog whose OK action calls cancelOrder or refundOrder, and both
 * can end in reloadOrder. reloadOrder clears the appended rows, fetches again and sets the
 * cancelled flag, which onBackPressed turns into a RESULT_OK result. The fields order, orderId,
 * cancelled and the dialog references are the state these methods share.
 */
package com.tortefen.android.feature.shop

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import app.event.dispatch.EventDispatcher
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.analytics.tracking.client.core.AnalyticsEvent
import com.tortefen.android.analytics.tracking.client.core.AnalyticsTracker
import com.tortefen.android.analytics.tracking.client.core.PageViewEvent
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.common.navigation.LinkNavigator
import com.tortefen.android.common.navigation.RequestCode
import com.tortefen.android.common.text.HtmlUtil
import com.tortefen.android.data.api.ApiErrorHandler
import com.tortefen.android.data.api.ApiErrorHandler.ApiErrorCode
import com.tortefen.android.deeplink.DeepLink
import com.tortefen.android.events.OrderHelpEvent
import com.tortefen.android.events.PurchaseEvent
import com.tortefen.android.events.RefreshOrderEvent
import com.tortefen.android.feature.shared.BaseActivity
import com.tortefen.android.feature.shared.dialog.AlertDialogs
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.util.PriceFormatter
import com.tortefen.android.widget.SSToolbar
import com.tortefen.android.widget.custom.RippleTextView
import com.tortefen.android.widget.imageview.PicassoImageView
import com.tortefen.network.model.ErrorMessage
import com.tortefen.network.model.shop.order.OrderDetail
import com.tortefen.network.model.shop.order.OrderProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class OrderDetailActivity : BaseActivity() {
    /**
     * Intent and result extra keys, plus the query template for the refund-account page.
     */
    companion object {
        /**
         * Key of the order id extra, read in readOrderIdFromIntent and loadOrder and echoed back
         * in the result built by onBackPressed.
         */
        var orderIdKey = "order_id"
            private set
        private var updateOrderAction = "update_order"
        /**
         * The %s is replaced with the order id in refundOrder, so id "A1" gives
         * "?order-seq=A1&next-action=refund".
         */
        var refundPathFormat = "?order-seq=%s&next-action=refund"
            private set
    }

    /**
     * Null until loadOrder succeeds; the cancel listener, openUrl and the purchase tracking all do
     * nothing while it is null.
     */
    private var order: OrderDetail? = null

    /**
     * Non-null exactly while the confirmation dialog is open, because onBackPressed uses that to
     * decide whether Back only closes the dialog.
     */
    private var cancelDialog: Dialog? = null
    private var errorDialog: Dialog? = null
    private var requestErrorDialog: Dialog? = null
    private var alertDialog: Dialog? = null

    /**
     * Read from the intent in onCreate and used for page-view tracking and the help-center URL.
     */
    private var orderId: String? = null
    /**
     * Set by every reloadOrder; once true, onBackPressed returns RESULT_OK with the order id.
     */
    private var cancelled = false
    /**
     * Holds only the order-load subscription and is disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each read inflates a new dotted separator; the parent is given only for its layout params,
     * and the caller adds the view itself.
     */
    private val createDotLineView: View
        get() = layoutInflater.inflate(R.layout.dot_line_view, findViewById(ViewIds.orderedDCInfo), false)

    /**
     * Each read builds a new 1dp gray divider that spans the parent's full width.
     */
    private val createDividerView: View
        get() {
            return View(this).apply {
                backgroundResource = R.color.gray100
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dip(1))
            }
        }

    /**
     * Runs on the dialog's OK button. It posts the purchase event and closes the dialog, then
     * picks the server call from possibleAction: CANCEL goes to cancelOrder and REFUND to
     * refundOrder. Any other value only closes the dialog.
     */
    private val confirmCancelListener = View.OnClickListener {
        trackPurchase()
        dismissCancelDialog()
        order?.apply {
            when {
                OrderDetail.ActionType.CANCEL.value == this.possibleAction -> {
                    cancelOrder()
                }

                OrderDetail.ActionType.REFUND.value == this.possibleAction -> {
                    refundOrder()
                }
            }
        }
    }

    /**
     * Cancel button of the confirmation dialog; it only closes the dialog and clears its
     * reference.
     */
    private val dismissCancelListener = View.OnClickListener {
        dismissCancelDialog()
    }

    /**
     * Posts a help event and opens the help-center page in a web view, with the current orderId as
     * a query parameter.
     */
    private val helpCenterListener = View.OnClickListener {
        EventDispatcher.getDefault().post(OrderHelpEvent())
        WebViewActivity
            .launch(
                this@OrderDetailActivity,
                "${TorteFenApp.getInstance().appConfig!!.baseUrl}help-center?order_id=$orderId"
            )
    }

    /**
     * Forwards a click on a goods row to its image, so the whole row acts like the image's goods
     * link.
     */
    private val goodsClickListener = View.OnClickListener { view ->
        view.findViewById<View>(R.id.goods_profile_image).performClick()
    }

    /**
     * Set on the cancel button by bindOrder when the order carries an action button. It sends the
     * button's destination through openUrl and does nothing if there is no destination.
     */
    private val actionButtonListener = View.OnClickListener {
        order?.actionButton?.let { actionButton ->
            actionButton.destination?.let { destination ->
                openUrl(destination)
            }
        }
    }

    /**
     * Clearing the reference matters as well as dismissing, since onBackPressed treats a non-null
     * cancelDialog as open.
     */
    private fun dismissCancelDialog() {
        if (cancelDialog != null) {
            cancelDialog!!.dismiss()
            cancelDialog = null
        }
    }

    private fun readOrderIdFromIntent() {
        orderId = intent.getStringExtra(orderIdKey)
    }

    /**
     * Shows the progress bar and asks the shop manager to cancel the order. On success it hides
     * the cancel button, shows any message the server returned and reloads. On failure it shows
     * the mapped error, restores the button and hides the progress bar. It does nothing when the
     * order or its id is not loaded.
     */
    private fun cancelOrder() {
        order?.id?.also { orderId ->
            findViewById<ProgressBar>(ViewIds.order_progress)?.visibility = View.VISIBLE

            TorteFenApp.getInstance().shopManager.cancelAll(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ errorMessage ->
                    findViewById<FrameLayout>(ViewIds.cancelAllButtonContainer).visibility =
                        View.GONE
                    // A successful call may still carry a message; it is shown in a dialog, and
                    // the reload runs regardless.
                    errorMessage?.let {
                        showErrorDialog(it.message)
                    }
                    reloadOrder()
                }, { t ->
                    ApiErrorHandler.toErrorMessage(t)?.run {
                        showErrorDialog(this.message)
                    }
                    findViewById<FrameLayout>(ViewIds.cancelAllButtonContainer).visibility =
                        View.VISIBLE
                    findViewById<ProgressBar>(ViewIds.order_progress).visibility = View.GONE
                    t.printStackTrace()
                })
        }
    }

    /**
     * Reads the id from the intent again instead of the field. Without an id it returns at once,
     * and the progress bar stays visible. A successful result is stored in order before binding,
     * so the listeners can use it.
     */
    private fun loadOrder() {
        val orderId = intent.getStringExtra(orderIdKey) ?: return

        disposables.add(TorteFenApp.getInstance().shopManager.getOrder(orderId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ orderDetail ->
                this.order = orderDetail
                bindOrder(orderDetail)
            }, { throwable ->
                throwable.printStackTrace()
                findViewById<ProgressBar>(ViewIds.order_progress).visibility = View.GONE
                ApiErrorHandler.toErrorMessage(throwable)?.also { errorMessage ->
                    when (errorMessage.mCode) {
                        // An internal server error opens the dialog that offers the help center;
                        // every other code shows a toast with the server's message or a fixed
                        // fallback text.
                        ApiErrorCode.InternalServerError.value -> {
                            showRequestErrorDialog()
                        }
                        else -> {
                            showToast(
                                errorMessage.message
                                    ?: "주문 내역 불러오기가 실패했습니다 다시 시도해주세요"
                            )
                        }
                    }
                }
            }))
    }

    /**
     * Asks for a refund with the loaded order id. An Accepted status opens the refund-account
     * page, where the user continues the refund. Any other status hides the cancel button, shows
     * the server's message and reloads. A thrown error restores the button and hides the progress
     * bar, as in cancelOrder.
     */
    private fun refundOrder() {
        order?.id?.also { orderId ->
            findViewById<ProgressBar>(ViewIds.order_progress)?.visibility = View.VISIBLE

            TorteFenApp.getInstance().shopManager.requestRefund(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when {
                        response.code() == ApiErrorCode.Accepted.value -> {
                            openUrl(
                                "${TorteFenApp.getInstance().appConfig!!.baseUrl}/order/refund-account${String.format(
                                    refundPathFormat,
                                    order!!.id
                                )}"
                            )
                        }
                        else -> {
                            findViewById<FrameLayout>(ViewIds.cancelAllButtonContainer).visibility =
                                View.GONE
                            // apply returns the body itself, so the error body is read only when
                            // the response has no body at all.
                            response.body()?.apply {
                                showErrorDialog(this.message)
                            } ?: response.errorBody()?.apply {
                                // The raw error body is parsed as an ErrorMessage, and an
                                // unparsable body yields an empty message.
                                showErrorDialog(parseErrorMessage(this.string()))
                            }
                            reloadOrder()
                        }
                    }
                }, { t ->
                    ApiErrorHandler.toErrorMessage(t)?.apply {
                        showErrorDialog(this.message)
                    }
                    findViewById<FrameLayout>(ViewIds.cancelAllButtonContainer).visibility =
                        View.VISIBLE
                    findViewById<ProgressBar>(ViewIds.order_progress).visibility = View.GONE
                    t.printStackTrace()
                })
        }
    }

    /**
     * Uses the layout toolbar as the action bar, with a back arrow and a fixed title.
     */
    private fun setupToolbar() {
        setSupportActionBar(findViewById(ViewIds.order_toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_left_black)
        supportActionBar!!.title = "주문 상세 내역"
        findViewById<Toolbar>(ViewIds.order_toolbar)
            .setNavigationOnClickListener { v ->
                overridePendingTransition(0, 0)
                // Pending transitions are cleared first so that leaving through the toolbar arrow
                // plays no animation; onBackPressed's result handling still runs.
                onBackPressed()
            }
    }

    /**
     * Builds a new two-button dialog on each call. The first button closes it; the second opens
     * the help center through helpCenterListener, which does not close the dialog.
     */
    private fun showRequestErrorDialog() {
        requestErrorDialog = AlertDialogs.createDialog(
            this@OrderDetailActivity,
            R.string.request_order_error,
            R.string.cancel,
            R.string.go_to_cs_center,
            View.OnClickListener { requestErrorDialog?.dismiss() },
            helpCenterListener
        )

        requestErrorDialog?.show()
    }

    /**
     * Called from a goods image click, which can only exist after bindOrder, so order is set by
     * then. It reports the order id and skips an empty one.
     */
    private fun trackGoodsClick() {
        order!!.id?.let {
            if (it.isNotEmpty()) {
                AnalyticsTracker.track(
                    AnalyticsEvent(
                        AnalyticsEvent.ClickEventType.ClickOrderGoods,
                        it
                    )
                )
            }

        }
    }

    /**
     * Posts a refresh event for other screens, then a page-view event when an order id was passed.
     */
    private fun trackOrderPageView() {
        EventDispatcher.getDefault().post(RefreshOrderEvent())

        orderId?.let {
            AnalyticsTracker.track(PageViewEvent(PageViewEvent.EventType.Order, it))
        }
    }

    /**
     * Adds up every option of every item in every group and shipping. The ea and price strings are
     * parsed as ints, and null counts as 0. Price is summed per option as given, not multiplied by
     * ea: options (ea "2", price "3000") and (ea "1", price "5000") give count 3 and amount 8000.
     */
    private fun trackPurchase() {
        val order = order ?: return
        var purchaseCount = 0
        var purchaseAmount = 0
        for (group in order.groupedItems ?: mutableListOf()) {
            for (status in group.shippings ?: mutableListOf()) {
                for (goods in status.items ?: mutableListOf()) {
                    purchaseCount += goods.options?.sumBy { it.ea?.toInt() ?: 0 } ?: 0
                    purchaseAmount += goods.options?.sumBy { it.price?.toInt() ?: 0 } ?: 0
                }
            }
        }

        EventDispatcher.getDefault().post(
            PurchaseEvent(
                purchaseCount,
                purchaseAmount.toDouble(),
                order.id,
                "KRW"
            )
        )
    }

    /**
     * The bind methods only append rows, so the three containers must be emptied first or a reload
     * would show every row twice. Setting cancelled makes the next Back return RESULT_OK.
     */
    private fun reloadOrder() {
        cancelled = true
        findViewById<LinearLayout>(ViewIds.orderedGoodsListContainer).removeAllViews()
        findViewById<LinearLayout>(ViewIds.orderedDCInfo).removeAllViews()
        findViewById<LinearLayout>(ViewIds.orderedSettlementInfo).removeAllViews()
        loadOrder()
    }

    /**
     * Both openUrl and the option action buttons launch the web view with the RefundDetail code,
     * so returning from any of those pages reloads the order and marks the result OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (RequestCode.fromValue(requestCode)) {
            RequestCode.RefundDetail -> {
                reloadOrder()
                setResult(Activity.RESULT_OK, Intent())
            }
        }
    }

    /**
     * An open confirmation dialog takes the Back press alone. Otherwise the other dialogs are
     * closed and, after a reload, a result with the update action and the order id is set before
     * finishing.
     */
    override fun onBackPressed() {
        cancelDialog?.let {
            dismissCancelDialog()
            return
        }

        requestErrorDialog?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        alertDialog?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        if (cancelled) {
            val intent = Intent()
            intent.putExtra(updateOrderAction, "주문 취소")
            intent.putExtra(orderIdKey, getIntent().getStringExtra(orderIdKey))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Still runs after finish(), so the activity closes through the normal back handling.
        super.onBackPressed()
    }

    /**
     * readOrderIdFromIntent must run before trackOrderPageView, which reads orderId. The cancel
     * button starts with the confirmation dialog; bindOrder replaces that listener when the order
     * has its own action button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_detail)
        readOrderIdFromIntent()

        findViewById<RippleTextView>(ViewIds.help_center_btn).also {
            it.setTextAppearance(R.style.H5BoldWhite)
            it.text = getString(R.string.cmrc_help_center)
            it.setOnClickListener(helpCenterListener)
        }

        findViewById<Button>(ViewIds.cancelAllButton)
            .also {
                it.setOnClickListener {
                    showCancelConfirmDialog()
                }
            }

        setupToolbar()
        trackOrderPageView()
        loadOrder()
    }

    override fun onResume() {
        super.onResume()
        // Sets the custom toolbar's background to full opacity (255) each time the screen resumes.
        findViewById<SSToolbar>(ViewIds.order_toolbar)?.setBackgroundAlpha(255F)
    }

    override fun onDestroy() {
        // Only the order load is dropped; a confirmed cancel or refund still reaches the server,
        // and the reload it starts is disposed at once.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Only one error dialog exists at a time, because the previous one is dismissed before its
     * reference is replaced. Any exception while building or showing it is printed, not rethrown.
     */
    private fun showErrorDialog(message: String) {
        try {
            errorDialog?.dismiss()
            errorDialog = AlertDialogs.createDialog(
                this@OrderDetailActivity,
                R.string.app_name,
                message,
                View.OnClickListener {
                    errorDialog!!.dismiss()
                    errorDialog = null
                }
            )
            errorDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Name, mobile, address and message rows are always filled, with empty text when missing; the
     * phone row is hidden when there is no phone.
     */
    private fun bindRecipient(order: OrderDetail) {
        order.recipient.let { r ->
            fillInfoRow(
                findViewById<View>(R.id.recipient_name),
                getString(R.string.cmrc_recipient),
                r?.receiver ?: ""
            )

            fillInfoRow(
                findViewById<View>(R.id.recipient_mobile_number),
                getString(R.string.cmrc_contact_number),
                r?.mobile ?: ""
            )

            findViewById<View>(R.id.recipient_phone_number).also {
                if (isNotEmpty(r?.phone ?: "")) {
                    // The non-null assertions hold because isNotEmpty returned true, so the
                    // recipient and its phone are present.
                    fillInfoRow(it, getString(R.string.cmrc_phone), r!!.phone!!)
                } else {
                    it.visibility = View.GONE
                }
            }

            fillInfoRow(
                findViewById<View>(R.id.recipient_address),
                getString(R.string.cmrc_address), r?.address ?: ""
            )

            fillInfoRow(
                findViewById(R.id.ship_message),
                getString(R.string.cmrc_ship_message),
                r?.message ?: ""
            )
        }
    }

    /**
     * Appends one 44dp row per price line with a dotted separator between rows. For three prices
     * the result is row, dots, row, dots, row, and only the last row is bold.
     */
    private fun bindPrices(order: OrderDetail) {
        order.prices.let { prices ->
            for (i in 0 until (prices?.size ?: 0)) {
                val price = prices!![i]
                val isLast = i == (prices.size).minus(1)
                findViewById<LinearLayout>(ViewIds.orderedSettlementInfo)
                    .addView(
                        createPriceInfoRow(
                            findViewById<LinearLayout>(ViewIds.orderedSettlementInfo),
                            price.name ?: "", price.amount
                                ?: "0", isLast
                        )
                    )

                if (!isLast) {
                    findViewById<LinearLayout>(ViewIds.orderedSettlementInfo).addView(
                        createDotLineView
                    )
                }
            }
        }
    }

    /**
     * Any earlier confirmation dialog is closed first, so repeated taps never stack two of them.
     */
    private fun showCancelConfirmDialog() {
        dismissCancelDialog()

        cancelDialog = AlertDialogs.createDialog(
            this@OrderDetailActivity,
            getString(R.string.app_name),
            "정말 이 주문을 취소하시겠어요?",
            R.string.cancel,
            R.string.ok,
            dismissCancelListener,
            confirmCancelListener
        )

        cancelDialog!!.show()
    }

    /**
     * Adds one row per option of each item, walking groups, then shippings, then items. An item
     * with a null or empty option list adds no row. Dividers separate options of the same item
     * only: three options give row, divider, row, divider, row, and no divider is placed between
     * two items.
     */
    private fun bindOrderedGoods(order: OrderDetail) {
        order.groupedItems?.run {
            for (provider in this) {

                provider.shippings?.run {
                    for (shipping in this) {
                        shipping.items?.run {
                            for (goods in this) {
                                val optionCount = goods.options?.size ?: 0

                                goods.options?.run {
                                    for (j in 0 until this.size) {
                                        findViewById<LinearLayout>(
                                            ViewIds.orderedGoodsListContainer
                                        ).also { container ->
                                            container.addView(
                                                createGoodsView(
                                                    goods,
                                                    this[j]
                                                )
                                            )
                                            if (j != optionCount - 1) {
                                                container.addView(createDividerView)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the message field of an ErrorMessage parsed with the app's Gson, or an empty string
     * when parsing throws.
     */
    private fun parseErrorMessage(json: String): String {
        try {
            return TorteFenApp.getInstance().gson.fromJson(json, ErrorMessage::class.java).message
        } catch (ex: Exception) {
            ex.printStackTrace()
            return ""
        }
    }

    /**
     * Used for alerts carried by deep links; null title or message shows as empty text, and the
     * button only dismisses the dialog.
     */
    private fun showAlert(title: String?, message: String?) {
        alertDialog = AlertDialogs.createDialog(
            this@OrderDetailActivity,
            title ?: "", message ?: "",
            View.OnClickListener {
                alertDialog?.run { this.dismiss() }
            })
        alertDialog?.show()
    }

    /**
     * Fills every section from the loaded order. When the order has an action button, the cancel
     * button takes its title and listener and is shown. Without one, the button container is
     * hidden only if possibleAction is null or empty; otherwise it keeps its current visibility.
     * The detail layout is revealed and the progress bar hidden even when order is null.
     */
    private fun bindOrder(order: OrderDetail?) {
        order?.run {
            findViewById<TextView>(ViewIds.orderNumber).also {
                it.text = this.id
            }

            bindOrderedGoods(this)
            bindDiscounts(this.discounts)
            bindBuyer(this)
            bindRecipient(this)
            bindPrices(this)
            bindPayment(this)

            if (this.actionButton != null) {
                findViewById<Button>(ViewIds.cancelAllButton).also { button ->
                    this.actionButton?.title?.let {
                        button.text = it
                    }

                    findViewById<FrameLayout>(ViewIds.cancelAllButtonContainer).visibility =
                        View.VISIBLE
                    button.setOnClickListener(actionButtonListener)
                }
            } else {
                if ((this.possibleAction?.length ?: 0) == 0) {
                    findViewById<FrameLayout>(ViewIds.cancelAllButtonContainer).visibility =
                        View.GONE
                }
            }
        }

        findViewById<LinearLayout>(ViewIds.orderDetailLayout).visibility = View.VISIBLE
        findViewById<ProgressBar>(ViewIds.order_progress).visibility = View.GONE
    }

    /**
     * Name and mobile rows are always filled; the email row is hidden when there is no email.
     */
    private fun bindBuyer(order: OrderDetail) {
        order.buyer.let { b ->
            fillInfoRow(
                findViewById<View>(R.id.name),
                getString(R.string.cmrc_name),
                b?.name ?: ""
            )
            fillInfoRow(
                findViewById<View>(R.id.tel_number),
                getString(R.string.cmrc_contact_number),
                b?.mobile ?: ""
            )

            findViewById<View>(R.id.email).also {
                if (isNotEmpty(b?.email ?: "")) {
                    fillInfoRow(it, getString(R.string.cmrc_email), b?.email ?: "")
                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The method row is always filled; the account, depositor and evidence rows each show only
     * when their value is non-empty.
     */
    private fun bindPayment(order: OrderDetail) {
        order.payment.let { p ->
            fillInfoRow(
                findViewById<View>(R.id.payment_method),
                getString(R.string.cmrc_payment_method),
                p?.method ?: ""
            )
            findViewById<View>(R.id.payment_account).also {
                if (isNotEmpty(p?.account ?: "")) {
                    fillInfoRow(it, getString(R.string.cmrc_payment_account), p?.account ?: "")
                } else {
                    it.visibility = View.GONE
                }
            }
            findViewById<View>(R.id.payment_depositor).also {
                if (isNotEmpty(p?.depositor ?: "")) {
                    fillInfoRow(it, getString(R.string.cmrc_depositor), p?.depositor ?: "")
                } else {
                    it.visibility = View.GONE
                }
            }

            findViewById<View>(R.id.payment_evidence).also {
                if (isNotEmpty(p?.evidence ?: "")) {
                    fillInfoRow(it, getString(R.string.cmrc_evidence), p?.evidence ?: "")
                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Null counts as empty, so missing fields hide their rows.
     */
    private fun isNotEmpty(s: String?): Boolean {
        return s?.let { it.isNotEmpty() } ?: false
    }

    /**
     * Inflates one goods row for a single option. The image opens the goods link and tracks the
     * click, and the name wraps without limit. When option is null, the option, quantity, price
     * and shipping-status views are hidden and no action buttons are added. The row is tagged with
     * the goods id.
     */
    private fun createGoodsView(
        goods: OrderProvider.OrderedGoods,
        option: OrderProvider.OrderOption?
    ): View {
        val view = layoutInflater.inflate(
            R.layout.order_detail_list_item_goods,
            findViewById<LinearLayout>(ViewIds.orderedGoodsListContainer),
            false
        )

        view.findViewById<PicassoImageView>(R.id.goods_profile_image).also {
            goods.goodsPicture?.thumbnail.also { thumbnail ->
                it.setImageUrlSized(thumbnail, 2, it.context.dip(3))
            }

            it.setGoodsLink(goods.goodsId, "order_detail")
            it.externalClickListener = View.OnClickListener { _ ->
                trackGoodsClick()
            }
        }

        view.findViewById<TextView>(R.id.goods_name).also {
            it.maxLines = Integer.MAX_VALUE
            it.ellipsize = null
            goods.goodsName.also { n ->
                it.text = n ?: ""
            }
        }

        view.findViewById<TextView>(R.id.goods_option).also { optionView ->
            if (option == null) {
                optionView.visibility = View.GONE
            } else {
                optionView.apply {
                    maxLines = Integer.MAX_VALUE
                    ellipsize = null
                    this.text = option.description
                }
            }
        }

        view.findViewById<TextView>(R.id.goods_ea).also { ea ->
            if (option == null) {
                ea.visibility = View.GONE
            } else {
                // The quantity string is parsed as an int for the formatted quantity text, and a
                // null quantity shows as 0.
                ea.text = getString(R.string.cmrc_quantity_n, ((option.ea ?: "0").toInt()))
            }
        }

        view.findViewById<TextView>(R.id.goods_price_value).also { priceView ->
            if (option == null) {
                priceView.visibility = View.GONE
            } else {
                priceView.text = PriceFormatter.format((option.price ?: "0").toInt())
            }
        }

        view.findViewById<TextView>(R.id.goods_ship_status_value).also { shipStatusView ->
            if (option == null) {
                shipStatusView.visibility = View.GONE
            } else {
                // The status text comes from buildShippingStatus; tapping it opens the option's
                // trace URL through LinkNavigator, but only when that URL is not blank.
                shipStatusView.text = buildShippingStatus(option) ?: ""
            }
            shipStatusView.setOnClickListener {
                option?.let { it.traceUrl }
                    ?.takeIf { it.isNotBlank() }
                    ?.also { LinkNavigator.track(this, it) }
            }
        }

        view.findViewById<LinearLayout>(R.id.orderActionButtonContainer).also {
            // Buttons share the row equally, so three buttons each get weight 1/3. A button gets a
            // 4dp left margin only when the container already holds a child.
            val count = option?.buttons?.size ?: 0
            if (count == 0) {
                it.visibility = View.GONE
            } else {
                option?.buttons?.forEach { actionButton ->
                    it.addView(createActionButton(actionButton, 1.toFloat() / count, it.childCount > 0))
                }
            }
        }

        // The click forwards to the goods image through goodsClickListener.
        view.also {
            it.tag = goods.goodsId
            it.setOnClickListener(goodsClickListener)
        }

        return view
    }

    private fun openUrl(url: String) {
        order ?: return

        WebViewActivity
            .launch(
                this,
                RequestCode.toValue(RequestCode.RefundDetail),
                url.let {
                    when {
                        it.startsWith("https://") || it.startsWith("stsh://") -> it
                        else -> "${TorteFenApp.getInstance().appConfig!!.baseUrl}$it"
                    }
                },
                shouldEnableCustomViewSandboxMode = true
            )
    }

    /**
     * Builds one weighted, outlined text button for an option action, with its URL stored in the
     * tag. An "http" prefix, which also matches "https", opens the web view with the RefundDetail
     * code. An "stsh" prefix becomes a deep-link intent. Other prefixes and a null URL do nothing.
     */
    private fun createActionButton(
        status: OrderProvider.ActionButtonStatus,
        weight: Float,
        shouldAddMargins: Boolean
    ): View {
        val context = this

        return TextView(context).apply {
            backgroundResource = R.drawable.rounded_rect_white_outline_sslight_1dp
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                this.weight = weight
                if (shouldAddMargins) {
                    leftMargin = context.dip(4)
                }
            }

            TextViewCompat.setTextAppearance(this, R.style.Body2BoldGray600)
            gravity = Gravity.CENTER
            this.text = status.title ?: ""

            this.tag = status.url
            setOnClickListener {
                (it?.tag as? String)?.also { url ->
                    if (url.startsWith("http")) {
                        WebViewActivity
                            .launch(
                                context,
                                RequestCode.toValue(RequestCode.RefundDetail),
                                url
                            )
                    } else if (url.startsWith("stsh")) {
                        DeepLink.createIntent(
                            url,
                            this@OrderDetailActivity,
                            "order_detail"
                        ).also { intent ->
                            val title = intent.getStringExtra("EXTRA_ALERT_TITLE")
                            val message = intent.getStringExtra("EXTRA_ALERT_MESSAGE")

                            // A deep link whose intent carries an alert title shows that alert
                            // instead of starting the intent.
                            if (title != null) {
                                showAlert(title, message)
                            } else {
                                this@OrderDetailActivity.startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the status text, adds " (company " when a company is present, then passes an HTML
     * fragment holding the trace URL, the number and the closing parenthesis through
     * HtmlUtil.fromHtml. For status "Shipped", company "X" and number "123", the text reads
     * "Shipped (X" followed by the fragment. The parenthesis is closed only when a number exists.
     */
    private fun buildShippingStatus(option: OrderProvider.OrderOption?): SpannableStringBuilder? {
        return option?.let { o ->
            SpannableStringBuilder().also { builder ->
                builder.append(o.status ?: "")
                if ((o.company?.length ?: 0) > 0) {
                    builder.append(" (${o.company} ")
                }
                if ((o.number?.length ?: 0) > 0) {
                    builder.append(HtmlUtil.fromHtml(" <a href= ${o.traceUrl}> ${o.number}</a> )"))
                }
            }
        }
    }

    /**
     * Same layout as bindPrices but for discounts in their own container: dotted separators
     * between entries, and the last entry bold.
     */
    private fun bindDiscounts(discounts: List<OrderDetail.PriceLog>?) {
        for (i in 0 until (discounts?.size ?: 0)) {
            val discount = discounts!![i]
            val isLast = i == (discounts.size).minus(1)
            findViewById<LinearLayout>(ViewIds.orderedDCInfo)
                .addView(
                    createPriceInfoRow(
                        findViewById<LinearLayout>(ViewIds.orderedDCInfo),
                        discount.name ?: "", discount.amount
                            ?: "0", isLast
                    )
                )

            if (!isLast) {
                findViewById<LinearLayout>(ViewIds.orderedDCInfo).addView(
                    createDotLineView
                )
            }
        }
    }

    /**
     * The parent is used only for inflation; the layout params are then replaced with full width
     * by 44dp.
     */
    private fun createPriceInfoRow(group: ViewGroup, label: String, value: String, isEmphasized: Boolean): View {
        return layoutInflater
            .inflate(R.layout.price_info_item, group, false).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.dip(44)
                )

                fillPriceRow(
                        findViewById<TextView>(R.id.label),
                        label,
                        findViewById(R.id.value),
                        value,
                        isEmphasized
                )
            }
    }

    /**
     * Emphasized rows get bold label and value styles; other rows keep the styles from the layout.
     */
    private fun fillPriceRow(labelView: TextView, label: String, valueView: TextView, value: String, isEmphasized: Boolean) {
        if (isEmphasized) {
            TextViewCompat.setTextAppearance(labelView, R.style.Body2BoldGray600)
        }
        labelView.text = label

        if (isEmphasized) {
            TextViewCompat.setTextAppearance(valueView, R.style.Body2BoldGreen)
        }
        valueView.text = value
    }

    /**
     * Expects the row view to contain TextViews with the label and value ids, and writes one
     * string into each.
     */
    @SuppressLint("RtlHardcoded")
    private fun fillInfoRow(view: View, label: String, value: String) {
        view.findViewById<TextView>(R.id.label).also {
            it.setText(label)
        }

        view.findViewById<TextView>(R.id.value).also {
            it.setText(value)
        }
    }
}
