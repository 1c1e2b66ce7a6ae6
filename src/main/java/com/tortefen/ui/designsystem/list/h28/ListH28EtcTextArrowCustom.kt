/*
 * A LinearLayout with 12 horizontal padding that holds a path name list, a text appearance id and
 * a depth click callback as plain fields. These fields have no custom setters, so assigning them
 * changes no view by itself.
 */
package com.tortefen.ui.designsystem.list.h28

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingHorizontal

class ListH28EtcTextArrowCustom @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var pathNames: List<String>? = null
    var lastNameTextAppearanceResId: Int? = null
    var onItemClick: ((depth: Int?) -> Unit)? = null

    init {
        setPaddingHorizontal(dipIntToPixels(12))
    }

}
