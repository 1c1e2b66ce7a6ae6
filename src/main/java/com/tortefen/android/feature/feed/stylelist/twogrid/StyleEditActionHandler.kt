/*
 * Lets the author of a style, or an admin, open the editor that matches the style's content type.
 * Permission is checked first and the method returns silently when it fails. Reviews are then
 * launched through the fragment's activityLauncher, while questions and every other type are
 * started for a result on the activity. All three paths pass the new-feed screen name as the
 * previous screen.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import androidx.fragment.app.FragmentActivity
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.upload.EditQuestionActivity
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class StyleEditActionHandler(
    private val activity: FragmentActivity,
    private val fragment: StyleList2GridFragment,
    private val style: BaseStyle
) {

    fun openEditor(userState: UserState) {
        val author: User = style.author
        val currentUser: User? = userState.user

        var showEditOption = false

        // Authors may always edit their own content. A non-author gets the option only when admin
        // is exactly true, so a null user or a null flag counts as not admin.
        if (author.id == currentUser?.id) {
            showEditOption = true
        } else {
            if (currentUser?.admin == true) {
                showEditOption = true
            }
        }

        if (!showEditOption) return

        when (style.styleType) {
            BaseContent.ContentType.REVIEW -> {
                // Unlike the other two branches, review editing builds an intent from the style id
                // narrowed to Int and hands it to the fragment's launcher.
                fragment.activityLauncher
                    .launch(ReviewEditorActivity.updateByReviewIdIntent(
                        fragment.requireContext(),
                        style.id.toInt(),
                        previousScreen = ScreenType.NEW_FEED.screenName
                    ))
            }

            BaseContent.ContentType.QUESTION -> {
                EditQuestionActivity.startForResult(
                    activity,
                    style,
                    ScreenType.NEW_FEED.screenName,
                    103
                )
            }

            else -> {
                // Any type that is neither review nor question falls here and opens the style
                // editor, along with the style's item and brands.
                EditStyleActivity.startForResult(
                    activity,
                    style,
                    style.item,
                    style.brands,
                    previousScreen = ScreenType.NEW_FEED.screenName,
                    resultCode = 102
                )
            }
        }

    }
}
