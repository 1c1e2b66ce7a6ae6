/*
 * Opens the profile editing screen by packing EditProfileFragment into an intent through
 * SingleFragmentActivity's helper, with null fragment arguments, and starting it from the given
 * context.
 */
package com.tortefen.android.feature.profile.editprofile

import android.content.Context
import android.content.Intent
import com.tortefen.android.base.SingleFragmentActivity

class EditProfileActivity : SingleFragmentActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(
                SingleFragmentActivity.putSingleFragmentArgs(
                    Intent(context, EditProfileActivity::class.java),
                    EditProfileFragment::class.java,
                    null
                )
            )
        }
    }
}
