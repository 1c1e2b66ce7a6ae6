/*
 * Shows a UserDialogFragment on the builder's fragment's child fragment manager. The dialog is set
 * up only through its arguments bundle: a request path for the style's likes, the localized
 * people-who-like title, and the current screen name.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import android.os.Bundle
import com.tortefen.android.R
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.uicommon.UserDialogFragment
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class ShowLikesDialogAction(
    private val builder: ModelBuilder,
    private val reactionsState: StyleReactionsState,
    private val style: BaseStyle,
    private val state: StyleDetailState,
    private val userState: UserState,
    private val user: User?,
    private val isMyStyle: Boolean,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val dialog = UserDialogFragment()
        dialog.arguments = Bundle().apply {
            // The style id fills the %1$s slot in the template, so a style with id 42 gives the
            // path anyone/42/likes.
            putString("request_url", String.format("anyone/%1\$s/likes", style.id))
            putString("title", context.getString(R.string.people_who_like))
            putString("CURRENT_SCREEN", StyleDetailFragment.screenType.screenName)
        }

        dialog.show(builder.fragment.childFragmentManager, "TAG_USER_DIALOG")
    }
}
