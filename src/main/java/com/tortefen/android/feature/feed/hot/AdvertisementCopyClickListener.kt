/*
 * Opens the full-screen advertisement view when a hot-feed advertisement card is clicked. The
 * click copies the feed advertisement into a network-model Advertisement and stores that copy on
 * the application instance. It then starts AdvFullViewActivity with only the context and records a
 * thumbnail impression.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.view.View
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.feed.AdvFullViewActivity
import com.tortefen.android.feature.feed.oldhashtag.epoxy.NewStyleCardModelView
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.feed.hot.Advertisement
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.user.User
import app.event.ImpressionTracker
import java.util.ArrayList

internal class AdvertisementCopyClickListener(
  private val advertisement: Advertisement,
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
    // Field-by-field copy between two Advertisement types: the fully qualified name selects the
    // network model, while the advertisement property holds the feed model imported above.
    com.tortefen.network.model.Advertisement().apply {
      advertisementId = advertisement.advertisementId
      landingUrl = advertisement.landingUrl
      description = advertisement.description
      // Null picture and video lists become new empty ArrayLists, and null flags for official
      // author, link and sponsorship default to false, so the copy holds no nulls in those fields.
      pictures = ArrayList(advertisement.pictures ?: listOf())
      authorBio = advertisement.authorBio
      authorId = advertisement.authorId
      authorIsOfficial = advertisement.authorIsOfficial ?: false
      authorNickname = advertisement.authorNickname
      authorProfilePictureId = advertisement.authorProfilePictureId
      linkEnabled = advertisement.linkEnabled ?: false
      sponsored = advertisement.sponsored ?: false
      buttonTitle = advertisement.buttonTitle
      videos = ArrayList(advertisement.videos ?: listOf())
      createdAt = advertisement.createdAt.toString()
    }.also { app.advertisement = it }
    // The copy is assigned to the app before this call, and the call itself carries no
    // advertisement data.
    AdvFullViewActivity.start(context)
    // Tracked only when the id is non-null, with the thumbnail location code as text and the
    // hot-feed screen name.
    advertisement.advertisementId?.let { advertisementId ->
      fragment.torteFenTracker.trackImpression(
        advertisementId,
        ImpressionTracker.ImpressionLocation.THUMBNAIL.code.toString(),
        ScreenType.HOT_FEED.screenName
      )
    }
  }
}
