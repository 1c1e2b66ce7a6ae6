/*
 * A LoginEditText whose setupFilters override has an empty body, so none of the base
 * implementation's filter setup runs.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import com.tortefen.android.widget.edittext.LoginEditText

class IDEmailEditText : LoginEditText {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

    override fun setupFilters() {

    }
}
