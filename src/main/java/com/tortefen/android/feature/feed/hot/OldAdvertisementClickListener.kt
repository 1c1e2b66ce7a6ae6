/*
 * Handles a tap on an advertisement card in the hot feed. It copies the hot-feed Advertisement
 * field by field into a com.tortefen.network.model.Advertisement and stores it on the app
 * instance. Then it starts AdvFullViewActivity and logs a thumbnail impression. The activity is
 * started with only a context, so the advertisement reaches it only through the app instance, and
 * it is assigned before the start call.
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

/**
 * [OldAdvertisementClickListener]
 * - copies the hot feed advertisement into the app, opens the full view and logs the thumbnail click
 */
class OldAdvertisementClickListener(
    private val component: HotFeedComponent,
    private val videos: List<Video>,
    private val cardType: NewStyleCardModelView.CardType,
    private val fragment: OldHotFeedFragment,
    private val modelGroup: com.airbnb.epoxy.EpoxyController?,
    private val index: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val modelFeedId: Boolean,
    private val ref: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val selectedThumbnailSize: Int?,
    private val hasCaption: Boolean
) : View.OnClickListener {

    override fun onClick(v: View) {
        val appInstance = TorteFenApp.getInstance()
        appInstance.advertisement = Advertisement().apply {
            val ad = component as com.tortefen.network.model.feed.hot.Advertisement
            advertisementId = ad.advertisementId
            landingUrl = ad.landingUrl
            description = ad.description
            // Null picture or video lists become empty ArrayLists rather than null.
            pictures = ArrayList(ad.pictures.orEmpty())
            authorBio = ad.authorBio
            authorId = ad.authorId
            // Nullable flags such as this one default to false when absent.
            authorIsOfficial = ad.authorIsOfficial ?: false
            authorNickname = ad.authorNickname
            authorProfilePictureId = ad.authorProfilePictureId
            linkEnabled = ad.linkEnabled ?: false
            sponsored = ad.sponsored ?: false
            buttonTitle = ad.buttonTitle
            videos = ArrayList(ad.videos.orEmpty())
            createdAt = ad.createdAt.toString()
        }
        AdvFullViewActivity.start(context)
        // With no advertisement id, the method returns after opening the full view, so no
        // impression is logged.
        val id = (component as com.tortefen.network.model.feed.hot.Advertisement).advertisementId ?: return
        // The location is passed as the string form of the THUMBNAIL code.
        fragment.torteFenTracker.trackImpression(
            id,
            ImpressionTracker.ImpressionLocation.THUMBNAIL.code.toString(),
            ScreenType.HOT_FEED.screenName
        )
    }
}
