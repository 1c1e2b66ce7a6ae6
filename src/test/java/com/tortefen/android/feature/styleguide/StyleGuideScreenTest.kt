/*
 * Both tests start the real app signed in, open the guide through its deep link, and drive it by
 * visible text. A LocalServer answers two style-guide endpoints by matching the start of each call
 * line and returns null for anything else. tap finds the first view whose text matches exactly and
 * clicks its nearest ancestor that has a click listener. waitFor then polls until the expected
 * text appears before the next step.
 */
package com.tortefen.android.feature.styleguide

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tortefen.android.AppStart
import com.tortefen.android.LocalServer
import com.tortefen.android.texts
import com.tortefen.android.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A signed-in user opens the style guide by its link (stsh://style-guide), with the server answered on this machine:
 * tapping a topic shows its keywords under its row, and tapping a keyword shows that keyword's styles; tapping one
 * of those opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StyleGuideScreenTest {

    /**
     * The handler maps a call line to a status and JSON body pair; null leaves that call
     * unanswered by these routes.
     */
    private val server = LocalServer { call ->
        when {
            // The trailing space stops a longer path that merely starts with ".../menu" from
            // matching. The menu holds topic Outer, with keywords Long coat and Puffer, and topic
            // Knit, with none.
            call.startsWith("GET /api/view/style-guide/v1/menu ") ->
                200 to """{"topics":[{"id":1,"name":"Outer","labels":[],"keywords":[{"id":11,"name":"Long coat","labels":[]},{"id":12,"name":"Puffer","labels":["hot"]}]},{"id":2,"name":"Knit","labels":[],"keywords":[]}]}"""
            call.startsWith("GET /api/view/style-guide/v1/professional ") ->
                200 to """{"data":[{"contentType":"style","contentId":"5","contentCreatedAt":"2026-12-03T10:00:00+09:00","title":"Puffer, three ways","landingUrl":"stsh://style/5"}]}"""
            else -> null
        }
    }.apply { pointAppHere() }

    /**
     * Closes the server after each test so the next test starts with a fresh one.
     */
    @After
    fun stop() = server.close()

    /** Taps the view that answers taps on [text], as the user's finger on that word does. */
    private fun View.tap(text: String) {
        // Depth-first search from the root; first() throws when no view shows exactly this text.
        val word = viewsWithText(text).first()
        // The walk starts at the word's own view and climbs parents until one has a click
        // listener. It ends when a parent is not a View, and first() then throws.
        generateSequence(word) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /**
     * Pre-order: a view is listed before its descendants. The text is compared as a plain string,
     * so styling spans do not matter.
     */
    private fun View.viewsWithText(text: String): List<View> =
        listOfNotNull(takeIf { (it as? TextView)?.text?.toString() == text }) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).viewsWithText(text) } } ?: emptyList())

    @Test
    fun aTopicShowsItsKeywordsAndAKeywordItsStyles() {
        val app = RuntimeEnvironment.getApplication()
        // Signing in comes before the start. setPackage keeps the deep link resolving to this
        // app's own handler.
        val guide = AppStart().apply { signIn() }.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse("stsh://style-guide")).setPackage(app.packageName))
        val root = guide.window.decorView
        // The menu arrives asynchronously, so the test waits for the first topic to render.
        waitFor { "Outer" in root.texts() }

        root.tap("Outer")
        // Tapping the topic expands its keywords beneath its row.
        waitFor { "Puffer" in root.texts() }
        assertTrue(root.texts().containsAll(listOf("Long coat", "Puffer")))

        root.tap("Puffer")
        // "Outer > Puffer" is the topic and keyword path that the guide shows once a keyword is
        // picked.
        waitFor { "Outer > Puffer" in root.texts() }
        assertTrue(root.texts().containsAll(listOf("Outer > Puffer", "Puffer, three ways")))
        // Two content requests: the one made when the guide opened, and another after the keyword
        // was picked.
        assertEquals(2, server.calls.count { it.startsWith("GET /api/view/style-guide/v1/professional ") })
    }

    @Test
    fun aContentWithoutKeywordsOpensItsPageWhenTapped() {
        val app = RuntimeEnvironment.getApplication()
        val guide = AppStart().apply { signIn() }.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse("stsh://style-guide")).setPackage(app.packageName))
        val root = guide.window.decorView
        waitFor { "Outer" in root.texts() }
        root.tap("Outer")
        waitFor { "Puffer" in root.texts() }
        root.tap("Puffer")
        waitFor { "Puffer, three ways" in root.texts() }

        // Tapping the content row should start an activity for its landingUrl.
        root.tap("Puffer, three ways")
        // clearQuery drops any parameters the app appends, so only the base address is compared.
        // If no activity started, the chain yields the string "null" and the assertion fails.
        assertEquals("stsh://style/5", shadowOf(guide).nextStartedActivity?.data?.buildUpon()?.clearQuery()?.build().toString())
    }
}
