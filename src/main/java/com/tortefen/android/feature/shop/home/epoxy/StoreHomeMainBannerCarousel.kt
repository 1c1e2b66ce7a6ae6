/*
 * Epoxy carousel for main banners that wraps whatever adapter it is given in InfiniteAdapter and
 * snaps one page at a time with PageSnapHelper. The snap helper built by the factory stores each
 * new page in currentPosition and reports it through onItemChanged, mapped to a model index by the
 * wrapper. A scroll listener applies parallax to the view at that same position. setModels jumps
 * near the middle of the wrapped range, lined up on a multiple of the model count, and updates the
 * snap helper to match.
 */
package com.tortefen.android.feature.shop.home.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.feature.shared.snap.PageSnapHelper
import com.tortefen.ui.widgets.InfiniteAdapter

class StoreHomeMainBannerCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : Carousel(context, attrs, defStyle) {

    companion object {
        const val PARALLAX_MULTIPLIER = 0.7f
    }

    var onItemChanged: ((index: Int) -> Unit)? = null
    private var wrappedAdapter: InfiniteAdapter<*>? = null
    private var currentPosition = 0
    private val isAdapterSet: Boolean
        get() = wrappedAdapter != null
    private var snapHelper: PageSnapHelper? = null

    init {
        isNestedScrollingEnabled = false
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only the view at the last snapped page gets parallax. Nothing happens if that
                // view is not laid out or is not a ParallaxItem.
                super.onScrolled(recyclerView, dx, dy)
                (layoutManager as LinearLayoutManager).findViewByPosition(currentPosition)
                    ?.let { it as? ParallaxItem }
                    ?.applyParallax(PARALLAX_MULTIPLIER)
            }
        })
    }

    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory {
        return object : Carousel.SnapHelperFactory() {
            override fun buildSnapHelper(context: Context): SnapHelper {
                return PageSnapHelper().apply {
                    setOnPageChangeListener(object : PageSnapHelper.OnPageChangeListener {
                        override fun onPageChanged(position: Int) {
                            currentPosition = position
                            // With a wrapped adapter the position is mapped through
                            // getActualPosition; without one, or if that mapping gives null, the
                            // raw position is reported.
                            onItemChanged?.also { it.invoke(if (isAdapterSet) wrappedAdapter?.getActualPosition(currentPosition) ?: currentPosition else currentPosition) }
                        }
                    })
                    // The helper is kept so setModels can update its current position after a
                    // jump.
                    snapHelper = this
                }
            }
        }
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        if (adapter == null) {
            super.setAdapter(adapter)
        } else {
            // Each non-null adapter, including Epoxy's own, is wrapped, and the wrapper is what
            // isAdapterSet and the position mapping rely on. A null adapter is passed through
            // unwrapped.
            wrappedAdapter = InfiniteAdapter(adapter)
            super.setAdapter(wrappedAdapter)
        }
    }

    override fun setModels(models: List<EpoxyModel<*>>) {
        super.setModels(models)
        if (models.isNotEmpty() && isAdapterSet) {
            // Start near the middle of the infinite adapter, aligned to the first model
            val newCurrentPosition = (wrappedAdapter?.itemCount ?: 0) / 2
            // Rounds down to a multiple of the model count; e.g. an itemCount of 1000 and 3 models
            // gives 500 - 500 % 3 = 498.
            val alignedPosition = newCurrentPosition - newCurrentPosition % models.size
            scrollToPosition(alignedPosition)
            // Without this the snap helper would keep its old page while the list sits at the new
            // position, and later page changes would be counted from the wrong place.
            snapHelper?.setCurrentPosition(alignedPosition)
        }
    }

    /**
     * Reports horizontal scrolling as possible in both directions at every position.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return true
    }
}
