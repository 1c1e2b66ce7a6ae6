/*
 * Builds each shortcut row model's view inside a themed FrameLayout, then binds a single shortcut
 * without setting any padding on the model. It then reads the first label through the row's view
 * binding. A case passes when bind does not throw and the label shows the shortcut's name.
 */
package com.tortefen.android.feature.browse.goods.epoxy

import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.tortefen.android.binding.BrowseGoodsCategoryShortCutsRowBinding
import com.tortefen.android.binding.GoodsOperationShortcutsRowBinding
import com.tortefen.network.model.browse.BrowseHomeShortcuts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The store home's shortcut rows are bound by their models; a model may leave the row's padding unset. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseGoodsShortcutsRowModelTest {

    /**
     * The plain Application is wrapped in a MaterialComponents theme, and every row view is
     * inflated with it.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    @Test
    fun aCategoryRowWithoutPaddingShowsItsShortcuts() {
        val model = BrowseGoodsCategoryShortcutsRowModel()
            .shortcuts(listOf(BrowseHomeShortcuts.Category(1, "coat", "c1", "stsh://goods/1")))
        val row = model.buildView(FrameLayout(context))

        // No padding was set on the model before bind, which is the case under test.
        model.bind(row)

        assertEquals("coat", BrowseGoodsCategoryShortCutsRowBinding.bind(row).label1.text.toString())
    }

    @Test
    fun anOperationRowWithoutPaddingShowsItsShortcuts() {
        val model = BrowseGoodsOperationShortcutsRowModel()
            .shortcuts(listOf(BrowseHomeShortcuts.Operation(1, "sale", "o1", "stsh://goods/1")))
        val row = model.buildView(FrameLayout(context))

        // Same check as the category row, for the operation row and its own binding.
        model.bind(row)

        assertEquals("sale", GoodsOperationShortcutsRowBinding.bind(row).label1.text.toString())
    }
}
