/*
 * Shows one row of the realtime keyword ranking: the rank, the keyword and how far its rank moved.
 * Tapping the row opens a search for the keyword. bind stores the keyword in the view's tag, and
 * the click listener set up in init reads it back from there. keywordTargetable is passed
 * unchanged to the search result screen.
 */
package com.tortefen.android.feature.search.discovery

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickSearchRealtimeKeyword
import com.tortefen.android.binding.ItemRealtimeKeywordBinding
import com.tortefen.android.feature.search.searchresult.SearchResultActivity
import com.tortefen.common.Persistable
import com.tortefen.common.util.clearCompoundDrawables
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.common.util.setLeftDrawable
import com.tortefen.common.util.setRightDrawable
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.getTintDrawable
import app.tracking.TrackerHolder
import com.tortefen.network.model.search.SearchRealtimeKeyword

class RealtimeKeywordItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0
) : ConstraintLayout(context, attrs, defaultStyle) {

    private val binding: ItemRealtimeKeywordBinding
    var keywordTargetable: Persistable? = null

    init {
        binding = ItemRealtimeKeywordBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundColorResource(R.color.white)
        isClickable = true
        setOnClickListener {
            // The tag holds the word written by bind, and a blank word is ignored; otherwise the
            // tap is tracked first and the result screen then opens with the search_discovery
            // context.
            val keyword = it.tag as String
            if (keyword.isNotBlank()) {
                TrackerHolder.eventTracker.post(ClickSearchRealtimeKeyword(keyword))
                SearchResultActivity.start(context, keyword, keywordTargetable, searchContext = "search_discovery")
            }
        }
    }

    /**
     * Rank is position plus one, so position 0 shows 1. A null keyword returns early and leaves
     * the previous content in place. The literal NEW text below is why the lint check is
     * suppressed.
     */
    @SuppressLint("SetTextI18n")
    fun bind(keyword: SearchRealtimeKeyword?, position: Int) {
        if (keyword == null) return

        binding.ranking.text = (position + 1).toString()
        binding.keyword.text = keyword.word

        binding.distance.apply {
            // A null diff shows a green NEW label without icons. A diff of 0 hides the label. A
            // diff of 3 shows 3 with an up icon on the left in the point color. A diff of -4 shows
            // 4 with a down icon on the right in gray.
            keyword.diff?.let {
                if (it == 0) {
                    visibility = View.GONE
                } else {
                    text = Math.abs(it).toString()
                    if (it > 0) {
                        setTextAppearanceCompat(R.style.S15RegularPointLightMode)
                        setLeftDrawable(getTintDrawable(R.drawable.ic_rank_up, R.color.color_point_light_mode))
                    } else {
                        setRightDrawable(getTintDrawable(R.drawable.ic_rank_down, R.color.gray_60))
                        setTextAppearanceCompat(R.style.S15RegularGray60)
                    }
                    // The label is made visible again in each case where it is shown, because a
                    // reused row may have been hidden by an earlier diff of 0.
                    visibility = View.VISIBLE
                }
            } ?: run {
                setTextAppearanceCompat(R.style.H5Green)
                clearCompoundDrawables()
                text = "NEW"
                visibility = View.VISIBLE
            }
        }
        tag = keyword.word
    }
}
