/*
 * Shows one brand suggestion in the search autocomplete list and bolds the part of the brand name
 * that matches the typed keyword. The companion create inflates the brand row and wraps it in a
 * holder. bind then sets the highlighted text and installs a click handler that opens the brand
 * detail screen and records a click event with the brand id, name and list position. Each bind
 * replaces both the text and the listener, so a recycled holder carries nothing over from its
 * previous item.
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
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickAutocompleteSearchBrandKeyword
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity
import com.tortefen.network.model.search.SearchAutoCompleteWord

class SearchAutoCompleteBrandViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
    private val containerView: View = itemView
    /**
     * The brand row layout must contain tv_auto_complete_keyword; the !! makes a missing view fail
     * when the holder is built rather than later during bind.
     */
    private val keywordView: TextView = itemView.findViewById<TextView>(R.id.tv_auto_complete_keyword)!!

    fun bind(searchAutocompleteWord: SearchAutoCompleteWord, searchKeyword: String, position: Int?) {
        containerView.setOnClickListener {
            // A suggestion with a null id is inert: the tap neither navigates nor tracks anything.
            searchAutocompleteWord.id?.let { brandId ->
                BrandDetailActivity.start(itemView.context, brandId, ScreenType.SEARCH_DISCOVERY.screenName)
                TrackerHolder.getEventTracker()
                    .track(ClickAutocompleteSearchBrandKeyword(brandId, searchAutocompleteWord.name, position))
            }
        }
        keywordView.text = highlightMatch(searchAutocompleteWord.name, searchKeyword)
    }

    private fun highlightMatch(word: String, searchKeyword: String): CharSequence {
        if (searchKeyword.isBlank()) return word
        // indexOf is case-sensitive and finds only the first occurrence. For example, for "Sweet
        // Sugar" with keyword "Su" it returns 6, so characters 6 to 8 are bolded, while keyword
        // "su" returns -1 and the name is shown plain.
        val startPos = word.indexOf(searchKeyword)
        if (startPos != -1) {
            val spannable = SpannableStringBuilder(word)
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
        fun create(parent: ViewGroup): SearchAutoCompleteBrandViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_auto_complete_word_brand, parent, false)
            return SearchAutoCompleteBrandViewHolder(view)
        }
    }
}
