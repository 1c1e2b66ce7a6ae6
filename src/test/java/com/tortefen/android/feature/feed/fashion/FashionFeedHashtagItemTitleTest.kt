/*
 * Creates the hashtag title view in an activity and checks that rendering a null hashtag leaves
 * its hashtag text empty, rather than showing a literal "null".
 */
package com.tortefen.android.feature.feed.fashion

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tortefen.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The title of a hashtag row in the FASHION tab (FashionFeedFragment). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FashionFeedHashtagItemTitleTest {

    /**
     * A set-up activity supplies the context the view is created with.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun aRowWhoseHashtagCameWithoutANameShowsAnEmptyTitle() {
        val title = FashionFeedHashtagItemTitle(activity)
        title.hashtag = null
        title.renderHashtag()

        // The !! makes the test fail if the layout has no hashtag TextView.
        assertEquals("", title.findViewById<TextView>(R.id.hashtag)!!.text.toString())
    }
}
