/*
 * Renders one popular-review card on the search discovery screen: a square style picture, the
 * author's round avatar with nickname, and a description. The constructor sizes the views once
 * from the cached screen width. bind fills them from a StyleOverview and stores it in the view
 * tag. The click handler reads that tag to track ClickSearchPopularReview and open
 * StyleDetailActivity.
 */
package com.tortefen.android.feature.search.discovery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickSearchPopularReview
import com.tortefen.android.binding.SearchBestReviewItemBinding
import com.tortefen.android.feature.shared.imageloader.GlideImageLoader
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.getDrawable
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.feed.hot.featured.StyleOverview
import app.tracking.TrackerHolder

class SearchBestReviewItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = SearchBestReviewItemBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    private val imageLoader = GlideImageLoader.with(context)
    private val pictureSize = ImageSize.S_128.pixelSize
    private val itemWidth: Int
    private val profileImageSize: Int

    init {
        // Screen width minus a 16dp margin and three 8dp gaps; for a 1080px screen at 3px per dp
        // this is 1080 - 48 - 72 = 960.
        val contentSize = ScreenUtils.getScreenWidthCached(context) - dipIntToPixels(16) - dipIntToPixels(8) * 3
        // One more 8dp is removed before splitting into thirds, so in that example each card is
        // (960 - 24) / 3 = 312px square.
        itemWidth = (contentSize - dipIntToPixels(8)) / 3
        // Integer division: 312 / 5 gives a 62px avatar, and the nickname uses the same height so
        // the two line up.
        profileImageSize = itemWidth / 5

        binding.styleImage.layoutParams.width = itemWidth
        binding.styleImage.layoutParams.height = itemWidth
        binding.userProfileImage.layoutParams.width = profileImageSize
        binding.userProfileImage.layoutParams.height = profileImageSize
        binding.nickname.layoutParams.height = profileImageSize

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        isClickable = true
    }

    fun bind(overview: StyleOverview?) {
        // A null overview leaves the views, the tag and any earlier click listener as they were.
        overview ?: return

        // Requires a non-null, non-empty pictures list; only the first picture is shown, resized
        // to the 128 size.
        val url = overview.pictures!![0].getResizeUrl(pictureSize, pictureSize)
        imageLoader.loadRoundRect(
            url,
            binding.styleImage,
            radius = dipIntToPixels(4),
            borderWidth = dipToPixels(0.5f),
            borderColor = getColor(R.color.gray100)
        )

        val profileImageUrl = overview.author?.profileImageUrl

        // A null or blank avatar URL falls back to the bundled profile drawable; if that drawable
        // can't be resolved, the avatar gets a plain gray100 background instead.
        if (profileImageUrl.isNullOrBlank()) {
            getDrawable(R.drawable.profile_140x140)?.let {
                imageLoader.loadCircle(it, binding.userProfileImage)
            }  ?: run {
                binding.userProfileImage.setBackgroundColorResource(R.color.gray100)
            }
        } else {
            imageLoader.loadCircle(profileImageUrl, binding.userProfileImage)
        }

        binding.nickname.text = overview.author?.nickname
        binding.description.text = overview.description

        // The listener reads the tag at click time, so a recycled card acts on the overview from
        // its latest bind.
        tag = overview
        setOnClickListener {
            val style = tag as? StyleOverview ?: return@setOnClickListener
            val styleId = style.id
            // A null or blank id turns the click into a no-op: nothing is tracked and no screen
            // opens.
            if (!styleId.isNullOrBlank()) {
                TrackerHolder.eventTracker.track(ClickSearchPopularReview(styleId))

                val screenName = ScreenType.SEARCH_DISCOVERY.screenName
                StyleDetailActivity.start(context, styleId, ScreenType.fromScreenName(screenName), screenName)
            }
        }
    }

    companion object
}
