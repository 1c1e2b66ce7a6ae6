/*
 * A Button subclass with no added behavior; both constructors pass context, attributes and style
 * straight to Button.
 */
package com.tortefen.android.feature.tutorial.gender

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class GreenBoundButton : Button {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
