package com.tortefen.ui.component

import android.app.Application
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import app.ui.binding.CartButton2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartButtonTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    @Test
    fun theCartBadgeShowsTheCountUpTo99AndHidesWhenEmpty() {
        val cart = CartButton(context)
        val badge = CartButton2.bind(cart).cartBadge

        cart.count = 7
        assertEquals("7", badge.text.toString())
        assertEquals(View.VISIBLE, badge.visibility)

        cart.count = 120
        assertEquals("99+", badge.text.toString())

        cart.count = null
        assertEquals(View.GONE, badge.visibility)
    }
}
