/*
 * Models the entries of a section index: Text and Icon entries carry a list position through
 * Positioned, while Intermediate entries carry only a name and no position.
 */
package com.tortefen.ui.component.sectionindexer.item

import androidx.annotation.DrawableRes

sealed class SectionIndexItem {
    interface Positioned {
        val position: Int
    }

    data class Text(val name: String, override val position: Int) : SectionIndexItem(), Positioned
    data class Icon(@DrawableRes val resId: Int, override val position: Int) : SectionIndexItem(), Positioned
    data class Intermediate(val name: String) : SectionIndexItem()
}
