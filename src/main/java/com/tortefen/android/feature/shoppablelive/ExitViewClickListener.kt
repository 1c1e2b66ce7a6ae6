/*
 * On a tap of the exit view, finishes the host activity and then opens the live author's profile
 * when an author is known.
 */
package com.tortefen.android.feature.shoppablelive

import android.view.View
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.profile.UserProfileActivity

internal class ExitViewClickListener(
    private val view: ShoppableLiveExitView,
    private val fragment: LiveUiFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.activity?.finish()

        // The profile is started from the exit view's context, not from the activity reference.
        fragment.shoppableKore.viewData?.content?.author?.let { author ->
            UserProfileActivity.start(
                view.context,
                author.id.toString(),
                ScreenType.SHOPPABLE_LIVE.screenName
            )
        }
    }
}
