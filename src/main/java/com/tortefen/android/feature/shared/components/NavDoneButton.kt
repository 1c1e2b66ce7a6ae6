/*
 * An image button whose icon follows its enabled state: green when enabled, grey otherwise. Every
 * constructor starts with the grey icon, so it turns green only once setEnabled(true) is called.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.tortefen.android.R
import org.jetbrains.anko.imageResource

class NavDoneButton : ImageView {
    constructor(context: Context) : super(context) {
        setStatusResource(false)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setStatusResource(false)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setStatusResource(false)
    }

    private fun setStatusResource(isActivated: Boolean) {
        imageResource = if (isActivated) R.drawable.ic_nav_done_green else R.drawable.ic_nav_done_grey
    }

    override fun setEnabled(enabled: Boolean) {
        // The enabled flag is stored first, then the icon is swapped to match it.
        super.setEnabled(enabled)
        setStatusResource(enabled)
    }
}
