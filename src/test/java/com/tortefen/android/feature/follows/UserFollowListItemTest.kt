/*
 * Checks that a recycled follower row rebinds its bio view when a blank bio is followed by a real
 * one.
 */
package com.tortefen.android.feature.follows

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.tortefen.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A row of a follower list, bound again as a recycled row is. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserFollowListItemTest {

    private val item = UserFollowListItem(ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light))

    @Test
    fun aRowBoundWithoutABioAndThenWithOneShowsTheBio() {
        // The blank bio comes first, as on a row last bound to a user without one; the second bind
        // must leave the view visible with the new text.
        item.setBio(" ")
        item.setBio("knits")

        val bio = item.findViewById<TextView>(R.id.bio)!!
        assertEquals(View.VISIBLE to "knits", bio.visibility to bio.text.toString())
    }
}
