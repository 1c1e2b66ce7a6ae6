/*
 * Renders one curated hashtag card: a square picture and "#name" text. The picture is the first
 * picture among the hashtag's editor's picks, or a gray placeholder when there is none. The card
 * width comes from the cached screen width at construction, using the same three-per-row formula
 * as the review cards. A click tracks ClickSearchCurationKeywordEvent and opens WebViewActivity on
 * a link built from a template and the hashtag id.
 */
package com.tortefen.android.feature.search.discovery

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickSearchCurationKeywordEvent
import com.tortefen.android.binding.SearchHashtagKeywordItemBinding
import com.tortefen.android.feature.shared.imageloader.GlideImageLoader
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setImageResourceCompat
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.hashtag.Hashtag
import com.tortefen.network.model.media.Picture
import app.tracking.TrackerHolder

class SearchHashtagItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = SearchHashtagKeywordItemBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    private val imageLoader = GlideImageLoader.with(context)
    private val pictureSize = ImageSize.S_128.pixelSize
    private val itemWidth: Int

    init {
        // For a 1080px screen at 3px per dp, 1080 - 48 - 72 = 960, and then (960 - 24) / 3 = 312px
        // per side.
        val contentSize = ScreenUtils.getScreenWidthCached(context) - dipIntToPixels(16) - dipIntToPixels(8) * 3
        itemWidth = (contentSize - dipIntToPixels(8)) / 3
        binding.image.layoutParams.width = itemWidth
        binding.image.layoutParams.height = itemWidth
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        isClickable = true
    }

    @SuppressLint("SetTextI18n")
    fun bind(hashtag: Hashtag?, hashtagWebLinkTemplate: String) {
        // With a null hashtag, the image, text and tag keep whatever an earlier bind set; only the
        // listener is replaced.
        if (hashtag != null) {
            // Pictures from all editor's picks are merged in order, and only the first is used.
            val pictures = arrayListOf<Picture>()
            hashtag.editorsPicks.forEach {
                pictures.addAll(it.pictures)
            }
            val url = pictures.firstOrNull()?.getResizeUrl(pictureSize, pictureSize) ?: IdUtils.empty()
            // When there is no picture, the fallback is IdUtils.empty(); any empty URL shows the
            // rounded gray placeholder instead of starting a load.
            if (url.isNotEmpty()) {
                imageLoader.loadRoundRect(
                    url,
                    binding.image,
                    radius = dipIntToPixels(4),
                    borderWidth = dipIntToPixels(1),
                    borderColor = getColor(R.color.gray100)
                )
            } else {
                binding.image.setImageResourceCompat(R.drawable.rounded_rect_gray100_4dp)
            }


            binding.bottomText.text = "#${hashtag.hashtag}"

            tag = hashtag
        }
        // The listener captures this bind's hashtag parameter rather than the tag, so a null bind
        // makes clicks do nothing.
        setOnClickListener {
            if (hashtag == null) return@setOnClickListener

            TrackerHolder.eventTracker.track(ClickSearchCurationKeywordEvent(hashtag.hashtag))
            // String.format fills the template's format specifier with hashtag.id; a template
            // ending in %s with id 42 yields the template text followed by 42.
            WebViewActivity.start(
                context,
                String.format(hashtagWebLinkTemplate, hashtag.id),
                hideToolbar = false,
                previousScreen = ScreenType.SEARCH_DISCOVERY.screenName
            )
        }
    }

    companion object
}
