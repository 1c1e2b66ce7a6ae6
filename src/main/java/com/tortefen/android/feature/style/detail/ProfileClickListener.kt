/*
 * Records a click on the uploader's latest styles and then opens that user's profile, passing the
 * current style's id as well.
 */
package com.tortefen.android.feature.style.detail

import android.view.View
import com.tortefen.android.analytics2.ClickDetailMoreUploadersLatestStyle
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

internal class ProfileClickListener(
    private val builder: ModelBuilder,
    private val list: List<*>,
    private val user: User,
    private val style: BaseStyle
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The event is sent before the profile opens and carries the user's id.
        builder.fragment.eventTracker
            .track(ClickDetailMoreUploadersLatestStyle(user.id))
        val context = builder.fragment.requireContext()
        UserProfileActivity.start(context, user.id.toString(), StyleDetailFragment.screenType.screenName, style.id)
    }
}
