/*
 * Drives replayed live chat for a shoppable live video through a reducer over ShoppableLiveAction
 * and ViewData. Prepare connects the ChatReplayController. On success NotifyPrepared subscribes to
 * the message and fixed-message streams, whose emissions are dispatched back as actions. Seek and
 * RequestPreviousMessages start player calls whose results, including error fallbacks, become
 * follow-up actions handed to bindStream. Each reducer step replaces ViewData by copy, and
 * onCleared tears down the player and subscriptions.
 */
package com.tortefen.android.feature.shoppablelive

import app.auth.session.ChatReplayController
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.feature.shoppablelive.ShoppableLiveViewModel2.ShoppableLiveAction.*
import com.tortefen.android.feature.shoppablelive.chat.ChatMessage
import com.tortefen.android.feature.shoppablelive.chat.LiveFixedMessage
import com.tortefen.chat.live.model.FixedMessage
import com.tortefen.chat.live.model.Message
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class ShoppableLiveViewModel2(
    private val messagePlayer: ChatReplayController
) : ActionViewModel<ShoppableLiveViewModel2.ShoppableLiveAction, ShoppableLiveViewModel2.ViewData>() {
    /**
     * Some actions come from the UI. NotifyPrepared, NotifyPrepareFailed, NotifySeekCompleted,
     * AddPreviousMessages, AddNextMessages and SetFixedMessage are built inside this class from
     * player results.
     */
    sealed class ShoppableLiveAction {
        data class Prepare(
            val liveId: String,
            val liveStartTime: Long
        ) : ShoppableLiveAction()

        object NotifyPrepared : ShoppableLiveAction()

        object NotifyPrepareFailed : ShoppableLiveAction()

        data class UpdateVideoTime(
            val time: Long
        ) : ShoppableLiveAction()

        data class AddNextMessages(
            val messages: List<ChatMessage>
        ) : ShoppableLiveAction()

        data class Seek(
            val time: Long
        ) : ShoppableLiveAction()

        data class NotifySeekCompleted(
            val fixedMessage: LiveFixedMessage,
            val messages: List<ChatMessage>
        ) : ShoppableLiveAction()

        data class RequestPreviousMessages(
            val message: ChatMessage
        ) : ShoppableLiveAction()

        data class AddPreviousMessages(
            val messages: List<ChatMessage>
        ) : ShoppableLiveAction()

        data class SetFixedMessage(
            val message: LiveFixedMessage
        ) : ShoppableLiveAction()
    }

    /**
     * Each reducer branch sets a distinct state, so the state names the last action handled. NONE
     * appears only in the initial data.
     */
    enum class ViewState {
        NONE,
        PREPARING,
        PREPARED,
        PREPARE_FAILED,
        VIDEO_TIME_UPDATED,
        NEXT_MESSAGES_RECEIVED,
        SEEKING,
        SEEK_COMPLETED,
        PREVIOUS_MESSAGES_REQUESTED,
        PREVIOUS_MESSAGES_RECEIVED,
        FIXED_MESSAGE_RECEIVED
    }

    /**
     * payloadMessages holds only the batch from the last action that set it. isPrepared and
     * currentFixedMessage carry over through later copies until an action replaces them.
     */
    data class ViewData(
        val state: ViewState,
        val isPrepared: Boolean = false,
        val payloadMessages: List<ChatMessage> = listOf(),
        val currentFixedMessage: ChatMessage.UserChatMessage? = null
    ) : SharedFeatureMarker

    /**
     * Holds only the two subscriptions opened by subscribeToMessages.
     */
    private val disposables = CompositeDisposable()

    /**
     * One ChatMessage per Message, in the same order. An empty input gives an empty list.
     */
    private fun mapToEntityMessages(messages: List<Message>): List<ChatMessage> {
        return messages.map { ChatMessage.fromMessage(it) }
    }

    /**
     * Called only from the NotifyPrepared branch, so the streams are not subscribed before that
     * action is reduced.
     */
    private fun subscribeToMessages() {
        disposables += messagePlayer.getMessageStream()
            .filter(NonEmptyListFilter)
            .map(::mapToEntityMessages)
            .subscribeBy {
                dispatch(AddNextMessages(it))
            }

        disposables += messagePlayer.getFixedMessageStream()
            .map(FixedMessageMapper)
            .subscribeBy {
                dispatch(SetFixedMessage(it))
            }
    }

    /**
     * Releases the player before disposing the stream subscriptions, and calls super last.
     */
    override fun onCleared() {
        messagePlayer.release()
        disposables.dispose()
        super.onCleared()
    }

    override fun createReducer(): (ViewData, ShoppableLiveAction) -> ViewData {
        return { viewData, action ->
            when (action) {
                is Prepare -> {
                    // Completion maps to NotifyPrepared and any error to NotifyPrepareFailed, so
                    // this Single itself never signals an error.
                    val disposable = messagePlayer.connect(
                        action.liveId,
                        action.liveStartTime
                    ).toSingleDefault<ShoppableLiveAction>(NotifyPrepared)
                        .onErrorReturnItem(NotifyPrepareFailed)

                    bindStream(disposable)

                    // Returns at once without waiting for connect.
                    viewData.copy(state = ViewState.PREPARING)
                }

                is NotifyPrepared -> {
                    subscribeToMessages()
                    viewData.copy(
                        state = ViewState.PREPARED,
                        isPrepared = true
                    )
                }

                is NotifyPrepareFailed -> {
                    viewData.copy(
                        state = ViewState.PREPARE_FAILED
                    )
                }

                is UpdateVideoTime -> {
                    // The time goes straight to seekTo. Unlike Seek, this loads no window and does
                    // not toggle setActive.
                    messagePlayer.seekTo(
                        action.time
                    )
                    viewData.copy(
                        state = ViewState.VIDEO_TIME_UPDATED
                    )
                }

                is AddNextMessages -> {
                    // Replaces rather than appends: a batch of 3 and then a batch of 2 leaves
                    // payloadMessages with 2 items.
                    viewData.copy(
                        state = ViewState.NEXT_MESSAGES_RECEIVED,
                        payloadMessages = action.messages
                    )
                }

                is Seek -> {
                    // The player stays inactive while the window loads. Both the success and the
                    // error path produce NotifySeekCompleted, whose branch calls setActive(true).
                    messagePlayer.setActive(false)
                    // The window is requested with the seek time and 20. The pair's first value
                    // becomes the fixed message and its second value the message list.
                    val disposable = messagePlayer.loadWindow(action.time, 20)
                        .map {
                            NotifySeekCompleted(LiveFixedMessage(it.first), mapToEntityMessages(it.second))
                        }
                        .onErrorReturnItem(NotifySeekCompleted(LiveFixedMessage(0L, null), listOf()))

                    bindStream(disposable)
                    // The positional argument is state.
                    viewData.copy(ViewState.SEEKING)
                }

                is NotifySeekCompleted -> {
                    messagePlayer.setActive(true)
                    viewData.copy(
                        state = ViewState.SEEK_COMPLETED,
                        payloadMessages = action.messages,
                        currentFixedMessage = action.fixedMessage.message
                    )
                }

                is RequestPreviousMessages -> {
                    // The earliest shown ChatMessage is converted back with ChatMessage.toMessage
                    // to query the player.
                    val disposable = messagePlayer.getMessagesBefore(ChatMessage.toMessage(action.message))
                        .map {
                            AddPreviousMessages(mapToEntityMessages(it))
                        }
                        .onErrorReturnItem(AddPreviousMessages(listOf()))

                    bindStream(disposable)

                    viewData.copy(
                        state = ViewState.PREVIOUS_MESSAGES_REQUESTED
                    )
                }

                is AddPreviousMessages -> {
                    viewData.copy(
                        state = ViewState.PREVIOUS_MESSAGES_RECEIVED,
                        payloadMessages = action.messages
                    )
                }

                is SetFixedMessage -> {
                    // Only the fixed message changes; payloadMessages is kept as is.
                    viewData.copy(
                        state = ViewState.FIXED_MESSAGE_RECEIVED,
                        currentFixedMessage = action.message.message
                    )
                }
            }
        }
    }

    /**
     * Starts with isPrepared false, no payload and no fixed message.
     */
    override fun createInitialViewData(): ViewData {
        return ViewData(
            state = ViewState.NONE
        )
    }

    /**
     * Used as the filter on the message stream in subscribeToMessages.
     */
    private object NonEmptyListFilter : Predicate<List<Message>> {
        override fun test(it: List<Message>): Boolean {
            return it.isNotEmpty()
        }
    }

    /**
     * Wraps each FixedMessage emitted by the player for SetFixedMessage.
     */
    private object FixedMessageMapper : Function<FixedMessage, LiveFixedMessage> {
        override fun apply(it: FixedMessage): LiveFixedMessage {
            return LiveFixedMessage(it)
        }
    }

    companion object {

    }
}
