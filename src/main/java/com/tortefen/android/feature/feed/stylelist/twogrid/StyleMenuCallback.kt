/*
 * Handles the style menu dialog's actions for a single style in the grid list. Flag and delete
 * changes go to the list fragment's view model, and edits go through the fragment's
 * login-or-action check. Link copies and shares are each tracked as a share-menu click, with item
 * url_copy or share. Sharing builds its own URL, image and title and opens the share screen from
 * the dialog's context.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.feature.sharer.ShareActivity
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.style.BaseStyle

class StyleMenuCallback(
    private val menuDialog: StyleMenuDialogFragment,
    private val listFragment: StyleList2GridFragment,
    private val style: BaseStyle
) : StyleMenuDialogFragment.StyleMenuListener {
    override fun onFlagChanged(flagged: Boolean) {
        listFragment.viewModel.updateFlagged(style.id, flagged)
    }

    override fun onUncollected(position: Int) {}

    override fun onDeleted(position: Int) {
        listFragment.viewModel.removeStyle(style.id)
    }

    override fun onLinkCopied() {
        listFragment.eventTracker.track(
            ClickShareStyleMenuItem(
                styleId = style.id,
                currentScreen = ScreenType.NEW_FEED.screenName,
                item = "url_copy"
            )
        )
    }

    /**
     * Always opens the share screen itself and returns true. The mobile URL is the remote landing
     * base, or a hard-coded fallback when remote URLs are null, followed by /styles/ and the style
     * id.
     */
    override fun isShareOverridden(): Boolean {

        val urlForTest = listFragment.application.remoteUrls

        val shareUrl = urlForTest?.webShareLandingUrl ?: "https://www.fashionhub.example/share"

        val url = "$shareUrl/styles/${style.id}"
        // The image is the first Picture in the media list, else the first entry of pictures, else
        // IdUtils.empty(); either picture is resized to the S_200 square size.
        val image: String =
            style.media?.list?.find { it is Picture }?.let {
                it as Picture
                it.getResizeUrl(
                    ImageSize.S_200.pixelSize,
                    ImageSize.S_200.pixelSize
                )
            } ?: style.pictures?.firstOrNull()
                ?.getResizeUrl(
                    ImageSize.S_200.pixelSize,
                    ImageSize.S_200.pixelSize
                ) ?: IdUtils.empty()

        // A null description gives IdUtils.empty(); otherwise runs of whitespace are condensed.
        val title = style.description?.let {
            it.condenseWhitespace()
        } ?: IdUtils.empty()
        ShareActivity.start(
            context = menuDialog.requireContext(),
            webUrl = style.permalink,
            mobileShareUrl = url,
            imageUrl = image,
            title = title,
            itemId = style.id,
            screenName = ScreenType.STYLE_LIST.screenName
        )
        listFragment.eventTracker.track(
            ClickShareStyleMenuItem(
                styleId = style.id,
                currentScreen = ScreenType.NEW_FEED.screenName,
                item = "share"
            )
        )
        return true
    }

    override fun onEdit() {
        listFragment.showLoginOrAction(style)
    }
}
