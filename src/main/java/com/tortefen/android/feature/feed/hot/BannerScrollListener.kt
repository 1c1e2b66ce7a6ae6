package com.tortefen.android.feature.feed.hot

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityChangedListener

/**
 * The top banner counts as collapsed once its visible height is no more than the list's top
 * padding; the fragment then stops the banner rotation and recolours the toolbar.
 */
internal class BannerScrollListener<T : EpoxyModel<V>, V>(
    private val builder: HotFeedModelsBuilder,
    private val state: HotFeedState
) : OnModelVisibilityChangedListener<T, V> {
    override fun onVisibilityChanged(
        model: T,
        view: V,
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        heightVisible: Int,
        widthVisible: Int
    ) {
        builder.fragment.bannerCollapsedSubject.onNext(builder.fragment.binding.epoxyRecyclerView.paddingTop >= heightVisible)
    }
}
