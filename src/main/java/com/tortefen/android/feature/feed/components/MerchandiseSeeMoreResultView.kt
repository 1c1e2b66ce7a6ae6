/*
 * Shows a full-width gray button offering more search results and, on tap, opens the search result
 * screen and sends the keyword to analytics. The button is built in code and then found again by
 * its id. A tap does nothing until bind runs, because bind installs the click listener, puts the
 * query in the view's tag and stores the keyword for the analytics event.
 */
package com.tortefen.android.feature.feed.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import base.core.analytics.tracking.AnalyticsHub
import com.tortefen.android.R
import com.tortefen.android.feature.search.searchresult.SearchResultActivity
import com.tortefen.android.event.SearchKeywordEvent
import com.tortefen.common.util.CountFormatter
import com.tortefen.common.util.ViewUtils

class MerchandiseSeeMoreResultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val resultTextView: TextView
    private var keyword: String? = null

    init {
        ViewUtils.setBackgroundRes(this, R.color.transparent)
        isClickable = true
        addView(createButton())
        // Looks the button up by the id that createButton assigned, so addView must run first for
        // the lookup to find it.
        resultTextView = findViewById(R.id.merchandiseDetailSeeMoreResultButtonId)
    }

    private fun createButton(): TextView = TextView(context).also {
        it.id = R.id.merchandiseDetailSeeMoreResultButtonId
        // Sets a 40dp height, a 4dp top margin and 16dp side margins, each converted to pixels
        // through the button itself.
        LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(it, 40)).apply {
            topMargin = ViewUtils.dpToPx(it, 4)
            leftMargin = ViewUtils.dpToPx(it, 16)
            rightMargin = ViewUtils.dpToPx(it, 16)
        }.let(it::setLayoutParams)
        ViewUtils.setBackgroundRes(it, R.drawable.selector_solid_button_gray_100)
        it.gravity = Gravity.CENTER
        TextViewCompat.setTextAppearance(it, R.style.S13BoldWhite)
    }

    /**
     * Each call replaces the text, keyword, tag and click listener, so a reused view reflects only
     * the latest call.
     */
    fun bind(count: Int, query: String?, keyword: String?) {
        // The count goes through CountFormatter and is inserted into the format slot of the string
        // resource.
        val text = String.format(
            resources.getString(R.string.see_more_n_related_style_search_result),
            CountFormatter.format(count)
        )
        resultTextView.text = text
        this.keyword = keyword
        // The query is carried in the view's tag and read back from the clicked view. A null query
        // therefore makes a tap do nothing, and no analytics event is sent either.
        tag = query
        setOnClickListener { view ->
            (view?.tag as? String)?.let { _query ->
                SearchResultActivity.start(
                    context,
                    _query,
                    source = "merchandise")
                // Runs after the activity start request, and only when a query was present.
                openSearch()
            }
        }
    }

    // Reports the keyword of the opened search to analytics
    private fun openSearch() {
        // A null keyword sends no event.
        keyword?.let {
            AnalyticsHub.getInstance()
                .send(SearchKeywordEvent(it))
        }
    }
}
