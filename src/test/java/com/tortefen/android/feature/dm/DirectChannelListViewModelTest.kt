/*
 * Fetches direct-message channels through a view model built from the messenger and its helpers,
 * and checks the new-message mark and the order of the listed channels. The chat server is an
 * object returning two fixed channels, while participants and messages are written into the
 * Firebase database that the messenger reads. Part of the work arrives on the main looper, so
 * fetchedChannels idles the looper in a loop until the fetch succeeds or five seconds pass.
 */
package com.tortefen.android.feature.dm

import android.app.Application
import android.os.Looper
import android.util.Base64
import api.ApiResponseWithToken
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.tortefen.android.feature.dm.factory.MessengerCloser
import com.tortefen.android.feature.dm.factory.MessengerRefresher
import com.tortefen.android.feature.dm.factory.OverviewLoader
import com.tortefen.android.feature.dm.factory.OverviewUnreadUpdater
import com.tortefen.chat.dm.model.DirectChannel_Factory
import com.tortefen.chat.dm.model.DirectChannel_Factory_Impl
import com.tortefen.chat.dm.network.ChatApi
import com.tortefen.chat.dm.network.DirectChannelInfo
import com.tortefen.chat.dm.network.Receivers
import directmessage.DirectMessenger
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import javax.inject.Provider

/**
 * The list of direct-message channels: what the chat server lists, and a channel read in its
 * conversation losing its new-message mark while the newest stays first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectChannelListViewModelTest {

    private val database = FirebaseDatabase.getInstance()

    /**
     * A channel under dm<id> paths whose last message is on lastMessageDay and whose read time is
     * on readDay of the same month. The tests show it marked new when the message day is later, as
     * for 81 with day 2 after day 1.
     */
    private fun channel(id: String, lastMessageDay: Int, readDay: Int) = DirectChannelInfo(
        2, LocalDateTime(2021, 1, 1, 0, 0), DirectChannelInfo.DbPath("dm$id/messages", "dm$id/users"),
        id, LocalDateTime(2021, 1, lastMessageDay, 0, 0), LocalDateTime(2021, 1, readDay, 0, 0), "11"
    )

    private val server = object : ChatApi {
        // Three dot-separated parts with the base64url JSON for uid 11 in the middle, the same 11
        // that channel passes as its last argument.
        val token = "h." + Base64.encodeToString("""{"uid":"11"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + ".s"
        override fun updateReadTime(channelId: String) = Completable.complete()
        override fun getChannels() = Single.just(ApiResponseWithToken(token, listOf(channel("81", 2, 1), channel("82", 5, 5))))
        override fun deleteChat(channelId: String) = Completable.complete()
        // Never emits, so listing channels must not depend on creating one.
        override fun getOrCreateChannel(receiversBody: Receivers) = Single.never<ApiResponseWithToken<DirectChannelInfo>>()
        override fun updateWriteTime(channelId: String) = Completable.complete()
    }

    @Before
    fun immediateState() {
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(
            false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined
        )
    }

    private fun fetchedChannels(): DirectChannelListViewModel {
        listOf("81", "82").forEach {
            // Each channel gets the other user, 12, and one message from them, so every listed
            // channel has a participant and a latest message.
            database.getReference("dm$it/users/12").setValue(mapOf("username" to "user12", "profile" to mapOf("id" to 12, "nickname" to "you")))
            database.getReference("dm$it/messages").push().setValue(mapOf("userId" to "12", "createdAt" to 1000L, "text" to "hi $it"))
        }
        val messenger = DirectMessenger(
            server, FirebaseAuth.getInstance(), database,
            DirectChannel_Factory_Impl.create(DirectChannel_Factory(Provider { server }, Provider { database })).get()
        )
        val viewModel = DmViewModelFactory.newInstance(
            DirectChannelListState(), MessengerCloser(messenger), MessengerRefresher(messenger),
            OverviewLoader(messenger), OverviewUnreadUpdater()
        )

        viewModel.fetchChannels()
        // Returns after five seconds even if the fetch is not yet Success; the test's assertions
        // then fail on the unfilled state.
        val end = System.currentTimeMillis() + 5000
        while (withState(viewModel) { it.fetchChannels !is Success } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel
    }

    @Test
    fun listedChannelsShowNewMessagesUntilReadAndTheNewestStaysFirst() {
        val viewModel = fetchedChannels()
        fun shown() = withState(viewModel) { state -> state.channels.map { it.id to it.hasNewMessage } }
        // Compared as a set, since only the marks are checked here, not the order.
        assertEquals(setOf("81" to true, "82" to false), shown().toSet())

        // Reading 81 on day 6 clears its mark. It then sorts after 82, because 82's last message
        // is on day 5 and 81's on day 2.
        DirectChannelInfo.updates().onNext(channel("81", 2, 6))
        assertEquals(listOf("82" to false, "81" to false), shown())
    }

    @Test
    fun newMessagesInSeveralChannelsAllStayInTheList() {
        val viewModel = fetchedChannels()
        // Starts listening for latest messages on every listed channel before new ones are
        // written.
        viewModel.updateLatestMessages(withState(viewModel) { it.channels })
        listOf("81", "82").forEach {
            database.getReference("dm$it/messages").push().setValue(mapOf("userId" to "12", "createdAt" to 2000L, "text" to "new $it"))
        }

        val latest = withState(viewModel) { state -> state.channels.map { it.id to it.latestMessage?.text } }
        // Both channels must end with their own new text, so an update to one channel must not
        // drop the other.
        assertEquals(setOf("81" to "new 81", "82" to "new 82"), latest.toSet())
    }
}
