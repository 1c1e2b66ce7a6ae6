/*
 * Hosts the order-history web page and connects it to native behaviour. bindListeners, run from
 * onViewCreated, registers pull-to-refresh, alert and error handlers and four JavaScript bridges
 * whose callbacks show loading, open order detail screens, show confirm dialogs and refresh the
 * cart count. onResume loads the page once per WebView and logs a visit. Order changes are echoed
 * back to the page through postOrderHistoryUpdated, whether the page reports them or the detail
 * screen returns them through onActivityResult. Cart changes go to requestFinish.
 */
package com.tortefen.android.feature.order.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonObject
import com.tortefen.android.R
import com.tortefen.android.analytics2.VisitOrderList
import com.tortefen.android.binding.FragmentOrderHistoryBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.profile.mypage.MyShoppingStatusDetailActivity
import com.tortefen.android.feature.shared.webview.EventTrackerInterface
import com.tortefen.android.feature.shared.webview.JsConfirm
import com.tortefen.android.feature.shared.webview.ProgressBarInterface
import com.tortefen.android.shared.utils.SourceScreen
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import app.tracking.TrackerHolder

class OrderHistoryFragment : BaseDi2Fragment<FragmentOrderHistoryBinding>(
    FragmentOrderHistoryBinding::inflate
) {

    companion object {
        fun newInstance() = OrderHistoryFragment()
    }

    private fun bindListeners() {
        // Pull-to-refresh reloads the current page. The spinner is cleared later by hideLoading or
        // the error handler, not here.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.webView.reload()
        }
        binding.webView.run {
            setLifecycleOwner(viewLifecycleOwner)
            // Replaces page alerts with a native dialog. The result is confirmed only when the
            // button is pressed, and no dialog appears once the view binding is gone.
            setOnJsAlert { _, message, result ->
                if (hasBinding()) {
                    AlertDialog.Builder(context)
                        .setMessage(message)
                        .setPositiveButton(R.string.confirm) { dialog, _ ->
                            dialog.dismiss()
                            result?.confirm()
                        }
                        .create()
                        .show()
                }
                true
            }
            // A failed load would otherwise leave both the refresh spinner and the loading
            // indicator showing.
            setOnErrorReceived { _, _, _ ->
                binding.swipeRefreshLayout.isRefreshing = false
                binding.pbLoadingIndicator.setGone()
            }
            // Each bridge callback below checks hasBinding because the page may call it after the
            // fragment's view has been destroyed.
            val showLoading = {
                if (hasBinding()) {
                    binding.pbLoadingIndicator.setVisible()
                }
            }
            val hideLoading = {
                if (hasBinding()) {
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.pbLoadingIndicator.setGone()
                }
            }
            // The second argument is the name under which the page finds this object on window.
            addJavascriptInterface(
                ProgressBarInterface(showLoading, hideLoading),
                "ProgressBarInterface"
            )

            // A change reported by the page is sent back to it as a window message, the same path
            // used for changes returned from the detail screen.
            val onOrderHistoryUpdated: (String) -> Unit = { orderId ->
                if (hasBinding()) {
                    postOrderHistoryUpdated(orderId)
                }
            }

            val onOrderHistoryDetailOpen: (String) -> Unit = { orderId ->
                if (hasBinding()) {
                    context?.let {
                        // The ordinal doubles as the request code, which onActivityResult maps
                        // back with SourceScreen.fromOrdinal.
                        OrderHistoryDetailActivity.start(
                            this@OrderHistoryFragment, it, orderId,
                            SourceScreen.OrderHistoryDetail.ordinal
                        )
                    }
                }
            }

            val onShowJsConfirm: (JsConfirm) -> Unit = { jsConfirm ->
                if (hasBinding()) {
                    showConfirmDialog(jsConfirm)
                }
            }

            addJavascriptInterface(
                OrderHistoryInterface(
                    detailCallback = onOrderHistoryDetailOpen,
                    updatedCallback = onOrderHistoryUpdated,
                    confirmCallback = onShowJsConfirm
                ),
                "OrderHistoryInterface"
            )

            val onCartCountUpdated: () -> Unit = {
                if (hasBinding()) {
                    requestFinish()
                }
            }

            addJavascriptInterface(
                CartInterface(onCartCountUpdated),
                "CartInterface"
            )

            addJavascriptInterface(
                EventTrackerInterface { TrackerHolder.getEventTracker().track(it) },
                "EventTrackerInterface"
            )
        }
    }

    private fun showConfirmDialog(jsConfirm: JsConfirm) {
        // Shows nothing unless the context, the message and both button titles are present; only
        // the title may be null.
        val context = context ?: return
        val message = jsConfirm.message ?: return
        val confirm = jsConfirm.confirm?.title ?: return
        val cancel = jsConfirm.cancel?.title ?: return

        AlertDialog.Builder(context)
            .setTitle(jsConfirm.title)
            .setMessage(message)
            .setPositiveButton(jsConfirm.confirm.title) { dialog, _ ->
                dialog.dismiss()
                // The handler string runs as page script, so a handler of cancelOrder() loads
                // javascript:cancelOrder().
                jsConfirm.confirm.handler?.let { binding.webView.loadUrl("javascript:$it") }
            }
            .setNegativeButton(jsConfirm.cancel.title) { dialog, _ ->
                dialog.dismiss()
                jsConfirm.cancel.handler?.let { binding.webView.loadUrl("javascript:$it") }
            }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun requestFinish() {
        // The cart refresh applies only when hosted in MyShoppingStatusDetailActivity; in any
        // other activity this does nothing.
        val activity = (activity as? MyShoppingStatusDetailActivity) ?: return
        activity.refreshCartCount()
    }

    // Tells the loaded page that the given order has changed.
    private fun postOrderHistoryUpdated(orderId: String) {
        val eventJson = JsonObject()
        eventJson.addProperty("event", "orderHistoryUpdated")
        val orderIdJson = JsonObject()
        orderIdJson.addProperty("orderId", orderId)
        eventJson.add("payload", orderIdJson)
        // For orderId 42 this loads
        // javascript:window.postMessage({"event":"orderHistoryUpdated","payload":{"orderId":"42"}},
        // location.origin); Gson builds the JSON, so quotes inside the id are escaped.
        binding.webView.loadUrl("javascript:window.postMessage($eventJson, location.origin);")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results carry nothing to forward.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (SourceScreen.fromOrdinal(requestCode)) {
            SourceScreen.OrderHistoryDetail -> {
                // The detail screen may report an updated order, a cart change, or both, and each
                // is handled independently.
                val orderId = data?.getStringExtra("EXTRA_UPDATED_ORDER_ID")
                if (orderId != null) {
                    postOrderHistoryUpdated(orderId)
                }
                if (data?.getBooleanExtra("EXTRA_CART_COUNT_UPDATED", false) == true) {
                    requestFinish()
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading only while the WebView has no URL keeps the current page instead of reloading it
        // on every resume.
        if (binding.webView.url.isNullOrBlank()) {
            // Falls back to a built-in address when the remote configuration provides none.
            val url = application.remoteUrls?.webOrderHistoryUrl ?: "https://webview.shop.example/order/history/"
            binding.webView.loadUrl(url)
        }
        // A visit is logged on every resume, not only on the first load.
        TrackerHolder.getEventTracker().track(VisitOrderList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindListeners()
    }
}
