/*
 * Opens a dialog listing the users who liked a hot feed style. It builds a UserDialogFragment and
 * fills its arguments bundle with a relative request path, a localized title and the current
 * screen name. The dialog is then shown in the fragment's child fragment manager.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.os.Bundle
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.uicommon.UserDialogFragment
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

internal class LikesDialogAction(
        private val component: HotFeedComponent,
        private val position: Int,
        private val fragment: HotFeedFragment,
        private val shownStylesBeforeDivider: EpoxyController?,
        private val listIndex: Int,
        private val contentType: ThumbnailType,
        private val context: Context,
        private val user: User?,
        private val showRanking: Boolean,
        private val rankingDetail: Ref.ObjectRef<*>,
        private val cardApngMaxPlayCount: Int?,
        private val adDetail: Boolean
) : () -> Unit {

    override operator fun invoke() {
        UserDialogFragment().apply {
            arguments = Bundle().apply {
                // String.format fills the %1$s slot with the style id, so id "abc" yields
                // "anyone/abc/likes". The backslash keeps Kotlin from treating $ as a template.
                putString(
                        "request_url",
                        String.format("anyone/%1\$s/likes", (component as BaseStyle).id)
                )
                // The qualified this is needed here. Inside the apply blocks, a bare context would
                // resolve to the new dialog fragment's own context, which is not yet attached.
                putString("title", this@LikesDialogAction.context.getString(R.string.people_who_like))
                putString("CURRENT_SCREEN", ScreenType.HOT_FEED.screenName)
            }
        }.show(fragment.childFragmentManager, "TAG_USER_DIALOG")
    }
}
