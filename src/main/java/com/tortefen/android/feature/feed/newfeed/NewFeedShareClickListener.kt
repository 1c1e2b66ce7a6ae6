package com.tortefen.android.feature.feed.newfeed

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.events.ShareClickEvent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

class NewFeedShareClickListener(
    private val style: BaseStyle,
    index: Int,
    private val builder: NewFeedModelBuilder,
    group: EpoxyController,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(v: View) {
        // showCollectionOf runs first, and the share event is tracked once that call returns. The
        // event's second argument is always null.
        NewFeedFragment.showCollectionOf(builder.fragment, style)
        builder.fragment.eventTracker.track(ShareClickEvent(style.getId(), null, ScreenType.NEW_FEED.screenName))
    }
}
