/*
 * Hosts a WebView order sheet and connects its payment pages to external apps. onViewCreated
 * installs a URL interceptor, adjusts WebView settings and registers four JavaScript interfaces.
 * It then loads the order-sheet or gift-request page with the mode argument. The interceptor
 * handles order completion, analytics and no-op links itself, and passes intent and KFTC bank-pay
 * schemes to openIntentUrl and openKftcAppUrl. Handoffs to other apps leave state in pendingUrl,
 * pendingStep and application.deepLink, which processPendingResult consumes on the next onStart;
 * all bridges except PayPinRetBridge post their work to mainHandler.
 */
package com.tortefen.android.feature.shop.order

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings

import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri

import com.airbnb.mvrx.args
import com.tortefen.android.R
import com.tortefen.android.analytics2.DeepLinkEvent
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.OrderSheetBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.feature.shared.webview.SSSchemeParseHelper
import com.tortefen.android.feature.shop.BillsActivity
import com.tortefen.android.feature.webview.UrlScheme
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.common.util.appendQueryParameter
import com.tortefen.common.util.isActivityRunning
import com.tortefen.ui.widgets.showFragmentTextToast
import app.tracking.TrackerHolder
import app.util.install.check.AppInstallChecker

import java.net.URISyntaxException

class OrderSheetFragment : BaseDi2Fragment<OrderSheetBinding>(OrderSheetBinding::inflate) {
    /**
     * JavascriptInterface methods are called on a WebView thread, not the UI thread, so bridges
     * post through this handler before touching views, dialogs or activities.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val args: OrderSheetArgs by args()

    /**
     * Set only when openKftcAppUrl finds no handler and sends the user to the store; the next
     * onStart replays it through the interceptor.
     */
    private var pendingUrl: String? = null
    /**
     * Starts at 1 and becomes 2 once MispBridge launches an external app; while it is 2,
     * processPendingResult clears application.isReady.
     */
    private var pendingStep = 1

    /**
     * Exposed to page script as KCPPayApp. launchMISP receives either "Install" or a URL to open.
     * For example, if arg is a URL but the checked package is unavailable, mode becomes "Install"
     * and the store page opens instead.
     */
    private inner class MispBridge {
        @JavascriptInterface
        fun launchMISP(arg: String) {
            mainHandler.post {
                val currentActivity = activity
                // The posted block may run after the fragment has detached or the activity has
                // stopped, so it does nothing in that case.
                if (currentActivity != null && currentActivity.isActivityRunning()) {
                    val installChecker = AppInstallChecker(currentActivity)
                    var mode = arg
                    // MISP 앱이 없으면 설치 화면으로 이동
                    if (mode != "Install" && !installChecker.isAvailable("kvp.jjy.MispAndroid")) {
                        mode = "Install"
                    }
                    val url = if (mode == "Install") {
                        "market://details?id=kvp.jjy.MispAndroid320"
                    } else {
                        mode
                    }
                    val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                    // This is set before leaving the app so that onStart, on return, can tell that
                    // a handoff took place.
                    pendingStep = 2
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Exposed as TossPaymentInterface. It reports to the page whether any activity resolves the
     * given scheme by calling one of two global JavaScript functions.
     */
    private inner class TossInstallBridge(val context: Context) {
        @JavascriptInterface
        fun checkTossAppInstall(tossScheme: String) {
            mainHandler.post {
                // The view may be destroyed before the posted block runs, so binding is only
                // touched while it exists.
                if (hasBinding()) {
                    val tossInstallIntent = Intent(Intent.ACTION_VIEW, tossScheme.toUri())
                    val installCheckAppList = context.packageManager.queryIntentActivities(tossInstallIntent, 0)

                    if (installCheckAppList.size > 0) {
                        // 앱이 설치된 경우
                        binding.webView.loadUrl("javascript:callbackOnTossAppInstalled()")
                    } else {
                        // 앱이 설치 안된 경우.
                        binding.webView.loadUrl("javascript:callbackOnTossAppNotyet()")
                    }
                }
            }
        }
    }

    /**
     * Exposed as KCPPayPinInfo. getPayPinInfo opens the URL when the checked package is installed
     * and otherwise shows the install prompt.
     */
    private inner class PayPinInfoBridge {
        @JavascriptInterface
        fun getPayPinInfo(url: String) {
            mainHandler.post {
                if (hasBinding()) {
                    if (!AppInstallChecker(activity).isInstalled("com.skp.android.paypin")) {
                        payPinConfirm()
                    } else {
                        openExternalScheme(url)
                    }
                }
            }
        }

        @JavascriptInterface
        fun payPinConfirm() {
            mainHandler.post {
                val currentActivity = activity
                if (currentActivity != null && currentActivity.isActivityRunning()) {
                    // The dialog is not cancelable, so the user must choose between installing and
                    // cancelling.
                    AlertDialog.Builder(currentActivity).apply {
                        setTitle("확인")
                        setMessage(
                            "PayPin 어플리케이션이 설치되어 있지 않습니다. \n" +
                                "설치를 눌러 진행 해 주십시오.\n" +
                                "취소를 누르면 결제가 취소 됩니다."
                        )
                        setCancelable(false)
                        // Because || short-circuits, the market link is tried only when the first
                        // store scheme returns false.
                        setPositiveButton("설치") { dialog, _ ->
                            dialog.dismiss()
                            // tstore로 열지 못하면 market 링크로 이동
                            openExternalScheme("tstore://PRODUCT_VIEW/0000284061/0") ||
                                openExternalScheme(
                                    "market://details?id=com.skp.android.paypin" + "&feature=search_result#?t=W251bGwsMSwxLDEsImNvbS5za3AuYW5kcm9p" + "ZC5wYXlwaW4iXQ.k"
                                )
                        }
                        // Cancelling only shows a toast; nothing is sent back to the page.
                        setNegativeButton("취소") { dialog, _ ->
                            dialog.dismiss()
                            showFragmentTextToast("결제를 취소 하셨습니다.")
                        }
                    }.create().show()
                }
            }
        }
    }

    /**
     * Exposed as KCPPayPinRet. getConfirm runs directly on the WebView's script thread and returns
     * text, which the page reads as a string.
     */
    private class PayPinRetBridge {
        @JavascriptInterface
        fun getConfirm() = if (TorteFenApp.instance.isReady) {
            TorteFenApp.instance.isReady = false
            "true"
        } else {
            "false"
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { confirmExit() }
        with(binding.webView) {
            setLifecycleOwner(viewLifecycleOwner)

            // Returning true tells the WebView to skip loading the URL; returning false lets it
            // load normally.
            setInterceptShouldOverrideUrl { uriString ->
                val uri = uriString.toUri()

                return@setInterceptShouldOverrideUrl when (SSSchemeParseHelper.parseWebViewOnlyScheme(uri)) {
                    SSSchemeParseHelper.Result.OrderComplete -> {
                        IntentHelpers.findActivity(context)?.let { activity ->
                            val redirectUri = uri.getQueryParameter("redirect")
                            if (SSSchemeParseHelper.processRedirectUrl(redirectUri) != SSSchemeParseHelper.Result.Finish) {
                                activity.startActivity(Intent(activity, BillsActivity::class.java).apply {
                                    // The first path segment is taken as the bill id, so the URI
                                    // must have at least one segment or this throws.
                                    putExtra("bill_id", uri.pathSegments[0])
                                })
                                // The main screen stays open; any other host activity is finished
                                // after BillsActivity starts.
                                if (activity !is MainActivity) {
                                    activity.finish()
                                }
                            }
                        }
                        // The URL counts as consumed even when no activity is found or the
                        // redirect resolves to Finish.
                        true
                    }
                    SSSchemeParseHelper.Result.SendAnalytics -> {
                        // If parsing yields null, nothing is tracked, but the link is still
                        // consumed.
                        DeepLinkEvent.parse(uri)?.let { TrackerHolder.eventTracker.track(it) }
                        true
                    }
                    SSSchemeParseHelper.Result.DoNothing -> true
                    else -> {
                        // Of the remaining schemes only intent and KFTC bank-pay are handled; any
                        // other returns false, so the WebView loads it.
                        when (UrlScheme.fromValue(uri.scheme)) {
                            UrlScheme.INTENT -> {
                                openIntentUrl(uriString)
                                true
                            }
                            UrlScheme.KFTC_BANK_PAY -> {
                                openKftcAppUrl(uriString)
                                true
                            }
                            else -> false
                        }
                    }
                }
            }

            @Suppress("DEPRECATION")
            settings.apply {
                savePassword = false
                @Suppress("DEPRECATION")
                setAppCacheEnabled(true)
                javaScriptCanOpenWindowsAutomatically = true
                // With multiple windows unsupported, pages opened by script load in this same
                // WebView.
                setSupportMultipleWindows(false)
                // Third-party cookie control and mixedContentMode exist from API 21; older devices
                // get software layer rendering instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                } else {
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                }
            }
            // Page script calls these exact names, so renaming one breaks the matching page call.
            addJavascriptInterface(MispBridge(), "KCPPayApp")
            addJavascriptInterface(PayPinRetBridge(), "KCPPayPinRet")
            addJavascriptInterface(PayPinInfoBridge(), "KCPPayPinInfo")
            addJavascriptInterface(TossInstallBridge(context), "TossPaymentInterface")

            // Remote URLs override the fallback bases. Example: forGiftRequest false and no remote
            // config gives the fallback gateway base plus "page/order-sheet". Any base must end in
            // a slash, since the path is appended directly.
            val url = if (!args.forGiftRequest) {
                "${application.remoteUrls?.shopGatewayBaseUrl ?: "https://shop-gateway.shop.example/"}page/order-sheet"
            } else {
                "${application.remoteUrls?.shopOrderSheetBaseUrl ?: "https://shop-order-sheet.shop.example/"}gift-request"
            }
            loadUrl(url.appendQueryParameter("mode", args.mode))
        }
    }

    /**
     * This always returns true, so back is always consumed: it steps back through WebView history,
     * or asks before exiting when there is none.
     */
    override fun interceptsBackPress(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            confirmExit()
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // onStart also runs when the user returns from a payment or store app, which is when
        // pending results must be applied.
        processPendingResult()
    }

    private fun processPendingResult() {
        pendingUrl?.let {
            if (it.isNotBlank()) {
                // The pending URL is replayed as though the page had navigated to it again, and it
                // is cleared only when it is non-blank.
                binding.webView.interceptShouldOverrideUrl.invoke(it)
                pendingUrl = null
            }
        }
        // 딥링크로 부터 왔다고 생각하면 됨. KCP에서 정의한 스키마.
        application.deepLink?.let { uri ->
            if (uri.getQueryParameter("isp_res_cd") != null && uri.getQueryParameter("isp_res_cd") == "0000") {
                // A "0000" result loads the result page, carrying the deep link's "a" parameter
                // along.
                Log.d("WebView", "[PayDemoActivity] ISP Result = 0000")
                binding.webView.loadUrl(
                    "http://testpay.kcp.co.kr/lds/smart_phone_linux_jsp/sample/card/samrt_res.jsp?" + "result=OK&a=" +
                        uri.getQueryParameter("a")
                )
            } else {
                val deepLink = uri.toString()
                // Any other deep link is loaded only if it starts with "http"; otherwise it is
                // just logged.
                if (deepLink.startsWith("http")) {
                    binding.webView.loadUrl(uri.toString())
                } else {
                    Log.d("WebView", "[PayDemoActivity] ISP Result = cancel")
                }
            }
        }
        if (pendingStep == 2) {
            application.isReady = false
        }
        // The deep link is cleared so that each one is handled once, even across several onStart
        // calls.
        application.deepLink = null
    }

    /**
     * Returns whether the link was treated as handled; the PayPin dialog relies on false to fall
     * back to the market link.
     */
    private fun openExternalScheme(deepLink: String): Boolean {
        if (deepLink.startsWith("intent")) {
            val browserIntent = try {
                // Only the data URI of the parsed intent is reused. Clearing component and
                // selector and adding BROWSABLE keeps the parsed intent from targeting a specific
                // component.
                Intent.parseUri(deepLink, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            } catch (ex: URISyntaxException) {
                return false
            }

            try {
                val packageNameIntent = Intent(Intent.ACTION_VIEW, Uri.parse(browserIntent.dataString))
                startActivity(packageNameIntent)
                return true
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
                // With no handler, this searches the store for the package named in the intent;
                // without a package it falls through to false.
                browserIntent.`package`?.let { marketPackageName ->
                    startActivity(Intent(Intent.ACTION_VIEW, "market://search?q=pname:$marketPackageName".toUri()))
                    return true
                }
            }
            return false
        } else if (deepLink.startsWith("mpocket.online.ansimclick")) {
            // 안심클릭 앱이 없으면 설치 화면으로 이동
            if (activity != null && !AppInstallChecker(activity).isAvailable("kr.co.samsungcard.mpocket")) {
                // This only happens when the package is unavailable; otherwise the link falls
                // through to the generic launch below.
                showFragmentTextToast("어플을 설치 후 다시 시도해 주세요.")
                val ansimIntent = Intent(Intent.ACTION_VIEW, "market://details?id=kr.co.samsungcard.mpocket".toUri())
                startActivity(ansimIntent)
                return true
            }
        }

        try {
            startActivity(Intent(Intent.ACTION_VIEW, deepLink.toUri()))
        } catch (anfe: Exception) {
            showFragmentTextToast("해당 어플을 설치해 주세요.")
            // tstore 스킴은 실패로 처리
            return !deepLink.contains("tstore://")
        }
        return true
    }

    /**
     * Parses the intent the same way as openExternalScheme. It returns false only on a parse
     * error; failed launches still return true.
     */
    private fun openIntentUrl(url: String): Boolean {
        val uri = try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            return false
        }

        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.dataString)))
        } catch (ex: ActivityNotFoundException) {
            // With no handler, this opens a store search for the intent's package, if it names
            // one.
            uri.`package`?.let { marketPackageName -> startActivity(Intent(Intent.ACTION_VIEW, "market://search?q=pname:$marketPackageName".toUri())); }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    private fun openKftcAppUrl(url: String): Boolean {
        val intent = try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            null
        }

        if (intent != null) {
            try {
                // Request code -1 asks for no result. If the activity is null, the let is skipped
                // and the method returns false.
                activity?.let { return it.startActivityIfNeeded(intent, -1) }
            } catch (e: ActivityNotFoundException) {
                // The parsed intent keeps its action and category but gets the store page as its
                // data. pendingUrl keeps the original link so that onStart retries it after
                // install.
                intent.data = "market://details?id=com.kftc.bankpay.android".toUri()
                pendingUrl = url

                startActivity(intent)
                return true
            }
        }
        return false
    }

    private fun confirmExit() {
        // Skipped when detached. OK finishes the whole host activity, and Cancel only closes the
        // dialog.
        context?.let {
            AlertDialog.Builder(it)
                .setMessage("주문을 종료하시겠어요?")
                .setPositiveButton(R.string.ok) { _, _ -> activity?.finish() }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .show()
        }
    }

    companion object
}
