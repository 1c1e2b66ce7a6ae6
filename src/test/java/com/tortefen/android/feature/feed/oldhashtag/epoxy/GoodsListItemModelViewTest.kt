/*
 * Builds the goods card view under a Material Components theme and checks the title it shows when
 * only a brand name is set.
 */
package com.tortefen.android.feature.feed.oldhashtag.epoxy

import android.app.Application
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.tortefen.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The goods card of the hashtag feed's goods carousel, style detail and goods detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoodsListItemModelViewTest {

    @Test
    fun aCardWithABrandButNoGoodsNameShowsTheBrand() {
        // Wraps the application context in a Material Components theme for the view to inflate
        // under.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val card = GoodsListItemModelView(context)
        card.brandName = "Brand"

        // The goods name is never set, so the title is rebuilt from the brand alone.
        card.updateTitle()

        // The expected text is the brand followed by two spaces.
        assertEquals("Brand  ", card.findViewById<TextView>(R.id.brandGoodsName)!!.text.toString())
    }
}
