/*
 * Opens the editor that fits a style once the current user state is supplied. It acts only when
 * that user wrote the style or is an admin, and does nothing otherwise. Reviews are launched
 * through the fragment's styleDetailLauncher. Questions and every other type are started with
 * their editor's startForResult on the held activity.
 */
package com.tortefen.android.feature.feed.newfeed

import androidx.fragment.app.FragmentActivity
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.upload.EditQuestionActivity
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.style.BaseStyle

internal class StyleEditorOpener(
	private val requireActivity: FragmentActivity,
	private val fragment: NewFeedFragment,
	private val style: BaseStyle
) : Function1<UserState, Unit> {

	/**
	 * With no user, the admin check is false, and the id check passes only if the author's id is
	 * null as well.
	 */
	override fun invoke(userState: UserState) {
		// 자신의 글이거나 || 관리자일 때만 수정할 수 있다.
		if (this.style.author.id == userState.user?.id || userState.user?.admin == true) {

			// 유형에 따라 다른 화면을 오픈한다.
			when (this.style.styleType) {
				BaseContent.ContentType.REVIEW -> {
					this.fragment.styleDetailLauncher.launch(
						ReviewEditorActivity.createByOptionIdIntent(
							this.fragment.requireContext(),
							this.style.id.toInt(),
							null,
							ScreenType.NEW_FEED.screenName
						)
					)
				}

				// Passes 103 here, where the general style editor below passes 102.
				BaseContent.ContentType.QUESTION -> {
					EditQuestionActivity.startForResult(
						this.requireActivity,
						this.style,
						ScreenType.NEW_FEED.screenName,
						103
					)
				}

				else -> {
					EditStyleActivity.startForResult(
						this.requireActivity,
						this.style,
						this.style.item,
						this.style.brands,
						null,
						ScreenType.NEW_FEED.screenName,
						102
					)
				}
			}
		}
	}
}
