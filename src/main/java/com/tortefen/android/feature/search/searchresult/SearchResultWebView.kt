/*
 * A swipeable WebView for search results that takes messages from the page through a JavaScript
 * bridge and hands them to Kotlin callbacks that the host assigns. The callbacks cover filter
 * changes, tab moves, analytics values and follow-state events. Each callback starts as a no-op,
 * so a message that arrives before the host sets it is dropped. A chrome client fires
 * webPageAlmostLoaded once loading progress reaches 70. shouldSkipUri intercepts the
 * "open-product-filter" host and opens WebProductFilterActivity instead of navigating.
 */
package com.tortefen.android.feature.search.searchresult

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.google.gson.JsonObject
import com.tortefen.android.feature.webview.ViewPagerSwipeableWebView
import com.tortefen.android.repository.UserFollowStatus
import com.tortefen.android.twitter.FormatUtils
import com.tortefen.common.GsonProvider
import io.reactivex.subjects.PublishSubject
import org.json.JSONException
import org.json.JSONObject

class SearchResultWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ViewPagerSwipeableWebView(context, attrs, defStyleAttr) {
    /**
     * Receives the raw JSON text from the page's applyFilter call, unparsed.
     */
    var filterChanged: (filterInfoJsonString: String) -> Unit = {}

    var moveTabClicked: (toTabId: String) -> Unit = {}

    /**
     * The argument order here puts the tab last, while SearchResultListener.applyAnalytics takes
     * it third, so hosts must reorder the arguments when forwarding.
     */
    var analyticsInformationChanged:
            (initialPosition: Int?, lastMaxPosition: Int?, outputTotal: Int?, glanceCount: Int?, toTab: String?) -> Unit =
            { _, _, _, _, _ -> }

    /**
     * WebChromeClient reports progress repeatedly, so this can run several times for one page
     * load.
     */
    var webPageAlmostLoaded: () -> Unit = {}

    /**
     * While this is null, follow-state messages from the page are parsed and then discarded.
     */
    var followEvent: PublishSubject<UserFollowStatus>? = null

    // The setter forms that the result tabs call; the JVM names keep clear of the properties' own setters.
    @JvmName("putWebPageAlmostLoaded") fun setWebPageAlmostLoaded(listener: () -> Unit) { webPageAlmostLoaded = listener }

    @JvmName("putAnalyticsInformationChanged") fun setAnalyticsInformationChanged(
            listener: (initialPosition: Int?, lastMaxPosition: Int?, outputTotal: Int?, glanceCount: Int?, toTab: String?) -> Unit) {
        analyticsInformationChanged = listener
    }

    @JvmName("putFollowEvent") fun setFollowEvent(events: PublishSubject<UserFollowStatus>?) { followEvent = events }

    init {
        // The page script calls these methods through the global object of this name. Registering
        // in init means it exists before any page is loaded.
        addJavascriptInterface(JsBridge(), "SearchResultInterface")
        webChromeClient = ProgressChromeClient()
    }

    override fun shouldSkipUri(uri: Uri): Boolean {
        var isSkipped = false
        when (uri.host) {
            "open-product-filter" -> {
                // Rejoins the path segments with "/" before decoding, so for segments "ab" and
                // "cd" the text "ab/cd" is decoded; the result is passed to start as its url
                // argument.
                val jsonFormat = FormatUtils.base64Decode(uri.pathSegments.reduce { acc, s -> "$acc/$s" })
                val title = uri.getQueryParameter("title")
                if (!jsonFormat.isNullOrBlank()) {
                    WebProductFilterActivity.start(context, jsonFormat, title)
                }
                // Returns true even when the decoded text is blank, so this URI is never navigated
                // to.
                isSkipped = true
            }
        }
        return isSkipped
    }

    /**
     * The query is appended as is, so it must carry its own "?" or "&". For webUrl W and query Q,
     * the view loads W followed by Q, with a Referer of W alone.
     */
    fun loadWithReferer(webUrl: String, query: String) {
        val extraHeaders = HashMap<String, String>()
        extraHeaders["Referer"] = webUrl
        val url = "$webUrl$query"

        loadUrl(url, extraHeaders)
    }

    inner class JsBridge {
        @JavascriptInterface
        fun applyFilter(jsonArgument: String) {
            filterChanged?.invoke(jsonArgument)
        }

        @JavascriptInterface
        fun changeSearchResultTab(jsonArgument: String) {
            try {
                val tabInfo = JSONObject(jsonArgument)
                // getString throws when "tab" is missing, and the catch below turns that into a
                // logged no-op.
                val toTabId = tabInfo.getString("tab")

                if (!toTabId.isNullOrBlank()) {
                    moveTabClicked(toTabId)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun setAnalyticsInformation(jsonArgument: String) {
            try {
                val analytics = GsonProvider.instance.gson.fromJson(jsonArgument, JsonObject::class.java)
                // A missing key yields null, which AnalyticsUpdater treats as keep-the-old-value.
                // A value of the wrong type throws, and the catch below drops the whole message.
                val initialPosition = analytics.get("initialPosition")?.asInt
                val lastMaxPosition = analytics.get("lastMaxPosition")?.asInt
                val outputTotal = analytics.get("outputTotal")?.asInt
                val glanceCount = analytics.get("glanceCount")?.asInt
                val toTab = analytics.get("tab")?.asString

                analyticsInformationChanged.invoke(initialPosition, lastMaxPosition, outputTotal, glanceCount, toTab)
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun updateUserFollowingState(jsonArgument: String) {
            try {
                val analytics = GsonProvider.instance.gson.fromJson(jsonArgument, JsonObject::class.java)
                val userId = analytics.get("userID")?.asString
                val isFollowing = analytics.get("isFollowing")?.asBoolean

                if (!userId.isNullOrBlank() && isFollowing != null) {
                    // toInt throws for a non-numeric id, which is caught below, so no event is
                    // emitted; an id of "123" becomes 123.
                    followEvent?.onNext(UserFollowStatus(userId.toInt(), isFollowing))
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
    }

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            // Any progress of 70 or more counts as almost loaded.
            if (newProgress >= 70) {
                webPageAlmostLoaded.invoke()
            }
        }
    }

    companion object
}
