/*
 * Builds one banner view per entry in items for a ViewPager, applying each entry's color, image
 * and title, and reports clicks by page position. The pager adds each view to its container when
 * the view is created and removes it when it is destroyed.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleBanners

class GoodsBundleBannerAdapter : PagerAdapter() {

    private object NoOpPositionListener : (Int) -> Unit {
        override fun invoke(position: Int) { /* no-op */ }
    }

    /**
     * Callers fill this list directly, and the adapter never calls notifyDataSetChanged itself.
     */
    val items = mutableListOf<GoodsBundleBanners.Data>()

    var onItemClick: (position: Int) -> Unit = NoOpPositionListener

    override fun getCount() = items.size

    /**
     * A plain identity check works because instantiateItem returns the page view itself as the
     * key.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        // An out-of-range position yields a banner with a null image and a null title instead of
        // throwing.
        val item = items.getOrNull(position)
        val context = container.context
        return GoodsBundleBannerItem(context).apply {
            // A null or blank colorCode keeps the default background, while a non-blank but
            // malformed code makes parseColor throw.
            item?.colorCode?.takeIf { it.isNotBlank() }?.let { setBackgroundColor(Color.parseColor(it)) }
            setImage(item?.image?.originalUrl)
            setTitle(item?.title)

            setOnClickListener {
                onItemClick(position)
            }
        }.also {
            container.addView(it)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
        }
    }

    fun getBanners() = items
}
