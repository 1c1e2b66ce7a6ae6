/*
 * Defines a live chat contract with a connect and disconnect lifecycle, reactive streams of chat
 * data and completables for sending hearts and text messages.
 */
package com.tortefen.android.feature.shoppablelive

import com.tortefen.android.feature.shoppablelive.chat.ChannelState
import com.tortefen.android.feature.shoppablelive.chat.ChatMessage
import com.tortefen.android.feature.shoppablelive.chat.ChatPermission
import com.tortefen.android.feature.shoppablelive.chat.LiveFixedMessage
import com.tortefen.android.feature.shoppablelive.chat.Reaction2
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

interface ShoppableLiveChatRepository {
    fun getPermission(): Observable<ChatPermission>

    fun getStates(): Flowable<ChannelState>

    fun getReactions(): Flowable<Reaction2>

    fun getFixedMessage(): Flowable<LiveFixedMessage>

    /**
     * Callers that omit the index get 0.
     */
    fun getMessages(index: Int = 0): Flowable<ChatMessage>

    fun getViewCount(): Observable<Int>

    /**
     * The success value's type is left open, so callers can only react to success, empty
     * completion or error.
     */
    fun connect(): Maybe<*>

    fun disconnect(): Completable

    fun sendHeart(): Completable

    fun sendMessage(message: String): Completable
}
