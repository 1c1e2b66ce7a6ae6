/*
 * Binds the retry guide model with only an id and an onRetry handler. It checks that the caption
 * and button fall back to their default texts and that one tap on the button runs the handler
 * once.
 */
package com.tortefen.ui.widgets

import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.ui.binding.ViewRetryGuideBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetryGuideViewModelTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    @Test
    fun aFailedPageShowsTheDefaultGuideAndItsButtonRetries() {
        var retries = 0
        // as the brand detail and review editor screens add it when their first request fails
        val model = RetryGuideViewModel().id("retry guide").onRetry { retries++ }
        val view = model.buildView(FrameLayout(context))

        model.bind(view)
        val binding = ViewRetryGuideBinding.bind(view)
        // The tap goes to the button found through the generated binding, not to the root view.
        binding.retryButton.performClick()

        assertEquals("문제가 발생했어요", binding.retryCaption.text.toString())
        assertEquals("다시 시도", binding.retryButton.text.toString())
        assertEquals(1, retries)
    }
}
