/*
 * Builds a FilterTextView from a themed context and an empty attribute set, as inflation does. It
 * checks that toggle and the isChecked setter both add or remove state_checked in drawableState.
 */
package com.tortefen.android.feature.shared.components

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A filter chip as a layout makes it: its checked state shows in the state its drawables are drawn with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterTextViewTest {

    @Test
    fun checkingAndUncheckingAShownFilterChangesTheStateItIsDrawnWith() {
        val filter = FilterTextView(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar),
            Robolectric.buildAttributeSet().build()
        )
        // A new filter starts unchecked.
        assertFalse(android.R.attr.state_checked in filter.drawableState)

        // toggle flips the state, so an unchecked filter becomes checked.
        filter.toggle()
        assertTrue(android.R.attr.state_checked in filter.drawableState)

        // Setting isChecked false directly must also refresh drawableState.
        filter.isChecked = false
        assertFalse(android.R.attr.state_checked in filter.drawableState)
    }
}
