/*
 * Shows a cloud of trending search keywords fetched from the API above a search box, and opens
 * search results when a tag is tapped or a query is submitted. The first bindViews call runs
 * setupViews, which wires the box, its buttons and pull-to-refresh and then calls refreshKeywords.
 * refreshKeywords replaces any pending request in keywordSubscription and hands results to
 * showKeywords, which builds one clickable image span per keyword, all sharing tagClickCallback. A
 * tap briefly swaps the span for a version with inverted selection before searching, and
 * onDestroyView cancels the pending request.
 */
package com.tortefen.android.search

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.support.v4.widget.SwipeRefreshLayout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.util.AnalyticsTracker
import com.tortefen.android.util.BubbleFactory
import com.tortefen.android.util.EventLogger
import com.tortefen.android.util.ListJoiner
import com.tortefen.android.rest.ApiServiceClient
import com.tortefen.android.rest.model.StringArrayData
import com.tortefen.android.uicommon.AbstractFragment
import com.tortefen.android.widget.span.ClickableImageSpan
import com.tortefen.android.widget.span.SpanClickListener
import com.tortefen.android.widget.edittext.LabelEditText
import com.tortefen.android.widget.edittext.TextChangeCallback
import org.jetbrains.anko.onClick
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class TrendingKeywordFragment : AbstractFragment() {
    /**
     * Set to false after the first bindViews and never set back here, so later bindViews calls
     * only log the visit event.
     */
    private var needsSetup = true
    /**
     * Keeps the pending keyword request so that a refresh or view teardown can cancel it.
     */
    private var keywordSubscription: Subscription? = null

    private val tagClickCallback = object : SpanClickListener {
        override fun onSpanClick(keyword: String, view: View?) {
            try {
                val tagTextView = view as TextView
                val spannable = tagTextView.editableText

                // Get the target span
                val spans = spannable.getSpans(0, tagTextView.text.length, ClickableImageSpan::class.java)
                // Spans are matched by their source string, and the loop breaks on the first
                // match, so only one of several identical keywords is toggled.
                for (span in spans) {
                    val curKeyword = span.source
                    if (curKeyword == keyword) {
                        val start = (spannable).getSpanStart(span)
                        val end = (spannable).getSpanEnd(span)

                        // Passing the inverted selection state gives the tapped tag its pressed
                        // colours.
                        val bmp = BubbleFactory.buildTagDrawable(
                                inflater,
                                curKeyword,
                                !span.isSelected(),
                                R.layout.tag_textview,
                                R.color.bubble_pressed,
                                R.color.gnb_icon_bg_press
                        )

                        val newSpan = ClickableImageSpan(bmp, keyword, span.getClickListener(), span.getTagLayoutId(), !span.isSelected())

                        // replace the selected span
                        spannable.removeSpan(span)
                        // The new span reuses the old range, so only the drawn image changes and
                        // the text stays put.
                        spannable.setSpan(newSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        // restore the original span shortly after
                        val handler = Handler()
                        // After 150 ms the original span goes back at the saved start and end,
                        // which makes a short press flash; the saved range holds only if the text
                        // was not rebuilt in between.
                        handler.postDelayed({
                            spannable.removeSpan(newSpan)
                            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }, 150)
                        break
                    }
                }
                // The search opens whether or not a matching span was found.
                openSearchResult(keyword, "trending_keyword")
            } catch (ignored: Exception) {
                // Any failure, such as a view that is not a TextView, is printed and stops the
                // search.
                ignored.printStackTrace()
            }
        }
    }

    override fun getScreenName(): String {
        return TrendingKeywordFragment::class.java.simpleName
    }

    override fun getLayoutResId(): Int {
        return R.layout.trending_keyword_view
    }

    override fun bindViews() {
        if (needsSetup) {
            setupViews()
            needsSetup = false
        }
        EventLogger.logEvent("Visit Search Page", false)
    }

    override fun getFragmentName() {
    }

    private fun setupViews() {
        // Empty input is ignored, and typed searches pass no log source id, unlike tag taps.
        view.findViewById<Button>(ViewIds.searchBtn).onClick {
            val keyword = (view.findViewById<LabelEditText>(ViewIds.searchKeywordEdit)).text.toString()
            if (keyword.isNotEmpty()) {
                openSearchResult(keyword, null)
            }
        }

        view.findViewById<View>(ViewIds.searchCancel).onClick { (view.findViewById<LabelEditText>(ViewIds.searchKeywordEdit)).text.clear() }

        val searchEdit = view.findViewById<LabelEditText>(ViewIds.searchKeywordEdit)
        // The keyword cloud is visible only while the box is empty.
        searchEdit.setupIcons(R.drawable.icon_search, R.drawable.icon_search_cancel, true, object : TextChangeCallback {
            override fun onTextChanged() {
                if (searchEdit.text.isEmpty()) {
                    setKeywordLayoutVisible(true)
                } else {
                    setKeywordLayoutVisible(false)
                }
            }
        })

        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            // Only the DONE action is consumed, even when the text is empty; other actions return
            // false and fall through to default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val query = searchEdit.text.toString()
                if (query.isNotEmpty()) {
                    openSearchResult(query, null)
                }
                handled = true
            }
            handled
        }

        view.findViewById<TextView>(ViewIds.keywordTagCloud).setHighlightColor(Color.TRANSPARENT) // hide default highlight color

        // Pull-to-refresh calls the same refreshKeywords used for the first load.
        setupRefreshScrollView(view, R.id.refreshLayout, SwipeRefreshLayout.OnRefreshListener {
            refreshKeywords()
        }, view.findViewById<ScrollView>(ViewIds.searchScroll))

        refreshKeywords()
    }

    private fun refreshKeywords() {
        // Cancelling first means a slower earlier response cannot overwrite a newer one.
        keywordSubscription?.unsubscribe()
        // Results are observed on the main thread because showKeywords touches views; a null
        // payload only hides the loading indicator.
        keywordSubscription = ApiServiceClient.get().getTrendingKeywords().observeOn(AndroidSchedulers.mainThread()).subscribe(Action1<StringArrayData?> {
            if (it != null) {
                showKeywords(it.data)
            }
            hideLoading()
        }, Action1<Throwable> {
            it.printStackTrace()
            hideLoading()
        })
    }

    private fun showKeywords(keywords: ArrayList<String?>?) {
        // Clearing first makes each refresh replace the cloud instead of adding to it.
        view.findViewById<TextView>(ViewIds.keywordTagCloud).text = ""

        // LinkMovementMethod lets the image spans receive touch clicks.
        view.findViewById<TextView>(ViewIds.keywordTagCloud).movementMethod = LinkMovementMethod.getInstance()

        try {
            // set tag view
            val spannableString = SpannableStringBuilder()

            if (keywords != null) {
                for (keyword in keywords) {
                    // Null and empty entries are skipped, and a null list leaves an empty cloud.
                    if (keyword != null && keyword.isNotEmpty()) {
                        spannableString.append(BubbleFactory.buildTag(inflater, R.layout.tag_textview, keyword, tagClickCallback, R.color.bubble_pressed, R.color.gnb_icon_bg_press))
                    }
                }
            }

            // append keywords
            view.findViewById<TextView>(ViewIds.keywordTagCloud).append(spannableString)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun openSearchResult(keyword: String, logSrcId: String?) {
        // The same event name is logged for typed searches too, since every search path goes
        // through here.
        AnalyticsTracker.trackEvent("Click Trending Keyword")
        ListJoiner.openSearch(inflater.context, keyword, logSrcId)
    }

    private fun setKeywordLayoutVisible(visible: Boolean) {
        // INVISIBLE keeps the layout's space, so the content below does not shift while typing.
        view.findViewById<LinearLayout>(ViewIds.trendingKeywordLayout).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun hideKeyboard() {
        try {
            if (view != null && view.findViewById<LabelEditText>(ViewIds.searchKeywordEdit) != null && inflater != null) {
                val imm = inflater.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The fragment's activity is used when it is attached; otherwise the inflater's
                // context is cast to Activity, and a missing focused view throws into the catch
                // below.
                val activity = activity ?: inflater.context as Activity
                imm.hideSoftInputFromWindow(activity.currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroyView() {
        // Cancelling before super stops a late response from touching views that are being
        // destroyed.
        keywordSubscription?.unsubscribe()
        keywordSubscription = null
        super.onDestroyView()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        // When the fragment stops being shown, the keyboard is hidden and the query is cleared.
        if (!menuVisible) {
            hideKeyboard()
            if (view != null && view.findViewById<LabelEditText>(ViewIds.searchKeywordEdit) != null) {
                view.findViewById<LabelEditText>(ViewIds.searchKeywordEdit).setText("")
            }
        }
    }

    companion object
}
