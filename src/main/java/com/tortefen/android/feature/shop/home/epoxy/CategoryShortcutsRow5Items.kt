/*
 * Custom row view that shows up to five category shortcut tiles from an inflated layout and
 * reports taps through one shared onClick callback. setCategoryShortcuts hides every tile, then
 * fills and shows one tile per shortcut in list order, so a shorter list leaves the trailing tiles
 * hidden.
 */
package com.tortefen.android.feature.shop.home.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.databinding.ViewCategoryShortcutsRow5ItemsBinding
import com.tortefen.common.util.gone
import com.tortefen.common.util.visible
import com.tortefen.network.model.store.CategoryShortcut

class CategoryShortcutsRow5Items @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ViewCategoryShortcutsRow5ItemsBinding =
        ViewCategoryShortcutsRow5ItemsBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    private val itemViews: List<CategoryShortcutItemSmall>
    var onClick: ((CategoryShortcut) -> Unit)? = null

    init {
        itemViews = listOf(binding.item1, binding.item2, binding.item3, binding.item4, binding.item5)
        clipChildren = false
    }

    fun setCategoryShortcuts(shortcuts: List<CategoryShortcut>) {
        // Hiding every tile first clears what a previous longer list left; e.g. going from five
        // shortcuts to three leaves item4 and item5 gone.
        itemViews.forEach { it.gone() }
        // Only the first five are bound, which keeps i within the five entries of itemViews.
        shortcuts.take(5).forEachIndexed { i, shortcut ->
            val itemView = itemViews[i]
            with(itemView) {
                setImage(shortcut.imageId)
                setLabel(shortcut.title)
                setBadge(shortcut.highlightText)
                // onClick is read when the tap happens, so a callback assigned after binding still
                // receives this shortcut.
                setOnClickListener { this@CategoryShortcutsRow5Items.onClick?.invoke(shortcut) }
                visible()
            }
        }
    }
}
