/*
 * Finds the first participant of the first channel the subject emits. It loads the channel's
 * participants and keeps the head of the list.
 */
package com.tortefen.android.feature.dm.factory

import com.tortefen.chat.dm.model.DirectChannel
import com.tortefen.chat.dm.model.schema.DirectMessengerUser
import io.reactivex.subjects.Subject
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ParticipantFetcher {

    fun fetchFirstParticipant(
        directChannel: Subject<DirectChannel>
    ) = directChannel.firstOrError()
        .flatMap(ParticipantsLoader)
        .map(FirstParticipantSelector)

    private object ParticipantsLoader : Function<DirectChannel, SingleSource<List<DirectMessengerUser>>> {

        override fun apply(it: DirectChannel) = it.getParticipants(false)
    }

    private object FirstParticipantSelector : Function<List<DirectMessengerUser>, DirectMessengerUser> {

        override fun apply(it: List<DirectMessengerUser>): DirectMessengerUser {
            // An empty participant list makes first() throw NoSuchElementException, and RxJava
            // delivers this as an error of the returned Single.
            return it.first()
        }
    }
}
