/*
 * Shows a style's pictures as ViewPager pages, one square Glide-loaded image per page.
 * instantiateItem inflates and adds each page, and destroyItem clears and removes it, so both rely
 * on the same pager_image id. Tapping a page opens the question viewer or the style detail screen,
 * then reports through onPageClick.
 */
package com.tortefen.android.feature.feed

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.common.image.ImageSize
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.style.BaseStyle

class StylePagerAdapter(private var inflater: LayoutInflater, private var style: BaseStyle?, private val screenName: String?) : PagerAdapter() {

    /**
     * No-op by default. It receives the style id and the style's own position, not the page index.
     */
    var onPageClick: (String, Int) -> Unit = { _, _ -> }

    /**
     * The same pixel size is requested as both resize width and height.
     */
    private var imageSize = ImageSize.S_320.pixelSize

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        val pagerImage = view.findViewById<AppCompatImageView>(R.id.pager_image)!!
        val imageDrawable = pagerImage.drawable
        // Drops the view's bitmap reference before Glide clears the request on the same view.
        if (imageDrawable is BitmapDrawable && imageDrawable.bitmap != null) {
            pagerImage.setImageBitmap(null)
        }
        Glide.with(pagerImage.context).clear(pagerImage)
        container.removeView(view)
    }

    override fun getCount(): Int {
        // A null style or a null picture list gives zero pages.
        return style?.pictures?.size ?: 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = inflater.inflate(R.layout.feed_pager_style_item, container, false)
        val context = inflater.context
        // This one dimension sets both width and height below, so each page is square.
        val width = context.resources.getDimensionPixelOffset(R.dimen.style_pager_width)

        val pagerImage = view.findViewById<AppCompatImageView>(R.id.pager_image)!!
        pagerImage.scaleType = ImageView.ScaleType.FIT_XY
        // getOrNull turns an out-of-range position into a null URL instead of throwing.
        Glide.with(pagerImage.context)
                .load(style?.pictures?.getOrNull(position)?.getResizeUrl(imageSize, imageSize))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(pagerImage)

        pagerImage.layoutParams.width = width
        pagerImage.layoutParams.height = width

        pagerImage.setOnClickListener {
            val styleId = style?.id
            // A null or blank id stops here, before any navigation or callback.
            if (styleId.isNullOrBlank()) return@setOnClickListener
            // Question-type styles open QnaFullViewActivity, and every other type opens
            // StyleDetailActivity with a title derived from the screen name.
            if (style?.styleType == BaseContent.ContentType.QUESTION) {
                QnaFullViewActivity.start(pagerImage.context, styleId, previousScreen = screenName)
            } else {
                StyleDetailActivity.start(pagerImage.context, styleId, title = ScreenType.fromScreenName(screenName), previousScreen = screenName)
            }
            onPageClick(styleId, style!!.position)
        }

        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Pages are keyed by their own view, because instantiateItem returns the view itself.
        return view == obj
    }
}
