/*
 * Opens a direct conversation with user 12 through DirectMessageViewModel. An object answers as
 * the chat server, and the users and messages live in the Firebase database. openConversation
 * seeds both participants and builds the view model; until then idles the main looper and polls
 * state for up to five seconds, since results arrive there. The tests cover paging older history,
 * showing the receiver, sending and echoing a message, updating the read time, and failing to
 * reach the channel.
 */
package com.tortefen.android.feature.dm

import android.app.Application
import android.os.Looper
import android.util.Base64
import api.ApiResponseWithToken
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.tortefen.android.feature.dm.factory.ChannelResolver
import com.tortefen.android.feature.dm.factory.MessageHistoryLoader
import com.tortefen.android.feature.dm.factory.MessageSender
import com.tortefen.android.feature.dm.factory.MessageStreamer
import com.tortefen.android.feature.dm.factory.MessengerCloser
import com.tortefen.android.feature.dm.factory.MessengerRefresher
import com.tortefen.android.feature.dm.factory.ParticipantFetcher
import com.tortefen.android.feature.dm.factory.ReadTimeUpdater
import com.tortefen.chat.dm.model.DirectChannel_Factory
import com.tortefen.chat.dm.model.DirectChannel_Factory_Impl
import com.tortefen.chat.dm.network.ChatApi
import com.tortefen.chat.dm.network.DirectChannelInfo
import com.tortefen.chat.dm.network.Receivers
import directmessage.DirectMessenger
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import javax.inject.Provider

/**
 * A direct conversation opened with a user: the view model finds the channel through the chat
 * server, shows the other participant and the history, and a sent message comes back in the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectMessageViewModelTest {

    private val database = FirebaseDatabase.getInstance()
    /**
     * Channel ids passed to updateReadTime. fromAction adds the id only when the Completable is
     * subscribed, so an entry means the update ran, not merely that it was built.
     */
    private val readTimes = mutableListOf<String>()
    /**
     * The one channel, 78, under dm78 paths, with user id 11 as its last argument, matching the
     * token's uid.
     */
    private val info = DirectChannelInfo(
        2, LocalDateTime(2021, 1, 1, 0, 0), DirectChannelInfo.DbPath("dm78/messages", "dm78/users"),
        "78", LocalDateTime(2021, 1, 1, 0, 0), LocalDateTime(2021, 1, 1, 0, 0), "11"
    )

    private val server = object : ChatApi {
        val token = "h." + Base64.encodeToString("""{"uid":"11"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + ".s"
        override fun updateReadTime(channelId: String) = Completable.fromAction { readTimes += channelId }
        override fun getChannels() = Single.just(ApiResponseWithToken(token, listOf(info)))
        override fun deleteChat(channelId: String) = Completable.complete()
        override fun getOrCreateChannel(receiversBody: Receivers) =
            Single.just(ApiResponseWithToken(token, info.takeIf { receiversBody.ids == listOf(12) }!!))
        override fun updateWriteTime(channelId: String) = Completable.complete()
    }

    @Before
    fun immediateState() {
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(
            false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined
        )
    }

    private fun until(viewModel: DirectMessageViewModel, done: (DirectConversationState) -> Boolean): DirectConversationState {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the first state that done accepts. Otherwise the loop ends after five
            // seconds and the last state is returned, for the caller's assertions to judge.
            withState(viewModel) { it }.takeIf(done)?.let { return it }
            Thread.sleep(10)
        }
        return withState(viewModel) { it }
    }

    private fun openConversation(chat: ChatApi = server): DirectMessageViewModel {
        // User 11 is "me", matching the token's uid, and 12 is "you", the receiver, so the sender
        // and the receiver can be told apart by nickname.
        database.getReference("dm78/users/11").setValue(mapOf("username" to "user11", "profile" to mapOf("id" to 11, "nickname" to "me")))
        database.getReference("dm78/users/12").setValue(mapOf("username" to "user12", "profile" to mapOf("id" to 12, "nickname" to "you")))
        // Only the messenger gets chat; the channel factory's provider always hands out server.
        val messenger = DirectMessenger(
            chat, FirebaseAuth.getInstance(), database,
            DirectChannel_Factory_Impl.create(DirectChannel_Factory(Provider { server }, Provider { database })).get()
        )
        return DirectMessageViewModel(
            DirectConversationState(DirectConversationArguments.Receivers(listOf("12"))),
            ChannelResolver(messenger), MessengerCloser(messenger), MessengerRefresher(messenger), ParticipantFetcher(),
            MessageHistoryLoader(), MessageStreamer(), MessageSender(), ReadTimeUpdater()
        )
    }

    @Test
    fun aLongConversationLoadsItsOlderPagesOneAfterAnother() {
        (1..65L).forEach { database.getReference("dm78/messages/m$it").setValue(mapOf("userId" to "12", "createdAt" to it, "text" to "t$it")) }
        try {
            val viewModel = openConversation()
            until(viewModel) { it.requestRecentMessages.complete }
            viewModel.loadMoreMessages()
            // Waits for more than 30 messages and a finished previous-page request before asking
            // again, so the two older pages load one after the other.
            until(viewModel) { it.messages.size > 30 && it.requestPreviousMessages.complete }
            viewModel.loadMoreMessages()
            val all = until(viewModel) { it.endOfMessage }
            // All 65 arrive exactly once, oldest first.
            assertEquals((1..65).map { "t$it" }, all.messages.map { it.text })
        } finally {
            // The messages are removed even on failure, because the database instance is shared
            // and the other tests expect an empty history.
            database.getReference("dm78/messages").setValue(null)
        }
    }

    @Test
    fun aConversationWithAUserShowsThemAndTheHistoryAndASentMessageArrives() {
        val viewModel = openConversation()

        val opened = until(viewModel) { it.receiver != null && it.requestRecentMessages.complete }
        assertEquals("you", opened.receiver?.profile?.nickname)
        // With no stored messages, the first load already reaches the end.
        assertEquals(true, opened.endOfMessage)

        // Subscribing before sending lets the sent message come back through the stream into
        // messages.
        viewModel.subscribeToMessages()
        viewModel.sendMessage("hello")
        val afterSend = until(viewModel) { it.messages.isNotEmpty() }
        // The sender shows as "me", user 11.
        assertEquals(listOf("hello" to "me"), afterSend.messages.map { it.text to it.user.profile.nickname })

        viewModel.updateReadTime()
        until(viewModel) { readTimes.isNotEmpty() }
        assertEquals(listOf("78"), readTimes)
    }

    @Test
    fun aConversationWhoseChannelCannotBeReachedStopsLoading() {
        // Delegates every call to server except getOrCreateChannel, which fails with an
        // IOException.
        val offline = object : ChatApi by server {
            override fun getOrCreateChannel(receiversBody: Receivers) =
                Single.error<ApiResponseWithToken<DirectChannelInfo>>(IOException("offline"))
        }
        val viewModel = openConversation(offline)

        // When the channel cannot be resolved, the recent-message request ends in Fail rather than
        // staying in loading.
        val opened = until(viewModel) { it.requestRecentMessages is Fail }
        assertTrue(opened.requestRecentMessages is Fail)
    }
}
