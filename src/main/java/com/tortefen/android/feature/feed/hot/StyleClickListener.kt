/*
 * Routes a tap on a hot feed style card to one of two screens. Styles that the fragment's
 * isQuestion check accepts open the Q&A full view; all others open style detail. Both paths start
 * from the clicked view's context. The detail path also reads view model state so the feed's
 * selected period goes along.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.feed.oldhashtag.epoxy.NewStyleCardModelView
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

internal class StyleClickListener(
        private val component: HotFeedComponent,
        private val cardType: NewStyleCardModelView.CardType,
        private val fragment: HotFeedFragment,
        private val shownStylesBeforeDivider: EpoxyController?,
        private val listIndex: Int,
        private val contentType: ThumbnailType,
        private val context: Context,
        private val user: User?,
        private val showRanking: Boolean,
        private val rankingDetail: Ref.ObjectRef<*>,
        private val cardApngMaxPlayCount: Int?,
        private val adDetail: Boolean
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The component must be a BaseStyle; the same cast feeds both the check and the id passed
        // on.
        if (fragment.isQuestion(component as BaseStyle)) {
            QnaFullViewActivity.start(v.context, (component as BaseStyle).id, previousScreen = ScreenType.HOT_FEED.screenName)
        } else {
            // withState hands the current state to the block right away. periodType.key is passed
            // together with the hot feed label and screen name.
            withState(fragment.viewModel) { state ->
                StyleDetailActivity.start(
                        v.context,
                        (component as BaseStyle).id,
                        ScreenType.HOT_FEED.label,
                        previousScreen = ScreenType.HOT_FEED.screenName,
                        periodType = state.periodType.key
                )
            }
        }
    }
}
