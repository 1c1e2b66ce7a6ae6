package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The tab strip of the menu screens (store, search results, hashtag feed); the screens fill it
 * from their pagers, and BucketTabLayout builds on it.
 */
open class MenuTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr)
