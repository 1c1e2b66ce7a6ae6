/*
 * Opens a generic user-list dialog filled with the people who liked a hot-feed style. All
 * configuration goes through the fragment's arguments bundle. The bundle is set before the dialog
 * is shown through the fragment's child fragment manager.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.os.Bundle
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.uicommon.UserDialogFragment
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

/**
 * Shows the users who liked the [component]'s style.
 */
internal class ShowLikesDialogAction(
  private val component: HotFeedComponent,
  private val position: Int,
  private val fragment: OldHotFeedFragment,
  private val model: EpoxyController,
  private val itemCount: Int,
  private val viewMode: ThumbnailType,
  private val context: Context,
  private val user: User,
  private val trackVisibility: Boolean,
  private val seenStyles: Ref.ObjectRef<*>,
  private val appliedHashtagId: Int?,
  private val showUploadFeatured: Boolean
) : () -> Unit {
  override fun invoke() {
    UserDialogFragment()
      .apply {
        arguments = Bundle().apply {
          // The id fills the single positional slot, so a style id of 42 gives anyone/42/likes.
          putString(
            "request_url",
            String.format("anyone/%1\$s/likes", (component as BaseStyle).id)
          )
          // The qualified context is needed because inside apply a bare context would resolve to
          // the new dialog fragment's own context, not the captured one.
          putString("title", this@ShowLikesDialogAction.context.getString(R.string.people_who_like))
          putString("CURRENT_SCREEN", ScreenType.HOT_FEED.screenName)
        }
      }
      .show(fragment.childFragmentManager, "TAG_USER_DIALOG")
  }
}
