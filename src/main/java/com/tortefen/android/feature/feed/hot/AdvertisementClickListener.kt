/*
 * Handles a tap on an advertisement card in the hot feed. It copies the feed's advertisement into
 * the network-model Advertisement and stores that copy on the app singleton. It then opens the
 * full-view advertisement screen and records a thumbnail impression. The copy is stored before the
 * screen starts, so it is already in place when the screen is launched.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.feed.AdvFullViewActivity
import com.tortefen.android.feature.feed.oldhashtag.epoxy.NewStyleCardModelView
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.feed.hot.Advertisement
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.user.User
import app.event.ImpressionTracker
import kotlin.jvm.internal.Ref

class AdvertisementClickListener(
    private val feedAdvertisement: Advertisement,
    private val videoList: List<Video>?,
    private val cardType: NewStyleCardModelView.CardType,
    private val fragment: OldHotFeedFragment,
    private val group: EpoxyController,
    private val position: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val enabled: Boolean,
    private val ref: Ref.ObjectRef<*>,
    private val highlightedIndex: Int?,
    private val flagged: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val app = TorteFenApp.getInstance()
        val advertisement = com.tortefen.network.model.Advertisement()
        advertisement.advertisementId = feedAdvertisement.advertisementId
        advertisement.landingUrl = feedAdvertisement.landingUrl
        advertisement.description = feedAdvertisement.description
        // Null picture and video lists become empty lists, and non-null ones are copied into new
        // ArrayLists, so later changes to the feed model's lists do not reach the copy.
        advertisement.pictures = ArrayList(feedAdvertisement.pictures ?: emptyList())
        advertisement.authorBio = feedAdvertisement.authorBio
        advertisement.authorId = feedAdvertisement.authorId
        // Nullable flags here and below fall back to false when absent.
        advertisement.authorIsOfficial = feedAdvertisement.authorIsOfficial ?: false
        advertisement.authorNickname = feedAdvertisement.authorNickname
        advertisement.authorProfilePictureId = feedAdvertisement.authorProfilePictureId
        advertisement.linkEnabled = feedAdvertisement.linkEnabled ?: false
        advertisement.sponsored = feedAdvertisement.sponsored ?: false
        advertisement.buttonTitle = feedAdvertisement.buttonTitle
        advertisement.videos = ArrayList(feedAdvertisement.videos ?: emptyList())
        advertisement.createdAt = feedAdvertisement.createdAt.toString()
        // Replaces whatever advertisement the app instance held before; only the most recently
        // tapped card is kept there.
        app.advertisement = advertisement

        AdvFullViewActivity.start(context)
        // The impression is tracked only when the id is present; a card with no id still opens the
        // full view but leaves no impression record.
        feedAdvertisement.advertisementId?.also {
            fragment.torteFenTracker.trackImpression(
                it, ImpressionTracker.ImpressionLocation.THUMBNAIL.code
                    .toString(), ScreenType.HOT_FEED.screenName
            )
        }
    }
}
