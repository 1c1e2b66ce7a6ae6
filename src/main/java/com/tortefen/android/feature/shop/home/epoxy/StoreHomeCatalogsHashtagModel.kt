/*
 * Turns a list of hashtag strings into a row of tab-style submenu items inside the holder's
 * carousel and reports taps by position. All state comes from mutable fields set before binding.
 * Each `bind` rebuilds the child models from `hashtags` and `selectedHashtag`, then asks the
 * carousel to move to the selected entry.
 */
package com.tortefen.android.feature.shop.home.epoxy

import android.graphics.Rect
import android.view.View
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.ui.designsystem.tabsubmenu.TabSubMenuModel

abstract class StoreHomeCatalogsHashtagModel(
) : EpoxyModelWithHolder<StoreHomeCatalogsHashtagHolder>() {

    var hashtags: List<String>? = null
    var selectedHashtag: String? = null
    var onHashtagSelected: ((Int) -> Unit)? = null
    var itemPadding: Rect? = null

    override fun bind(holder: StoreHomeCatalogsHashtagHolder) =
        with(holder.carousel) {
            withModels {
                // A null list adds no items. Ids combine the index and the text, so two equal
                // hashtags at different positions still get distinct ids.
                hashtags?.forEachIndexed { index: Int, hashtag: String ->

                    add(
                        TabSubMenuModel()
                            .ids("catalog hashtag item", index.toString(), hashtag)
                            .menuName(hashtag)
                            .tabSelected(hashtag == selectedHashtag)
                            .padding(
                                Rect(
                                    dipIntToPixels(8), 0, dipIntToPixels(8), 0
                                )
                            )
                            .onClick(View.OnClickListener {
                                // The callback gets the tapped index, not the hashtag text, so
                                // callers must look it up in the same `hashtags` list.
                                onHashtagSelected?.invoke(index)
                            })

                    )
                }
            }
            // Passes null when `hashtags` is null, and -1 when no entry equals `selectedHashtag`,
            // for example a null or stale selection.
            setPosition(hashtags?.indexOfFirst { it == selectedHashtag })
        }
}
