/*
 * Handles the style menu dialog for one style in the beauty feed by sending each action to the
 * feed fragment. Delete goes to its feed view model, edit opens the style editor, a flag change
 * sets a like through the reactions view model, and share opens ShareActivity. Share and link-copy
 * clicks are tracked with the style id and the beauty feed screen name.
 */
package com.tortefen.android.feature.feed.beauty

import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.feature.sharer.ShareActivity
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.style.BaseStyle

internal class StyleMenuListener(
    private val dialogFragment: StyleMenuDialogFragment,
    private val beautyFeedFragment: BeautyFeedFragment,
    private val style: BaseStyle
) : StyleMenuDialogFragment.StyleMenuListener {

    override fun onDeleted(styleId: Int) {
        // Deletes by this listener's own style.id; the styleId argument is not read.
        beautyFeedFragment.beautyFeedViewModel.deleteStyle(style.id)
    }

    override fun onEdit() {
        beautyFeedFragment.openStyleEditor(style)
    }

    override fun isShareOverridden(): Boolean {
        // When remoteUrls or its webShareLandingUrl is null, a fixed base is used instead. The
        // share link is the base plus /styles/ and the id, so id 42 ends in /styles/42.
        val baseUrl = beautyFeedFragment.application.remoteUrls?.webShareLandingUrl
            ?: "https://www.shop.example/share"
        val shareUrl = "$baseUrl/styles/${style.id}"

        // Takes the first Picture in media, or else the first entry of pictures, each resized to
        // S_200 for both width and height. If neither exists, it uses IdUtils.empty().
        val imageUrl = style.media?.list?.mapNotNull { it as? Picture }?.firstOrNull()
            ?.getResizeUrl(ImageSize.S_200.size, ImageSize.S_200.size) ?: style.pictures?.firstOrNull()
            ?.getResizeUrl(ImageSize.S_200.size, ImageSize.S_200.size)
            ?: IdUtils.empty()

        ShareActivity.start(
            context = dialogFragment.requireContext(),
            webUrl = style.permalink,
            mobileShareUrl = shareUrl,
            imageUrl = imageUrl,
            title = style.description?.condenseWhitespace()
                ?: IdUtils.empty(),
            itemId = style.id,
            screenName = ScreenType.BEAUTY_FEED.screenName
        )

        beautyFeedFragment.eventTracker.track(
            ClickShareStyleMenuItem(
                styleId = style.id,
                currentScreen = ScreenType.BEAUTY_FEED.screenName,
                item = "share"
            )
        )

        // Always returns true, after starting ShareActivity and logging the share click.
        return true
    }

    override fun onFlagChanged(flagged: Boolean) {
        // flagged is passed straight through, so true marks the style liked and false unlikes it.
        beautyFeedFragment.styleReactionsViewModel.setLiked(style.id, flagged)
    }

    override fun onLinkCopied() {
        beautyFeedFragment.eventTracker.track(
            ClickShareStyleMenuItem(
                styleId = style.id,
                currentScreen = ScreenType.BEAUTY_FEED.screenName,
                item = "url_copy"
            )
        )
    }

    override fun onUncollected(styleIds: Int) {
    }
}
