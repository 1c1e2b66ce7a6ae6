/*
 * Shows a product-filter web page in a screen started for a result, and returns the filter the
 * page picks to the caller. start packs the URL, title and flags into an Intent and launches with
 * request code 310, with transitions turned off. onCreate wires the SearchResultWebView so that
 * the page's applyFilter call sets RESULT_OK with the filter JSON and closes the screen. When this
 * screen itself receives a result for that request code, the returned JSON is parsed again and
 * posted into the page as an "updateFilter" message.
 */
package com.tortefen.android.feature.search.searchresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.tortefen.android.R
import com.tortefen.android.binding.WebProductFilterBinding
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.common.GsonProvider
import com.tortefen.common.util.findAppCompatActivity

class WebProductFilterActivity : BaseDiActivity() {
    private val binding: WebProductFilterBinding by lazy {
        WebProductFilterBinding.inflate(layoutInflater)
    }

    private lateinit var webView: SearchResultWebView
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        webView = binding.nwvSearchWeb.apply {
            // Sets the view's lifecycle owner before its callbacks are wired.
            lifecycleOwner = this@WebProductFilterActivity
            // The page title drives the toolbar only when no title extra was given, so an explicit
            // title is never overwritten.
            if (intent.getStringExtra(EXTRA_STRING_TITLE) == null) {
                setWebPageTitleChanged { title ->
                    supportActionBar?.title = title
                }
            }

            // The caller reads this string from EXTRA_STRING_FILTER_JSON_FORMAT in its own
            // onActivityResult.
            filterChanged = { filterJsonString ->
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(EXTRA_STRING_FILTER_JSON_FORMAT, filterJsonString)
                })
                finish()
            }
        }

        toolbar = binding.tbWebToolbar.apply {
            setNavigationOnClickListener {
                finish()
            }
            // Without a title extra, the app name is shown.
            title = intent.getStringExtra(EXTRA_STRING_TITLE) ?: resources.getString(R.string.app_name)
        }

        // Remote WebView debugging is enabled only in debuggable builds.
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // A missing or blank URL leaves the view empty.
        intent.getStringExtra(EXTRA_URL)?.let { url ->
            if (url.isNotBlank()) webView.loadUrl(url)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_FILTER_INFO -> {
                if (data != null) {
                    val toUpdateFilterInfo = data.getStringExtra(EXTRA_STRING_FILTER_JSON_FORMAT)
                    if (!toUpdateFilterInfo.isNullOrBlank()) {
                        val payload = try {
                            // Parsing confirms the text is valid JSON; the element's string form
                            // is then placed directly into the script as an object literal.
                            // Invalid JSON is logged and nothing is posted.
                            GsonProvider.instance.gson.fromJson(toUpdateFilterInfo, JsonElement::class.java)
                        } catch (e: JsonParseException) {
                            e.printStackTrace()
                            null
                        }
                        if (payload != null) {
                            // location.origin as the target origin delivers the message only to
                            // the page's own origin.
                            webView.evaluateJavascript("window.postMessage({event: \"updateFilter\",payload: $payload},location.origin);", null)
                        }
                    }
                }
            }
        }
    }

    override fun finish() {
        super.finish()

        // Runs after super.finish() so the closing animation is suppressed.
        overridePendingTransition(0, 0)
    }

    companion object {
        fun start(context: Context, url: String,
                  title: String? = null,
                  useZoom: Boolean = false,
                  enableExternalBrowser: Boolean = false,
                  hideToolbar: Boolean = false) {
            // Does nothing if no AppCompatActivity can be found from the context.
            findAppCompatActivity(context)?.run {
                ActivityCompat.startActivityForResult(
                        this,
                        Intent(context, WebProductFilterActivity::class.java).apply {
                            putExtra(EXTRA_URL, url)
                            putExtra(EXTRA_STRING_TITLE, title)
                            putExtra(EXTRA_USE_ZOOM, useZoom)
                            putExtra(EXTRA_ENABLE_EXTERNAL_BROWSER, enableExternalBrowser)
                            putExtra(EXTRA_HIDE_TOOLBAR, hideToolbar)
                        },
                        REQUEST_CODE_FILTER_INFO, null)
                overridePendingTransition(0, 0)
            }
        }

        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_STRING_TITLE = "EXTRA_STRING_TITLE"
        private const val EXTRA_USE_ZOOM = "EXTRA_USE_ZOOM"
        private const val EXTRA_ENABLE_EXTERNAL_BROWSER = "EXTRA_ENABLE_EXTERNAL_BROWSER"
        private const val EXTRA_HIDE_TOOLBAR = "EXTRA_HIDE_TOOLBAR"
        private const val EXTRA_STRING_FILTER_JSON_FORMAT = "EXTRA_STRING_FILTER_JSON_FORMAT"

        /**
         * The caller must check this same code to receive the filter, and this screen uses it for
         * its own onActivityResult as well.
         */
        private const val REQUEST_CODE_FILTER_INFO = 310
    }
}
