package com.tortefen.android.feature.dm.factory

import com.tortefen.chat.dm.model.DirectChannel
import e.b.o0.e_2
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class MessageSender {

    /**
     * Sends on the first emitted channel only, and completes when that channel's send completes.
     */
    fun sendMessage(directChannel: e_2<DirectChannel>, message: String): Completable =
        directChannel.firstOrError()
            .G(Schedulers.b())
            .flatMapCompletable(SendMessageMapper(message))

    private class SendMessageMapper(private val message: String) :
        Function<DirectChannel, CompletableSource> {

        override fun apply(it: DirectChannel) = it.sendMessage(message)
    }
}
