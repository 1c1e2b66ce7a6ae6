/*
 * Bottom-sheet panel on the goods detail screen that lets the user pick options and quantities,
 * then add them to the cart or place a direct order. bind must be called first: it stores the
 * goods and listeners, fills optionList through setupSpinner or setupDefaultOptions, and resets
 * the sheet to collapsed. The cart and buy buttons read optionList's selection and turn it into a
 * CartList or indexed form parameters. They post tracking events and call the cart or order API,
 * handling the result on the main thread. On success the sheet collapses, the selection may be
 * cleared and the OptionActionListener is notified, and buying also opens the settlement web page.
 */
package com.tortefen.android.feature.shop.goodsdetail

import app.event.bus.EventBus
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tortefen.android.R
import com.tortefen.android.analytics.log.click.event.AnalyticsEvent
import com.tortefen.android.analytics.log.click.event.AnalyticsTracker
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.data.remote.ApiErrorHandler
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.tracking.CartAddEvent
import com.tortefen.android.tracking.GoodsViewedEvent
import com.tortefen.android.tracking.ProductPurchaseEvent
import com.tortefen.android.tracking.ProductViewEvent
import com.tortefen.android.tracking.PurchaseEvent
import com.tortefen.android.util.navigation.LinkNavigator
import com.tortefen.android.util.navigation.RequestCode
import com.tortefen.android.util.ui.ActivityResolver
import com.tortefen.android.widget.custom.SSSpinner
import com.tortefen.android.widget.custom.SlideUpList
import com.tortefen.network.model.ErrorMessage
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.shop.cart.Cart
import com.tortefen.network.model.shop.cart.CartList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.view_goods_detail_option_view.view.*

class GoodsDetailOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Set only by bind, and only with a non-null value; every action returns early while it is
    // still null.
    private var goods: Goods? = null
    private var optionListener: OptionActionListener? = null

    // Public handle on the fold card view taken from the inflated layout.
    val optionFoldButton: View

    init {
        // Inflation must come before the lines below, because the synthetic view references
        // resolve against the children it attaches to this view.
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_option_view, this)
        optionFoldButton = optionFoldCardView

        cartButton.setOnClickListener {
            this.addToCart()
        }

        buyButton.setOnClickListener {
            this.buyNow()
        }
    }

    // Opens the settlement page in a web view, using the configured shop URL as the base with a
    // fallback when no config is loaded, and asks for confirmation before leaving. Does nothing if
    // no activity can be found from this view's context.
    private fun openOrderSettle() {
        LinkNavigator.findActivity(context)?.let { activity ->
            WebViewActivity.WebViewLauncher.start(activity,
                RequestCode.requestCodeOf(RequestCode.GoodsOrder),
                "${TorteFenApp.get().appConfig?.shopUrl ?: "https://shop.example/"}order/settle?mode=direct",
                exitConfirmMessage = "주문을 그만두시겠어요?")
        }
    }

    // Builds the cart request from the current selection: one Cart per selected option with its
    // option names and quantity, or a single option-less Cart with the chosen quantity. Returns
    // null when goods is unset or nothing is chosen, which addToCart turns into a toast.
    private fun getSelectedOptionCartList(): CartList? {
        val goods = this.goods ?: return null
        val publishSubject = CartList()
        publishSubject.data = arrayListOf()

        if (optionList.haveSelectedOptions()) {
            val selectedOptionsMap = optionList.selectedOptions
            selectedOptionsMap.keys.forEach {
                val selectedOption = selectedOptionsMap[it]!!
                val list = ArrayList<String>()

                selectedOption.mOption.names.forEach { option ->
                    list.add(option)
                }

                publishSubject.data!!.add(Cart(this.goods!!.id, list, selectedOption.quantity))
            }
        } else {
            val noOptionQuantity = optionList.noOptionQuantity
            // A noOptionQuantity of -1 means no quantity has been chosen for option-less goods.
            if (noOptionQuantity != -1)
                publishSubject.data!!.add(Cart(this.goods!!.id, null, optionList.noOptionQuantity))
            else
                return null
        }

        return publishSubject
    }

    // Adds each selected option's price once and sums the quantities; e.g. options priced 1000 and
    // 2000 with quantities 1 and 3 give totalPrice 3000 and totalQuantity 4. Without options it
    // uses the goods price and the chosen quantity.
    private fun trackCartAdd() {
        var totalPrice = 0
        var totalQuantity = 0

        if (optionList.haveSelectedOptions()) {
            val selectedOptionsMap = optionList.selectedOptions
            for (k in selectedOptionsMap.keys) {
                selectedOptionsMap[k]!!.apply {
                    totalPrice += mOption.price
                    totalQuantity += quantity
                }
            }
        } else if (optionList.noOptionQuantity != -1) {
            totalQuantity = optionList.noOptionQuantity
            totalPrice = goods?.price?.toInt() ?: 0
        }

        // Events are posted only when something was counted, so an empty selection sends nothing.
        if (totalQuantity != 0) {
            EventBus.get().post(
                CartAddEvent(totalQuantity.toLong(), goods?.name,
                goods?.id, totalPrice.toDouble(), totalPrice.toDouble(), "KRW")
            )
            EventBus.get().post(ProductPurchaseEvent(goods?.price?.toDouble() ?: 0.0, goods?.id, "product", "KRW"))
        }
    }

    private fun trackCartGoodsClick() {
        AnalyticsTracker.Analytics.track(AnalyticsEvent(AnalyticsEvent.ClickEventType.CartGoods, goods?.id ?: ""))
    }

    // Uses the same price sum as trackCartAdd, but the PurchaseEvent is posted even when the total
    // stays 0.
    private fun trackPurchase() {
        var totalPrice = 0

        if (optionList.haveSelectedOptions()) {
            val selectedOptionsMap = optionList.selectedOptions
            for (k in selectedOptionsMap.keys) {
                selectedOptionsMap[k]!!.apply {
                    totalPrice += mOption.price
                }
            }
        } else if (optionList.noOptionQuantity != -1) {
            totalPrice = goods?.price?.toInt() ?: 0
        }

        EventBus.get().post(PurchaseEvent("KRW", totalPrice.toDouble()))
    }

    // For goods whose option picker is hidden, preloads optionList with the goods and the first
    // option's stock so a choice exists without user input. Skipped when there are no options,
    // buying is stopped, or optionList already holds goods.
    private fun setupDefaultOptions() {
        val goods = this.goods ?: return

        val optionInfo = goods.optionInfo
        val options = optionInfo?.options
        val firstOption = if(optionInfo != null && options != null) options.getOrNull(0) else null
        if (firstOption != null && !goods.isStopBuying) {
            if (!optionList.isGoodsSet) {
                optionList.setGoods(this.goods)
                optionList.setSelectView(firstOption.stock)
                optionList.requestLayout()
            }
        }
    }

    private fun addToCart() {
        val goods = this.goods ?: return
        // Posted before the selection is checked, so it fires even when no option is chosen and
        // only the toast follows.
        EventBus.get().post(GoodsViewedEvent(goods.id))
        val list = getSelectedOptionCartList()
        if (list == null) {
            ActivityResolver.showToast(context, R.string.cmrc_tr_cart_select_option)
        } else {
            // Tracking runs before the request, so it is recorded whether or not the API call
            // succeeds.
            trackCartAdd()
            TorteFenApp.get().apiService.cartApi().addCart(list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    ActivityResolver.showToast(context, R.string.cmrc_tr_cart_saved)

                    collapse()
                    // The selection is cleared only when the picker is visible; for hidden-option
                    // goods the default loaded by setupDefaultOptions stays in place.
                    if (this.goods!!.checkIfOptionVisible()) {
                        optionList.clearSelection()
                    }
                    trackCartGoodsClick()

                    optionListener?.onCartSaved()
                }, Consumer { throwable ->
                    throwable.printStackTrace()
                    // Errors that ApiErrorHandler cannot parse only print a stack trace, with no
                    // message to the user.
                    val parse: ErrorMessage? = ApiErrorHandler.parse(throwable)

                    if (parse != null) {
                        ActivityResolver.showToast(context, parse.message)
                    }
                })
        }
    }

    // Turns the selection into order form parameters, adds the goods id and asks the order API to
    // settle. On success it resets the sheet, notifies the listener, then opens the settlement
    // page.
    private fun buyNow() {
        val goods = this.goods ?: return

        val options = optionList.selectedOptions
        val map: HashMap<String, String>?
        if (optionList.haveSelectedOptions()) {
            map = buildOptionParams(options)
        } else {
            val num = optionList.noOptionQuantity
            if (num != -1) {
                map = buildSingleOptionParams(num.toString())
            } else {
                ActivityResolver.showToast(context, R.string.cmrc_tr_buy_select_option)
                return
            }
        }
        // buildOptionParams returns null when goods is unset and an empty map when nothing was
        // collected; both end here without a request or a message.
        if (map != null && map.size > 0) {
            map["option_select_goods_seq"] = goods.id
            goods.id?.apply {
                EventBus.get().post(ProductViewEvent(this))
            }
            trackPurchase()
            TorteFenApp.get().apiService.orderApi().settleOrder(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    collapse()
                    if (this.goods!!.checkIfOptionVisible()) {
                        optionList.clearSelection()
                    }
                    optionListener?.onOrdered()
                    openOrderSettle()
                }, Consumer { throwable ->
                    throwable.printStackTrace()
                    val parse: ErrorMessage? = ApiErrorHandler.parse(throwable)
                    if (parse != null) {
                        ActivityResolver.showToast(context, parse.message)
                    }
                })
        }
    }

    // True for every state except collapsed and hidden, so dragging and settling count as open.
    // BottomSheetBehavior.from throws unless this view sits in a CoordinatorLayout with a
    // BottomSheetBehavior.
    val isSheetOpen: Boolean
        get() {
            BottomSheetBehavior.from(this).state.let {
                return it != BottomSheetBehavior.STATE_COLLAPSED && it != BottomSheetBehavior.STATE_HIDDEN
            }
        }

    // Posted to optionList's message queue so the state change runs after pending layout work.
    fun expandSheet() {
        optionList.post {
            BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun bind(goods: Goods?,
             goodsSeq: String? = null,
             slideUpList: SlideUpList?,
             sheetStateListener: GoodsDetailOptionView.SheetStateListener? = null,
             optionActionListener: GoodsDetailOptionView.OptionActionListener? = null,
             isOpenOption: Boolean = false) {
        // A null goods leaves the stored goods, the listeners and the sheet state unchanged.
        if (goods != null) {
            this.goods = goods
            optionListener = optionActionListener

            // Opening the options fresh drops any earlier selection and hides the sub-list.
            if (isOpenOption) {
                optionList?.clearSelection()
                if (slideUpList != null) {
                    slideUpList.clearOptions()
                    slideUpList.visibility = View.GONE
                }
            }

            val mainOptions = this.goods?.optionInfo?.mainOptions
            // Without mainOptions neither picker setup runs.
            if (mainOptions != null) {
                if (goods.checkIfOptionVisible()) {
                    setupSpinner(slideUpList)
                } else {
                    setupDefaultOptions()
                }
            }

            // Only a CoordinatorLayout child can carry a BottomSheetBehavior; elsewhere the sheet
            // calls are skipped because from would throw. The callback is set after the reset to
            // collapsed, and each bind replaces the previous callback.
            if (layoutParams is CoordinatorLayout.LayoutParams) {
                BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_COLLAPSED
                BottomSheetBehavior.from(this).setBottomSheetCallback(BottomSheetStateCallback(sheetStateListener))
            }
        }
    }

    // Fills optionList with option titles, the base price, the sub-list and the options, building
    // mainOptions first when absent. If optionList already has goods, only a relayout happens. Any
    // exception is caught and printed.
    private fun setupSpinner(slideUpList: SlideUpList?) {
        try {
            val goods = this.goods ?: return

            if (goods.optionInfo.mainOptions == null) {
                goods.optionInfo.initMainOptions()
            }

            if (optionList.isGoodsSet) {
                requestLayout()
                return
            }

            optionList.setGoods(this.goods)
            optionList.setOptionTitles(goods.optionInfo.optionTitles, goods.price.toInt())
            optionList.setSubListLayout(slideUpList)
            optionList.setOptionList(goods.optionInfo.options)
            optionList.requestLayout()
            requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Selected options are sent as indexed form fields: optionTitle[i][j], option[i][j] and optionEa[i].
    private fun buildOptionParams(optionQuantities: HashMap<String, SSSpinner.SelectedOption>): HashMap<String, String>? {
        if (goods != null) {
            val params = HashMap<String, String>()
            // Indices follow the HashMap's key iteration order; e.g. one option with names Red and
            // L and quantity 2 gives optionTitle[0][0] and optionTitle[0][1] from optionTitles,
            // option[0][0]=Red, option[0][1]=L and optionEa[0]=2.
            optionQuantities.keys.forEachIndexed { index, s ->
                val selectedOption = optionQuantities[s]
                if (selectedOption != null) {
                    selectedOption.mOption.names.forEachIndexed { subIndex, _ ->
                        params["optionTitle[$index][$subIndex]"] = goods!!.optionInfo.optionTitles[subIndex]
                        params["option[$index][$subIndex]"] = selectedOption.mOption.names[subIndex]
                    }
                    params["optionEa[$index]"] = selectedOption.quantity.toString()
                }
            }
            return params
        }
        return null
    }

    // Option-less goods reuse the same field layout with an empty title and option at index 0, so
    // only optionEa[0] carries data.
    private fun buildSingleOptionParams(quantity: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["optionTitle[0][0]"] = ""
        params["option[0][0]"] = ""
        params["optionEa[0]"] = quantity
        return params
    }

    // Outside a CoordinatorLayout there is no sheet to collapse, so the panel is hidden with GONE
    // instead, and nothing here makes it visible again.
    fun collapse() {
        if (layoutParams is CoordinatorLayout.LayoutParams) {
            BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            visibility = View.GONE
        }
    }

    // Fed by BottomSheetStateCallback from sheet state changes.
    interface SheetStateListener {
        fun onExpanded()

        fun onHidden()
    }

    // Notified only after a cart add or an order settlement succeeds.
    interface OptionActionListener {
        fun onCartSaved()

        fun onOrdered()
    }
}
