/*
 * Builds a vertical card with an advertisement pager above an 8dp gray spacer. It binds a list of
 * advertisements to that pager and records an exposure for the current page. Both constructors run
 * the same setup, so the two children always exist in the same order. bindAdvertisements,
 * getCurrentViewPagerPosition and refreshPager all find the pager again through findViewById with
 * ViewId.Pager.id.
 */
package com.tortefen.android.feature.feed.components.advertisement

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.framework.event.EventBus
import com.tortefen.android.R
import com.tortefen.android.feed.AdvertisementPager
import com.tortefen.android.feed.AdvertisementPagerAdapter
import com.tortefen.network.model.Advertisement
import com.tortefen.network.model.Impressions
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip

class AdvertisementFlickCardView : LinearLayout {

    /**
     * Ids given to the two children; every later lookup of the pager goes through Pager.id.
     */
    enum class ViewId(val id: Int) {
        Pager(0),
        Bottom(1),
    }

    constructor(context: Context) : super(context) {
        orientation = LinearLayout.VERTICAL

        this.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // The pager is added first so it sits above the spacer in the vertical layout.
        addView(createPager())
        addView(createBottomView())
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle) {
        orientation = LinearLayout.VERTICAL

        this.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        addView(createPager())
        addView(createBottomView())
    }

    private fun createPager(): View {

        // create feed advertisement pager
        val pager = AdvertisementPager(context).apply {
            id = ViewId.Pager.id
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // setup pager
            pageMargin = context.resources.getDimensionPixelOffset(R.dimen.advertisement_pager_margin)
            offscreenPageLimit = 10
            setDummyPagesOfSide(2)
        }

        return pager
    }

    private fun createBottomView(): View {
        val view = View(context)
        view.id = ViewId.Bottom.id
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            view.context.dip(8)
        )
        view.backgroundColor = ContextCompat.getColor(view.context, R.color.gray50)

        return view
    }

    fun bindAdvertisements(advertisements: ArrayList<Advertisement>) {
        val pager = this.findViewById<AdvertisementPager>(AdvertisementFlickCardView.ViewId.Pager.id)

        // set adapter only first time
        if (pager.adapter == null) {
            pager.adapter = AdvertisementPagerAdapter(LayoutInflater.from(pager.context), advertisements, PagerClickListener(pager))
        }

        // Tracking advertisement impression
        if (advertisements.size > 0) {
            try {
                // currentItem is used directly as an index into advertisements: with 3 ads,
                // currentItem 1 tracks the second ad's id, while currentItem 5 tracks nothing.
                val dataIndex = pager.currentItem
                if (dataIndex < advertisements.size) {
                    EventBus.instance.tracker().track(Impressions.AdvertisementExposureEvent::class.java, advertisements.get(dataIndex).advertisementId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getCurrentViewPagerPosition(): Int {
        // Returns the pager's raw currentItem, the same value bindAdvertisements uses as the data
        // index.
        val pager = this.findViewById<AdvertisementPager>(AdvertisementFlickCardView.ViewId.Pager.id)
        return pager.currentItem
    }

    fun refreshPager() {
        val pager = this.findViewById<AdvertisementPager>(AdvertisementFlickCardView.ViewId.Pager.id)
        pager.reset()
    }
}
