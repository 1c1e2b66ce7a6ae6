package com.tortefen.android.feature.feed

import android.os.Parcelable
import com.tortefen.android.feature.shared.components.TabViewPager

/**
 * A tab host that hands arguments on to its current tab and lets its child pages reach its pager.
 */
interface ArgumentsReceiver {
    fun dispatchArguments(arguments: Parcelable)

    fun getContentsPager(): TabViewPager

    fun getViewPager(): TabViewPager = getContentsPager()
}
