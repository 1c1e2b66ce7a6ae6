/*
 * Clicks the two mode views of a ViewModeCheckButton and records each mode passed to its listener,
 * then checks which view is selected. Only one report for three clicks shows that a click on the
 * mode already shown is ignored.
 */
package com.tortefen.android.feature.shared.components

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The list/grid switch over collections and the beauty feed: only a real change is reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModeCheckButtonTest {

    @Test
    fun tappingTheOtherModeSwitchesAndReportsItOnce() {
        val modes = mutableListOf<Int>()
        val button = ViewModeCheckButton(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        )
        button.setOnViewModeChangeListener(object : ViewModeCheckButton.ViewModeChangeListener {
            override fun onViewModeChanged(mode: Int) { modes += mode }
        })

        // A click on the blog view reports nothing, so blog mode is already the current mode.
        button.blogModeView.performClick()
        button.thumbnailModeView.performClick()
        // The second thumbnail click changes nothing and reports nothing.
        button.thumbnailModeView.performClick()

        // The only report is 1, from the first thumbnail click.
        assertEquals(listOf(1), modes)
        assertTrue(button.thumbnailModeView.isSelected)
        assertFalse(button.blogModeView.isSelected)
    }
}
