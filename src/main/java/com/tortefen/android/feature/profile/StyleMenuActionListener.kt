/*
 * Connects a style menu dialog to the profile screen for one style. Flag and delete actions go to
 * the profile view model, and edit goes to the fragment's invokeSaveStyle. Copy-link and share
 * record ClickShareStyleMenuItem events with item "url_copy" or "share". Sharing itself is done
 * here by opening ShareActivity, after which isShareOverridden returns true.
 */
package com.tortefen.android.feature.profile

import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.feature.sharer.ShareActivity
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.common.empty
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.style.BaseStyle

class StyleMenuActionListener internal constructor(
	private val fragment: StyleMenuDialogFragment,
	private val profileFragment: ProfileFragment,
	private val style: BaseStyle
) : StyleMenuDialogFragment.StyleMenuListener {
	override fun onFlagChanged(
			flagged: Boolean
	): Unit {
		profileFragment.getViewModel().updateStyleFlag(style.id, flagged)
		return Unit
	}

	override fun onLinkCopied(): Unit {
		profileFragment.eventTracker.track(
				ClickShareStyleMenuItem(
						style.id,
						profileFragment.getScreenName(),
						item = "url_copy"
				)
		)
		return Unit
	}

	override fun onDeleted(
			adapterPosition: Int
	): Unit {
		// Deletion goes by style id through the view model.
		profileFragment.getViewModel().deleteStyle(style.id)
		return Unit
	}

	override fun onEdit(): Unit {
		profileFragment.invokeSaveStyle(style)
		return Unit
	}

	override fun isShareOverridden(): Boolean {
		// Uses a fixed landing URL when the remote URLs or their share URL are missing; for style
		// 42 the result is that base followed by /styles/42.
		val webUrl: String =
				(profileFragment.getApplication().getRemoteUrls()?.getWebShareLandingUrl() ?: "https://www.sample-share.example/share").plus("/styles/")
						.plus(style.id)
		// Prefers the first Picture in the style's media, then the first of its pictures, both
		// resized to the S_200 pixel size in width and height. It falls back to empty() when
		// neither exists.
		val imageUrl: String = style.getMedia()?.getList()?.filterIsInstance<Picture>()?.firstOrNull()
				?.getResizeUrl(ImageSize.S_200.getPixelSize(), ImageSize.S_200.getPixelSize()) ?: style.getPictures()?.firstOrNull()?.getResizeUrl(
				ImageSize.S_200.getPixelSize(), ImageSize.S_200.getPixelSize())
				?: empty()
		// The context comes from the dialog fragment, so the dialog must still be attached or
		// requireContext throws.
		ShareActivity.launcher.start(
				context = fragment.requireContext(),
				cardTag = style.getPermalink(),
				webUrl = webUrl,
				imageUrl = imageUrl,
				description = style.getDescription()?.let { condenseWhitespace(it) } ?: empty(),
				styleId = style.id,
				screenName = profileFragment.getScreenName()
		)
		// Tracked only after ShareActivity has been started, so a failure there skips the event.
		profileFragment.eventTracker.track(
				ClickShareStyleMenuItem(
						style.id,
						profileFragment.getScreenName(),
						item = "share"
				)
		)
		return true
	}

	override fun onUncollected(
			adapterPosition: Int
	): Unit {
		// Uncollect requests are accepted and do nothing on this screen.
		return Unit
	}
}
