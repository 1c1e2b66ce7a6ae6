/*
 * Hosts a web page in an embedded WebView and builds the intents that open it, from app code or
 * from matched deep links. The companion builders and the nested dispatcher pack the URL, title,
 * toolbar, refresh and result options into extras. onCreate reads those extras back, wires the
 * toolbar, pull-to-refresh, share button and WebView callbacks, then loads the page with a
 * previous-screen query parameter. WebView page events drive the progress bar and refresh spinner,
 * and a JavaScript bridge delivers share data that shows the share button. A file upload keeps its
 * callback in a field until onActivityResult completes it.
 */
package com.tortefen.android.feature.shared.webview

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.analytics2.ClickShareCatalog
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.WebviewBinding
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.oldhashtag.Old_HashtagFeedActivity
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.feature.shared.webview.ShareInterface.ShareInformation
import com.tortefen.android.feature.sharer.ShareActivity
import com.tortefen.android.twitter.FormatUtils
import com.tortefen.common.IdUtils
import com.tortefen.common.util.appendQueryParameter
import com.tortefen.common.util.isActivityRunning
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.showToast
import app.tracking.TrackerHolder
import app.user.store.UserStore
import javax.inject.Inject

class WebViewActivity : BaseDiActivity() {

    companion object {
        /**
         * Public so the deep link dispatcher can read the same query key that decides whether the
         * opened screen reports RESULT_OK.
         */
        const val PARAM_KEY_USE_ACTIVITY_RESULT = "use_activity_result"

        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_STRING_TITLE = "EXTRA_STRING_TITLE"
        private const val EXTRA_HIDE_TOOLBAR = "EXTRA_HIDE_TOOLBAR"
        private const val EXTRA_IS_REFRESHABLE = "EXTRA_IS_REFRESHABLE"
        private const val EXTRA_USE_ACTIVITY_RESULT = "EXTRA_USE_ACTIVITY_RESULT"
        private const val EXTRA_PREVIOUS_SCREEN = "EXTRA_PREVIOUS_SCREEN"
        /**
         * Pairs the file chooser launch in onCreate with its check in onActivityResult; both sides
         * must use this same value or the upload callback is never answered.
         */
        private const val REQUEST_CODE_WEBVIEW_FILE_SELECT = 333

        fun buildIntent(
            context: Context,
            url: String,
            title: String? = null,
            hideToolbar: Boolean = false,
            isRefreshable: Boolean = false,
            useActivityResult: Boolean = false,
            flags: Int? = null,
            previousScreen: String? = null
        ): Intent {
            // URLs under this hashtag-challenge prefix never open here; they are routed to the
            // hashtag feed screen, and the title, toolbar, refresh, result and flags arguments are
            // dropped.
            if (url.startsWith("https://experiment.lookbook.example/p/hashtag-challenge/")) {
                return buildIntentForHashtagActivity(context, url, previousScreen)
            }

            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_STRING_TITLE, title)
            intent.putExtra(EXTRA_HIDE_TOOLBAR, hideToolbar)
            intent.putExtra(EXTRA_IS_REFRESHABLE, isRefreshable)
            intent.putExtra(EXTRA_USE_ACTIVITY_RESULT, useActivityResult)
            // Assigning flags replaces any flags already on the intent instead of adding to them,
            // so callers must pass the full set they need.
            if (flags != null) {
                intent.flags = flags
            }
            intent.putExtra(EXTRA_PREVIOUS_SCREEN, previousScreen)
            return intent
        }

        fun buildIntentForCatalog(
            context: Context,
            catalogId: String,
            previousScreen: String? = null
        ): Intent {
            // The base URL is joined without a separator, so it must end with a slash; with the
            // fallback base and catalogId "42" the page is the fallback base followed by
            // "catalogs/42".
            val apiBaseUrl = TorteFenApp.getInstance().getSessionConfig()?.apiBaseUrl ?: "https://www.lookbook.example/"
            val webUrl = "${apiBaseUrl}catalogs/$catalogId"
            return buildIntent(context, webUrl, previousScreen = previousScreen)
        }

        fun buildIntentForHashtagActivity(
            context: Context,
            url: String,
            previousScreen: String?
        ): Intent {
            return Old_HashtagFeedActivity.createIntent(context, url, previousScreen)
        }

        fun buildIntentForSettingsBodySpec(
            context: Context,
            previousScreen: String? = null
        ): Intent {
            // The settings page asks for useActivityResult, so onCreate sets RESULT_OK at once and
            // the caller gets OK however the screen is closed.
            val apiBaseUrl = TorteFenApp.getInstance().getSessionConfig()?.apiBaseUrl ?: "https://www.lookbook.example/"
            return buildIntent(
                context,
                url = "${apiBaseUrl}settings/size",
                title = "나의 정보줌요",
                useActivityResult = true,
                previousScreen = previousScreen
            )
        }

        /**
         * Repeats the extras of buildIntent but cannot set flags or the activity-result option,
         * and it starts the screen itself instead of returning an intent.
         */
        fun start(
            context: Context,
            url: String,
            title: String? = null,
            hideToolbar: Boolean = false,
            isRefreshable: Boolean = false,
            previousScreen: String? = null
        ) {
            if (url.startsWith("https://experiment.lookbook.example/p/hashtag-challenge/")) {
                startHashtagActivity(context, url, previousScreen)
            } else {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra(EXTRA_URL, url)
                intent.putExtra(EXTRA_STRING_TITLE, title)
                intent.putExtra(EXTRA_HIDE_TOOLBAR, hideToolbar)
                intent.putExtra(EXTRA_IS_REFRESHABLE, isRefreshable)
                intent.putExtra(EXTRA_PREVIOUS_SCREEN, previousScreen)
                context.startActivity(intent)
            }
        }

        fun startHashtagActivity(context: Context, url: String, previousScreen: String?) {
            Old_HashtagFeedActivity.start(context, url, previousScreen)
        }
    }

    @Inject
    lateinit var userStore: UserStore
    private val binding by lazy {
        WebviewBinding.inflate(layoutInflater)
    }
    /**
     * A missing URL extra loads "about:blank" instead of failing, so the blank-URL toast in
     * onCreate fires only when an empty or whitespace URL was passed explicitly.
     */
    private val url: String by lazy {
        intent.getStringExtra(EXTRA_URL) ?: "about:blank"
    }
    private val previousScreen: String? by lazy {
        intent.getStringExtra(EXTRA_PREVIOUS_SCREEN)
    }

    /**
     * Set only from the JavaScript bridge through setShareInformation; while it is null the share
     * button stays hidden and its click does nothing.
     */
    private var shareInformation: ShareInformation? = null
    /**
     * Holds the WebView's pending upload callback between the chooser launch and onActivityResult;
     * it is cleared after one delivery so the same callback is not answered twice.
     */
    private var uploadMessageArray: ValueCallback<Array<Uri>>? = null
    private var closeConfirmDialog: Dialog? = null

    private fun closeDialog() {
        closeConfirmDialog?.let {
            it.dismiss()
            closeConfirmDialog = null
        }
    }

    /**
     * Runs on the UI thread because it touches views, which is why the JavaScript bridge posts to
     * it instead of calling it directly.
     */
    fun setShareInformation(shareInformation: ShareInformation?) {
        this.shareInformation = shareInformation
        binding.shareButton.visibility =
            if (this.shareInformation == null) View.GONE else View.VISIBLE
    }

    private fun showPage() {
        // The previous screen travels to the web page as a "previous_screen" query parameter added
        // to the intent URL.
        binding.webView.loadUrl(url.appendQueryParameter("previous_screen", previousScreen))
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_WEBVIEW_FILE_SELECT) {
            // Turns the picker's result code and data into the Uri array the WebView expects, and
            // passes it to the stored callback so the page's file input receives the selection.
            val results = WebChromeClient.FileChooserParams.parseResult(
                resultCode,
                data
            )
            uploadMessageArray?.onReceiveValue(results)
            uploadMessageArray = null
        }
    }

    override fun onBackPressed() {
        // Back presses resolve in a fixed order: dismiss an open confirmation dialog first, then
        // step back in the WebView history, and only leave the screen when neither applies.
        if (closeConfirmDialog != null) {
            closeDialog()
        } else if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val title: String? = intent.getStringExtra(EXTRA_STRING_TITLE)
        val shouldHideToolbar = intent.getBooleanExtra(EXTRA_HIDE_TOOLBAR, false)
        // The progress bar is shown only together with the toolbar; when the toolbar is hidden the
        // bar stays gone, and the progress callback below never updates it.
        if (shouldHideToolbar) {
            binding.toolbar.visibility = View.GONE
            binding.progressBar.setGone()
        } else {
            binding.progressBar.setVisible()
            with(binding.toolbar) {
                // A null title gives an empty toolbar title at first; the page title callback
                // below can then replace it.
                this.title = title ?: IdUtils.empty()
                setNavigationOnClickListener { finish() }
            }
        }

        binding.shareButton.setOnClickListener {
            shareInformation?.run {
                ShareActivity.start(
                    this@WebViewActivity,
                    webUrl,
                    mobileShareUrl,
                    imageUrl,
                    this.title,
                    description,
                    itemId,
                    screenName
                )
                // Analytics fire only for catalog-detail shares; the share sheet itself opens for
                // every screen name.
                if (this.screenName == ScreenType.CATALOG_DETAIL.screenName) {
                    val userId = userStore.state.user?.id
                    TrackerHolder.eventTracker.track(
                        ClickShareCatalog(userId, this.itemId)
                    )
                }
            }
        }

        val isRefreshable = intent.getBooleanExtra(EXTRA_IS_REFRESHABLE, false)
        // Pull-to-refresh is disabled unless requested, so the refresh listener is attached only
        // when it can be triggered.
        binding.refreshLayout.isEnabled = isRefreshable
        if (isRefreshable) {
            binding.refreshLayout.setOnRefreshListener {
                binding.webView.reload()
            }
        }

        with(binding.webView) {
            // The page's own title is used only when no title extra was given or it is blank, so
            // an explicit caller title is never overwritten.
            webPageTitleChanged = { webTitle ->
                if (isActivityRunning()) {
                    val extraStringTitle = intent.getStringExtra(EXTRA_STRING_TITLE)
                    if (extraStringTitle.isNullOrBlank()) {
                        binding.toolbar.title = webTitle
                    }
                }
            }
            // Each callback checks isActivityRunning because WebView events can arrive after the
            // activity has started finishing.
            onProgressChanged = { progress ->
                if (isActivityRunning()) {
                    // Progress is written only while the bar is visible; once onPageFinished hides
                    // it, nothing here shows it again, so later loads on this screen show no
                    // progress.
                    if (binding.progressBar.visibility == View.VISIBLE) {
                        binding.progressBar.progress = progress
                    }
                }
            }
            // Finishing a page resets the bar to 0 and ends any pull-to-refresh spinner, so the
            // next refresh starts from a clean state.
            onPageFinished = {
                if (isActivityRunning()) {
                    binding.progressBar.setGone()
                    binding.progressBar.progress = 0
                    binding.refreshLayout.isRefreshing = false
                }
            }
            // Errors reset the same indicators as a finished page so a failed load does not leave
            // the spinner running.
            onErrorReceived = { _, _, _ ->
                if (isActivityRunning()) {
                    binding.refreshLayout.isRefreshing = false
                    binding.progressBar.setGone()
                    binding.progressBar.progress = 0
                }
            }
            // The collect action from the page opens a collection picker for the style and records
            // the click with the screen name the page supplied.
            onCollectClick = { styleId, screenName ->
                CollectionSelectDrawer.newInstanceWithStyleId(styleId)
                    .show(supportFragmentManager, "Collection Select Drawer")
                TrackerHolder.eventTracker.track(
                    ClickCollect(styleID = styleId, currentScreen = screenName)
                )
            }

            // The callback is stored before the picker launches so onActivityResult can answer it;
            // the returned flag tells the WebView whether a chooser is actually showing.
            onShowFileChooserCallBack = { callback, fileChooserParams ->
                uploadMessageArray = callback

                var activityStarted = false
                fileChooserParams?.createIntent()?.also { intent ->
                    try {
                        ActivityCompat.startActivityForResult(
                            this@WebViewActivity,
                            intent,
                            REQUEST_CODE_WEBVIEW_FILE_SELECT,
                            null
                        )
                        activityStarted = true
                    } catch (_: ActivityNotFoundException) {
                        // When no app can handle the chooser intent the stored callback is dropped
                        // and the lambda returns false, so the WebView knows no picker opened.
                        uploadMessageArray = null
                        this@WebViewActivity.showToast("Cannot Open File Chooser")
                    }
                }
                activityStarted
            }

            // Every way out of the dialog (cancel, confirm or dismissing it) resolves the
            // JavaScript confirm result so the page's confirm() call gets an answer; returning
            // true marks the dialog as handled here.
            onJsConfirm = { _, message, result ->
                if (isActivityRunning()) {
                    AlertDialog.Builder(this@WebViewActivity)
                        .setMessage(message)
                        .setNegativeButton(R.string.cancel) { dialog, _ ->
                            dialog.dismiss()
                            result?.cancel()
                        }
                        .setPositiveButton(R.string.confirm) { dialog, _ ->
                            dialog.dismiss()
                            result?.confirm()
                        }
                        .setOnCancelListener { result?.cancel() }
                        .create()
                        .show()
                }
                true
            }
            // JavaScript bridge methods run on a WebView background thread, so share data is
            // posted to the UI thread; the running check is repeated inside post because the
            // activity may finish before the posted block runs.
            addJavascriptInterface(
                ShareInterface { information ->
                    if (isActivityRunning()) {
                        post {
                            if (isActivityRunning()) {
                                setShareInformation(information)
                            }
                        }
                    }
                },
                "ShareInterface"
            )
            lifecycleOwner = this@WebViewActivity
        }

        if (url.isBlank()) {
            showToast("Url is empty.")
        }

        // Web contents debugging is only enabled for admin users.
        val user = TorteFenApp.getInstance().appComponent.userStore.state.user
        // This switch is static and applies to every WebView in the process, so it follows
        // whichever user state was current when this screen last opened.
        WebView.setWebContentsDebuggingEnabled(user?.admin == true)

        // RESULT_OK is set before the page loads, so the caller receives it whether the user
        // leaves through back, up or the toolbar.
        if (intent.getBooleanExtra(EXTRA_USE_ACTIVITY_RESULT, false)) {
            setResult(RESULT_OK)
        }

        showPage()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Passing 0 and 0 turns off the exit animation for the up action.
        overridePendingTransition(0, 0)
        finish()
        return super.onSupportNavigateUp()
    }

    object DeepLinkDispatcher {
        /**
         * One pattern per depth from one to ten path segments, on both host forms, because each
         * segment is captured as a separate named parameter.
         */
        @DeepLink(
            "https://lookbook.example/w/{path1}",
            "https://www.lookbook.example/w/{path1}",
            "https://lookbook.example/w/{path1}/{path2}",
            "https://www.lookbook.example/w/{path1}/{path2}",
            "https://lookbook.example/w/{path1}/{path2}/{path3}",
            "https://www.lookbook.example/w/{path1}/{path2}/{path3}",
            "https://lookbook.example/w/{path1}/{path2}/{path3}/{path4}",
            "https://www.lookbook.example/w/{path1}/{path2}/{path3}/{path4}",
            "https://lookbook.example/w/{path1}/{path2}/{path3}/{path4}/{path5}",
            "https://www.lookbook.example/w/{path1}/{path2}/{path3}/{path4}/{path5}",
            "https://lookbook.example/w/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}",
            "https://www.lookbook.example/w/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}",
            "https://lookbook.example/w/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}/{path7}",
            "https://www.lookbook.example/w/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}/{path7}",
            "https://lookbook.example/w/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}/{path7}/{path8}",
            "https://www.lookbook.example/w/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}/{path7}/{path8}",
            "https://lookbook.example/w/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}/{path7}/{path8}/{path9}",
            "https://www.lookbook.example/w/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}/{path7}/{path8}/{path9}",
            "https://lookbook.example/w/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}/{path7}/{path8}/{path9}/{path10}",
            "https://www.lookbook.example/w/{path1}/{path2}/{path3}/{path4}/{path5}/{path6}/{path7}/{path8}/{path9}/{path10}"
        )
        @JvmStatic
        fun buildIntent(context: Context, extras: Bundle): Intent {
            // Collects path1 through path10 in order and skips missing keys; for example path1 "a"
            // and path2 "b" give "a/b" before decoding, and that decoded string is the URL loaded.
            val pathParameters = mutableListOf<String>()
            for (i in 1..10) {
                extras.getString("path$i")?.let {
                    pathParameters.add(it)
                }
            }
            val segment = pathParameters.joinToString("/")
            val url = FormatUtils.decodeUrl(segment)

            val title = extras.getString("title")
            // The toolbar is hidden only when "navigable" is exactly "false"; if it is absent or
            // has any other value, the toolbar stays visible.
            val shouldShowToolbar = extras.getString("navigable") == "false"
            // String?.toBoolean is true only for "true" ignoring case, so a missing or malformed
            // value turns the option off.
            val isRefreshable = extras.getString("refreshable").toBoolean()
            val shouldSetResultOk = extras.getString(PARAM_KEY_USE_ACTIVITY_RESULT).toBoolean()
            val previousScreen = extras.getString("previous_screen")
            // A link with no usable path opens the main launcher instead of an empty web view.
            return if (url.isBlank()) {
                MainActivity.LAUNCHER.createIntent(context)
            } else {
                WebViewActivity.buildIntent(
                    context,
                    url = url,
                    title = title,
                    hideToolbar = shouldShowToolbar,
                    useActivityResult = shouldSetResultOk,
                    isRefreshable = isRefreshable,
                    previousScreen = previousScreen
                )
            }
        }

        @DeepLink("lookbook://web/articles/{content_id}")
        @JvmStatic
        fun buildIntentForArticle(context: Context, extras: Bundle): Intent {
            val contentId = extras.getString("content_id")
            val previousScreen = extras.getString("previous_screen")
            return if (contentId.isNullOrBlank()) {
                MainActivity.LAUNCHER.createIntent(context)
            } else {
                val sessionConfig = TorteFenApp.getInstance().getSessionConfig()
                val webArticlesUrl = sessionConfig?.webArticlesUrl
                    ?: "https://www.lookbook.example/articles/"
                // The article base must end with a slash because the content id is appended
                // directly; content id "7" yields the base followed by "7".
                val url = "$webArticlesUrl$contentId"
                WebViewActivity.buildIntent(context, url, previousScreen = previousScreen)
            }
        }

        @DeepLink("lookbook://web/catalogs/{catalogId}")
        @JvmStatic
        fun buildIntentForCatalog(context: Context, extras: Bundle): Intent {
            val catalogId = extras.getString("catalogId")
            val previousScreen = extras.getString("previous_screen")
            // Blank or missing catalog ids fall back to the main launcher; otherwise this
            // delegates to the companion builder so catalog URLs are formed in one place.
            return if (catalogId.isNullOrBlank()) {
                MainActivity.LAUNCHER.createIntent(context)
            } else {
                WebViewActivity.buildIntentForCatalog(context, catalogId, previousScreen)
            }
        }
    }
}
