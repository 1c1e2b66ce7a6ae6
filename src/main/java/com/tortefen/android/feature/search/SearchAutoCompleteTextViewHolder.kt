/*
 * Shows one plain-text autocomplete suggestion, bolding the first case-sensitive match of the
 * typed keyword inside it. create inflates the text row, and bind sets the styled text and a click
 * handler. Unlike the brand row, every tap on this row navigates: it opens search results with the
 * suggestion's name as the query, passes the caller's analytics source through unchanged, and then
 * tracks the click with the name and position.
 */
package com.tortefen.android.feature.search

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickAutocompleteSearchTextKeyword
import com.tortefen.android.feature.search.searchresult.SearchResultActivity
import com.tortefen.common.Persistable
import com.tortefen.network.model.search.SearchAutoCompleteWord

class SearchAutoCompleteTextViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
    private val containerView: View = itemView
    /**
     * A missing tv_auto_complete_keyword in the text row layout fails here at construction because
     * of the !!.
     */
    private val keywordView: TextView = itemView.findViewById<TextView>(R.id.tv_auto_complete_keyword)!!

    fun bind(
        searchAutocompleteWord: SearchAutoCompleteWord,
        searchKeyword: String,
        analyticsSource: Persistable?,
        position: Int?
    ) {
        containerView.setOnClickListener {
            // The searchContext value "autocomplete_keyword" tags the search as coming from this
            // list, as opposed to the "trending_keyword" context used by the trend chips.
            SearchResultActivity.start(
                itemView.context,
                searchAutocompleteWord.name,
                analyticsSource,
                searchContext = "autocomplete_keyword"
            )
            // The event is sent after the activity start is requested, and it is sent whether
            // position is null or not.
            TrackerHolder.getEventTracker()
                .track(ClickAutocompleteSearchTextKeyword(searchAutocompleteWord.name, position))
        }
        keywordView.text = highlightMatch(searchAutocompleteWord.name, searchKeyword)
    }

    private fun highlightMatch(word: String, searchKeyword: String): CharSequence {
        // A blank keyword, such as an empty or all-space query, skips the search and returns the
        // name unstyled.
        if (searchKeyword.isBlank()) return word
        val startPos = word.indexOf(searchKeyword)
        if (startPos != -1) {
            val spannable = SpannableStringBuilder(word)
            // For "Lemon Tart" with keyword "Tart", startPos is 6 and the span covers indices 6 to
            // 10. The span is exclusive at both ends, so text later inserted at either edge would
            // not become bold.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startPos,
                startPos + searchKeyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }
        return word
    }

    companion object {
        fun create(parent: ViewGroup): SearchAutoCompleteTextViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_auto_complete_word_text, parent, false)
            return SearchAutoCompleteTextViewHolder(view)
        }
    }
}
