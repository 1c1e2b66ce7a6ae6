/*
 * A RecyclerTabLayout subclass with a listener slot and a list of positions, neither of which is
 * read in this class. OnTabSelectedListener declares no methods.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import com.nshmura.recyclertablayout.RecyclerTabLayout

open class BaseTabLayout : RecyclerTabLayout {
    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var onTabSelectedListener: OnTabSelectedListener? = null

    var newBadgePositions: List<Int> = emptyList()

    interface OnTabSelectedListener
}
