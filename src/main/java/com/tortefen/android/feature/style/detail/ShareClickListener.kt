/*
 * On tap, opens a detail screen for this listener's style and records a recommended-style click.
 * The style currently shown in the detail view model is passed as the source. Its media type and
 * id go along with the screen label and name.
 */
package com.tortefen.android.feature.style.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics2.ClickDetailRecommendStyleEvent
import com.tortefen.android.feature.feed.getMediaType
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import app.review.model.StyleReactions
import com.tortefen.network.model.style.BaseStyle

class ShareClickListener(
    private val style: BaseStyle,
    private val reactions: StyleReactions?,
    private val position: Int,
    private val builder: ModelBuilder,
    private val modelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val index: Int,
    private val userState: UserState,
    private val styleItem: BaseStyle
) : View.OnClickListener {

    override fun onClick(v: View) {

        // Here it is the detail view model's state. Its style may be null, in which case both the
        // source media type and the source id passed to start are null. The activity is started
        // from the tapped view's context.
        withState(builder.fragment.viewModel) {
            v.context.let { context ->
                StyleDetailActivity.start(
                    context,
                    style.id,
                    StyleDetailFragment.screenType.label,
                    StyleDetailFragment.screenType.screenName,
                    it.style?.getMediaType(),
                    it.style?.id
                )
            }
        }

        // The position is sent as text, so position 3 becomes "3". The event is logged after start
        // is called.
        builder.fragment.eventTracker.track(
            ClickDetailRecommendStyleEvent(
                style.id,
                position.toString()
            )
        )
    }
}
