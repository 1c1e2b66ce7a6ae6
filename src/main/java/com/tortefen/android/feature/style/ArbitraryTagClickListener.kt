/*
 * Handles a tap on a free-text tag chip. It opens search results for the tag text in the drawer's
 * context, then logs a tag-click event.
 */
package com.tortefen.android.feature.style

import app.tracking.TrackerHolder
import android.view.View
import com.tortefen.android.feature.search.searchresult.SearchResultActivity
import com.tortefen.android.analytics2.ClickDetailStyleItemTag
import java.util.Locale

class ArbitraryTagClickListener
(private val text: String?, private val drawer: ItemTagDrawer)
    : (View) -> Unit {
    override fun invoke(it: View) {
        text?.let { query ->
            SearchResultActivity
                .start(drawer.requireContext()
                , query
                , searchContext = "item_tag")
        }

        // The event is logged even when text is null; then no search opens and the keyword is
        // null.
        TrackerHolder.getEventTracker().track(
                ClickDetailStyleItemTag(
                        keyword = text?.lowercase(Locale.getDefault())
                )
        )
    }
}
