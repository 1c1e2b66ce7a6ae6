/*
 * Shows a horizontal row of keyword chips with a catch-all entry prepended, tracks which chip is
 * selected, and reports clicks to a callback and to analytics. updateKeywords replaces the list
 * and selection and then rebinds. A click runs selectPosition, which re-renders the old and new
 * chips, and then invokes onClickKeyword. The adapter reads the shared keywords, selectedKeyword
 * and ignoreTracking fields of the outer view.
 */
package com.tortefen.android.feature.feed.secondhand

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.analytics2.ClickSecondhandFeedRecommKeyword
import com.tortefen.android.analytics2.ViewSecondhandFeedRecommendedKeyword
import com.tortefen.android.binding.SecondhandKeywordsBinding
import com.tortefen.common.IdUtils
import com.tortefen.common.util.dipIntToPixels
import app.tracking.TrackerHolder

class RecommendedKeywordsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SecondhandKeywordsBinding = SecondhandKeywordsBinding.inflate(
        (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater), this
    )

    var keywords = listOf<String>()
    var onClickKeyword: ((String?) -> Unit)? = null
    /**
     * This is an index into keywords. Index 0 is the prepended catch-all entry, which the click
     * callback reports as an empty string.
     */
    private var selectedPosition: Int = 0
    var selectedKeyword: String? = null
    /**
     * While this is true, onViewAttachedToWindow skips impression events. selectPosition sets it
     * and a posted runnable clears it.
     */
    var ignoreTracking = false

    init {
        binding.recommendedKeywordList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recommendedKeywordList.addItemDecoration(SpacingDecoration())
        binding.recommendedKeywordList.adapter = KeywordAdapter()
    }

    inner class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The first item gets 16 dip on the left and 8 on the right, the last item gets 16 on
            // the right, and all others get 8 on the right. With a single item, the first branch
            // wins.
            val position = parent.getChildAdapterPosition(view)
            when {

                position == 0 -> {
                    outRect.right = this@RecommendedKeywordsView.dipIntToPixels(8)
                    outRect.left = this@RecommendedKeywordsView.dipIntToPixels(16)
                }

                position == (parent.adapter?.itemCount ?: 0) - 1 -> {
                    outRect.right = this@RecommendedKeywordsView.dipIntToPixels(16)
                }

                else -> {
                    outRect.right = this@RecommendedKeywordsView.dipIntToPixels(8)
                }
            }
        }
    }

    inner class KeywordAdapter :
        RecyclerView.Adapter<KeywordAdapter.KeywordViewHolder>() {

        inner class KeywordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            init {
                itemView.setOnClickListener {
                    // The selection is updated before the callback runs, so selectedPosition
                    // already holds the tapped index. Tapping the catch-all entry sends no click
                    // event.
                    selectPosition(adapterPosition)
                    onClickKeyword?.invoke(if (selectedPosition == 0) "" else keywords.getOrNull(selectedPosition))
                    if (adapterPosition != 0) {
                        TrackerHolder.eventTracker.track(ClickSecondhandFeedRecommKeyword(
                            keywords.getOrNull(adapterPosition) ?: ""))
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
            val view = RecommendedKeywordView(parent.context)
            return KeywordViewHolder(view)
        }

        override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
            keywords.getOrNull(position)?.let {
                (holder.itemView as? AppCompatTextView)?.apply {
                    text = it
                    // Whether a chip looks selected is decided by comparing its text with
                    // selectedKeyword, not by its position.
                    isSelected = (it == selectedKeyword)
                }
            }
        }

        override fun getItemCount(): Int = keywords.size

        override fun onViewAttachedToWindow(holder: KeywordViewHolder) {
            super.onViewAttachedToWindow(holder)
            // Each chip except the catch-all entry sends an impression event every time its view
            // attaches, unless a selection change is in progress.
            if (holder.adapterPosition != 0 && !ignoreTracking ) {
                TrackerHolder.eventTracker.track(ViewSecondhandFeedRecommendedKeyword(
                    keywords.getOrNull(holder.adapterPosition) ?: IdUtils.empty()))
            }
        }
    }

    // Suppresses impression tracking while the selection change rebinds items.
    private fun selectPosition(position: Int) {
        // The previous item and the new item are both notified, so one loses the selected style
        // and the other gains it. The flag is cleared in a runnable posted to the list, so it
        // stays set through the rebind.
        ignoreTracking = true
        binding.recommendedKeywordList.adapter?.notifyItemChanged(selectedPosition)
        selectedPosition = position
        selectedKeyword = keywords.getOrNull(position)
        binding.recommendedKeywordList.adapter?.notifyItemChanged(selectedPosition)
        binding.recommendedKeywordList.post {
            ignoreTracking = false
        }
    }

    fun updateKeywords(keywords: List<String>, selected: String?) {
        // An empty list only hides the view and leaves the previous keywords and selection in
        // place.
        if (keywords.isEmpty()) {
            isVisible = false
        } else {
            this.keywords = listOf("전체") + keywords
            selectedKeyword = selected ?: "전체"
            // For updateKeywords(listOf("a","b"), "b") the index is 2. An unknown keyword makes
            // indexOf return -1, which coerceAtLeast turns into 0.
            selectedPosition = this.keywords.indexOf(selectedKeyword).coerceAtLeast(0)
            isVisible = true
            binding.recommendedKeywordList.adapter?.notifyDataSetChanged()
        }
    }

}
