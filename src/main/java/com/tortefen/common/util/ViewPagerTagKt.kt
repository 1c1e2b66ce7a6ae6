package com.tortefen.common.util

import androidx.viewpager.widget.ViewPager

// NOTE: 명시적으로 FragmentPagerAdapter로 부터 사용된 Fragment tag이다.
fun ViewPager.makeFragmentTag(position: Int): String = "android:switcher:$id:$position"
