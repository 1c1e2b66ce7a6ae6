/*
 * Exposes a TabViewPager from any screen that implements this interface.
 */
package com.tortefen.android.feature.feed

import com.tortefen.android.feature.shared.components.TabViewPager

interface TabViewPagerHost {
    val tabViewPager: TabViewPager
}
