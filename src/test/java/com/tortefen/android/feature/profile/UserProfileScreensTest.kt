package com.tortefen.android.feature.profile

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.AppStart
import com.tortefen.android.LocalServer
import com.tortefen.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A signed-in user opens another user's profile by its link (stsh://user/2), with the server answered on this
 * machine: the profile screen lists their styles.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UserProfileScreensTest {

    private val server = LocalServer { call ->
        when {
            call.startsWith("GET /2/styles ") -> 200 to """{"total":2,"data":[{"id":"21","author":{"id":2}},{"id":"22","author":{"id":2}}]}"""
            else -> null
        }
    }.apply { pointAppHere() }

    @After
    fun stop() = server.close()

    private fun open(): android.app.Activity {
        val start = AppStart().apply { signIn() }
        val app = RuntimeEnvironment.getApplication()
        return start.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse("stsh://user/2")).setPackage(app.packageName))
    }

    @Test
    fun theProfileListsTheUsersStyles() {
        val profile = open()

        assertEquals(UserProfileActivity::class.java, profile.javaClass)
        // The profile, two dividers and the styles header, then the two styles.
        assertEquals(4 + 2, profile.findViewById<RecyclerView>(R.id.uploadStylesList)!!.adapter?.itemCount)
    }
}
