/*
 * Checks ChatReplayController against chat data written to the Firebase database and a stub
 * ChatApi. Each test stores its own show, connects a controller with the show starting at 1000 on
 * the chat's clock, then asks for a window at a video position or moves the position with seekTo.
 * Positions passed in count from the start, so relativeMs 1000 means chat time 2000.
 */
package app.auth.session

import android.app.Application
import android.os.Looper
import android.util.Base64
import app.livechat.api.ChatApi
import app.livechat.api.LiveStatistics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.tortefen.chat.live.model.ChannelInfo
import com.tortefen.chat.live.model.Message
import com.tortefen.network.model.ApiResponse
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * A live show's replay: the chat stored for the show is loaded once, then shown in windows and
 * ticks that follow the video's position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatReplayControllerTest {

    /**
     * One shared database instance; each test writes under its own show prefix (replay1, replay2),
     * so the tests' data does not mix.
     */
    private val database = FirebaseDatabase.getInstance()

    /** The chat server as the app reaches it: a token for the viewer, the word filter and the show's paths. */
    private fun server(show: String) = object : ChatApi {
        // Six paths in DbPath's order, under the letters store writes to: a holds the notice, m
        // the messages, u the user, f the pins.
        val paths = ChannelInfo.DbPath("$show/a", "$show/m", "$show/r", "$show/u", "$show/f", "$show/s")
        // Matches "baddie", so "a baddie here" at 1900 is filtered out of every result.
        override fun fetchProfanities() = Single.just(ApiResponse(listOf("bad\\w+")))
        override fun fetchFirebaseToken(): Single<ApiResponse<String>> {
            // A token of the form header.payload.signature whose URL-safe Base64 payload names the
            // uid viewer.
            val claims = Base64.encodeToString("""{"uid":"viewer"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
            return Single.just(ApiResponse("header.$claims.signature"))
        }
        override fun joinChannel(livetvId: String) = Single.just(ApiResponse(ChannelInfo("c-$livetvId", livetvId, paths)))
        // A Single that never emits or ends.
        override fun touchLiveTvChat(livetvId: String) = Single.never<LiveStatistics>()
    }

    /**
     * Stores messages at 1100, 1900, 2000, 2600 and 4000, a notice at 1500 with no userId, and
     * pins at 1200 and 3000. Each pin's value carries its own createdAt (1150, 2950).
     */
    private fun store(show: String) {
        database.getReference("$show/u/kim").setValue(mapOf("username" to "kim", "profile" to mapOf("nickname" to "Kim")))
        listOf(1100L to "hello", 1900L to "a baddie here", 2000L to "on time", 2600L to "later", 4000L to "last")
            .forEach { (at, text) ->
                database.getReference("$show/m").push().setValue(mapOf("text" to text, "createdAt" to at, "userId" to "kim"))
            }
        database.getReference("$show/a").push().setValue(mapOf("text" to "Welcome", "createdAt" to 1500L))
        database.getReference("$show/f").push()
            .setValue(mapOf("createdAt" to 1200L, "value" to mapOf("text" to "Pinned", "createdAt" to 1150L, "userId" to "kim")))
        database.getReference("$show/f").push()
            .setValue(mapOf("createdAt" to 3000L, "value" to mapOf("text" to "Sale", "createdAt" to 2950L, "userId" to "kim")))
    }

    private fun controller(show: String): ChatReplayController {
        store(show)
        val controller = ChatReplayController(MessageLoader(server(show), FirebaseAuth.getInstance(), database))
        // The show started at 1000 on the chat's clock; the video's position counts from there.
        val connected = controller.connect(show, startMs = 1000).test()
        // Sign-in reports on the main thread, which this test runs on.
        while (!connected.awaitTerminalEvent(10, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
        connected.assertComplete()
        return controller
    }

    private fun List<Message>.texts() = map { it.text }

    @Test
    fun windowShowsTheLatestPinAndTheMessagesUpToThePositionThenTicksFollowTheVideo() {
        val replay = controller("replay1")

        // Position 1000 is chat time 2000. The latest pin at or before it is the 1200 one. The
        // last two unfiltered items up to 2000 are the 1500 notice and the 2000 message, so
        // notices merge with messages in time order.
        val (pinned, preceding) = replay.loadWindow(relativeMs = 1000, count = 2).blockingGet()
        assertEquals("Pinned", pinned.message?.text)
        // Messages at exactly the window's time belong to it; the filtered one never shows.
        assertEquals(listOf("Welcome", "on time"), preceding.texts())

        val messages = replay.getMessageStream().test()
        val pins = replay.getFixedMessageStream().test()
        replay.setActive(true)
        // 2100 is chat time 3100. Ticks cover (2000, 3100], which gives "later" at 2600 and the
        // Sale pin at 3000. Repeating 2100 gives an empty message list, and 3500 (4500) gives
        // "last".
        replay.seekTo(2100)
        replay.seekTo(2100)
        replay.seekTo(3500)

        assertEquals(listOf(listOf("later"), emptyList(), listOf("last")), messages.values().map { it.texts() })
        // Pins emit only when a new pin is passed: none for the repeated or the last seek.
        assertEquals(listOf("Sale"), pins.values().map { it.message?.text })
    }

    @Test
    fun beforeTheFirstPinTheWindowHasAnEmptyPinAndInactiveReplayDoesNotTick() {
        val replay = controller("replay2")

        // 150 is chat time 1150. The first pin's own createdAt is 1200, so no pin is found even
        // though its value is dated 1150. Only "hello" at 1100 precedes, though count allows five.
        val (pinned, preceding) = replay.loadWindow(relativeMs = 150, count = 5).blockingGet()
        assertEquals(0L, pinned.createdAt)
        assertEquals(null, pinned.message)
        assertEquals(listOf("hello"), preceding.texts())

        val messages = replay.getMessageStream().test()
        // setActive(true) was never called, so seekTo emits nothing.
        replay.seekTo(3000)
        messages.assertNoValues()
    }
}
