package com.tortefen.android.feature.shop.home

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 가로 스크롤 가능 여부를 항상 true 로 알려 주는 RecyclerView.
 */
class StoreBaseRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(
        context,
        attrs,
        defStyleAttr
    ) {
    /**
     * Returns true for both directions, so parents that check this before taking a horizontal drag
     * leave it to this list.
     */
    override fun canScrollHorizontally(direction: Int): Boolean = true
}
