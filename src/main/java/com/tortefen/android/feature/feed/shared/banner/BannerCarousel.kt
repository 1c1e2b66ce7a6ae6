/*
 * Shows banners in an endlessly looping Epoxy carousel. setAdapter wraps the adapter in a
 * LoopingAdapter, and the first non-empty setModels scrolls to a position near its middle that
 * shows the first banner. The GravitySnapHelper stores each snapped raw position in
 * currentPosition and passes the real item index to onSnap.
 */
package com.tortefen.android.feature.feed.shared.banner

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.tortefen.ui.widgets.LoopingAdapter

class BannerCarousel(context: Context) : Carousel(context) {

    var onSnap: ((Int?) -> Unit)? = null
    /**
     * Raw position in the looping adapter; it stays null until models first arrive, which makes
     * setModels scroll to the centre only once.
     */
    var currentPosition: Int? = null
    private val centerItemPosition get() = (wrappedAdapter?.itemCount ?: 0) / 2
    private var wrappedAdapter: LoopingAdapter<out RecyclerView.ViewHolder>? = null

    init {
        isNestedScrollingEnabled = false
    }

    override fun canScrollHorizontally(direction: Int) = true

    override fun getSnapHelperFactory(): SnapHelperFactory {
        return object : SnapHelperFactory() {

            override fun buildSnapHelper(context: Context): SnapHelper {
                return GravitySnapHelper(Gravity.START, object : GravitySnapHelper.SnapListener {

                    override fun onSnap(position: Int) {
                        currentPosition = position
                        onSnap?.invoke(getRealPosition(position))
                    }
                })
                    .apply {
                        maxFlingSizeFraction = 1F
                        scrollMsPerInch = 50F
                        snapToPadding = true
                        snapLastItem = true
                    }
            }
        }
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?) {
        if (adapter == null) {
            super.setAdapter(adapter)
        } else {
            // Each non-null adapter is wrapped so scrolling loops; a null adapter is passed
            // through and leaves wrappedAdapter as it was.
            wrappedAdapter = LoopingAdapter(adapter)
            super.setAdapter(wrappedAdapter)
        }
    }

    override fun setModels(models: List<EpoxyModel<*>>) {
        super.setModels(models)

        if (models.isNotEmpty() && wrappedAdapter != null && currentPosition == null) {
            val centerPosition = centerItemPosition
            // Rounds the centre down to a multiple of the model count so the first banner shows;
            // e.g. centre 500 with 3 models gives 500 - 2 = 498.
            val centerPositionToFirst = centerPosition - (centerPosition % models.size)
            currentPosition = centerPositionToFirst

            scrollToPosition(centerPositionToFirst)
        }
    }

    /**
     * Maps a looping position back to a real index; e.g. 500 with 3 real items gives 2.
     */
    fun getRealPosition(position: Int) = position % (wrappedAdapter?.realItemCount ?: 1)
}
