/*
 * Runs with the current UserState and, if that user may edit the given style, opens the editor
 * that matches the style type. Reviews go through the fragment's activity result launcher.
 * Questions and all other types use startForResult on the held activity, with request codes 103
 * and 102 respectively.
 */
package com.tortefen.android.feature.profile

import androidx.fragment.app.FragmentActivity
import com.tortefen.android.user.UserState
import com.tortefen.android.feature.upload.EditQuestionActivity
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.style.BaseStyle

internal class StyleEditLauncher(
	private val activity: FragmentActivity,
	private val fragment: ProfileFragment,
	private val style: BaseStyle
) : Function1<UserState, Unit> {
	override fun invoke(
			p1: UserState
	): Unit {
		onUserStateChanged(p1)
	}

	fun onUserStateChanged(userState: UserState): Unit {
		// Only the author or an admin may edit the style.
		val canEdit: Boolean = style.author.id == userState.user?.id || userState.user?.admin == true
		// When editing is denied nothing is opened and the call returns quietly.
		if (!canEdit) {
			return Unit
		} else {
			return when (style.styleType) {
				BaseContent.ContentType.REVIEW -> {
					// Launched through the fragment's launcher, so the review editor's result
					// arrives at that launcher's callback rather than at the activity.
					fragment.getActivityLauncher().launch(ReviewEditorActivity.updateByReviewIdIntent(fragment.requireContext(), style.id.toInt(), screenName = fragment.getScreenName()))
					Unit
				}
				BaseContent.ContentType.QUESTION -> {
					// Question styles use request code 103, keeping their result distinguishable
					// from the general editor's 102.
					EditQuestionActivity.startForResult(
							activity,
							style,
							fragment.getScreenName(),
							103
					)
					Unit
				}
				else -> {
					// Any type other than review or question uses the general style editor, which
					// receives the style's item and brands along with the style.
					EditStyleActivity.startForResult(
							activity = activity,
							styleCardViewData = style,
							tagCardViewData = style.item,
							brandTags = style.brands,
							previousScreen = fragment.getScreenName(),
							resultCode = 102
					)
					Unit
				}
			}
		}
	}
}
