/*
 * Holds the state of a live shopping chat screen as an immutable ViewData, which a reducer
 * rebuilds for each ViewAction; several branches also start chat repository calls whose outcomes
 * come back as further actions. Connecting and the entrance message form a two-part handshake, and
 * SubscribeMessages is issued only once both have happened; it binds the message, reaction,
 * viewer-count, permission, fixed-message, live-status and coupon streams. Those subscriptions
 * live in one composite that disconnect, release and onCleared clear, while the connect
 * subscription lives in another that only onCleared clears. Live end is decided from both the
 * channel status and the playback time, by whichever of the two arrives last.
 */
package com.tortefen.android.feature.shoppablelive

import com.tortefen.android.config.RemoteConfigManager
import app.config.FeatureChecker
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.feature.shoppablelive.chat.ChannelStatus
import com.tortefen.android.feature.shoppablelive.chat.ChatMessage
import com.tortefen.android.feature.shoppablelive.chat.ChatPermission
import com.tortefen.android.feature.shoppablelive.chat.LiveCouponInfo
import com.tortefen.android.feature.shoppablelive.chat.LiveFixedMessage
import com.tortefen.android.feature.shoppablelive.chat.Reaction2
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class ShoppableLiveViewModel : ActionViewModel<ShoppableLiveViewModel.ViewAction, ShoppableLiveViewModel.ViewData>() {
    /**
     * Holds the connect() subscription; unlike connectionDisposables it is cleared only in
     * onCleared, so it outlives a disconnect.
     */
    private val messageDisposables = CompositeDisposable()
    /**
     * Holds the subscriptions made in bindChatStreams and is cleared on disconnect, on release and
     * in onCleared; clear() rather than dispose() keeps it usable, so a later SubscribeMessages
     * can add to it again.
     */
    private val connectionDisposables = CompositeDisposable()
    /**
     * Must be assigned before any action that touches the chat is dispatched, because reading an
     * unset lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var chatManager: ShoppableLiveChatRepository

    lateinit var analyticsTracker: RemoteConfigManager

    lateinit var analyticsHelper: FeatureChecker

    // Forwards the chat manager's event streams to the reducer as view actions.
    private fun bindChatStreams() {
        connectionDisposables += chatManager.getMessages().subscribeBy { dispatch(ViewAction.AddMessage(it)) }
        connectionDisposables += chatManager.getReactions().subscribeBy { dispatch(ViewAction.AddReaction(it)) }
        connectionDisposables += chatManager.getViewCount().subscribeBy { dispatch(ViewAction.UpdateViewerCount(it)) }
        connectionDisposables += chatManager.getPermission().subscribeBy { dispatch(ViewAction.ChangePermission(it)) }
        connectionDisposables += chatManager.getFixedMessage().subscribeBy { dispatch(ViewAction.UpdateFixedMessage(it)) }
        // Only states carrying a status pass, so LiveStatusMapper's assertion cannot throw here;
        // distinctUntilChanged drops a status equal to the previous one, so repeats do not re-run
        // the live-end check.
        connectionDisposables += chatManager.getStates()
                .filter(LiveStatusPresentPredicate)
                .map(LiveStatusMapper)
                .distinctUntilChanged()
                .subscribeBy { dispatch(ViewAction.UpdateLiveStatus(it)) }
        // Takes coupon states that are not yet exposed; together with the stream below, this
        // splits coupon-bearing states by whether exposedAt is set, and each is deduplicated
        // against its own previous state, while the coupon filter makes the !! hold.
        connectionDisposables += chatManager.getStates()
                .filter(CouponPresentPredicate)
                .filter { it.exposedAt == null }
                .distinctUntilChanged()
                .subscribeBy { dispatch(ViewAction.UpdateCouponState(it.coupon!!, it.exposedAt)) }
        // Takes coupon states that carry an exposure time; both filters must pass, so their order
        // makes no difference, and exposedAt ends up in ViewData.couponExposedAt.
        connectionDisposables += chatManager.getStates()
                .filter(ExposedAtPresentPredicate)
                .filter(CouponPresentPredicate)
                .distinctUntilChanged()
                .subscribeBy { dispatch(ViewAction.UpdateCouponState(it.coupon!!, it.exposedAt)) }
    }


    /**
     * Cancels every chat stream subscription but leaves messageDisposables as it is.
     */
    private fun disposeChatStreams() {
        connectionDisposables.clear()
    }

    /**
     * Disposes the chat streams and the connect subscription before handing over to the base
     * class.
     */
    override fun onCleared() {
        disposeChatStreams()
        messageDisposables.clear()
        super.onCleared()
    }

    /**
     * Each branch returns a copy of the previous ViewData with state set to one event tag;
     * branches that start work do so as a side effect and report back by dispatching a follow-up
     * action, so the reducer is not free of effects.
     */
    override fun createReducer(): (ViewData, ViewAction) -> ViewData = { prevState, action ->
        when (action) {
            ViewAction.ConnectAction -> {
                // Each item connect() emits becomes EnterAction, and an error becomes
                // FailedConnect, so a failure arrives as one action rather than reaching
                // subscribeBy's error handler.
                messageDisposables += chatManager.connect()
                    .map(EnterActionMapper)
                    .onErrorReturnItem(ViewAction.FailedConnect)
                    .subscribeBy { dispatch(it) }
                prevState.copy(state = ViewState.CHAT_CONNECTING)
            }
            ViewAction.EnterAction -> {
                // This is the second half of the handshake: if the entrance message already
                // arrived, subscribe to messages now; otherwise record only that the connection is
                // done and let AddEntranceMessage finish it.
                if (prevState.isEntranceMessageAdded) {
                    bindStream(Single.just(ViewAction.SubscribeMessages))
                    prevState.copy(state = ViewState.CHAT_CONNECTED, isConnectCompleted = true)
                } else {
                    prevState.copy(state = ViewState.WAITING_ENTRANCE_MESSAGE, isConnectCompleted = true)
                }
            }
            ViewAction.FailedConnect -> prevState.copy(state = ViewState.CHAT_CONNECT_FAILED)
            ViewAction.DisconnectAction -> {
                // Streams are cleared before the disconnect starts, so no chat events reach the
                // reducer while disconnecting; the completion of the completable becomes
                // DisconnectCompleted.
                disposeChatStreams()
                bindStream(chatManager.disconnect().toSingleDefault(ViewAction.DisconnectCompleted))
                prevState.copy(state = ViewState.CHAT_DISCONNECTING)
            }
            // Only isConnectCompleted is reset and isEntranceMessageAdded stays true, so after a
            // reconnect EnterAction goes straight to SubscribeMessages without waiting for a
            // second entrance message.
            ViewAction.DisconnectCompleted -> prevState.copy(
                state = ViewState.CHAT_DISCONNECTED,
                isConnectCompleted = false
            )
            is ViewAction.AddMessage -> prevState.copy(
                state = ViewState.MESSAGE_ARRIVED,
                messages = (listOf(action.message) + prevState.messages)
            )
            is ViewAction.AddReaction -> prevState.copy(
                state = ViewState.REACTION_ARRIVED,
                reaction = action.reaction
            )
            is ViewAction.UpdateViewerCount -> prevState.copy(
                state = ViewState.VIEWER_COUNT_UPDATED,
                viewCount = action.count
            )
            is ViewAction.ChangePermission -> prevState.copy(
                state = ViewState.PERMISSION_CHANGED,
                permission = action.permission
            )
            is ViewAction.SendMessage -> {
                // Completion becomes SentMessageAction and an error becomes FailedSendMessage, so
                // the Single always yields exactly one result action.
                bindStream(
                    chatManager.sendMessage(action.message)
                        .toSingleDefault<ViewAction>(ViewAction.SentMessageAction)
                        .onErrorReturnItem(ViewAction.FailedSendMessage)
                )
                prevState.copy(state = ViewState.MESSAGE_SENDING)
            }
            is ViewAction.UpdateFixedMessage -> prevState.copy(
                state = ViewState.FIXED_MESSAGE_ARRIVED,
                fixedMessage = action.message.message
            )
            ViewAction.SentMessageAction -> prevState.copy(state = ViewState.MESSAGE_SENT)
            ViewAction.FailedSendMessage -> prevState.copy(state = ViewState.MESSAGE_SEND_FAILED)
            ViewAction.SendReactionAction -> {
                // Follows the same pattern as sending a message: completion maps to
                // ReactionSentAction and an error maps to FailedSendHeart.
                bindStream(
                    chatManager.sendHeart()
                        .toSingleDefault<ViewAction>(ViewAction.ReactionSentAction)
                        .onErrorReturnItem(ViewAction.FailedSendHeart)
                )
                prevState.copy(state = ViewState.HEART_SENDING)
            }
            ViewAction.ReactionSentAction -> prevState.copy(state = ViewState.HEART_SENT)
            ViewAction.FailedSendHeart -> prevState.copy(state = ViewState.HEART_SEND_FAILED)
            // Issued by the handshake branches above; each call adds a fresh set of subscriptions,
            // which is why disconnect clears them first.
            ViewAction.SubscribeMessages -> {
                bindChatStreams()
                prevState.copy(state = ViewState.WAITING_MESSAGES)
            }
            is ViewAction.UpdateLiveStatus -> {
                // Live end needs an END status and a playback time at or past the status's
                // createdAt. For example, END with createdAt 5000 while liveVideoTime is 4000
                // gives LIVE_STATUS_UPDATED, and a later UpdateLiveTime(5000) then gives LIVE_END.
                // The default liveVideoTime of -Long.MAX_VALUE keeps this check false until a time
                // arrives.
                val state = if (action.status.value == ChannelStatus.StatusValue.END && prevState.liveVideoTime >= action.status.createdAt) {
                    ViewState.LIVE_END
                } else {
                    ViewState.LIVE_STATUS_UPDATED
                }
                prevState.copy(liveStatus = action.status, state = state)
            }
            is ViewAction.UpdateCouponState -> prevState.copy(
                state = ViewState.COUPON_STATE_UPDATED,
                liveCoupon = action.couponInfo,
                couponExposedAt = action.exposedAt
            )
            is ViewAction.UpdateLiveTime -> {
                // Mirrors the status check, so LIVE_END comes from whichever of status or time
                // arrives last; with no status yet, the time is stored and the result is
                // LIVE_TIME_UPDATED.
                val status = prevState.liveStatus
                if (status != null && status.value == ChannelStatus.StatusValue.END && action.time >= status.createdAt) {
                    prevState.copy(liveVideoTime = action.time, state = ViewState.LIVE_END)
                } else {
                    prevState.copy(liveVideoTime = action.time, state = ViewState.LIVE_TIME_UPDATED)
                }
            }
            is ViewAction.AddEntranceMessage -> {
                when {
                    // A repeated entrance message changes nothing but the state tag, so it is
                    // never inserted twice.
                    prevState.isEntranceMessageAdded -> prevState.copy(state = ViewState.DUPLICATE_ENTRANCE_MESSAGE)
                    else -> {
                        // A null or empty message still completes this half of the handshake but
                        // adds no system message; any other message is put at the front like
                        // incoming messages, newest first.
                        val messages = if (action.message.isNullOrEmpty()) {
                            prevState.messages
                        } else listOf(ChatMessage.SystemChatMessage(action.message)) + prevState.messages
                        when {
                            // The connection is already done, so the handshake finishes here by
                            // subscribing to messages.
                            prevState.isConnectCompleted -> {
                                bindStream(Single.just(ViewAction.SubscribeMessages))
                                prevState.copy(
                                    state = ViewState.CHAT_CONNECTED,
                                    isEntranceMessageAdded = true,
                                    messages = messages
                                )
                            }
                            else -> prevState.copy(
                                state = ViewState.WAITING_CHAT_CONNECTING,
                                isEntranceMessageAdded = true,
                                messages = messages
                            )
                        }
                    }
                }
            }
            ViewAction.ReleaseChatAction -> {
                disposeChatStreams()
                // The disconnect starts without being awaited and without a follow-up action, so
                // the state moves straight to CHAT_RELEASED.
                chatManager.disconnect().subscribe()
                prevState.copy(state = ViewState.CHAT_RELEASED)
            }
        }
    }

    override fun createInitialViewData(): ViewData = ViewData()

    /**
     * One tag per reducer outcome, telling the observer what just changed; several actions set it
     * even when no data field changes.
     */
    enum class ViewState {
        NONE,
        CHAT_CONNECTING,
        CHAT_CONNECTED,
        CHAT_CONNECT_FAILED,
        CHAT_DISCONNECTED,
        CHAT_DISCONNECTING,
        WAITING_ENTRANCE_MESSAGE,
        WAITING_CHAT_CONNECTING,
        WAITING_MESSAGES,
        MESSAGE_ARRIVED,
        REACTION_ARRIVED,
        VIEWER_COUNT_UPDATED,
        PERMISSION_CHANGED,
        MESSAGE_SENDING,
        MESSAGE_SENT,
        MESSAGE_SEND_FAILED,
        HEART_SENDING,
        HEART_SENT,
        HEART_SEND_FAILED,
        FIXED_MESSAGE_ARRIVED,
        CHAT_RELEASED,
        LIVE_STATUS_UPDATED,
        LIVE_TIME_UPDATED,
        LIVE_END,
        DUPLICATE_ENTRANCE_MESSAGE, COUPON_STATE_UPDATED
    }

    /**
     * An immutable snapshot that is replaced on every action. messages is ordered newest first.
     * liveVideoTime starts at -Long.MAX_VALUE, so no END status counts as reached before a real
     * time is known. isConnectCompleted and isEntranceMessageAdded are the two handshake flags.
     */
    data class ViewData(
        val state: ViewState = ViewState.NONE,
        val messages: List<ChatMessage> = emptyList(),
        val reaction: Reaction2? = null,
        val permission: ChatPermission? = null,
        val fixedMessage: ChatMessage.UserChatMessage? = null,
        val viewCount: Int = 0,
        val isConnectCompleted: Boolean = false,
        val isEntranceMessageAdded: Boolean = false,
        val liveStatus: ChannelStatus? = null,
        val liveVideoTime: Long = -Long.MAX_VALUE,
        val liveCoupon: LiveCouponInfo? = null,
        val couponExposedAt: Long? = null
    ) : SharedFeatureMarker


    /**
     * Inputs to the reducer; FailedConnect, EnterAction, DisconnectCompleted, SentMessageAction,
     * FailedSendMessage, ReactionSentAction, FailedSendHeart and SubscribeMessages are also
     * produced in this class as results of chat calls.
     */
    sealed class ViewAction {
        object ConnectAction : ViewAction()
        object FailedConnect : ViewAction()
        object EnterAction : ViewAction()
        object DisconnectAction : ViewAction()
        object DisconnectCompleted : ViewAction()
        data class AddMessage(val message: ChatMessage) : ViewAction()
        data class AddReaction(val reaction: Reaction2) : ViewAction()
        data class UpdateViewerCount(val count: Int) : ViewAction()
        data class ChangePermission(val permission: ChatPermission) : ViewAction()
        data class SendMessage(val message: String) : ViewAction()
        data class UpdateFixedMessage(val message: LiveFixedMessage) : ViewAction()
        data class UpdateLiveStatus(val status: ChannelStatus) : ViewAction()
        /**
         * exposedAt is null for a coupon that has not yet been exposed.
         */
        data class UpdateCouponState(val couponInfo: LiveCouponInfo, val exposedAt: Long?) : ViewAction()
        data class UpdateLiveTime(val time: Long) : ViewAction()
        object SentMessageAction : ViewAction()
        object FailedSendMessage : ViewAction()
        object SendReactionAction : ViewAction()
        object ReactionSentAction : ViewAction()
        object FailedSendHeart : ViewAction()
        object SubscribeMessages : ViewAction()
        /**
         * A null message is allowed and is treated like an empty one.
         */
        data class AddEntranceMessage(val message: String?) : ViewAction()
        object ReleaseChatAction : ViewAction()
    }
}
