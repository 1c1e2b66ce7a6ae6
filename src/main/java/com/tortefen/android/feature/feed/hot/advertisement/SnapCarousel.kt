package com.tortefen.android.feature.feed.hot.advertisement

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.tortefen.ui.widgets.LoopingAdapter

/**
 * A [Carousel] subclass that overrides the default [Carousel.SnapHelperFactory] to
 * snap to the item crossing the center on scroll, and loops its items through a [LoopingAdapter].
 *
 * An onSnap callback is provided to get notified of these events.
 */
class SnapCarousel(context: Context) : Carousel(context) {

    /**
     * Set on every non-null adapter; positions in onSnap and setModels are counted against this
     * looped adapter.
     */
    private var wrappedAdapter: LoopingAdapter<*>? = null
    var onSnap: ((index: Int, items: Int, position: Int) -> Unit)? = null

    // Last snapped position. While it is null, setModels moves the carousel to the middle of the looped list.
    private var lastSnapPosition: Int? = null

    init {
        isNestedScrollingEnabled = false
    }

    override fun getSnapHelperFactory(): SnapHelperFactory {
        return object : SnapHelperFactory() {

            override fun buildSnapHelper(context: Context): SnapHelper {
                return GravitySnapHelper(Gravity.CENTER, object : GravitySnapHelper.SnapListener {

                    override fun onSnap(index: Int) {
                        // Recording the snap stops later setModels calls from jumping back to the
                        // middle.
                        lastSnapPosition = index

                        // Reports index modulo the real item count (1 if nothing is wrapped), the
                        // offset from the looped center, and the raw position. With 5 real items,
                        // index 1002 gives real index 2.
                        onSnap?.let { onSnapListener ->
                            onSnapListener(index % (wrappedAdapter?.realItemCount ?: 1), index - getCenterItemPosition(), index)
                        }
                    }
                }).apply {
                    maxFlingSizeFraction = .5f
                    scrollMsPerInch = 50f
                    snapToPadding = true
                }
            }
        }
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // A null adapter is set without wrapping.
        if (adapter == null) {
            super.setAdapter(adapter)
            return
        }

        wrappedAdapter = LoopingAdapter(adapter)
        super.setAdapter(wrappedAdapter)
    }

    override fun setModels(models: List<EpoxyModel<*>>) {
        super.setModels(models)

        // If the looped adapter reports 10000 items and there are 3 models, the center is 5000 and
        // the start is 5000 - 5000 % 3 = 4998, which is real index 0.
        if (models.isNotEmpty() && (wrappedAdapter != null) && lastSnapPosition == null) {
            // Select the middle position if a previous snap point did not exist,
            // aligned back to the actual start of the list
            val startPosition = getCenterItemPosition() - (getCenterItemPosition() % models.size)
            lastSnapPosition = startPosition
            scrollToPosition(startPosition)
        }
    }

    /**
     * Half the looped item count, or 0 before any adapter is wrapped.
     */
    private fun getCenterItemPosition(): Int {
        return (wrappedAdapter?.getItemCount() ?: 0) / 2
    }
}
