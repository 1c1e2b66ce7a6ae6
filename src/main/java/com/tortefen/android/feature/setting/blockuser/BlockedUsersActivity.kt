/*
 * Single-fragment activity that hosts BlockedUsersFragment with null arguments. Launcher.start
 * builds that intent and starts it from the given context.
 */
package com.tortefen.android.feature.setting.blockuser

import android.content.Context
import android.content.Intent
import com.tortefen.android.base.SingleFragmentActivity

class BlockedUsersActivity : SingleFragmentActivity() {

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, BlockedUsersActivity::class.java)
            intent.putSingleFragmentArgs(BlockedUsersFragment::class.java, null)
            context.startActivity(intent)
        }
    }
}
