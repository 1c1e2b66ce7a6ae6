/*
 * Open subclass of BaseTabLayout that adds no behavior and must be built with all three
 * constructor arguments.
 */
package com.tortefen.android.feature.main

import android.content.Context
import android.util.AttributeSet
import com.tortefen.android.feature.shared.components.BaseTabLayout

internal open class GNBSubTabLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : BaseTabLayout(context, attrs, defStyleAttr)
