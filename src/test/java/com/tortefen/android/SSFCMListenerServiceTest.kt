package com.tortefen.android

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.cookie.store.PersistentCookieStore
import com.tortefen.network.model.user.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.HttpCookie
import java.net.URI

/**
 * Pushes, with the real Application: the app's own message to a signed-in user is posted as a
 * notification that opens its link; a signed-out user gets none.
 */
@RunWith(RobolectricTestRunner::class)
// In the sandbox of the other tests of the real Application: Play services keep the manifest values they read in
// static state, which a sandbox shares between its tests.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SSFCMListenerServiceTest {

    private val app = RuntimeEnvironment.getApplication() as TorteFenApp
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun push() = Robolectric.buildService(SSFCMListenerService::class.java).create().get().onMessageReceived(
        RemoteMessage(Bundle().apply {
            putString("event", "plain")
            putString("payload", """{"destination":"stsh://goods/7","message":"Back in stock"}""")
        })
    )

    @Test
    fun aSignedInUsersPushIsPostedAndOpensItsLink() {
        val server = "http://127.0.0.1:8080/"
        PersistentCookieStore(app, server).add(URI(server), HttpCookie("session", "ssu-1").apply { domain = "127.0.0.1"; path = "/" })
        app.appComponent.userStore.setState { copy(user = User(id = 1, nickname = "tester")) }
        while (app.appComponent.userStore.state.user == null) Thread.sleep(5)

        push()

        val posted = notifications.allNotifications.single()
        assertEquals("Back in stock", posted.extras.getCharSequence("android.text").toString())
        assertEquals("stsh://goods/7", shadowOf(posted.contentIntent).savedIntent.dataString)
    }

    @Test
    fun aSignedOutUserGetsNoNotification() {
        push()
        assertEquals(0, notifications.size())
    }
}
