/*
 * Lays out the secondhand feed as three fixed header rows (banner, notice and recommended
 * keywords), followed by one thumbnail-style row per content item. setData replaces all state and
 * redraws everything, while setPhoneNumberVerified redraws only the notice row. Header rows are
 * created and bound here from secondhandComponent and the keyword state. Content rows are created
 * and bound through the FeedItemContract helpers, with the position shifted past the headers.
 */
package com.tortefen.android.feature.feed.secondhand

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.feature.feed.FeedItemContract
import com.tortefen.android.feature.feed.FeedItemContract.FeedViewType
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.feed.secondhand.SecondhandComponent
import com.tortefen.android.analytics.ScreenType

class SecondhandFeedAdapter(
    private val onClickKeyword: (keyword: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FeedItemContract {
    private var contents: List<BaseContent> = emptyList()
    private var secondhandComponent: SecondhandComponent? = null
    private var recommendedKeywords: List<String> = emptyList()
    private var selectedKeyword: String? = null
    private var isPhoneNumberVerified: Boolean = false

    companion object {}

    /**
     * Banner starts at FeedViewType.getCount() and the others follow by one. Adding an entry
     * changes viewTypeCount, which shifts every content index.
     */
    enum class ItemType(val value: Int) {
        Banner(FeedViewType.getCount()),
        Notice(Banner.value + 1),
        RecommendedKeywords(Notice.value + 1)
    }

    /**
     * Headers appear only when there is content: an empty list gives 0 rows, while 10 items give
     * 10 + 3 = 13.
     */
    override fun getItemCount(): Int = if (contents.isEmpty()) 0 else contents.size + viewTypeCount

    /**
     * Positions 0 to 2 map to the header types in ItemType order, so this order must match
     * onCreateViewHolder and the index shift in onBindViewHolder. Every later position is a
     * content row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ItemType.Banner.value
            1 -> ItemType.Notice.value
            2 -> ItemType.RecommendedKeywords.value
            else -> FeedViewType.ThumbnailStyle.value
        }
    }

    val viewTypeCount: Int
        get() = ItemType.values().size

    fun setData(contents: List<BaseContent>,
                secondhandComponent: SecondhandComponent?,
                recommendedKeywords: List<String>,
                selectedKeyword: String?
                ) {
        this.contents = contents
        this.secondhandComponent = secondhandComponent
        this.recommendedKeywords = recommendedKeywords
        this.selectedKeyword = selectedKeyword
        notifyDataSetChanged()
    }

    fun setPhoneNumberVerified(isPhoneNumberVerified: Boolean) {
        this.isPhoneNumberVerified = isPhoneNumberVerified
        // Position 1 is the notice row, the only row that reads isPhoneNumberVerified.
        notifyItemChanged(1)
    }

    inner class BannerViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    inner class NoticeViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    inner class RecommendedKeywordsViewHolder(val keywordsView: RecommendedKeywordsView) : RecyclerView.ViewHolder(keywordsView) {
        init {
            // Null keywords from the view are dropped, and only non-null ones reach the adapter's
            // callback.
            keywordsView.onClickKeyword = { it?.let(onClickKeyword) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> {
                bindBanner(holder)
            }
            is NoticeViewHolder -> {
                bindNotice(holder)
            }
            is RecommendedKeywordsViewHolder -> {
                holder.keywordsView.updateKeywords(recommendedKeywords, selectedKeyword)
            }
            else -> {
                val viewTypeCount: Int = viewTypeCount
                // Content rows start after the header rows, so with three headers position 5 reads
                // contents[2]. getOrNull leaves a row unbound when the index falls outside the
                // list.
                val index = if (viewTypeCount == 0) position else position - viewTypeCount
                contents.getOrNull(index)?.let { content ->
                    bindContentViewHolder(
                            holder,
                            content,
                            position,
                            null,
                            null,
                            false,
                            "secondhand_feed",
                            ScreenType.SECONDHAND_FEED.screenName,
                            previousScreen = null,
                            styleCurrentScreen = ScreenType.SECONDHAND_FEED.screenName
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ItemType.Banner.value -> {
            val view = SecondhandBannerView(parent.context).apply {
                // The banner spans the full width at a fixed 47dp height converted to pixels.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dipIntToPixels(47))
            }
            BannerViewHolder(view)
        }
        ItemType.Notice.value -> {
            createNoticeViewHolder(parent.context)
        }
        ItemType.RecommendedKeywords.value -> {
            RecommendedKeywordsViewHolder(RecommendedKeywordsView(parent.context))
        }
        else -> {
            // Any type that is not a header is converted back to a FeedViewType and built by the
            // shared feed helper.
            createViewHolder(parent.context, FeedViewType.fromValue(viewType))
        }
    }

    private fun bindBanner(holder: BannerViewHolder) {
        (holder.view as SecondhandBannerView).setMainTitle(secondhandComponent?.bannerMainTitleText)
    }

    private fun bindNotice(holder: NoticeViewHolder) {
        (holder.view as SecondhandNoticeContainer).setNotices(secondhandComponent?.notices, isPhoneNumberVerified)
    }

    private fun createNoticeViewHolder(context: Context): NoticeViewHolder {
        return NoticeViewHolder(SecondhandNoticeContainer(context))
    }
}
