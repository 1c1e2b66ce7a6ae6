/*
 * Opens the profile screen: start builds an intent for this activity carrying ProfileFragment and
 * its ProfileArgs.
 */
package com.tortefen.android.feature.profile

import android.content.Context
import android.content.Intent
import com.tortefen.android.base.SingleFragmentActivity

class ProfileActivity : SingleFragmentActivity() {
    companion object {
        fun start(
            context: Context,
            userIdOrName: String,
            previousScreenName: String?,
            previousStyleId: String?
        ) {
            // The user id or name and both previous-screen values go into ProfileArgs; either
            // previous value may be null.
            context.startActivity(Intent(context, ProfileActivity::class.java).also {
                it.putSingleFragmentArgs(
                    ProfileFragment::class.java,
                    ProfileArgs(userIdOrName, previousScreenName, previousStyleId)
                )
            })
        }
    }
}
