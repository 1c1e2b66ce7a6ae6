package com.tortefen.ui.widgets

import android.content.Context
import android.util.AttributeSet

/**
 * Lays its children out in rows, wrapping to a new row when one is full; Material's FlowLayout does
 * the layout. The spacings are open to every caller here.
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.google.android.material.internal.FlowLayout(context, attrs, defStyleAttr) {

    public override fun getItemSpacing(): Int = super.getItemSpacing()

    public override fun setItemSpacing(itemSpacing: Int) = super.setItemSpacing(itemSpacing)

    public override fun getLineSpacing(): Int = super.getLineSpacing()

    public override fun setLineSpacing(lineSpacing: Int) = super.setLineSpacing(lineSpacing)
}
