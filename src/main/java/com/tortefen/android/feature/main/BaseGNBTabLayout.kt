/*
 * Extends the Material TabLayout without changes, adding nothing beyond the three overloaded
 * constructors.
 */
package com.tortefen.android.feature.main

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

open class BaseGNBTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr)
