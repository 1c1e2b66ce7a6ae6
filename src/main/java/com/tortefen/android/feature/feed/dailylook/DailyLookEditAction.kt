/*
 * Lets only the style's author or an admin edit a style, then opens the editor that fits its type.
 * When invoked with a user state, it routes reviews to the review editor through the fragment's
 * launcher. Every other style type goes to the style editor, which is started for a result on the
 * activity.
 */
package com.tortefen.android.feature.feed.dailylook

import androidx.fragment.app.FragmentActivity
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.style.BaseStyle

private class DailyLookEditAction(
    private val activity: FragmentActivity,
    private val fragment: DailyLookFeedFragment,
    private val style: BaseStyle
) : Function1<UserState, Unit> {

    override fun invoke(userState: UserState) {
        val isAuthor = style.author.id == userState.user?.id

        // 스타일의 작성자와 유저가 다른 유저인 경우 기존 플로우 종료
        // (관리자 유저의 경우엔 수정 가능)
        if (!(isAuthor || userState.user?.admin == true)) {
            return
        }

        // Reviews launch through the fragment's activityLauncher, so their result reaches that
        // launcher's callback; the style id is narrowed with toInt for the intent.
        if (style.styleType == BaseContent.ContentType.REVIEW) {
            fragment.activityLauncher.launch(
                ReviewEditorActivity.createByOptionIdIntent(
                    fragment.requireContext(),
                    style.id.toInt(),
                    previousScreen = ScreenType.DAILYLOOK_FEED.screenName
                )
            )
        } else {
            // Other types pass the style with its item, brands and partnership to the style
            // editor, started for a result on the activity with request code 102.
            EditStyleActivity.startForResult(
                activity,
                style,
                style.item,
                style.brands,
                style.partnership,
                ScreenType.DAILYLOOK_FEED.screenName,
                102
            )
        }
    }
}
