/*
 * Opens the conversation screen by packing a token and channel info into TokenWithChannelInfo
 * arguments for DirectConversationFragment.
 */
package com.tortefen.android.feature.dm

import android.content.Context
import android.content.Intent
import com.tortefen.android.base.SingleFragmentActivity
import com.tortefen.chat.dm.network.DirectChannelInfo

class DirectConversationActivity : SingleFragmentActivity() {
    companion object {
        /**
         * No new-task flag is added here, so the context must be one that can start activities
         * directly, such as an Activity.
         */
        fun start(context: Context, token: String, channelInfo: DirectChannelInfo) {
            val intent = Intent(context, DirectConversationActivity::class.java).also {
                it.putSingleFragmentArgs(
                    DirectConversationFragment::class.java,
                    DirectConversationArguments.TokenWithChannelInfo(token, channelInfo)
                )
            }
            context.startActivity(intent)
        }
    }
}
