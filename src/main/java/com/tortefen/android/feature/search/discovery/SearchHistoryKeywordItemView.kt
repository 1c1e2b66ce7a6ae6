/*
 * Shows one search-history keyword as a 44dp white row that can be clicked. bind writes the
 * keyword into both the label and the view's tag, and the click listener set up in init reads it
 * back from the tag, so a row clicked before any bind does nothing. A click logs the keyword and
 * opens search results for it, and the remove button deletes the stored history entry at the
 * position passed to the most recent bind.
 */
package com.tortefen.android.feature.search.discovery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickSearchHistoryKeywordEvent
import com.tortefen.android.binding.SearchHistoryKeywordBinding
import com.tortefen.android.feature.search.searchresult.SearchResultActivity
import com.tortefen.common.Persistable
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.android.app.TorteFenApp
import app.tracking.TrackerHolder

class SearchHistoryKeywordItemView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Read when the row is clicked, not when it is bound, so a value set later still reaches the
     * next search it opens.
     */
    var keywordTargetable: Persistable? = null

    private val binding = SearchHistoryKeywordBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dipIntToPixels(44))
        setBackgroundColorResource(R.color.white)
        isClickable = true
        isFocusable = true
        setOnClickListener {
            (it.tag as? String)?.let { keyword ->
                TrackerHolder.eventTracker.track(ClickSearchHistoryKeywordEvent(keyword))
                SearchResultActivity.start(context, keyword, keywordTargetable, searchContext = "search_discovery")
            }
        }
    }

    fun bind(keyword: String, position: Int) {
        binding.keywordItem.text = keyword
        tag = keyword
        binding.removeButton.setOnClickListener {
            TorteFenApp.getInstance().daggerComponent.getAppPreferences().removeSearchHistoryKeywordAt(position)
        }
    }

}
