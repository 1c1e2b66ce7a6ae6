/*
 * Opens a user's profile from a hot-feed style card, passing the hot-feed screen as the referrer
 * and the card's style id.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

class UserProfileOpenAction(
    private val component: HotFeedComponent,
    private val position: Int,
    private val fragment: HotFeedFragment,
    private val group: EpoxyController,
    private val index: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val isFlag: Boolean,
    private val ref: Ref.ObjectRef<*>,
    private val count: Int?,
    private val flag: Boolean) : (Int) -> Unit {

    /**
     * The integer argument is turned into the string user id for the profile screen.
     */
    override fun invoke(status: Int) {

        // The component must be a BaseStyle, because the cast throws otherwise.
        UserProfileActivity.start(
            context,
            userId = status.toString(),
            referrer = ScreenType.HOT_FEED.screenName,
            referrerStyleId = (component as BaseStyle).id
        )
    }
}
