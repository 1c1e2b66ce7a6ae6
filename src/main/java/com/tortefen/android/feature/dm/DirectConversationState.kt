/*
 * Holds the conversation screen's state: the arguments it opened with, the progress of the recent
 * and earlier message requests, the loaded messages, the other user and whether the history has
 * ended.
 */
package com.tortefen.android.feature.dm

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.chat.dm.model.schema.DirectMessage
import com.tortefen.chat.dm.model.schema.DirectMessengerUser

/**
 * Every field but arguments has a default, so a fresh state has both requests Uninitialized, no
 * messages, no receiver and endOfMessage false.
 */
data class DirectConversationState(
    val arguments: DirectConversationArguments,
    val requestRecentMessages: Async<List<DirectMessage>> = Uninitialized,
    val requestPreviousMessages: Async<List<DirectMessage>> = Uninitialized,
    val messages: List<DirectMessage> = listOf(),
    val receiver: DirectMessengerUser? = null,
    val endOfMessage: Boolean = false,
) : MvRxState {
    /** Mavericks builds the first state from the screen's arguments. */
    constructor(arguments: DirectConversationArguments) : this(arguments, requestRecentMessages = Uninitialized)
}
