/*
 * A row of up to four category shortcut tiles filled from a list of shortcuts.
 * setCategoryShortcuts hides all four tiles, then fills and shows one tile per shortcut in list
 * order. Each tile's click passes its own shortcut to onClick.
 */
package com.tortefen.android.feature.shop.home.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.databinding.ViewCategoryShortcutsRow4ItemsBinding
import com.tortefen.common.util.hide
import com.tortefen.common.util.show
import com.tortefen.network.model.store.CategoryShortcut

class CategoryShortcutsRow4Items @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Read at click time, so it can be set before or after the shortcuts are bound; while it is
     * null, taps do nothing.
     */
    var onClick: ((CategoryShortcut) -> Unit)? = null

    private val viewBinding: ViewCategoryShortcutsRow4ItemsBinding =
            ViewCategoryShortcutsRow4ItemsBinding
                    .inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)


    private val itemViews = listOf(
            viewBinding.item1,
            viewBinding.item2,
            viewBinding.item3,
            viewBinding.item4
    )


    init {
        clipChildren = false
    }

    fun setCategoryShortcuts(shortcuts: List<CategoryShortcut>) {
        // Hiding every tile first clears tiles left over from a longer earlier list; for example,
        // three shortcuts leave item4 hidden.
        itemViews.forEach { it.hide() }

        // Shortcuts past the fourth are ignored, which keeps itemViews[i] in range.
        shortcuts.take(4).forEachIndexed { i, categoryShortcut ->
            val item = itemViews[i]

            item.setImage(categoryShortcut.imageId)
            item.setLabel(categoryShortcut.title)
            item.setBadge(categoryShortcut.highlightText)
            item.setOnClickListener { onClick?.invoke(categoryShortcut) }

            item.show()
        }
    }
}
