/*
 * Handles the style menu actions for one style in the daily-look feed, passing each to the feed
 * fragment's view model, navigation or event tracker. Deleting and flag changes go to the view
 * model using this style's id. Copying the link and sharing each log a menu-click event. Sharing
 * is handled here by opening the share screen, so isShareOverridden reports true.
 */
package com.tortefen.android.feature.feed.dailylook

import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.feature.sharer.ShareActivity
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.style.BaseStyle

class StyleMenuListener(
    private val menuFragment: StyleMenuDialogFragment,
    private val fragment: DailyLookFeedFragment,
    private val style: BaseStyle
) : StyleMenuDialogFragment.StyleMenuListener {

    /**
     * The styleId argument is ignored; the style given at construction is the one deleted.
     */
    override fun onDeleted(styleId: Int) {
        fragment.viewModel.deleteStyle(style.id)
    }

    /**
     * Edit is routed to the fragment's showStyleDetail with this style.
     */
    override fun onEdit() {
        fragment.showStyleDetail(style)
    }

    override fun onFlagChanged(flag: Boolean) {
        fragment.viewModel.setStyleFlagged(style.id, flag)
    }

    override fun onLinkCopied() {
        fragment.eventTracker.track(
            ClickShareStyleMenuItem(
                styleId = style.id,
                currentScreen = ScreenType.DAILYLOOK_FEED.screenName,
                item = "url_copy"
            )
        )
    }

    override fun onUncollected(styleId: Int) {
        // do nothing
    }

    /**
     * Builds the share link from the session's web landing URL, or a fixed default when none is
     * set, then appends "/styles/" and the style id; for id 42 that gives the base followed by
     * "/styles/42". The image is a 200×200 resize of the first Picture in the media list, else of
     * the first entry in pictures, else empty.
     */
    override fun isShareOverridden(): Boolean {
        var id = fragment.application.getSessionConfig()?.webShareLandingUrl ?: "https://www.landing.example/web"

        id += "/styles/" + style.id
        val imageUrl = (style.media?.list?.filterIsInstance<Picture>()?.firstOrNull()
                ?.getResizeUrl(ImageSize.S_200.pixelSize, ImageSize.S_200.pixelSize)
            ?: style.pictures?.firstOrNull()?.getResizeUrl(ImageSize.S_200.pixelSize, ImageSize.S_200.pixelSize)) ?: IdUtils.empty()
        ShareActivity.start(
            menuFragment.requireContext(),
            style.permalink,
            id,
            imageUrl,
            style.description?.condenseWhitespace() ?: IdUtils.empty(),
            itemId = style.id,
            screenName = ScreenType.DAILYLOOK_FEED.screenName
        )

        fragment.eventTracker.track(
            ClickShareStyleMenuItem(
                styleId = style.id,
                currentScreen = ScreenType.DAILYLOOK_FEED.screenName,
                item = "share"
            )
        )

        // Reports the share as handled here after the share screen is opened and the click is
        // tracked.
        return true
    }
}
