/*
 * Defines the two parcelable ways to open a conversation: an existing channel with a token, or a
 * list of receiver ids.
 */
package com.tortefen.android.feature.dm

import android.os.Parcelable
import com.tortefen.chat.dm.network.DirectChannelInfo
import kotlinx.android.parcel.Parcelize

sealed class DirectConversationArguments : Parcelable {
    @Parcelize
    data class TokenWithChannelInfo(
        val token: String,
        val channelInfo: DirectChannelInfo
    ) : DirectConversationArguments()

    @Parcelize
    data class Receivers(
        val receiverIds: List<String>
    ) : DirectConversationArguments()
}
