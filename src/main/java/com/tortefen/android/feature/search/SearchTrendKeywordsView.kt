package com.tortefen.android.feature.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickTrendingKeyword
import com.tortefen.android.binding.TrendKeywordsBinding as ViewTrendKeywordsBinding
import com.tortefen.android.feature.feed.qna.QnaFeedsActivity
import com.tortefen.android.feature.search.searchresult.SearchResultActivity
import com.tortefen.common.Persistable
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.common.util.setPaddingBottom
import com.tortefen.network.model.search.TrendKeyword

/**
 * Renders trending search keywords as a cloud of chips and routes chip taps to the search results
 * screen. bindKeywords stores the list and the analytics source, clears the cloud, and inflates a
 * hot or plain chip for each keyword, setting each chip text view's tag to its word. The shared
 * keywordClickListener reads that tag when tapped, finds the word's position in the stored list
 * for tracking, and starts a search. Because the listener reads the keywords and analyticsSource
 * fields at tap time, a tap always uses the values from the latest bindKeywords call.
 */
class SearchTrendKeywordsView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTrendKeywordsBinding =
        ViewTrendKeywordsBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * Holds the keywords from the last bind. It is used only to recover a tapped word's position
     * for the tracking event.
     */
    private var keywords: List<TrendKeyword> = emptyList()
    private var analyticsSource: Persistable? = null

    /**
     * Only HOT matters to the code: its lowercase name "hot" is compared with TrendKeyword.type,
     * and any other type value gets a plain chip.
     */
    enum class TrendKeywordType {
        NONE,
        HOT
    }

    private val keywordClickListener = OnClickListener { v ->
        val keyword = v?.tag as? String
        // Taps on views without a non-blank String tag are ignored.
        if (!keyword.isNullOrBlank()) {
            // The index is set only while it is still -1, so duplicate words report their first
            // position. With words [a, b, a], tapping either "a" chip reports 0, and a word that
            // is not in the list reports -1.
            var index = -1
            keywords.forEachIndexed { i, it ->
                if (index == -1) {
                    if (it.word == keyword) {
                        index = i
                    }
                }
            }
            postKeywordEvent(keyword, index)
            SearchResultActivity.start(
                context,
                keyword,
                analyticsSource,
                searchContext = "trending_keyword"
            )
        }
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPaddingBottom(dipIntToPixels(48))
        setBackgroundColorResource(R.color.white)
    }

    private fun postKeywordEvent(text: String?, position: Int) {
        if (!text.isNullOrBlank()) {
            // A position of -1 is sent as null, so a word not found in the list is tracked with no
            // position instead of -1.
            TrackerHolder.getEventTracker().track(ClickTrendingKeyword(text, if (position == -1) null else position))
        }
    }

    fun bindKeywords(words: List<TrendKeyword>, isQnaEnabled: Boolean, analyticsSource: Persistable?) {
        this.analyticsSource = analyticsSource
        this.keywords = words
        // The cloud is cleared first so that a rebind replaces the chips instead of appending to
        // them.
        binding.keywordsCloud.removeAllViews()

        words.forEachIndexed { index, it ->
            val responseView: View

            if (it.type == TrendKeywordType.HOT.name.lowercase()) {
                responseView = LayoutInflater.from(context)
                    .inflate(R.layout.item_search_trend_keyword_chip_hot, null)

                (responseView.findViewById<TextView>(R.id.hotKeyword))!!.apply {
                    text = it.word
                    tag = it.word
                    setOnClickListener(keywordClickListener)
                }

                responseView.findViewById<TextView>(R.id.badge)!!.apply {
                    // The badge shows the type uppercased, so a "hot" keyword displays "HOT".
                    text = ((it.type as String).uppercase())
                }
            } else {
                responseView = LayoutInflater.from(context)
                    .inflate(R.layout.item_search_trend_keyword_chip, null)

                (responseView.findViewById<TextView>(R.id.keyword))!!.apply {
                    text = it.word
                    tag = it.word
                    setOnClickListener(keywordClickListener)
                }
            }

            // When enabled, the first chip opens the Q&A feed instead of a keyword search.
            if (index == 0 && isQnaEnabled) {
                // The new listener replaces keywordClickListener on this text view, so this chip
                // posts no ClickTrendingKeyword event and starts no search.
                val textView = responseView.findViewById<TextView>(R.id.keyword)!!
                textView.setOnClickListener {
                    context.startActivity(
                        QnaFeedsActivity.createIntent(context, ScreenType.SEARCH_DISCOVERY.screenName)
                    )
                }
            }

            // Chips are added in list order, so their visual order matches the positions computed
            // in keywordClickListener.
            binding.keywordsCloud.addView(responseView)
        }
    }

    companion object
}
