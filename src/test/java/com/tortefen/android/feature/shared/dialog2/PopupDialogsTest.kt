/*
 * Builds a dialog through PopupDialogs.factory with string resources and two click listeners. It
 * finds the views by id, clicks both buttons and checks the shown texts and the order of listener
 * calls.
 */
package com.tortefen.android.feature.shared.dialog2

import android.app.Application
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.tortefen.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupDialogsTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    @Test
    fun deleteConfirmationShowsItsTextsAndHandsEachButtonToItsListener() {
        val taps = mutableListOf<String>()
        // The first string becomes the title, the second the message and the fourth the text of
        // the ok button. The first listener serves the cancel button and the second the ok button.
        val dialog = PopupDialogs.factory(
            context, R.string.delete, R.string.confirm_delete, R.string.cancel, R.string.delete,
            View.OnClickListener { taps += "cancel" }, View.OnClickListener { taps += "delete" })

        // The buttons are found by the ids canel_btn and ok_btn, as the layout names them.
        dialog.findViewById<Button>(R.id.canel_btn)!!.performClick()
        dialog.findViewById<Button>(R.id.ok_btn)!!.performClick()

        // The expected texts are the values the resources resolve to under the test's default
        // configuration.
        assertEquals("삭제", dialog.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("삭제하시겠습니까?", dialog.findViewById<TextView>(R.id.message)!!.text.toString())
        assertEquals("삭제", dialog.findViewById<Button>(R.id.ok_btn)!!.text.toString())
        // Cancel was clicked first, so its listener ran before the delete listener.
        assertEquals(listOf("cancel", "delete"), taps)
    }
}
