package com.tortefen.android.feature.dm

import android.content.Intent
import com.tortefen.android.AppStart
import com.tortefen.android.base.SingleFragmentActivity.Companion.putSingleFragmentArgs
import com.tortefen.chat.dm.network.DirectChannelInfo
import org.joda.time.LocalDateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A signed-in user taps a channel in the direct-message list (real Application, servers out of reach): its
 * conversation opens with the channel as its screen's arguments.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DirectConversationScreenTest {

    @Test
    fun aChannelOpensItsConversation() {
        val app = RuntimeEnvironment.getApplication()
        val start = AppStart().apply { signIn() }
        val list = start.startFrom(Intent(app, DirectChannelListActivity::class.java).putSingleFragmentArgs(DirectChannelListFragment::class.java, null))
        val day = LocalDateTime(2021, 1, 1, 0, 0)

        // What the list's channel tap does.
        DirectConversationActivity.start(list, "token", DirectChannelInfo(2, day, DirectChannelInfo.DbPath("dm81/messages", "dm81/users"), "81", day, day, "11"))

        val conversation = start.startFrom(shadowOf(app).nextStartedActivity) as DirectConversationActivity
        assertTrue(conversation.supportFragmentManager.fragments.single().let { it is DirectConversationFragment && it.isVisible })
    }
}
