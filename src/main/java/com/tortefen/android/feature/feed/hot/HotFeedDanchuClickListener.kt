/*
 * On click, asks the fragment's view model to claim the danchu card, identified by the card's own
 * position field.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.feed.hot.DanchuCard
import com.tortefen.network.model.user.User

class HotFeedDanchuClickListener(
    private val component: HotFeedComponent,
    private val index: Int,
    private val fragment: HotFeedFragment,
    private val modelGroup: EpoxyController,
    private val count: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val scrollToTop: Boolean,
    private val prevMaxPosition: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val maxPosition: Int?,
    private val finished: Boolean
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Uses the card model's position property, not the adapter index held by this listener. A
        // component that is not a DanchuCard throws ClassCastException.
        fragment.viewModel.claimDanchuCard((component as DanchuCard).position)
    }
}
