/*
 * Taps the rows of the sign-up terms view and checks the two callbacks it fires and the states of
 * its boxes. Each callback report is appended to a list, so after a tap the last entry is what the
 * view last told its owner.
 */
package com.tortefen.android.feature.intro.agreement

import android.app.Application
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.view.ContextThemeWrapper
import com.tortefen.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The sign-up terms: "agree to all" checks every box, sign-up may go on only while the three
 * required ones are checked, and marketing pushes are reported apart as optional.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpAgreementViewTest {

    private val view = SignUpAgreementView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light))
    private val required = mutableListOf<Boolean>()
    private val marketing = mutableListOf<Boolean>()

    init {
        view.onAllRequiredAgreementsCheckChanged = { required += it }
        view.onMarketingPushCheckChanged = { marketing += it }
    }

    /**
     * Boxes are read by id, while taps go to their surrounding layouts, the way a user taps a row.
     */
    private fun box(id: Int) = view.findViewById<CheckBox>(id)!!

    private fun tap(id: Int) = view.findViewById<View>(id)!!.performClick()

    @Test
    fun agreeingToAllAllowsSignUpUntilARequiredTermIsUncheckedWhileMarketingStaysOptional() {
        // Agree-all checks every box, so both reports are true.
        tap(R.id.agreeAllCheckBoxLayout)
        assertEquals(true to true, required.last() to marketing.last())

        // Dropping marketing keeps the required terms met but clears agree-all.
        tap(R.id.receiveMarketingPushLayout)
        assertEquals(true to false, required.last() to marketing.last())
        assertEquals(false, box(R.id.agreeAllCheckBox).isChecked)

        // Unchecking one of the three required terms stops sign-up, while the other two stay
        // checked.
        tap(R.id.moreThanFourteenLayout)
        assertEquals(false, required.last())
        assertEquals(listOf(true, true, false), listOf(R.id.agreementCheckBox, R.id.privacyCheckBox, R.id.moreThanFourteenCheckBox).map { box(it).isChecked })
    }
}
