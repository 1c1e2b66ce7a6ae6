/*
 * Subclasses PicassoImageView without adding behavior, declaring only the constructor that takes a
 * context, non-null attributes and a style attribute.
 */
package com.tortefen.android.feature.feed.components.parts

import android.content.Context
import android.util.AttributeSet

import com.tortefen.android.widget.imageview.PicassoImageView

class StyleImageView : PicassoImageView {

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )
}
