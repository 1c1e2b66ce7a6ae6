/*
 * Runs a DirectMessenger against a fake ChatApi and the test process's FirebaseAuth and
 * FirebaseDatabase instances. The channel factory is wired by hand from the same fake server and
 * database. The test seeds two participants under dm77/users, opens the channel to user 12, sends
 * a message and reads it back, then leaves. It expects leaving to call deleteChat with the channel
 * id and only user 12 to be listed afterwards.
 */
package directmessage

import android.app.Application
import android.os.Looper
import android.util.Base64
import api.ApiResponseWithToken
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.tortefen.chat.dm.model.DirectChannel_Factory
import com.tortefen.chat.dm.model.DirectChannel_Factory_Impl
import com.tortefen.chat.dm.network.ChatApi
import com.tortefen.chat.dm.network.DirectChannelInfo
import com.tortefen.chat.dm.network.Receivers
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.observers.BaseTestConsumer
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * Direct messages: the server opens a channel and signs the user in to the chat database, where the
 * messages and participants of the channel are kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectMessengerTest {

    private val database = FirebaseDatabase.getInstance()
    private val deleted = mutableListOf<String>()
    private val info = DirectChannelInfo(
        2, LocalDateTime(2021, 1, 1, 0, 0), DirectChannelInfo.DbPath("dm77/messages", "dm77/users"),
        "77", LocalDateTime(2021, 1, 1, 0, 0), LocalDateTime(2021, 1, 1, 0, 0), "11"
    )

    private val server = object : ChatApi {
        // This is a three-part token whose middle part is the URL-safe Base64 of a JSON payload
        // with uid 11. Both getChannels and getOrCreateChannel hand it out together with the
        // channel info.
        val token = "h." + Base64.encodeToString("""{"uid":"11"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + ".s"
        override fun updateReadTime(channelId: String) = Completable.complete()
        override fun getChannels() = Single.just(ApiResponseWithToken(token, listOf(info)))
        override fun deleteChat(channelId: String) = Completable.fromAction { deleted += channelId }
        override fun getOrCreateChannel(receiversBody: Receivers) =
            Single.just(ApiResponseWithToken(token, info.takeIf { receiversBody.ids == listOf(12) }!!))
        override fun updateWriteTime(channelId: String) = Completable.complete()
    }

    private val messenger = DirectMessenger(
        server, FirebaseAuth.getInstance(), database,
        DirectChannel_Factory_Impl.create(DirectChannel_Factory(Provider { server }, Provider { database })).get()
    )

    /** Sign-in and writes report on the main thread, which this test runs on. */
    private fun <T : BaseTestConsumer<*, T>> T.settled(): T {
        // Waits in 10 ms slices, idling the main looper between them, until the observer
        // terminates, then fails on any error it received.
        while (!awaitTerminalEvent(10, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
        return assertNoErrors()
    }

    private fun participant(id: Int, nickname: String) = mapOf(
        "username" to "user$id", "profile" to mapOf("id" to id, "nickname" to nickname)
    )

    @Test
    fun aSentMessageIsReadBackWithItsAuthorAndLeavingRemovesTheParticipant() {
        database.getReference("dm77/users/11").setValue(participant(11, "me"))
        database.getReference("dm77/users/12").setValue(participant(12, "you"))

        val channel = messenger.getOrCreateChannel(listOf("12")).test().settled().values().single()
        assertEquals("11", channel.userId)
        assertEquals(listOf("you"), channel.getParticipants(false).blockingGet().map { it.profile.nickname })

        channel.sendMessage("hello").test().settled()
        val messages = channel.getPreviousMessages(10, null).blockingGet()
        // The author nickname "me" is the one seeded at dm77/users/11, so the message comes back
        // carrying its sender's stored participant data.
        assertEquals(listOf("hello" to "me"), messages.map { it.text to it.user.profile.nickname })

        channel.exit().test().settled()
        assertEquals(listOf("77"), deleted)
        assertEquals(listOf("you"), channel.getParticipants(true).blockingGet().map { it.profile.nickname })
    }
}
