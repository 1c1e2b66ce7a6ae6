/*
 * Checks LiveChatMessenger against the shared Firebase database and a stub ChatApi. connect signs
 * in with the server's token and fetches the profanity patterns. joinChannel gives a channel whose
 * getMessages stream follows live5/messages. Tests post to the database, pump the main looper so
 * callbacks arrive, and then compare what the stream emitted.
 */
package app.auth.session

import android.app.Application
import android.os.Looper
import android.util.Base64
import api.ApiError
import app.livechat.api.ChatApi
import app.livechat.api.LiveStatistics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.tortefen.chat.live.model.ChannelInfo
import com.tortefen.chat.live.model.UserMessage
import com.tortefen.network.model.ApiResponse
import io.reactivex.Single
import io.reactivex.observers.BaseTestConsumer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * Live chat: the server hands a chat-database token and the profanity patterns, joining a live
 * show gives a channel whose messages come from the chat database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveChatMessengerTest {

    /**
     * Every test uses the same live5 paths, so clearTheChat wipes them after each test.
     */
    private val database = FirebaseDatabase.getInstance()
    /**
     * The six channel paths, in DbPath's order.
     */
    private val paths = ChannelInfo.DbPath("live5/notices", "live5/messages", "live5/reactions", "live5/users", "live5/fixed", "live5/states")

    private fun server(token: String) = object : ChatApi {
        // Matches "badly", so "so badly" is dropped.
        override fun fetchProfanities() = Single.just(ApiResponse(listOf("bad\\w*")))
        override fun fetchFirebaseToken() = Single.just(ApiResponse(token))
        override fun joinChannel(livetvId: String) = Single.just(ApiResponse(ChannelInfo("c5", livetvId, paths)))
        override fun touchLiveTvChat(livetvId: String) = Single.just(LiveStatistics(0, 0, 0, 0))
    }

    /**
     * A header.payload.signature token whose URL-safe Base64 payload names uid 11, the signed-in
     * viewer.
     */
    private val tokenOf11 = "h." + Base64.encodeToString("""{"uid":"11"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + ".s"

    /**
     * Pumps the main looper in 10 ms steps until the consumer terminates, since sign-in and
     * database callbacks arrive on it. It loops for as long as the source never ends.
     */
    private fun <T : BaseTestConsumer<*, T>> T.settle(): T {
        while (!awaitTerminalEvent(10, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    /**
     * push gives each message its own generated key under live5/messages.
     */
    private fun post(userId: String, text: String, at: Long) =
        database.getReference("live5/messages").push().setValue(mapOf("userId" to userId, "createdAt" to at, "text" to text))

    @After
    fun clearTheChat() {
        database.getReference("live5").setValue(null)
    }

    @Test
    fun aJoinedChannelShowsOthersMessagesWithTheirAuthorAndDropsProfaneOnes() {
        // The author's profile; the stream is expected to attach its nickname "you" to messages
        // from 12.
        database.getReference("live5/users/12").setValue(mapOf("username" to "u12", "profile" to mapOf("nickname" to "you")))
        val messenger = LiveChatMessenger(server(tokenOf11), FirebaseAuth.getInstance(), database)
        messenger.connect().test().settle().assertNoErrors()
        val channel = messenger.joinChannel("5").test().settle().assertNoErrors().values().single()

        val received = channel.getMessages(10).test()
        post("12", "hello", 1000L)
        post("12", "so badly", 2000L)
        post("11", "mine", 3000L)
        // Delivers the database callbacks for the three posts before asserting.
        shadowOf(Looper.getMainLooper()).idle()

        // Of the three posts, "so badly" matches the filter and "mine" is from 11, the token's own
        // user, so only "hello" remains.
        assertEquals(listOf("hello" to "you"), received.values().map { (it as UserMessage).text to it.user.profile.nickname })
        channel.close()
        messenger.disconnect()
    }

    @Test
    fun aChannelWithNoMessagesYetShowsTheFirstMessageSaidAfterJoining() {
        database.getReference("live5/users/12").setValue(mapOf("username" to "u12", "profile" to mapOf("nickname" to "you")))
        val messenger = LiveChatMessenger(server(tokenOf11), FirebaseAuth.getInstance(), database)
        messenger.connect().test().settle().assertNoErrors()
        val channel = messenger.joinChannel("5").test().settle().assertNoErrors().values().single()

        // Count 0 on an empty channel; idling first lets the listener attach before the post, so
        // "first" arrives as a new message.
        val received = channel.getMessages(0).test()
        shadowOf(Looper.getMainLooper()).idle()
        post("12", "first", 1000L)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("first"), received.values().map { (it as UserMessage).text })
        channel.close()
        messenger.disconnect()
    }

    @Test
    fun aTokenWithoutAUserFailsTheConnection() {
        // "not-a-token" has no dot-separated payload to read a uid from; connect is expected to
        // fail with ApiError.
        val messenger = LiveChatMessenger(server("not-a-token"), FirebaseAuth.getInstance(), database)
        val error = messenger.connect().test().settle().errors().single()
        assertTrue(error is ApiError)
    }
}
