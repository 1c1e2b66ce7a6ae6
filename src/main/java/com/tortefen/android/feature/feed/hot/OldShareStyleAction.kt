/*
 * Gives the hot feed's share button a no-argument action that asks the fragment to share one
 * style.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

/**
 * Shares the [component]'s style.
 */
internal class OldShareStyleAction(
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
    // Uses the context captured at construction, not one from a clicked view, and needs the
    // component to be a BaseStyle for the cast to succeed.
    fragment.shareStyleOf(context, component as BaseStyle)
  }
}
