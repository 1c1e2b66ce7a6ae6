/*
 * A WebView subclass that configures JavaScript, storage, cookies and the user agent when it is
 * built, then routes all navigation and page events through its own WebViewClient and
 * WebChromeClient. Page start, finish, progress, title, error, JS alert and confirm, and file
 * chooser events are forwarded to replaceable listener properties that default to no-op objects.
 * Each link the page navigates to goes through handleUrlLoading: the external interceptor runs
 * first, then the URL scheme picks deep-link parsing, a bridge action, email, dial, intent or
 * store handling. A single dialog field holds the current message dialog, and dialogs and toasts
 * are shown only while the view is attached to a window.
 */
package com.tortefen.android.feature.webview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.ParseException
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.view.ViewCompat

import com.tortefen.android.R
import com.tortefen.android.analytics2.DeepLinkEvent
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.feature.shared.dialog2.PopupDialogs
import com.tortefen.android.feature.shared.webview.SSSchemeParseHelper
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.twitter.FormatUtils
import com.tortefen.common.IdUtils
import com.tortefen.common.util.isActivityRunning
import com.tortefen.ui.widgets.showTextToast
import app.tracking.TrackerHolder

import java.net.URI
import java.net.URISyntaxException

/**
 * Open so subclasses can override shouldSkipUri; JvmOverloads gives the two-argument constructor
 * that layout inflation calls.
 */
open class BaseWebView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * A non-null listener's Boolean is handed back to the WebView as the handled flag; while this
     * is null, ChromeClient falls back to the platform's default alert handling.
     */
    var onJsAlert: ((url: String?, message: String?, result: JsResult?) -> Boolean)? = null

    /**
     * Works like onJsAlert for confirm dialogs; it has no put-style setter, so it is assigned
     * through the property.
     */
    var onJsConfirm: ((url: String?, message: String?, result: JsResult?) -> Boolean)? = null

    /**
     * The listener owns filePathCallback when it returns true; while this is null, the platform
     * default handles the chooser.
     */
    var onShowFileChooserCallBack: ((filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?) -> Boolean)? = null

    /**
     * Receives the page title, or a fixed fallback string when the page reports none.
     */
    var webPageTitleChanged: (String) -> Unit = NoOpTitleListener

    var onPageStarted: () -> Unit = NoOpStartListener

    var onPageFinished: () -> Unit = NoOpPageListener

    var onProgressChanged: (Int) -> Unit = NoOpProgressListener

    /**
     * Consulted first for every navigated URL, including blank ones; returning true ends handling
     * and keeps the WebView from loading the URL.
     */
    var interceptShouldOverrideUrl: (url: String) -> Boolean = DefaultUrlInterceptor

    /**
     * Called only for failures whose host ends with the fixed domain suffix checked in WebClient,
     * and only while the hosting Activity is running.
     */
    var onErrorReceived: ((errorCode: Int, description: String?, failingUrl: String) -> Unit)? = null

    /**
     * canScrollHorizontally returns this for both directions, so with false the view reports it
     * cannot scroll sideways and parent views can take horizontal gestures.
     */
    var horizontalScrollEnabled: Boolean = false

    // The callers set the listeners in the setter form; the JVM names keep clear of the properties' own setters.
    @JvmName("putWebPageTitleChanged") fun setWebPageTitleChanged(listener: (String) -> Unit) { webPageTitleChanged = listener }

    @JvmName("putOnPageStarted") fun setOnPageStarted(listener: () -> Unit) { onPageStarted = listener }

    @JvmName("putOnPageFinished") fun setOnPageFinished(listener: () -> Unit) { onPageFinished = listener }

    @JvmName("putOnProgressChanged") fun setOnProgressChanged(listener: (Int) -> Unit) { onProgressChanged = listener }

    @JvmName("putOnJsAlert") fun setOnJsAlert(listener: ((url: String?, message: String?, result: JsResult?) -> Boolean)?) { onJsAlert = listener }

    @JvmName("putOnErrorReceived") fun setOnErrorReceived(listener: ((errorCode: Int, description: String?, failingUrl: String) -> Unit)?) { onErrorReceived = listener }

    @JvmName("putInterceptShouldOverrideUrl") fun setInterceptShouldOverrideUrl(filter: (url: String) -> Boolean) { interceptShouldOverrideUrl = filter }

    /**
     * At most one message dialog is kept; showMessageDialog dismisses the previous one before
     * storing the next.
     */
    private var dialog: Dialog? = null

    init {
        isFocusableInTouchMode = true
        isFocusable = true

        // Runs during construction, so the API cookies are already in the CookieManager before any
        // caller can load a URL.
        syncCookies()
        configureSettings()
    }

    override fun canScrollHorizontally(direction: Int): Boolean = horizontalScrollEnabled

    private fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    private fun finishActivity() {
        // Only a real Activity is finished, and never MainActivity; any other context makes this a
        // no-op.
        val activity = context as? Activity ?: return
        if (activity is MainActivity) return

        activity.finish()
    }

    private fun handleRedirect(uri: Uri) {
        // The query key is the enum name lowercased, so REDIRECT reads the parameter "redirect".
        val param = ParamKey.REDIRECT.name.lowercase()
        val redirectUrl = uri.getQueryParameter(param)
        if (redirectUrl.isNullOrBlank()) return

        // The redirect value is treated as another deep link, so it goes through the same scheme
        // parsing again.
        handleDeepLink(redirectUrl)
    }

    private fun handleDeepLink(url: String) {
        val deepLinkUri = Uri.parse(url)

        val parsedDeepLink = SSSchemeParseHelper.parseWebViewOnlyScheme(deepLinkUri)
        when (parsedDeepLink) {
            SSSchemeParseHelper.Result.ShowMessage -> {
                showMessageDialog(deepLinkUri)
            }

            SSSchemeParseHelper.Result.LaunchExternalBrowser -> {
                // Path segments are joined back with slashes before decoding: segments abc and def
                // give "abc/def". reduce needs at least one segment and throws when there are
                // none.
                val encodedUrl = deepLinkUri.pathSegments.reduce { acc, s -> acc + "/" + s }
                val parsedUrl = FormatUtils.base64Decode(encodedUrl)

                if (!parsedUrl.isNullOrBlank()) {
                    IntentHelpers.openUrl(context, parsedUrl)
                } else {
                    showToast("올바르지 않은 값입니다")
                }
            }

            SSSchemeParseHelper.Result.LaunchInAppBrowser -> {
                val encodedUrl = deepLinkUri.pathSegments.reduce { acc, s -> acc + "/" + s }
                val navigable = deepLinkUri.getQueryParameter("navigable") == "false"
                // toBoolean is true only for "true" in any letter case; a missing parameter gives
                // false.
                val refreshable = deepLinkUri.getQueryParameter("refreshable").toBoolean()
                val parsedUrl = FormatUtils.base64Decode(encodedUrl)
                val title = deepLinkUri.getQueryParameter("title")
                val previousScreen = deepLinkUri.getQueryParameter("previous_screen")

                if (!parsedUrl.isNullOrBlank()) {
                    WebViewActivity.start(context, parsedUrl, title, navigable, refreshable, previousScreen)
                } else {
                    showToast("올바르지 않은 값입니다")
                }
            }

            SSSchemeParseHelper.Result.SendAnalytics -> {
                DeepLinkEvent.parse(deepLinkUri)?.let {
                    TrackerHolder.eventTracker.trackEvent(it)
                }
            }

            SSSchemeParseHelper.Result.NotParsed -> {
                // Unparsed deep links are passed on unchanged, as the original string, to the
                // generic URL opener.
                IntentHelpers.openUrl(context, url)
            }

            SSSchemeParseHelper.Result.Finish -> {
                // The redirect is started before the Activity finishes, so the new screen is
                // launched from a live Activity.
                handleRedirect(deepLinkUri)
                finishActivity()
            }

            else -> {
                // NO-OP
            }
        }
    }

    private fun openMarketUrl(url: String): Boolean {
        val parsed = Uri.parse(url)

        val paths = parsed.pathSegments
        if (paths != null && paths.size > 1 && paths[0] == "market.android.com") {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://" + paths[1])))
            return true
        }

        return false
    }

    /**
     * Hook for subclasses to drop bridge URIs before any action runs.
     */
    protected open fun shouldSkipUri(uri: Uri): Boolean = false

    private fun handleWebUri(uri: Uri) {
        if (shouldSkipUri(uri)) return

        // The bridge action is chosen by the URI host, not its path; a missing host or an unknown
        // action is ignored.
        val action = BridgeAction.fromPath(uri.host ?: return) ?: return
        when (action) {
            BridgeAction.CLOSE -> {
                // Uses the same "redirect" key as ParamKey.REDIRECT, but opens the value as a
                // plain URL instead of a deep link.
                val redirectUrl = uri.getQueryParameter("redirect")
                IntentHelpers.openUrl(context, redirectUrl)
                finishActivity()
            }

            BridgeAction.ALERT -> {
                showMessageDialog(uri)
            }

            BridgeAction.ANALYTICS -> {
                DeepLinkEvent.parse(uri)?.let {
                    TrackerHolder.eventTracker.trackEvent(it)
                }
            }

            BridgeAction.TOAST -> {
                val message = uri.getQueryParameter("message")
                if (!message.isNullOrBlank()) {
                    showToast(message)
                }
            }
            else -> Unit
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun configureSettings() {
        val webSettings = this.settings

        // Every load goes to the network and skips the HTTP cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // Third-party cookies are accepted for this view only, as the setting is tied to the
        // WebView instance.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // A fixed 100 percent text zoom stops page text from following the system font scale.
        webSettings.textZoom = 100
        webSettings.defaultFontSize = 16
        // The app's user agent is appended to the platform default, so servers still see the
        // standard WebView string.
        webSettings.userAgentString = webSettings.userAgentString + TorteFenApp.getInstance().getUserAgent()

        // Both clients are installed after the settings, and every later callback goes through the
        // inner classes below.
        webViewClient = WebClient()
        webChromeClient = ChromeClient()
    }

    /**
     * url 이 처리 가능하면 처리 혹은 true
     *       처리가 불가능하면 false
     */
    private fun handleUrlLoading(url: String): Boolean {
        val intercepted = interceptShouldOverrideUrl(url)
        if (intercepted) return true
        if (url.isBlank()) return false

        val uri = Uri.parse(url)
        // An unrecognised scheme is offered to any app through ACTION_VIEW; true is returned
        // whether or not an app starts, so the WebView never loads such URLs itself.
        val urlScheme = UrlScheme.fromValue(uri.scheme) ?: return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            this.context.startActivity(intent)
            true
        } catch (ex: Exception) {
            true
        }

        // true means the URL was consumed here and the WebView must not load it.
        return when (urlScheme) {
            UrlScheme.DEEP_LINK -> {
                handleDeepLink(url)
                true
            }

            UrlScheme.WEB -> {
                handleWebUri(uri)
                true
            }

            UrlScheme.HTTP, UrlScheme.HTTPS -> {
                // Plain web links usually return false here and load in the view; only the market
                // path pattern is taken over.
                openMarketUrl(url)
            }

            UrlScheme.MARKET, UrlScheme.KFTC_BANK_PAY -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                this.context.startActivity(intent)
                true
            }

            UrlScheme.EMAIL -> {
                try {
                    val mailTo = MailTo.parse(url)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.run {
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                        putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                        putExtra(Intent.EXTRA_TEXT, mailTo.body)
                        // When the mailto has no cc, the extra is put with a null value.
                        putExtra(Intent.EXTRA_CC, mailTo.cc?.let { arrayOf(it) })
                        type = "message/rfc822"
                    }
                    this.context.startActivity(intent)
                    true
                } catch (ex: ActivityNotFoundException) {
                    showToast("No Email App!!")
                    true
                } catch (ex: NullPointerException) {
                    showToast("Empty Url")
                    true
                } catch (ex: ParseException) {
                    showToast("Parse Error")
                    true
                }
            }

            UrlScheme.TEL -> {
                this.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                true
            }

            UrlScheme.INTENT -> {
                // A malformed intent URI is logged and still reported as handled, so the WebView
                // does not try to load it.
                val intent = try {
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } catch (ex: URISyntaxException) {
                    ex.printStackTrace()
                    return true
                }
                // The parsed intent is limited to browsable targets and stripped of any explicit
                // component and selector, so only intent filters decide which app opens it.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.setComponent(null)
                intent.setSelector(null)

                try {
                    this.context.startActivity(intent)
                    true
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                            ?.takeIf { isHttpUrl(it) }
                    if (fallbackUrl != null) {
                        loadUrl(fallbackUrl)
                        true
                    } else {
                        val packageIntent = Intent(Intent.ACTION_VIEW)
                        // Builds the store details page from the intent's package, opened in the
                        // store app only.
                        packageIntent.data = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                                .appendQueryParameter("id", intent.getPackage())
                                .build()
                        packageIntent.setPackage("com.android.vending")

                        try {
                            this.context.startActivity(packageIntent)
                            true
                        } catch (ex: ActivityNotFoundException) {
                            ex.printStackTrace()
                            // When no store app exists either, the failure is reported to the
                            // tracker and the URL is still treated as handled.
                            TrackerHolder.eventTracker.trackError(Exception("cannot handle intent: [$url]"))
                            true
                        }
                    }
                }
            }
        }
    }

    private fun isHttpUrl(url: String): Boolean {
        val scheme = Uri.parse(url).scheme ?: return false
        // Case-insensitive, so "HTTPS" and "http" both count.
        return scheme.equals("http", true) || scheme.equals("https", true)
    }

    private fun showMessageDialog(uri: Uri) {
        // No dialog is shown while detached, since there is no window to attach it to.
        if (!ViewCompat.isAttachedToWindow(this)) return

        dismissDialog()

        val messageKey = ParamKey.MESSAGE.name.lowercase()

        // A missing message parameter falls back to IdUtils.empty() instead of null.
        val message = uri.getQueryParameter(messageKey) ?: IdUtils.empty()

        dialog = PopupDialogs(
                context, R.string.app_name, message,
                View.OnClickListener {
                    // The button closes the dialog, then follows any redirect parameter on the
                    // same URI.
                    dismissDialog()
                    handleRedirect(uri)
                }
        )
        dialog?.show()
    }

    private fun showToast(msg: String) {
        if (!ViewCompat.isAttachedToWindow(this)) return

        context.showTextToast(msg)
    }

    private inner class ChromeClient : WebChromeClient() {

        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            // The let runs only when a listener is set, since the listener itself always returns a
            // non-null Boolean.
            this@BaseWebView.onJsAlert?.invoke(url, message, result)?.let {
                return it
            }

            return super.onJsAlert(view, url, message, result)
        }

        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            this@BaseWebView.onJsConfirm?.invoke(url, message, result)?.let {
                return it
            }

            return super.onJsConfirm(view, url, message, result)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The listener runs after the base class, with progress as the WebView reports it.
            this@BaseWebView.onProgressChanged(newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // A null title is replaced by a fixed fallback string before reaching the listener.
            webPageTitleChanged(title ?: "트렌드보드")
        }

        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            onShowFileChooserCallBack?.invoke(filePathCallback, fileChooserParams)?.let {
                return it
            }

            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }

    private inner class WebClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Cookies are written to storage after each page, so cookies set by the page survive
            // process death.
            CookieManager.getInstance().flush()
            this@BaseWebView.onPageFinished()
        }

        override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
            // Only the listener is notified; the base implementation is not called.
            this@BaseWebView.onPageStarted()
        }

        override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            // Also reached from the newer overload below, which can pass the text "null" when
            // there is no request; that string has no host, so it returns here.
            if (failingUrl == null) return
            val uri = Uri.parse(failingUrl)

            val host = uri?.host ?: return

            // Failures on recaptcha URLs are only tracked, even when their host would also match
            // the domain suffix, because this branch is checked first.
            if (failingUrl.contains("recaptcha")) {
                TrackerHolder.eventTracker.trackError(WebViewResourceError("failingUrl: $failingUrl, errorCode: $errorCode, description: $description"))
            } else if (host.endsWith("trendboard.example", true)) {
                val activity = context as? Activity ?: return
                if (!activity.isActivityRunning()) return

                onErrorReceived?.invoke(errorCode, description, failingUrl)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            val uri = request?.url ?: return false

            // While detached, no handler side effects run: only deep-link URLs are blocked and
            // every other URL loads normally.
            return if (ViewCompat.isAttachedToWindow(view)) {
                handleUrlLoading(uri.toString())
            } else {
                val scheme = UrlScheme.fromValue(uri.scheme)
                return scheme == UrlScheme.DEEP_LINK
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return if (ViewCompat.isAttachedToWindow(view)) {
                handleUrlLoading(url)
            } else {
                val uri = Uri.parse(url)
                val scheme = UrlScheme.fromValue(uri.scheme)
                return scheme == UrlScheme.DEEP_LINK
            }
        }

        @TargetApi(23)
        override fun onReceivedError(webView: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(webView, request, error)
            // A missing error object gives code -1, and a missing description becomes the string
            // "null" through toString.
            val errorCode = error?.errorCode ?: -1
            val description = error?.description.toString()
            val failingUrl = request?.url.toString()
            onReceivedError(webView, errorCode, description, failingUrl)
        }
    }

    /**
     * The default interceptor returns false for every URL, so all URLs go on to scheme handling.
     */
    private object DefaultUrlInterceptor : (String) -> Boolean {

        override fun invoke(url: String): Boolean = false
    }

    private object NoOpTitleListener : (String) -> Unit {

        override fun invoke(title: String) = Unit
    }

    private object NoOpStartListener : () -> Unit {

        override fun invoke() = Unit
    }

    private object NoOpPageListener : () -> Unit {

        override fun invoke() = Unit
    }

    private object NoOpProgressListener : (Int) -> Unit {

        override fun invoke(progress: Int) = Unit
    }

    /**
     * Entry names are used lowercased as query parameter keys, for example "message" and
     * "redirect".
     */
    enum class ParamKey {
        MESSAGE, REDIRECT
    }

    private fun syncCookies() {
        try {
            val cookieManager = CookieManager.getInstance() ?: return

            cookieManager.setAcceptCookie(true)
            val cookieStore = TorteFenApp.getInstance().cookieManager?.cookieStore
            // A missing session config throws here, which the catch below absorbs, so no cookies
            // are copied.
            val config = TorteFenApp.getInstance().sessionConfig!!

            val uri = URI(config.apiBaseUrl)
            cookieStore?.get(uri)?.forEach { cookie ->
                cookieManager.setCookie(uri.toString(), cookie.toString() + "; domain=" + cookie.domain + "; path=" + cookie.path)
            }

            cookieManager.flush()
        } catch (e: Exception) {
            // Failures are only logged, so building the view goes on without cookies.
            e.printStackTrace()
        }
    }

    companion object
}
