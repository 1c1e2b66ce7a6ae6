/*
 * Converts a StyleContents page into a StyleList by copying each StyleContent into a StyleCard and
 * carrying over paging and total, for use as an RxJava map step.
 */
package com.tortefen.android.feature.shared

import com.tortefen.network.model.StyleCard
import com.tortefen.network.model.StyleList
import com.tortefen.network.model.content.style.StyleContent
import com.tortefen.network.model.mypage.StyleContents

class StyleContentsToListMapper : io.reactivex.functions.Function<StyleContents, StyleList> {
    companion object {
        fun instance() = StyleContentsToListMapper()
    }

    override fun apply(styleContents: StyleContents): StyleList {
        val styleList = StyleList()
        val srcStyleContents: List<StyleContent>? = styleContents.data
        val styleCards = ArrayList<StyleCard>()
        // Requires data to be non-null, since the !! throws for a null list; an empty list yields
        // a StyleList with no cards.
        for (styleContent in srcStyleContents!!) {
            styleCards.add(StyleCard.copyFrom(styleContent))
        }
        styleList.data = ArrayList(styleCards)
        styleList.paging = styleContents.paging
        styleList.total = styleContents.total

        return styleList
    }
}
