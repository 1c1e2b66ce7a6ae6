/*
 * Drives ShoppableLiveViewModel against two chat backends. The first test uses a
 * ShoppableLiveChatRepositoryImpl over LiveChatMessenger, with a stubbed ChatApi and the Firebase
 * database. The second uses a hand-written repository whose only active stream is two channel
 * states. View data can be emitted from threads other than the test's, so schedulers are left
 * alone: every emission goes into a shared list, and await polls that list while idling the main
 * looper. The after hook resets RxJavaPlugins, which clears the error handler installed by the
 * coupon test.
 */
package com.tortefen.android.feature.shoppablelive

import android.app.Application
import android.os.Looper
import android.util.Base64
import app.auth.session.LiveChatMessenger
import app.event.EventTracker
import app.livechat.api.ChatApi
import app.livechat.api.LiveStatistics
import app.tracking.TrackerHolder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.tortefen.android.feature.shoppablelive.ShoppableLiveViewModel.ViewAction
import com.tortefen.android.feature.shoppablelive.ShoppableLiveViewModel.ViewState
import com.tortefen.android.feature.shoppablelive.chat.ChannelState
import com.tortefen.android.feature.shoppablelive.chat.ChatMessage
import com.tortefen.android.feature.shoppablelive.chat.ChatPermission
import com.tortefen.android.feature.shoppablelive.chat.LiveCoupon
import com.tortefen.android.feature.shoppablelive.chat.LiveCouponInfo
import com.tortefen.android.feature.shoppablelive.chat.LiveFixedMessage
import com.tortefen.android.feature.shoppablelive.chat.Reaction2
import com.tortefen.chat.live.model.ChannelInfo
import com.tortefen.network.model.ApiResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Chatting in a live show: the chat connects once both the connection and the entrance message are
 * in, others' messages arrive newest first, and the viewer's own sent message joins them; a coupon the
 * channel's state announces reaches the screen once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppableLiveViewModelTest {

    /**
     * The test writes user profiles and pushes messages into this database directly, under the
     * paths the channel reports.
     */
    private val database = FirebaseDatabase.getInstance()
    /**
     * All six channel paths sit under live6; only the users and messages paths are written by the
     * tests.
     */
    private val paths = ChannelInfo.DbPath("live6/notices", "live6/messages", "live6/reactions", "live6/users", "live6/fixed", "live6/states")
    /**
     * The stub server returns no profanities and a fixed token. joinChannel answers channel c6
     * with the requested id and the paths above, and statistics are all zero.
     */
    private val server = object : ChatApi {
        override fun fetchProfanities() = Single.just(ApiResponse(emptyList<String>()))
        // The token has a header.payload.signature shape in which only the middle is real:
        // {"uid":"11"} encoded as URL-safe Base64 without line wraps, the same id as the profile
        // with nickname "me" written below.
        override fun fetchFirebaseToken() =
            Single.just(ApiResponse("h." + Base64.encodeToString("""{"uid":"11"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + ".s"))
        override fun joinChannel(livetvId: String) = Single.just(ApiResponse(ChannelInfo("c6", livetvId, paths)))
        override fun touchLiveTvChat(livetvId: String) = Single.just(LiveStatistics(0, 0, 0, 0))
    }
    /**
     * A copy-on-write list lets emissions be appended from other threads while await iterates it.
     */
    private val states = CopyOnWriteArrayList<ShoppableLiveViewModel.ViewData>()

    /**
     * Polls every 10 ms for up to 5 s and idles the main looper each round so posted work runs. It
     * returns the latest ViewData in that state, so a matching state from earlier in the test also
     * counts. On timeout it fails with every state seen so far.
     */
    private fun await(state: ViewState): ShoppableLiveViewModel.ViewData {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            states.lastOrNull { it.state == state }?.let { return it }
            Thread.sleep(10)
        }
        error("no $state; states: ${states.map { it.state }}")
    }

    @Test
    fun theChatConnectsAfterTheEntranceMessageAndMessagesComeAndGo() {
        // The tracker is set globally before the view model is built.
        TrackerHolder.eventTracker = EventTracker()
        // Profiles for the other user (12) and for the uid in the token (11) are in place before
        // any message is pushed.
        database.getReference("live6/users/12").setValue(mapOf("username" to "u12", "profile" to mapOf("nickname" to "you")))
        database.getReference("live6/users/11").setValue(mapOf("username" to "u11", "profile" to mapOf("nickname" to "me")))
        // The chat shows only what is said after joining: the last earlier message is passed over.
        database.getReference("live6/messages").push().setValue(mapOf("userId" to "12", "createdAt" to 500L, "text" to "earlier"))
        val viewModel = ShoppableLiveViewModel().apply {
            chatManager = ShoppableLiveChatRepositoryImpl("6", LiveChatMessenger(server, FirebaseAuth.getInstance(), database))
            subscribeViewData { states += it }
        }

        viewModel.dispatch(ViewAction.ConnectAction)
        await(ViewState.WAITING_ENTRANCE_MESSAGE)
        viewModel.dispatch(ViewAction.AddEntranceMessage("Welcome"))
        await(ViewState.WAITING_MESSAGES)

        // createdAt 1000 is later than the earlier message's 500. Messages are listed newest
        // first, so "hello" comes before the entrance message.
        database.getReference("live6/messages").push().setValue(mapOf("userId" to "12", "createdAt" to 1000L, "text" to "hello"))
        assertEquals(listOf("hello", "Welcome"), await(ViewState.MESSAGE_ARRIVED).messages.map { it.text })

        // Clearing the list keeps await from returning the MESSAGE_ARRIVED state already collected
        // for "hello".
        states.clear()
        viewModel.dispatch(ViewAction.SendMessage("hi"))
        await(ViewState.MESSAGE_SENT)
        // The viewer's own "hi" is now the newest of the three.
        assertEquals(listOf("hi", "hello", "Welcome"), await(ViewState.MESSAGE_ARRIVED).messages.map { it.text })
    }

    @Test
    fun aCouponArrivesOnceWithItsExposureTimeAndALaterExposureTimeWithoutACouponIsPassedOver() {
        // Errors that reach RxJava's global handler are collected instead of being handled by
        // default, so the last assertion can show none were raised.
        val errors = CopyOnWriteArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        // One coupon info holding a single coupon.
        val coupon = LiveCouponInfo("Live coupon", "Today only", listOf(LiveCoupon("k1", "10%", "off", "all goods", 30, true, null, "CODE", null)))
        val channel = object : ShoppableLiveChatRepository {
            // Two states: the first carries the coupon and 5000 as its last value, the second has
            // no coupon and 7000. The test expects 5000 as couponExposedAt and no update for the
            // second state.
            override fun getStates() = Flowable.just(ChannelState(null, null, 4000L, coupon, 5000L), ChannelState(null, null, 6000L, null, 7000L))
            // The streams the test doesn't use never emit or complete, so only the channel states
            // change the view data.
            override fun getPermission() = Observable.never<ChatPermission>()
            override fun getReactions() = Flowable.never<Reaction2>()
            override fun getFixedMessage() = Flowable.never<LiveFixedMessage>()
            override fun getMessages(index: Int) = Flowable.never<ChatMessage>()
            override fun getViewCount() = Observable.never<Int>()
            // connect succeeds at once.
            override fun connect() = Maybe.just(Unit)
            override fun disconnect() = Completable.complete()
            override fun sendHeart() = Completable.complete()
            override fun sendMessage(message: String) = Completable.complete()
        }
        val viewModel = ShoppableLiveViewModel().apply {
            chatManager = channel
            subscribeViewData { states += it }
        }

        viewModel.dispatch(ViewAction.ConnectAction)
        viewModel.dispatch(ViewAction.AddEntranceMessage("Welcome"))
        await(ViewState.COUPON_STATE_UPDATED)
        // About 200 ms of extra idling gives any second COUPON_STATE_UPDATED time to arrive before
        // the count is checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        // Exactly one coupon update, with exposure time 5000; the state at 6000/7000 without a
        // coupon produced none.
        assertEquals(listOf(5000L), states.filter { it.state == ViewState.COUPON_STATE_UPDATED }.map { it.couponExposedAt })
        assertEquals(emptyList<Throwable>(), errors)
    }

    @After
    fun resetRxPlugins() = RxJavaPlugins.reset()
}
