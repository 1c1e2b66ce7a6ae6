/*
 * Toggles the like on a hot feed style. It also logs a like click event with the style id, whether
 * the viewer is the author, the style type in lower case, and the screen name.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import java.util.Locale
import kotlin.jvm.internal.Ref

class OldStyleClickAction(
  private val component: HotFeedComponent,
  private val position: Int,
  private val fragment: OldHotFeedFragment,
  private val group: EpoxyController,
  private val index: Int,
  private val thumbnailType: ThumbnailType,
  private val context: Context,
  private val user: User?,
  private val isGrid: Boolean,
  private val sizeOfLine: Ref.ObjectRef<*>,
  private val fullWidth: Int?,
  private val isStaggered: Boolean
) : () -> Unit {

  override fun invoke() {
    // Throws ClassCastException if the component is not a BaseStyle.
    val style = component as BaseStyle
    fragment.hotFeedViewModel.toggleLike(style.id)
    // type is "me" only when the viewer's id equals the author's id. With a null user, user?.id is
    // null, so the result is "other" whenever the author has an id. Lowercasing with
    // Locale.ENGLISH gives the same text under any device locale.
    fragment.eventTracker.track(
      ClickLikeEvent(
        styleId = style.id,
        type = if (user?.id == style.author.id) "me" else "other",
        styleType = style.styleType.value.lowercase(Locale.ENGLISH),
        currentScreen = ScreenType.HOT_FEED.screenName
      )
    )
  }
}
