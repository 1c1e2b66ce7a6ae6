package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * A TextView subclass with no added behaviour that exposes only the three-argument constructor.
 */
class CommentViewAllButton constructor(context: Context, attrs: AttributeSet, defStyle: Int) : TextView(context, attrs, defStyle)
