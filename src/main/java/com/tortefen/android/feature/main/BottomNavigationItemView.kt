/*
 * Shows one bottom navigation tab as an icon, a text label and a badge. The icon and text style
 * follow the view's selected state. The icon setters only store resource ids, and nothing is drawn
 * until the next setSelected call applies the matching icon and label style.
 */
package com.tortefen.android.feature.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.BottomNavigationItemBinding
import com.tortefen.common.util.setTextAppearanceCompat

class BottomNavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = BottomNavigationItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    @DrawableRes
    private var selectedIconResource: Int = 0

    @DrawableRes
    private var unselectedIconResource: Int = 0

    fun setSelectedIconResource(@DrawableRes resource: Int) { selectedIconResource = resource }

    fun setUnselectedIconResource(@DrawableRes resource: Int) { unselectedIconResource = resource }

    fun setText(text: String) {
        binding.itemText.text = text
    }

    private fun updateIconAndTextColor() {
        binding.itemIcon.setImageResource(if (isSelected) selectedIconResource else unselectedIconResource)
        binding.itemText.setTextAppearanceCompat(if (isSelected) R.style.S10RegularGray100 else R.style.S10RegularGray60)
    }

    fun setBadgeCount(count: Int) {
        // Passes the count straight to the badge view, which handles how it is shown.
        binding.badge.count = count
    }

    override fun setSelected(selected: Boolean) {
        // Calling super first makes isSelected hold the new value before updateIconAndTextColor
        // reads it.
        super.setSelected(selected)
        updateIconAndTextColor()
    }
}
