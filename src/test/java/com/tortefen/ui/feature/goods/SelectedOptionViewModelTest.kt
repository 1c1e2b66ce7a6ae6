/*
 * Builds a chosen-option row with a given count and a max of 3, binds it, and reaches its quantity
 * stepper through GoodsOptionStepperBinding bound on the row's counter view. The tests read the
 * button states at both ends of the range, collect every number the row reports through
 * onValueChanged, and check that unbind stops those reports.
 */
package com.tortefen.ui.feature.goods

import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.ui.binding.GoodsOptionStepperBinding
import app.ui.binding.SelectedOptionBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A chosen goods option in the option sheet: its quantity stepper stays within 1 and the stock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectedOptionViewModelTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )
    private val asked = mutableListOf<Int>()

    // as the goods option view adds each chosen option
    private fun option(count: Int) = SelectedOptionViewModel()
        .id("opt-1")
        .count(count)
        .max(3)
        .priceLabel("36,000원")
        .optionLabel("Black / M")
        .iconVisible(true)
        .onValueChanged { asked += it }

    @Test
    fun theStepperAsksForOneMoreOrLessOnlyWithinOneAndTheStock() {
        val model = option(1)
        val view = model.buildView(FrameLayout(context))
        model.bind(view)
        val stepper = GoodsOptionStepperBinding.bind(SelectedOptionBinding.bind(view).counter)

        assertEquals("1", stepper.step.text.toString())
        assertFalse(stepper.decrement.isEnabled)
        stepper.increment.performClick()

        // Rebinding the same view with a count-3 model, passing the old model as the previous one,
        // updates the row in place. At 3, the max, increment turns off and decrement on, and a
        // decrement then asks for 2.
        option(3).bind(view, model)
        assertFalse(stepper.increment.isEnabled)
        assertTrue(stepper.decrement.isEnabled)
        stepper.decrement.performClick()

        // A value typed into the step field is reported as typed, here 5. The list therefore holds
        // 2 from the increment at 1, 2 from the decrement at 3, then 5.
        stepper.step.setText("5")
        assertEquals(listOf(2, 2, 5), asked)
        assertEquals("Black / M", SelectedOptionBinding.bind(view).optionLabel.text.toString())
    }

    @Test
    fun aReleasedRowNoLongerReportsChanges() {
        val model = option(2)
        val view = model.buildView(FrameLayout(context))
        model.bind(view)

        model.unbind(view)
        GoodsOptionStepperBinding.bind(SelectedOptionBinding.bind(view).counter).increment.performClick()

        assertEquals(emptyList<Int>(), asked)
    }
}
