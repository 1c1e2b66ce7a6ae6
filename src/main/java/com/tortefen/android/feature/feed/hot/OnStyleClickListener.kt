/*
 * Decides where a tap on a hot-feed style card leads. The fragment classifies the style: question
 * styles open the Q&A full view, and all others open the style detail screen with the feed's
 * current period. Both screens are started from the tapped view's context and receive hot-feed
 * screen identifiers.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.feed.oldhashtag.epoxy.NewStyleCardModelView.CardType
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

/** Opens the Q&A full view or the style detail screen of the clicked [component]. */
internal class OnStyleClickListener(
  private val component: HotFeedComponent,
  private val cardType: CardType,
  private val fragment: OldHotFeedFragment,
  private val model: EpoxyController,
  private val position: Int,
  private val viewMode: ThumbnailType,
  private val context: Context,
  private val user: User,
  private val trackVisibility: Boolean,
  private val seenStyles: Ref.ObjectRef<*>,
  private val appliedHashtagId: Int?,
  private val showUploadFeatured: Boolean
) : View.OnClickListener {
  override fun onClick(view: View) {
    if (fragment.isQuestionStyle(component as BaseStyle)) {
      QnaFullViewActivity.start(
        view.context,
        (component as BaseStyle).id,
        previousScreen = ScreenType.HOT_FEED.screenName
      )
    } else {
      // withState reads the view model's current state synchronously, so the period key passed on
      // is the one selected at tap time. The detail screen also gets the screen's label besides
      // its name.
      withState(fragment.hotFeedViewModel) { state ->
        StyleDetailActivity.start(
          view.context,
          (component as BaseStyle).id,
          ScreenType.HOT_FEED.label,
          ScreenType.HOT_FEED.screenName,
          periodType = state.periodType.key
        )
      }
    }
  }
}
