/*
 * Supplies ViewPager pages that each show one picture, loaded by Glide from a 480-pixel sized URL
 * with a quarter-size thumbnail and a crossfade. Positions are wrapped by the picture count, so
 * the huge count from getCount cycles through the same pictures. Each page is a FrameLayout
 * holding the image, and that frame is both added to the container and returned as the page key.
 * This is why isViewFromObject compares by identity and destroyItem removes it directly.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.network.model.media.Picture

class PicturePagerAdapter(private val pictures: List<Picture>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // For example, with 3 pictures, position 7 shows picture 1.
        val url = pictures.getOrNull(position % pictures.size)?.run {
            val size = ImageSize.S_480
            ImageUrls.sizedUrl(id, size.pixelSize, size.pixelSize)
        }

        val imageView = AppCompatImageView(container.context).apply {
            Glide.with(this)
                .load(url)
                .thumbnail(.25f)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this)
        }
        val frameLayout = FrameLayout(container.context).apply {
            addView(imageView)
        }
        container.addView(frameLayout)
        return frameLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as? View)?.let { view ->
            container.removeView(view)
        }
    }

    // More than one picture pages endlessly; the position is wrapped by the picture count.
    override fun getCount(): Int {
        return if (pictures.size > 1) {
            Integer.MAX_VALUE
        } else {
            pictures.size
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
