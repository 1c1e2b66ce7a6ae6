/*
 * Click handler for one of the uploader's latest styles on the detail screen. It logs the click
 * with the tapped style's id and then opens that style in a new detail activity.
 */
package com.tortefen.android.feature.style.detail

import android.view.View
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics2.ClickDetailUploadersLatestStyles
import com.tortefen.android.feature.feed.getMediaType
import com.tortefen.network.model.feed.hot.featured.StyleOverview
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class StyleOverviewClickListener(
    private val overview:StyleOverview?,
    private val modelBuilder: ModelBuilder,
    private val list: List<StyleOverview>?,
    private val user:User,
    private val style: BaseStyle
):View.OnClickListener {
    override fun onClick(view: View) {
        // Throws a NullPointerException if overview is null, before anything is logged or
        // launched.
        modelBuilder.fragment.eventTracker.track(
            ClickDetailUploadersLatestStyles(
                overview!!.id
            )
        )
        // The previous context comes from the view model's current style, not from the
        // constructor's style. A null state style sends null media type and id.
        withState(modelBuilder.fragment.viewModel) { state ->
            StyleDetailActivity.start(
                view.context, styleId = overview!!.id,
                title = StyleDetailFragment.screenType.label,
                previousScreen = StyleDetailFragment.screenType.screenName,
                previousStyleMediaType = state.style?.getMediaType(),
                previousStyleId = state.style?.id
            )
        }
    }
}
