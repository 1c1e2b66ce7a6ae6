/*
 * Runs a direct-message conversation screen. The channel is resolved once and replayed through a
 * subject to every loader, sender and streamer. Each request's Async result is folded into
 * DirectConversationState by a small reducer object. The init block starts channel resolution, the
 * receiver lookup and the first page load. Older pages, sending, live streaming and read-time
 * updates run when the UI asks for them. Messages are kept oldest first: older pages are added at
 * the front and streamed messages at the end.
 */
package com.tortefen.android.feature.dm

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Incomplete
import com.airbnb.mvrx.Loading
import com.tortefen.android.feature.dm.factory.ChannelResolver
import com.tortefen.android.feature.dm.factory.MessageHistoryLoader
import com.tortefen.android.feature.dm.factory.MessageSender
import com.tortefen.android.feature.dm.factory.MessageStreamer
import com.tortefen.android.feature.dm.factory.MessengerCloser
import com.tortefen.android.feature.dm.factory.MessengerRefresher
import com.tortefen.android.feature.dm.factory.ParticipantFetcher
import com.tortefen.android.feature.dm.factory.ReadTimeUpdater
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.chat.dm.model.DirectChannel
import com.tortefen.chat.dm.model.schema.DirectMessage
import com.tortefen.chat.dm.model.schema.DirectMessengerUser
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * Used both as the request size and as the end-of-history test. A page shorter than 30 means no
 * older messages remain.
 */
private const val MESSAGE_PAGE_SIZE = 30

class DirectMessageViewModel(
    initialState: DirectConversationState,
    getDirectChannel: ChannelResolver,
    private val connectDirectMessenger: MessengerCloser,
    private val disconnectDirectMessenger: MessengerRefresher,
    private val getDirectMessageReceiver: ParticipantFetcher,
    private val getPreviousDirectMessages: MessageHistoryLoader,
    private val subscribeDirectMessages: MessageStreamer,
    private val sendDirectMessage: MessageSender,
    private val updateDirectMessageReadTime: ReadTimeUpdater
) : MvRxViewModel<DirectConversationState>(initialState) {

    private val disposables = CompositeDisposable()

    /**
     * BehaviorSubject replays the latest channel, so requests made before resolution finishes
     * still get the channel when it arrives. toSerialized delivers onNext and onError calls from
     * different threads one at a time. A resolution error ends the subject and reaches every
     * current and later subscriber.
     */
    private var channelSubject: Subject<DirectChannel> = BehaviorSubject.create<DirectChannel>().toSerialized()

    init {
        // Added to disposables so the resolve subscription is cancelled in onCleared.
        disposables += getDirectChannel
            .resolve(initialState.arguments)
            .subscribeBy(
                onSuccess = { channelSubject.onNext(it) },
                onError = { channelSubject.onError(it) }
            )

        observeDirectMessageReceiver()
        loadLatestMessages()
    }

    private fun observeDirectMessageReceiver() {
        execute(
            getDirectMessageReceiver.fetchFirstParticipant(channelSubject),
            SetMessengerUser
        )
    }

    private fun loadLatestMessages() {
        execute(
            getPreviousDirectMessages.loadPreviousMessages(channelSubject, message = null, count = MESSAGE_PAGE_SIZE),
            SetPreviousMessages
        )
    }

    fun connect() {
        connectDirectMessenger.close()
    }

    fun disconnect() {
        disconnectDirectMessenger.refresh()
    }

    fun loadMoreMessages() = withState {
        // Skips when history is used up, when the first page has not yet succeeded or failed
        // (Incomplete covers Uninitialized and Loading), or when an older page is already loading.
        // This keeps paging from racing the initial load or sending the same request twice.
        if (it.endOfMessage || it.requestRecentMessages is Incomplete || it.requestPreviousMessages is Loading) {
            return@withState
        }

        // The oldest message held, first in the list, is the paging anchor; with an empty list it
        // passes null, as the initial load does.
        execute(
            getPreviousDirectMessages.loadPreviousMessages(
                directChannel = channelSubject,
                message = it.messages.firstOrNull(),
                count = MESSAGE_PAGE_SIZE
            ),
            MergePreviousMessages
        )
    }

    fun sendMessage(message: String) {
        execute(
            sendDirectMessage.sendMessage(channelSubject, message),
            IgnoreSendResult
        )
    }

    /**
     * Streams from the newest message held, so calling this before the first page arrives passes
     * null as the anchor.
     */
    fun subscribeToMessages() = withState {
        val observable = subscribeDirectMessages
            .streamMessages(channelSubject, message = it.messages.lastOrNull())
            .toObservable()

        execute(observable, AppendReceivedMessage)
    }

    fun updateReadTime() = withState {
        execute(
            updateDirectMessageReadTime.markAsRead(channelSubject, it.messages.lastOrNull()),
            IgnoreUpdateResult
        )
    }

    override fun onCleared() {
        // Completing the subject tells every subscriber of the channel that no more values will
        // come; disposing then cancels the resolve subscription.
        channelSubject.onComplete()
        disposables.dispose()
        super.onCleared()
    }

    companion object : MvRxViewModelFactory<DirectMessageViewModel, DirectConversationState>(
        DirectMessageViewModel::class
    )

    /**
     * The receiver takes the value only when the Async carries one; while loading or after failure
     * it is set to null.
     */
    private object SetMessengerUser :
        Function2<DirectConversationState, Async<DirectMessengerUser>, DirectConversationState> {
        override fun invoke(
            state: DirectConversationState,
            async: Async<DirectMessengerUser>
        ) = state.copy(receiver = async.invoke())
    }

    private object MergePreviousMessages :
        Function2<DirectConversationState, Async<List<DirectMessage>>, DirectConversationState> {
        override fun invoke(
            state: DirectConversationState,
            async: Async<List<DirectMessage>>
        ) = when (val messages = async.invoke()) {
            // With no value, as while Loading or on failure, only the request status changes and
            // the existing messages are kept.
            null -> state.copy(requestPreviousMessages = async)
            else -> state.copy(
                requestPreviousMessages = async,
                messages = messages + state.messages,
                endOfMessage = messages.size < MESSAGE_PAGE_SIZE
            )
        }
    }

    private object SetPreviousMessages :
        Function2<DirectConversationState, Async<List<DirectMessage>>, DirectConversationState> {
        override fun invoke(
            state: DirectConversationState,
            async: Async<List<DirectMessage>>
        ) = when (val messages = async.invoke()) {
            null -> state.copy(requestRecentMessages = async)
            else -> state.copy(
                requestRecentMessages = async,
                messages = messages,
                endOfMessage = messages.size < MESSAGE_PAGE_SIZE
            )
        }
    }

    private object IgnoreSendResult :
        Function2<DirectConversationState, Async<Unit>, DirectConversationState> {
        override fun invoke(
            state: DirectConversationState,
            async: Async<Unit>
        ) = state
    }

    private object AppendReceivedMessage :
        Function2<DirectConversationState, Async<DirectMessage>, DirectConversationState> {
        override fun invoke(
            state: DirectConversationState,
            async: Async<DirectMessage>
        ) = when (val lastMessage = async.invoke()) {
            // States without a value leave the list unchanged, so a stream error drops no
            // messages.
            null -> state
            else -> state.copy(
                messages = state.messages + lastMessage
            )
        }
    }

    private object IgnoreUpdateResult :
        Function2<DirectConversationState, Async<Unit>, DirectConversationState> {
        override fun invoke(
            state: DirectConversationState,
            async: Async<Unit>
        ) = state
    }
}
