/*
 * Builds the Q&A image grid card through its chained setters, inflates it into a themed
 * FrameLayout, and drives it with bind, performClick and unbind while each card tap is recorded in
 * a list. One test checks that unbind detaches the card's click handler. The other checks that the
 * card still binds and takes taps when padding is never set.
 */
package com.tortefen.ui.designsystem.card

import android.app.Application
import android.graphics.Rect
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Q&A image card of the profile and style detail grids is recycled like the style card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Card2Grid30to37QnaImageStyleModelTest {

    @Test
    fun aRecycledCardDropsItsTaps() {
        // A Material Components theme is wrapped around the application so the attributes of the
        // inflated card layout resolve against it.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val taps = mutableListOf<String>()
        val model = Card2Grid30to37QnaImageStyleModel()
            .id("QnaCard", "q1")
            .qnaTitle("Where is this coat from?")
            .nickname("kim")
            .description("")
            .previewComments(emptyList())
            .padding(Rect())
            .clickCard { taps += "card" }
        val card = model.buildView(FrameLayout(context))
        model.bind(card)
        card.performClick()

        // The same view is tapped again after unbind, and the single recorded "card" shows that
        // the second tap reached no handler.
        model.unbind(card)
        card.performClick()

        assertEquals(listOf("card"), taps)
    }

    @Test
    fun aCardBuiltWithoutPaddingAsTheProfileGridBuildsItBindsAndTakesTaps() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val taps = mutableListOf<String>()
        val model = Card2Grid30to37QnaImageStyleModel()
            .id("QnaCard", "q1")
            .qnaTitle("Where is this coat from?")
            .nickname("kim")
            .description("")
            .previewComments(emptyList())
            .clickCard { taps += "card" }
        val card = model.buildView(FrameLayout(context))
        model.bind(card)
        card.performClick()

        assertEquals(listOf("card"), taps)
    }
}
