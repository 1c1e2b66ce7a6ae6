package com.tortefen.android.feature.shared.components

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.network.model.user.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * A follower row, with the real Application's signed-in user: a row that showed the user's own
 * entry and is then reused for another user lets that user be followed.
 */
@RunWith(RobolectricTestRunner::class)
// In the sandbox of the other tests of the real Application.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserFollowItemViewTest {

    private val app = RuntimeEnvironment.getApplication() as TorteFenApp

    @Test
    fun aRowReusedAfterTheSignedInUsersOwnEntryCanFollowTheNextUser() {
        app.appComponent.userStore.setState { copy(user = User(id = 1, nickname = "tester")) }
        while (app.appComponent.userStore.state.user == null) Thread.sleep(5)
        val row = UserFollowItemView(
            ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        )

        row.bind(User(id = 1, nickname = "tester"), false, null)
        row.bind(User(id = 2, nickname = "other"), false, null)

        val button = row.findViewById<View>(R.id.followButton)!!
        assertEquals(View.VISIBLE to true, button.visibility to button.isEnabled)
    }
}
