/*
 * On invoke, passes the context and the style to the fragment's shareStyle. Despite its name, it
 * starts sharing rather than opening the style.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class HotFeedStyleOpenAction(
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
) : () -> Unit {

    override fun invoke() {
        // The component must be a BaseStyle, or this cast throws before sharing starts.
        fragment.shareStyle(context, component as BaseStyle)
    }
}
