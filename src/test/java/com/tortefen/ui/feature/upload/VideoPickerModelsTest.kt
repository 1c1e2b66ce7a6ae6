/*
 * Inflates the two video picker cells through their models and reads them back with the generated
 * bindings. The grid cell shows its duration text and passes a tap on its root view to the given
 * listener. The empty state shows its two-line description, with the newline kept, and sets an
 * icon drawable from the given resource.
 */
package com.tortefen.ui.feature.upload

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.ui.binding.EmptyVideoBinding
import app.ui.binding.VideoGridItem
import com.tortefen.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPickerModelsTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    @Test
    fun gridCellShowsTheDurationAndHandsATapToTheClickListener() {
        var taps = 0
        val model = VideoGridItemViewModel()
            .duration("0:42")
            .clickListener(View.OnClickListener { taps++ })
        val cell = model.buildView(FrameLayout(context))

        model.bind(cell)
        cell.performClick()

        assertEquals("0:42", VideoGridItem.bind(cell).duration.text.toString())
        assertEquals(1, taps)
    }

    @Test
    fun emptyStateShowsTheDescriptionUnderItsIcon() {
        val model = EmptyMediaViewModel()
            .description("업로드 할 수 있는\n동영상이 없습니다.")
            .icon(R.drawable.ic_video_line_32)
        val view = model.buildView(FrameLayout(context))

        model.bind(view)

        val binding = EmptyVideoBinding.bind(view)
        assertEquals("업로드 할 수 있는\n동영상이 없습니다.", binding.emptyDescription.text.toString())
        // This only checks that some drawable was set, not which one.
        assertNotNull(binding.emptyIcon.drawable)
    }
}
