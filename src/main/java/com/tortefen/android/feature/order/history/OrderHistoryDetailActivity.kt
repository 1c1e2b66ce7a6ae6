/*
 * Shows one order's detail page in a WebView, for the order id passed in the intent, and closes at
 * once if that id is null or blank. onCreate checks the id, sets the layout, wires the WebView and
 * then posts a visit event. The page calls back into the app through four JavaScript interfaces:
 * loading indicator, order updates and confirm dialogs, cart count changes, and event tracking.
 * Order and cart changes reach the caller through the activity result. Confirm dialogs run the
 * chosen button's handler as JavaScript in the same WebView.
 */
package com.tortefen.android.feature.order.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.tracking.TrackerHolder
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.R
import com.tortefen.android.analytics2.VisitOrderDetail
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.OrderHistoryDetailBinding
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.shared.webview.EventTrackerInterface
import com.tortefen.android.feature.shared.webview.JsConfirm
import com.tortefen.android.feature.shared.webview.ProgressBarInterface
import com.tortefen.common.util.isActivityRunning
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import javax.inject.Inject

@DeepLink
class OrderHistoryDetailActivity : BaseDiActivity() {

    @Inject
    lateinit var app: TorteFenApp

    /**
     * Read once, on first access; the check in onCreate is that first access, and the value is
     * null when the extra is missing.
     */
    private val orderId: String? by lazy {
        intent.getStringExtra("EXTRA_ORDER_ID")
    }

    /**
     * Inflated on first use, which is setContentView in onCreate; every later view reference goes
     * to this same instance.
     */
    private val binding: OrderHistoryDetailBinding by lazy {
        OrderHistoryDetailBinding.inflate(layoutInflater)
    }

    /**
     * A single Intent kept for the activity's lifetime, so extras put by one callback stay when
     * another callback adds its own.
     */
    private val resultData = Intent()

    private fun setupWebView() {
        binding.tToolbar.setNavigationOnClickListener {
            finish()
        }
        binding.webView.apply {
            // Always returns true, so the WebView treats the alert as handled; the page's result
            // is confirmed only from the dialog button, and when the activity isn't running no
            // dialog is shown.
            setOnJsAlert { _, message, result ->
                if (isActivityRunning()) {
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
            // The first lambda shows the loading indicator and the second hides it.
            addJavascriptInterface(
                ProgressBarInterface(
                    {
                        binding.pbLoadingIndicator.setVisible()
                    },
                    {
                        binding.pbLoadingIndicator.setGone()
                    }
                ), "ProgressBarInterface"
            )
            addJavascriptInterface(
                OrderHistoryInterface(
                    updatedCallback = {
                        if (isActivityRunning()) {
                            val data = resultData.apply {
                                putExtra("EXTRA_UPDATED_ORDER_ID", orderId)
                            }
                            // Both callbacks add to the same result intent, so the caller sees
                            // the extras from every update, order and cart.
                            setResult(Activity.RESULT_OK, data)
                        }
                    },
                    confirmCallback = {
                        if (isActivityRunning()) {
                            // showConfirmDialog may return without showing anything; see its
                            // checks.
                            showConfirmDialog(it)
                        }
                    }
                ), "OrderHistoryInterface"
            )
            addJavascriptInterface(
                CartInterface(
                    onCartCountUpdated = {
                        if (isActivityRunning()) {
                            val data = resultData.apply {
                                putExtra("EXTRA_CART_COUNT_UPDATED", true)
                            }
                            setResult(Activity.RESULT_OK, data)
                        }
                    },
                ),
                "CartInterface",
            )
            addJavascriptInterface(
                EventTrackerInterface {
                    // Events from the page go unchanged to the shared tracker.
                    TrackerHolder.eventTracker.post(it)
                },
                "EventTrackerInterface",
            )
            setLifecycleOwner(this@OrderHistoryDetailActivity)
            // Prefer the configured base URL, falling back to the default one.
            val url = app.remoteUrls?.webOrderHistoryUrl
                ?: "https://webview.shop.example/order/history/"
            // The encoded id is appended directly to the base URL, so that URL must end with its
            // own separator; for id "A/1" and the default base this loads
            // ".../order/history/A%2F1".
            loadUrl("$url${Uri.encode(orderId)}")
        }
    }

    private fun showConfirmDialog(jsConfirm: JsConfirm) {
        // Message and both button titles are required, or the request is dropped silently; the
        // title may be null and the dialog then has none.
        if (jsConfirm.message == null || jsConfirm.confirm?.title == null || jsConfirm.cancel?.title == null) {
            return
        }
        AlertDialog.Builder(this)
            .setTitle(jsConfirm.title)
            .setMessage(jsConfirm.message)
            .setPositiveButton(jsConfirm.confirm?.title) { dialog, _ ->
                dialog.dismiss()
                // The handler text runs as a javascript: URL in the page, e.g. handler "reload()"
                // loads "javascript:reload()".
                jsConfirm.confirm?.handler?.let {
                    binding.webView.loadUrl("javascript:$it")
                }
            }
            .setNegativeButton(jsConfirm.cancel?.title) { dialog, _ ->
                dialog.dismiss()
                jsConfirm.cancel?.handler?.let {
                    binding.webView.loadUrl("javascript:$it")
                }
            }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning before setContentView means no WebView is wired and no visit event is posted
        // for a missing id.
        if (orderId.isNullOrBlank()) {
            finish()
            return
        }
        setContentView(binding.root)
        setupWebView()
        // Posted on every onCreate, so a recreated activity posts another visit event.
        TrackerHolder.eventTracker.post(VisitOrderDetail())
    }

    companion object {
        /**
         * The result is delivered to the fragment's onActivityResult with requestCode; context is
         * used only to build the intent.
         */
        fun start(fragment: Fragment, context: Context, orderId: String, requestCode: Int) {
            Intent(context, OrderHistoryDetailActivity::class.java).apply {
                putExtra("EXTRA_ORDER_ID", orderId)
            }.let {
                fragment.startActivityForResult(it, requestCode)
            }
        }
    }

}
