/*
 * Builds a feed tile for a collection by inflating a layout and filling its cover, two thumbnails,
 * title block, description and style count from one CollectionViewData. The constructor builds the
 * views first and only then stores the collection id in contentId, and both tracking methods read
 * that id. A tap on the cover sends a ClickEvent2 through the cover's external click listener.
 * trackClick sends a ClickEvent3 and runs only when a caller invokes it.
 */
package com.tortefen.android.feature.feed.beauty.featured

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.tortefen.android.R
import com.tortefen.android.analytics.AnalyticsScreen
import com.tortefen.android.tracking.ClickEvent2
import com.tortefen.android.tracking.ClickEvent3
import com.tortefen.android.util.CountFormatter
import com.tortefen.android.util.PictureUrls
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.network.model.Old_Collection
import com.tortefen.network.model.Picture
import com.tortefen.network.model.mapper.CollectionViewData
import analytics.event.hub.AnalyticsHub

class BeautyFeaturedCollectionTileView : android.widget.RelativeLayout {
    /**
     * Public and mutable, so whatever id it holds when an event fires is the one reported.
     */
    var contentId: String? = null

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    constructor(context: Context, data: CollectionViewData?) : super(context) {
        setBackgroundRes(R.color.white)
        addView(this.createCollectionView(data))
        // Assigned after the views are built. The cover's click listener reads it only later, when
        // a tap happens.
        this.contentId = data?.id
    }

    private fun createCollectionView(collection: CollectionViewData?): View {
        return RelativeLayout(this.context).also {
            it.id = R.id.featuredCollectionMediaId

            val view = LayoutInflater.from(it.context).inflate(R.layout.beauty_featured_collection, null, false)
            view.findViewById<GlideImageView>(R.id.cover).also {
                it.bindCollection(collection, AnalyticsScreen.BEAUTY_FEED.screenName)
                // Only sends the ClickEvent2 event. Nothing else in this class reacts to the tap.
                it.setExternalClickListener {
                    trackView()
                }
                val coverId = collection?.cover?.id
                // The cover image is requested only when the collection has a cover id. Otherwise
                // the view keeps whatever bindCollection set.
                if (coverId != null) {
                    it.loadImage(getCoverImageUrl(collection), 0, 0)
                }
            }

            view.findViewById<GlideImageView>(R.id.thumbTop).also {
                // Index 0 fills the top thumbnail and index 1 the bottom one. Either gets a null
                // URL when the list is missing or too short.
                it.loadImage(getRelatedImageUrl(collection?.relatedPictures, 0))
            }

            view.findViewById<GlideImageView>(R.id.thumbBottom).also {
                it.loadImage(getRelatedImageUrl(collection?.relatedPictures, 1))
            }
            view.findViewById<BeautyFeedCoverContentView>(R.id.coverContent).also {
                // A missing view count is shown as "0".
                it.bind(collection?.title, it.context.resources.getString(R.string.collection), collection?.creator, (collection?.viewCount
                        ?: 0).toString())
            }

            view.findViewById<TextView>(R.id.description).also {
                it.setLineSpacing(it.lineSpacingExtra, 1.1f)
                // Newlines are removed with no space put in their place, so the lines run together
                // into one paragraph.
                it.text = (collection?.description ?: "").replace("\n", "")
            }

            view.findViewById<TextView>(R.id.styleCount).also {
                // A null or "0" style count hides the label with INVISIBLE, which keeps its space
                // in the layout. Any other value is parsed as an integer before formatting.
                if ((collection?.stylesCount ?: "0") == "0") {
                    it.visibility = View.INVISIBLE
                } else {
                    it.text = CountFormatter.formatCount(Integer.parseInt(collection?.stylesCount))
                }
            }

            it.addView(view)
        }
    }

    /**
     * The height comes from the screen width divided by 1.77. For example, a width of 1080px gives
     * 610. With related styles the width is 11.5/9 of that height (779), giving a 779x610 URL.
     * Without them, a height-only URL of 610 is used.
     */
    private fun getCoverImageUrl(data: CollectionViewData?): String? {
        if (data != null) {
            val coverType = CollectionViewData.CoverSize.Medium.typeValue
            val desiredWidth = CollectionViewData.CoverSize.Medium.size
            val desiredHeight = data.getCoverHeightByType(coverType)

            val coverId = data.cover?.id


            return if (coverId != null) {
                val screenWidth = ScreenUtils.DisplayHelper.getScreenWidth(this.context)
                val coverHeight = (screenWidth / 1.77f).toInt()
                if (data.haveRelatedStylesForFeaturedContents()) {
                    PictureUrls.getSizedUrl(data.cover!!.id, (11.5f * coverHeight / 9).toInt(), coverHeight)
                } else {
                    PictureUrls.getHeightUrl(data.cover!!.id, coverHeight)
                }
            } else {
                // With no cover, the first related picture is used at the Medium cover width and
                // the height from getCoverHeightByType. An empty or missing list gives null.
                val picture = if ((data.relatedPictures?.size ?: 0) > 0) data.relatedPictures!![0] else null
                return picture?.id?.let { PictureUrls.getSizedUrl(it, desiredWidth, desiredHeight) }
            }
        }
        return null
    }

    private fun getRelatedImageUrl(pictures: List<Picture>?, index: Int): String? {
        // Returns null when the index is past the end. For example, index 1 with a single picture
        // gives null. A null list also ends in null, through the pictureId check below.
        if (pictures != null && pictures.size <= index) {
            return null
        }

        val pictureId = pictures?.let { it[index].id }
        if (pictureId != null) {
            val relativeImageSize = Old_Collection.RELATIVE_IMAGE_SIZE
            // Related thumbnails are always requested square, at the same size for width and
            // height.
            return PictureUrls.getSizedUrl(pictureId, relativeImageSize, relativeImageSize)
        }
        return null
    }

    private fun trackView() {
        if (this.contentId != null) {
            val clickEvent = ClickEvent2("Collection", contentId)
            AnalyticsHub.getInstance().send(clickEvent)
        }
    }

    fun trackClick() {
        if (this.contentId != null) {
            val clickEvent = ClickEvent3("Collection", contentId)
            AnalyticsHub.getInstance().send(clickEvent)
        }
    }
}
