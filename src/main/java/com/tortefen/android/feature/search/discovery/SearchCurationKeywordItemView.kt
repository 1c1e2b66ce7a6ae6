/*
 * Shows one curation keyword as a square thumbnail above its text. A tap posts a keyword search
 * and opens the keyword's landing link. bind fills the views and stores the keyword in the view's
 * tag, and the click listener reads it back from the tag when tapped instead of keeping the
 * argument. Views are looked up through an id-to-view map that fills on first use, so later binds
 * skip findViewById.
 */
package com.tortefen.android.feature.search.discovery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.common.extension.color
import com.tortefen.android.common.util.DisplayUtil
import com.tortefen.android.common.util.LinkNavigator
import com.tortefen.android.event.KeywordSearchEvent
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.network.model.search.SearchCurationKeyword
import app.event.bus.EventBus
import core.common.text.emptyString
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class SearchCurationKeywordItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Each thumbnail gets a third of the width left after 16dp of parent margin and two 8dp gaps,
     * e.g. a 1080px screen at density 3 gives (1080 - 48 - 48) / 3 = 328px.
     */
    private val imageWidth =
        // screenWidth - margin of parent - margin between items, split into three columns
        (DisplayUtil.screenWidth(context) - context.dip(16) - context.dip(8) * 2) / 3
    /**
     * Pixel size asked of the resize URL, separate from the on-screen imageWidth.
     */
    private val imageSize = 320
    private val imageLoader = ImageLoader.create(context)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_curation_keyword, this)

        // Width and height both get imageWidth so the thumbnail stays square.
        view.findViewById<AppCompatImageView>(ViewIds.image).let { image ->
            image.layoutParams.width = imageWidth
            image.layoutParams.height = imageWidth
        }

        layoutParams = ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        isClickable = true
    }

    fun bind(keyword: SearchCurationKeyword?) {
        // A null keyword skips every view update, so image, text and tag keep what an earlier bind
        // set, but the click listener is still installed.
        if (keyword != null) {
            // Only the first picture is used; no pictures or a null resize URL gives an empty
            // string, which picks the placeholder branch below.
            val imageUrl = keyword.pictures.getOrNull(0)?.getResizeUrl(imageSize, imageSize) ?: emptyString()

            // image
            if (imageUrl.isNotEmpty()) {
                val image = findCachedView(ViewIds.image) as AppCompatImageView
                imageLoader.load(imageUrl, image, cornerRadius = context.dip(4), borderWidth = context.dip(1), borderColor = color(R.color.gray100))
            } else {
                (findCachedView(ViewIds.image) as AppCompatImageView).setImageDrawable(null)
                (findCachedView(ViewIds.image) as AppCompatImageView).backgroundResource = R.drawable.rounded_rect_gray100_4dp
            }

            // text
            (findCachedView(ViewIds.bottomText) as AppCompatTextView).run {
                text = keyword.keyword
            }

            tag = keyword
        }

        // One tap can do both actions: a non-blank keyword posts the search event first, then a
        // non-blank landing URL is opened; a tag that is not a keyword does neither.
        setOnClickListener {
            val searchCurationKeyword = tag as? SearchCurationKeyword
            val landingUrl = searchCurationKeyword?.landingUrl
            val keyword = searchCurationKeyword?.keyword

            if (!keyword.isNullOrBlank()) {
                EventBus.instance.post(KeywordSearchEvent(keyword))
            }

            if (!landingUrl.isNullOrBlank()) {
                LinkNavigator.open(context, landingUrl)
            }
        }
    }

    /**
     * Fills the map on first request for each id; a null lookup is stored, but since get then
     * returns null again it is looked up anew next time.
     */
    private fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var cache = viewCache?.get(viewId)
        if (cache == null) {
            cache = findViewById(viewId)
            viewCache!![viewId] = cache
        }
        return cache
    }
}
