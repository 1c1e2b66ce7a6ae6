/*
 * Handles a click on an advertisement that arrives as a generic HotFeedComponent and opens the
 * full-screen advertisement view. It casts the component to the feed advertisement type and copies
 * its fields into a network-model Advertisement stored on the application instance. It then starts
 * AdvFullViewActivity and tracks a thumbnail impression on the hot-feed screen.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.view.View
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.feed.AdvFullViewActivity
import com.tortefen.android.feature.feed.oldhashtag.epoxy.NewStyleCardModelView
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.Advertisement
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.user.User
import app.event.ImpressionTracker
import java.util.ArrayList

internal class ComponentAdvertisementCopyClickListener(
  private val component: HotFeedComponent,
  private val list: List<Video>?,
  private val cardType: NewStyleCardModelView.CardType,
  private val fragment: HotFeedFragment,
  private val modelGroup: com.airbnb.epoxy.EpoxyController?,
  private val position: Int,
  private val thumbnailType: ThumbnailType,
  private val context: Context,
  private val user: User?,
  private val enabled: Boolean,
  private val ref: kotlin.jvm.internal.Ref.ObjectRef<*>,
  private val index: Int?,
  private val isAdvertisement: Boolean
) : View.OnClickListener {
  override fun onClick(v: View) {
    val app = TorteFenApp.getInstance()
    Advertisement().apply {
      // This cast throws ClassCastException if the component is not the feed Advertisement. Once
      // it succeeds, the stable val is smart-cast, which lets the following lines read
      // advertisement fields directly from component.
      advertisementId = (component as com.tortefen.network.model.feed.hot.Advertisement).advertisementId
      landingUrl = component.landingUrl
      description = component.description
      // As in AdvertisementCopyClickListener, null lists become empty ArrayLists and null flags
      // default to false.
      pictures = ArrayList(component.pictures ?: listOf())
      authorBio = component.authorBio
      authorId = component.authorId
      authorIsOfficial = component.authorIsOfficial ?: false
      authorNickname = component.authorNickname
      authorProfilePictureId = component.authorProfilePictureId
      linkEnabled = component.linkEnabled ?: false
      sponsored = component.sponsored ?: false
      buttonTitle = component.buttonTitle
      videos = ArrayList(component.videos ?: listOf())
      createdAt = component.createdAt.toString()
    }.also {
      // Stored before the activity starts, since start receives only the context.
      app.advertisement = it
    }

    AdvFullViewActivity.start(context)

    (component as com.tortefen.network.model.feed.hot.Advertisement).advertisementId?.let { advertisementId ->
      fragment.torteFenTracker.trackImpression(
        advertisementId,
        ImpressionTracker.ImpressionLocation.THUMBNAIL.code.toString(),
        ScreenType.HOT_FEED.screenName
      )
    }
  }
}
