/*
 * Provides a horizontal Epoxy carousel for new-goods cards that snaps items to the start edge and
 * preloads their thumbnails through Glide. The snap helper built by the factory is kept in
 * `snapHelper`, so `setPosition` can drive smooth scrolls with it. Snap events are forwarded to
 * `onSnap`. Whenever a model list containing goods cards arrives, the view jumps back to the first
 * item and reports position 0 through the same callback.
 */
package com.tortefen.android.feature.shop.home.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GlidePreloadRequestHolder
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.preload.EpoxyModelPreloader
import com.airbnb.epoxy.preload.ViewMetadata
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.ui.designsystem.card.CardCarouselGoodsModel
import com.tortefen.ui.widgets.PreCacheLinearLayoutManager

class StoreHomeNewGoodsCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

    init {
        // Turning off the item animator makes model updates appear at once, without change
        // animations.
        isNestedScrollingEnabled = false
        itemAnimator = null

        // Preloads the goods thumbnails with rounded corners; preload errors are ignored
        addGlidePreloader(
            Glide.with(this),
            10,
            { _, _ -> },
            EpoxyModelPreloader.with(
                emptyList(),
                CardCarouselGoodsModel::class.java,
                { ViewMetadata.getDefault(it) },
                { _ -> null },
                { model, target: GlidePreloadRequestHolder, viewData ->
                    target.startRequest(viewData) { requestManager ->
                        requestManager.load(model.goodsThumbnail)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(dipIntToPixels(6))
                            )
                    }
                }
            )
        )
    }

    /**
     * The snap helper may be attached during the superclass constructor, before this initializer
     * runs. Reading it back from `onFlingListener`, which a `SnapHelper` sets to itself when
     * attached, keeps the reference rather than resetting it to null.
     */
    private var snapHelper: GravitySnapHelper? = onFlingListener as? GravitySnapHelper
    var onSnap: ((Int) -> Unit)? = null

    override fun getSnapHelperFactory() = object : Carousel.SnapHelperFactory() {
        override fun buildSnapHelper(context: Context): SnapHelper {
            // Every settled snap reports its adapter position to `onSnap`. A null callback simply
            // drops the event.
            return GravitySnapHelper(Gravity.START) { position ->
                onSnap?.invoke(position)
            }.apply {
                // A fraction of 1 lets a single fling travel up to the full carousel size. The
                // higher ms-per-inch value gives slower smooth scrolls, and snapping aligns to the
                // padding edge, not the view edge.
                maxFlingSizeFraction = 1f
                scrollMsPerInch = 50f
                snapToPadding = true

                this@StoreHomeNewGoodsCarousel.snapHelper = this
            }
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return PreCacheLinearLayoutManager(context, 4, 0)
    }

    override fun setModels(models: List<EpoxyModel<*>>) {
        super.setModels(models)
        // The reset is skipped when the list holds no goods cards, for example an empty-state
        // item. In that case `onSnap` is not fired.
        if (models.any { it is CardCarouselGoodsModel }) {
            // Deferring with `post` runs the reset after the new models are applied, so scrolling
            // targets the new list, not the old one.
            post {
                scrollToPosition(0)
                onSnap?.invoke(0)
            }
        }
    }

    /**
     * A null position is ignored. Nothing happens either when no snap helper was captured.
     */
    fun setPosition(position: Int?) {
        if (position != null) {
            snapHelper?.smoothScrollToPosition(position)
        }
    }
}
