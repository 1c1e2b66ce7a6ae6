/*
 * Passes choices made in a style's menu dialog to the owning feed fragment. Flag changes and
 * deletions go to the fragment's view model by style id, and edit opens the fragment's editor.
 * Link copies and shares are logged with the new-feed screen name. For sharing, this listener
 * starts the share screen itself and returns true.
 */
package com.tortefen.android.feature.feed.newfeed

import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.feature.sharer.ShareActivity
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.common.empty
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.style.BaseStyle

class NewFeedStyleMenuListener(
	private val dialogFragment: StyleMenuDialogFragment,
	private val fragment: NewFeedFragment,
	private val style: BaseStyle
) : StyleMenuDialogFragment.StyleMenuListener {
	override fun onFlagChanged(flag: Boolean) {
		this.fragment.viewModel.changeFlag(this.style.id, flag)
	}

	override fun onDeleted(position: Int) {
		this.fragment.viewModel.deleteStyle(this.style.id)
	}

	override fun onEdit() {
		this.fragment.openStyleEditor(this.style)
	}

	override fun onLinkCopied() {
		this.fragment.eventTracker.track(
			ClickShareStyleMenuItem(this.style.id, ScreenType.NEW_FEED.screenName, null, "url_copy")
		)
	}

	/**
	 * The thumbnail is the first Picture in the style's media list, or else its first entry in
	 * pictures. It is resized to S_200 on both sides, and becomes an empty string when neither
	 * exists.
	 */
	override fun isShareOverridden(): Boolean {
		// 기본값
		val url = fragment.application.remoteUrls?.webShareLandingUrl
			?: "https://www.shopapp.example/share"

		// For a style with id 42 this gives the base followed by /styles/42. The base is the
		// remote landing URL, or the fixed default when the remote URLs or that field are null.
		val webUrl = "${url}/styles/${this.style.id}"

		// 이미졀 가져오기
		val imageUrl = (this.style.media?.list?.filterIsInstance<Picture>()?.firstOrNull()
			?.getResizeUrl(ImageSize.S_200.pixelSize, ImageSize.S_200.pixelSize)
			?: this.style.pictures?.firstOrNull()
				?.getResizeUrl(ImageSize.S_200.pixelSize, ImageSize.S_200.pixelSize)) ?: empty()

		// 공유 처리
		ShareActivity.start(
			this.dialogFragment.requireContext(),
			this.style.permalink,
			webUrl,
			imageUrl,
			this.style.description?.condenseWhitespace() ?: empty(),
			null,
			this.style.id,
			ScreenType.NEW_FEED.screenName
		)

		// This is the same event as for a copied link, but it carries the label share, and it is
		// logged only after the share screen has been started.
		this.fragment.eventTracker.track(
			ClickShareStyleMenuItem(this.style.id, ScreenType.NEW_FEED.screenName, null, "share")
		)

		// 공유를 직접 처리했음을 알린다.
		return true
	}

	/**
	 * Uncollecting is a no-op on this screen.
	 */
	override fun onUncollected(position: Int) {}
}
