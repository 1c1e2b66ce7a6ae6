/*
 * Opens a user's profile from a style card in the hot feed. It passes the hot feed screen name and
 * the card's style id along with the user id.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class ProfileClickHandler(
    private val component: HotFeedComponent,
    private val index: Int,
    private val fragment: OldHotFeedFragment,
    private val modelGroup: com.airbnb.epoxy.EpoxyController?,
    private val extraIndex: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val flag: Boolean,
    private val ref: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val selected: Int?,
    private val flag2: Boolean
) : (Int) -> Unit {

    override fun invoke(userId: Int) {
        // The Int user id is passed as a string. The component must be a BaseStyle, or the cast
        // throws.
        UserProfileActivity.start(context, userId.toString(), ScreenType.HOT_FEED.screenName, (component as BaseStyle).id)
    }
}
