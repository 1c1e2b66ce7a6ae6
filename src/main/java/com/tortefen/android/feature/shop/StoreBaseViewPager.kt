/*
 * A ViewPager that always reports it can scroll horizontally in either direction, whatever page it
 * is on.
 */
package com.tortefen.android.feature.shop

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class StoreBaseViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
  override fun canScrollHorizontally(direction: Int): Boolean {
    return true
  }
}
